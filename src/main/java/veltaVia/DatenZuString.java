package veltaVia;

import bigBruch.BigBruch;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;

public class DatenZuString {
	public enum FormatType {FIX, SCI}

		/**
		 * U+22C5 dot operator, placed before each power of x.
		 */
		static String sMul = "\u22C5";
	
	
	public static boolean istGanzzahl(double x) {
		// This relies on Double.toString. From 1e7 upward the text is "1.0E7" and so on, so large
		// integers return false, and NaN and infinities also return false.
		return Double.toString(x).endsWith(".0");
	}

	public static String entferneEndnullen(String s) {
		String tmp = s;
		int len = 1;
		// Only a comma counts as the decimal separator. With a locale that uses '.', the string
		// comes back unchanged.
		if(tmp.indexOf(",") > -1) { //nur für Strings mit Komma
			// For example "12,500" becomes "12,5", and "3,000" becomes "3," and then "3". The len
			// > 1 guard leaves a lone "," as it is.
			while(tmp.endsWith("0")) {
				len = tmp.length();
				tmp = tmp.substring(0, len - 1);
			}
			len = tmp.length();
			if(len > 1) {
				if(tmp.charAt(len-1) ==  ',') {
					tmp = tmp.substring(0, len-1);
				}
			}
			return tmp;
		}
		else {
			return tmp; //ohne Komma keine Änderung des Strings
		}
	}

	public static String rundeDoubleZuFix(double x, int nk) {
		if(!Double.isFinite(x)) {
			return Double.toString(x) ;
		}
		// DecimalFormat uses the default locale's separator and rounds HALF_EVEN. With nk=3, 2.5
		// gives "2,500", which becomes "2,5".
		StringBuilder sb = new StringBuilder("##0");
		if(nk > 0) {
			sb.append(".0"); //erste Nachkommastelle
		}
		for(int i = 1; i < nk; i++) {
			sb.append("0"); //weitere Nachkommastellen
		}
		DecimalFormat df = new DecimalFormat(sb.toString());
		return entferneEndnullen(df.format(x));
	}

	public static String rundeDoubleZuSci(double x, int nk) {
		if(!Double.isFinite(x)) {
			return Double.toString(x) ;
		}
		if(x == 0) {
			return "0";
		}
		if(nk == 0) {
			return new DecimalFormat("#E0#").format(x);
		}
			String s = "#";
		for(int i=1; i < nk; i++) {
			s = s + "#"; //Nachkommastellen
		}
		// One integer digit and up to nk optional fraction digits. For nk=3 the pattern is
		// "0.###E0#".
		s = "0." + s + "E0#";
		return new DecimalFormat(s).format(x);
	}

	public static String rundeDoubleZuSci0(double x, int nk) {
		if(!Double.isFinite(x)) {
			return Double.toString(x) ;
		}
		StringBuilder sb = new StringBuilder("%1.");
		sb.append(Integer.toString(nk)).append("E");
		String sTmp = String.format(sb.toString(), x);
		String s[]=sTmp.split("E");
		// The order matters. "1.23E+04" becomes "1.23E04" and then "1.23E4", and "1.23E-04"
		// becomes "1.23E-4". The mantissa is cleaned separately so that zeros in the exponent
		// survive.
		return (entferneEndnullen(s[0])+"E"+s[1]).replace("E+", "E").replace("E0", "E").replace("E-0", "E-");
	}

	public static String rundeDoubleZuFix0(double x, int nk) {
		if(!Double.isFinite(x)) {
			return Double.toString(x) ;
		}
		StringBuilder sb = new StringBuilder("##0");
		if(nk > 0) {
			sb.append(".0"); //erste Nachkommastelle
		}
		for(int i=1; i < nk; i++) {
			sb.append("0"); //weitere Nachkommastellen
		}
		DecimalFormat df = new DecimalFormat(sb.toString());
		String s = entferneEndnullen(df.format(x));
		// Only the last comma stays as the decimal separator. Any earlier comma becomes '.'.
		int pos = s.lastIndexOf(",");
		if(pos < 0) return s;

		String svk = s.substring(0, pos);
		String snk = s.substring(pos,s.length());
		svk = svk.replace(',', '.');

		return svk + snk;
	}

	public static String rundeDoubleZuFix2(double x, int nk) {
		if(!Double.isFinite(x)) {
			return Double.toString(x) ;
		}
		// Width 8 pads short numbers with leading blanks, and those blanks are kept.
		StringBuilder sb = new StringBuilder("%8.");
		sb.append(Integer.toString(nk)).append("f");
		String sTmp = String.format(sb.toString(), x);
		return entferneEndnullen(sTmp);
	}

	/**
	 * Gibt den Wert von x als String an - gerundet auf 'nkStellen'
	 * Nachkommastellen. Das Resultat wird formatiert (.-Schreibweise)
	 * Die Funktion eignet sich sowohl für FIX- als auch für SCI-Darstellung.
	 * Um die Darstellung SCI zu verwenden, hat der Parameter 'fType' den Wert FormatType.SCI
	 * @param x double der zu wandelt werden soll
	 * @param nkStellen Anzahl der Nachkommastellen
	 * @param roundingMode Rundungsmodus, z.B. RoundingMode.HALF_UP
	 * @param fType Darstellungsform SCI oder FIX
	 * @return x als String (formatiert)
	 */
	public static String roundDouble(double x, int nkStellen, RoundingMode roundingMode, FormatType fType) {
		if(!Double.isFinite(x)) {
			return Double.toString(x);
		}
		// A negative count would be passed to setScale as a negative scale, so it is clamped to 0.
		nkStellen = Math.max(nkStellen, 0); //negative Nachkommastellen kommen nicht in Frage
		// valueOf goes through Double.toString, so 0.1 stays 0.1 and not its binary expansion.
		BigDecimal xBig = BigDecimal.valueOf(x);
		BigDecimal cBig;
		BigDecimal tmpBig;
		if(fType == FormatType.SCI) {
			// The mantissa keeps all digits with one digit before the point. For 12345.6 (unscaled
			// 123456, scale 1, precision 6) that is 1.23456 at scale 5. Rounding gives 1.23, and
			// shifting by 5-1 gives "1.23E+4".
			cBig = new BigDecimal(xBig.unscaledValue(), xBig.precision()-1);
			tmpBig = cBig.setScale(nkStellen, roundingMode);
			tmpBig = tmpBig.scaleByPowerOfTen(cBig.scale()-xBig.scale());
		}
		else {
			tmpBig = xBig.setScale(nkStellen, roundingMode);
		}
		return tmpBig.toString();
	}

	/**
	 * Gibt den Wert von x als String an, gerundet auf nkStellen Nachkommastellen.
	 * Liefert Double.toString bereits die Exponentialdarstellung, so wird auch
	 * das Ergebnis in Exponentialdarstellung ausgegeben.
	 * @param x double der zu wandelt werden soll
	 * @param gesStellen Mindestbreite des Strings (0: ganze Zahlen ohne ".0", negativ: keine Formatierung)
	 * @param nkStellen Anzahl der Nachkommastellen
	 * @return x als String (formatiert)
	 */
	public static String doubleZuFormatStr(double x, int gesStellen, int nkStellen) {
		// Zero, including -0.0, returns "0" before gesStellen is looked at.
		if (x == 0) {
			return "0";
		}
		// Uppercased, so NaN comes back as "NAN" and Infinity as "INFINITY".
		String sTmp = Double.toString(x).toUpperCase();
		if (gesStellen < 0) {
			return sTmp; //keine Änderung
		}
		if (gesStellen == 0 && istGanzzahl(x)) {
			// This strips the ".0" that istGanzzahl has just confirmed.
			return sTmp.substring(0, sTmp.length() - 2);
		}
		if(!Double.isFinite(x)) {
			return sTmp;
		}
		if (gesStellen == 0) {
			gesStellen = 1;
		}
		/* Formatmuster für String.format:
		 * %<gesStellen>.<nkStellen>e (Exponentialdarstellung) bzw.
		 * %<gesStellen>.<nkStellen>f (Kommazahl)
		 */
		StringBuilder sb = new StringBuilder("%");
		// %e is chosen only where Double.toString itself switched to exponent form, that is |x| >=
		// 1e7 or |x| < 1e-3.
		if(sTmp.indexOf('E') > 0) { //Alle Stellen + Nachkommastellen + e
			sb.append(Integer.toString(gesStellen)).append(".").append(Integer.toString(nkStellen)).append("e");
		} else {
			sb.append(Integer.toString(gesStellen)).append(".").append(Integer.toString(nkStellen)).append("f");
		}
		sTmp = String.format(sb.toString(), x);
		// %e writes a lowercase e. Stripping only affects text with a decimal comma.
		if (sTmp.indexOf('e') < 0) sTmp = entferneEndnullen(sTmp); // Endnullen nicht vom Exponenten entfernen
		return sTmp;
	}

	/**
	 * Gibt je nach 'index' den Wert von x als String an.
	 * Das Resultat wird formatiert (.-Schreibweise)
	 * Bei mehr als sechzehn Stellen oder |x| >= 1e8 wird die SCI-Darstellung verwendet.
	 * 
	 * @param x double der zu wandelt werden soll
	 * @param index Anzahl der Nachkommastellen (unter 16),
	 *             16 bis 19 wählen feste SCI-Darstellungen
	 * @return x als String (formatiert)
	 */
	public static String formatStr(double x, int index) {
		if (index < 16) {
			if (x == 0) {
				return "0";
			}
			// log10(|x|) + index estimates the number of significant digits. Above 16 this exceeds
			// double precision. For example, x=1e5 with index 12 gives 17, so SCI is used.
			if (Math.log10(Math.abs(x)) + index > 16 || Math.abs(x) >= 1e8) {
				/* statt der Darstellung mit vielen signifikanten Stellen Darstellung als normalisierte Fließkommazahl */
				return DatenZuString.rundeDoubleZuSci(x, index); //TODO index anpassen,wenn nötig??
			}
			else {
				return DatenZuString.rundeDoubleZuFix(x, index);
			}
		} else if (index == 16) {
			return DatenZuString.rundeDoubleZuSci(x, 1);
		} else if (index == 17) {
			return DatenZuString.rundeDoubleZuSci(x, 2);
		} else if (index == 18) {
			return DatenZuString.rundeDoubleZuSci(x, 3);
		} else if (index == 19) {
			return DatenZuString.rundeDoubleZuSci(x, 12);
		} else return Double.toString(x); //keine sinnvollen Darstellungen
	}
	/**
	 * Liefert den Punkt 'pkt' als String.
	 * @param titel vorangestellter Titel
	 * @param pkt double[]
	 * @param nk Anzahl der Nachkommastellen
	 * @return String (formatiert)
	 */

	public static String punktZuString(String titel, double[] pkt, int nk) {
		// pkt needs at least two entries.
		return titel + " (" + rundeDoubleZuFix(pkt[0], nk) + " ; " + rundeDoubleZuFix(pkt[1], nk) + ")";
	}

	/**
	 * Liefert den Vektor 'vektor' als String.
	 * Als Spaltenvektor sind alle Elemente rechtsbündig positioniert.
	 * @param vektor(Vektor als double[])
	 * @return String (formatiert)
	 */
	public static String vektorZuString(String titel, double[] vektor, boolean spvektor, int nk) {
		int maxBreite = 3;
		if(spvektor) {
			for(int sp = 0; sp < vektor.length; sp++) {
				String sVekt = rundeDoubleZuFix(vektor[sp], nk); // wie formatMatrixElem
				int aktBreite = sVekt.length();
				if (aktBreite > maxBreite) maxBreite = aktBreite; //Breite des Spaltenvektors ermitteln
			}
		}
		StringBuilder sb = new StringBuilder(titel + "\n");
		for (int i = 0; i < vektor.length; i++) {
			if(spvektor) {
				sb.append(formatMatrixElem(vektor[i], maxBreite, nk) + "\n");
			} else {
				// Row vectors keep maxBreite 3 and use doubleZuFormatStr, so their format differs
				// from column vectors.
				sb.append(doubleZuFormatStr( vektor[i], maxBreite, nk) + "  ");
			}
		}
		return sb.toString();
	}

	/**
	 * Liefert den String s rechtsbündig mit Blanks links ergänzt
	 * - so dass er die breite breite hat.
	 * @param s (String der ergänzt werden soll)
	 * @param breite (gesamt-Breite)
	 * @return String (formatiert)
	 */
	public static String sRechtsbuendig(String s, int breite) {
		String sTmp = s;
		while (sTmp.length() < breite) {
			sTmp = " " + sTmp;
		}
		return sTmp;
	}

	public static String formatMatrixElem(double x, int maxBreite, int nk) {
			String sTmp = rundeDoubleZuFix(x, nk);
		return sRechtsbuendig(sTmp, maxBreite);
	}

	/** Gibt die Folge von Punkte ( (X[i], Y[i]), i= 0, ..., X.length - 1 ) als String an.
	 *
	 * @param X double[]
	 * @param Y double[]
	 * @param nk Anzahl der Nachkommastellen (-> rundeDoubleZuFix)
	 * @return formatierter String, Titel, dann X Y zeilenweise.
	 */
	public static String tabelleXYzuString(String titel, double[] X, double[] Y, int nk) {
		int ze = X.length;
		// Y must be at least as long as X. Extra Y values are ignored.
		double[][] mat = new double[ze][2]; //Daten in Matrix speichern, statt ZahlTabelle
		for(int i = 0; i < ze; i++) {
			mat[i][0] = X[i];
			mat[i][1] = Y[i];
		}
		return matrixZuString(titel, mat, nk);
	}

	/**
	 * Liefert die Matrix mit vorangestelltem Titel als String.
	 * Alle Einträge werden rechtsbündig auf die gleiche Spaltenbreite
	 * gebracht, d.h. links durch Blanks ergänzt.
	 * @param aik Matrix
	 * @param titel Titelzeile
	 * @param nk Anzahl der Nachkommastellen
	 * @return (formatierter) String
	 */
	public static String matrixZuString(String titel, double[][] aik, int nk) {
		int zeM = aik.length;
		// Requires at least one row. Every row is read up to the length of row 0.
		int spM = aik[0].length;
		//Stellen der Spaltenbreite, so dass Nachkommastellen untereinander stehen
		int maxBreite = 3;
		for (int ze = 0; ze < zeM; ze++) {
			for (int sp = 0; sp < spM; sp++) {
				String sAik = rundeDoubleZuFix(aik[ze][sp], nk);
				int aktBreite = sAik.length();
				if (aktBreite > maxBreite) maxBreite = aktBreite; //Breite der Matrix ermitteln
			}
		}
		StringBuilder sb = new StringBuilder(titel + "\n");
		for (int ze = 0; ze < zeM; ze++) {
			for (int sp = 0; sp < spM; sp++) {
				sb.append(formatMatrixElem(aik[ze][sp], maxBreite, nk) + "  ");
			}
			sb.append("\n");
		}
		return sb.toString();
	}

	public static String matrixZuStringBr(String titel, BigBruch[][] aikBig) {
		int zeM = aikBig.length;
		int spM = aikBig[0].length;
		int maxBreite = 3;
		for (int ze = 0; ze < zeM; ze++) {
			for (int sp = 0; sp < spM; sp++) {
				String sAik = aikBig[ze][sp].brZuString();
				int aktBreite = sAik.length();
				if (aktBreite > maxBreite) maxBreite = aktBreite; //Breite der Matrix ermitteln
			}
		}
		StringBuilder sb = new StringBuilder(titel + "\n");
		for (int ze = 0; ze < zeM; ze++) {
			for (int sp = 0; sp < spM; sp++) {
				sb.append(sRechtsbuendig(aikBig[ze][sp].brZuString(), maxBreite) + "  ");
			}
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * a needs polGrad+1 entries. x0 is printed unrounded.
	 */
	public static String polKoeffZuString(String sFkt, double[] a, double x0, int polGrad, int ges, int nk) {
		String sx = sMul + "x";
		String sxh = sMul + "x^"; //hochgestellte
		if(x0 > 0.0) {
			sx = sMul + "(x-" + x0 + ")";
			sxh = sMul + "(x-" + x0 + ")^"; //hochgestellte
		} else if(x0 < 0.0) {
			sx = sMul + "(x+" + (-x0) + ")";
			sxh = sMul + "(x+" + (-x0) + ")^"; //hochgestellte
		}
		StringBuilder sb = new StringBuilder(sFkt + " = ");
		if(polGrad > 1) {
			sb.append(doubleZuFormatStr(a[polGrad], ges, nk) + sxh + polGrad); //hochgestellte
		}
		for (int i = polGrad - 1; i > 1; i--) {
			if (a[i] == 0.0) continue; //Nullterme auslassen
			if (a[i] > 0.0) {
				sb.append(" + ");
			} else if(a[i] < 0) {
				sb.append(" - ");
			}
			sb.append(doubleZuFormatStr(Math.abs(a[i]), ges, nk) + sxh + i); //hochgestellte
		}
		// When the linear term leads (polGrad 1), only a bare "-" is written, with no " + ".
		if (polGrad > 0 && a[1] != 0) {
			if(polGrad > 1) {
				if (a[1] > 0.0) {
					sb.append(" + ");
				} else  {
					sb.append(" - ");
				}
			} else {
				if (a[1] < 0.0) {
					sb.append("-");
				}
			}
			sb.append(doubleZuFormatStr(Math.abs(a[1]), ges, nk) + sx) ;
		}
		// A zero constant is left out, so for polGrad 0 with a[0]=0 nothing follows "=".
		if (a[0] == 0.0)  {
		} else if (polGrad > 0) {
			if (a[0] > 0.0) {
				sb.append(" + ");
			} else if(a[0] < 0) {
				sb.append(" - ");
			}
			sb.append(doubleZuFormatStr(Math.abs(a[0]), ges, nk));
		} else {
			sb.append(doubleZuFormatStr(a[0], ges, nk));
		}
		return sb.toString();
	}

	/**
	 * Wählt die Formatierung so, dass alle Strings in der Liste untereinander
	 * ausgerichtet sind, also die Dezimalpunkt untereinander in einer Zeile stehen.
	 *
	 * Durch den Parameter {@code format} (z.B. {@code "0.0000"}) wird die
	 * Anzahl der maximalen Dezimalstellen bestimmt.
	 * @param numbers Array of numbers to be formated.
	 * @param format Pattern to format the numbers.
	 * @return Array of formated Stings.
	 */
	public static StringBuffer[] alignAtDecimal(double[] numbers, String format) {
	    DecimalFormat df = new DecimalFormat(format);
	    // INTEGER_FIELD's end index is the position where the integer part ends. Padding every
	    // entry to the largest end index lines up the separators. With "0.00", 3.5 and 123.25 give
	    // "  3.50" and "123.25".
	    FieldPosition fpos = new FieldPosition(NumberFormat.INTEGER_FIELD);
	    StringBuffer[] strings = new StringBuffer[numbers.length];
	    int[] charToDecP = new int[numbers.length];
	    int maxDist = 0;
	    for (int i = 0; i < numbers.length; i++) {
	        // The buffer must start empty, because getEndIndex is an offset into it.
	        strings[i] = new StringBuffer("");
	        df.format(numbers[i], strings[i], fpos);
	        charToDecP[i] = fpos.getEndIndex();
	        if (maxDist < charToDecP[i])
	            maxDist = charToDecP[i];
	    }
	    for (int i = 0; i < numbers.length; i++) {
	        char[] pad = new char[maxDist - charToDecP[i]];
	        for (int n = 0; n < pad.length; n++)
	            pad[n] = ' ';
	        strings[i].insert(0, pad);
	    }
	    return strings;
	}


}
