package brineZo;

import bigBruch.BigBruch;

import veltaVia.DatenZuString;

import quarorel.MatrixAc;

public class SplineTools {
	/**
	 * This is shared static state: each of the three spline methods overwrites it, so
	 * getMatrixString returns the matrix of whichever call ran last.
	 */
	private static String sMatrix = "";
	/**
	 * This sets the decimal places for both the double matrix text and sKubSpline. It is read at
	 * call time, so it must be set before those calls.
	 */
	private static int nkStellen = 2; // default

	// liefert die zuletzt erzeugte Matrix als String
	public static String getMatrixString() {
		return sMatrix;
	}

	public static void setNkStellen(int nk) {
		nkStellen = nk;
	}

	// 1.Version, erzeugt die kubischen Spline-Polynome
	// n+1 Stützstellen datX[0 .. n], n Polynome P_0 bis P_n-1
	// Lösung des Gleichungssystems über MatrixAc.rref
	public static double[][] splinePolynome0(double[] datX, double[] datY) {
		int n = datX.length - 1;
		double[] a = new double[n];
		double[] b = new double[n + 1];
		double[] c = new double[n];
		double[] d = new double[n];

		double[][] mat = new double[n - 1][n];

		// man berechnet b(i)=b_0, b_1,..,b_n mit b_0 = b_n = 0
		// lineare Gleichungssys besitzt n-1 Gl, Unbekannte b_1 bis b_n-1
		// Zeilen-Indizierung 0..n-2, Spalten-Ind 0..n-2 links und (n-1) für rechts

		// erste Gleichung
		mat[0][0] = 2 * (datX[2] - datX[0]);
		mat[0][1] = datX[2] - datX[1];

		mat[0][n - 1] = 3 * ((datY[2] - datY[1]) / (datX[2] - datX[1]) - (datY[1] - datY[0]) / (datX[1] - datX[0]));

		for (int i = 2; i < n; i++) {

			mat[i - 1][i - 2] = datX[i] - datX[i - 1];
			mat[i - 1][i - 1] = 2 * (datX[i + 1] - datX[i - 1]);
			mat[i - 1][i] = datX[i + 1] - datX[i];

			mat[i - 1][n - 1] = 3
					* ((datY[i + 1] - datY[i]) / (datX[i + 1] - datX[i]) - (datY[i] - datY[i - 1]) / (datX[i] - datX[i - 1]));
		}

		sMatrix = DatenZuString.matrixZuString("Matrix kubSpline zur Berechnung der b(i)", mat, nkStellen);

		// Lösung mit Gauß, daher erweiterte Matrix
		MatrixAc matrref = new MatrixAc(mat).rref();

		// mit b_n = 0 und b_0 = 0
		for (int i = 1; i < n; i++) {
			b[i] = matrref.getElem(i - 1, n - 1);
		}
		b[0] = 0;
		b[n] = 0;

		for (int i = 0; i < n; i++) {
			a[i] = (b[i + 1] - b[i]) / 3. / (datX[i + 1] - datX[i]);
		}

		for (int i = 0; i < n; i++) {
			c[i] = ((datY[i + 1] - datY[i]) / (datX[i + 1] - datX[i])
					- (2 * b[i] + b[i + 1]) * (datX[i + 1] - datX[i]) / 3.);
		}

		for (int i = 0; i < n; i++) {
			d[i] = datY[i];
		}


		// die Polynom-Koeffizienten werden als Matrix verschachtelt:
		// Jede Zeile enthält ein Polynom
		double[][] polynomFeld = new double[n][4];
		// Each row is [a, b, c, d], the coefficients of (x-x_i)³, (x-x_i)², (x-x_i) and 1 for
		// interval i.
		for (int ze = 0; ze < n; ze++) {
			polynomFeld[ze][0] = a[ze];
			polynomFeld[ze][1] = b[ze];
			polynomFeld[ze][2] = c[ze];
			polynomFeld[ze][3] = d[ze];
		}
		return polynomFeld;
	}
	// Ende splinePolynome0 ohne BigBruch

	// 2.Version, erzeugt die kubischen Spline-Polynome
	// n+1 Stützstellen datX[0 .. n], n Polynome P_0 bis P_n-1
	// Lösung des tridiagonalen Gleichungssystems direkt
	public static double[][] splinePolynome(double[] datX, double[] datY) {
		// Here n counts the inner unknowns b_1..b_n, one less than the number of intervals. At
		// least three points are needed: with two, upper gets length -1 and the allocation throws
		// NegativeArraySizeException.
		int n = datX.length - 2;

		double[] diag = new double[n];
		double[] upper = new double[n - 1];
		double[] lower = new double[n];
		double[] rSeite = new double[n];

		// Ergebnisfeldfelder
		double[] a = new double[n + 1];
		// nur die n inneren b(i) werden errechnet,
		// zusammen mit den 2 konstanten 0-en
		double[] b = new double[n + 2];
		double[] c = new double[n + 1];
		double[] d = new double[n + 1];

		// man berechnet die inneren b(i) mit b_0 = b_n+1 = 0

		// Diagonalelemente
		for (int i = 0; i < n; i++) {
			diag[i] = 2 * (datX[i + 2] - datX[i]);
		}

		// obere und untere Nebendiagonale
		for (int i = 0; i < n - 1; i++) {
			upper[i] = datX[i + 2] - datX[i + 1];
			lower[i + 1] = upper[i]; // sind symmetrisch
		}

		// die Zahlen hinter dem Gleichheitszeichen
		for (int i = 0; i < n; i++) {
			// Example: x = 0,1,2 and y = 0,1,0 give n = 1, diag = 4 and right side 3*(-1-1) = -6,
			// so b_1 = -1.5. The polynomials are then -0.5x³ + 1.5x and 0.5(x-1)³ - 1.5(x-1)² + 1.
			rSeite[i] = 3 * (datY[i + 2] - datY[i + 1]) / (datX[i + 2] - datX[i + 1])
					- 3 * (datY[i + 1] - datY[i]) / (datX[i + 1] - datX[i]);
		}

		// mat is built only for the sMatrix text. The solve below works on diag, upper, lower and
		// rSeite.
		double[][] mat = new double[n][n + 1];
		// n Zeilen mit je n+1 Elementen

		// dann die Diagonalelemente (letzte Spalte=Zahlen b.Gl.)
		for (int i = 0; i < n; i++) {
			mat[i][i] = diag[i];
			mat[i][n] = rSeite[i];
		}

		// dann die (n-1) oberen und unteren Nebendiagonalen
		for (int i = 0; i < n - 1; i++) {
			mat[i][i + 1] = upper[i];
			mat[i + 1][i] = lower[i + 1]; // symmetrisch
		}

		sMatrix = DatenZuString.matrixZuString("Matrix kubSpline zur Berechnung der b(i)", mat, nkStellen);

		// Lösung mit Gauß für Tridiagonalmatrix
		// erst alle Elemente unter der diag auf 0 setzen

		// mat[i+1][i] bis [n][i]
		// 10 -1 0 0 0 | ..
		// -1 10 -1 0 0 |
		// 0 -1 10 -1 0 x
		// 0 0 -1 10 -1 |
		// 0 0 0 -1 10 |
		int i = 1;
		while (i < n) {
			// This is the Thomas algorithm without pivoting: lower[i] becomes the elimination
			// multiplier and diag[i] the new pivot. For strictly increasing datX, each diagonal
			// 2(h_i+h_(i+1)) exceeds its row's off-diagonal sum, so the pivots never reach zero.
			// lower[0] is never read.
			lower[i] = lower[i] / diag[i - 1];

			diag[i] = diag[i] - lower[i] * upper[i - 1];

			i++;
		}

		// rechte Seite
		i = 1;
		while (i < n) {
			// The right side can be eliminated in a separate pass because it needs only the
			// multipliers already stored in lower.
			rSeite[i] = rSeite[i] - lower[i] * rSeite[i - 1];

			i++;
		}

		// Rückwärtssubstitution, beginnend beim letzten Element
		rSeite[n - 1] = rSeite[n - 1] / diag[n - 1];
		i = n - 2;
		while (i >= 0) {
			rSeite[i] = (rSeite[i] - upper[i] * rSeite[i + 1]) / diag[i];
			i--;
		}

		// die b_i werden im größeren Feld um eins nach rechts verschoben
		i = n;
		while (i > 0) {
			// Solution entry k belongs to b_(k+1); the slots 0 and n+1 are kept for the natural
			// end conditions.
			b[i] = rSeite[i - 1];
			i--;
		}
		// Index 0 und n+1 enthalten die konstanten 0-en,
		// Rest wurde errechnet
		b[0] = 0;
		b[n + 1] = 0;

		// From here n is the number of intervals, one more than before, matching the lengths of a,
		// c and d.
		n = datX.length - 1;

		for (i = 0; i < n; i++) {
			// a_i = (b_(i+1)-b_i)/(3h_i), c_i = Δy_i/h_i - (2b_i+b_(i+1))h_i/3 and d_i = y_i, with
			// h_i = x_(i+1)-x_i. Equal neighbouring x values divide by zero.
			a[i] = (b[i + 1] - b[i]) / 3. / (datX[i + 1] - datX[i]);
		}

		for (i = 0; i < n; i++) {
			c[i] = ((datY[i + 1] - datY[i]) / (datX[i + 1] - datX[i])
					- (2 * b[i] + b[i + 1]) * (datX[i + 1] - datX[i]) / 3.);
		}

		for (i = 0; i < n; i++) {
			d[i] = datY[i];
		}

		// die Polynom-Koeffizienten werden als Matrix verschachtelt:
		// Jede Zeile enthält ein Polynom
		double[][] polynomFeld = new double[n][4];
		for (int ze = 0; ze < n; ze++) {
			polynomFeld[ze][0] = a[ze];
			polynomFeld[ze][1] = b[ze];
			polynomFeld[ze][2] = c[ze];
			polynomFeld[ze][3] = d[ze];
		}

		return polynomFeld;
	}
	// Ende ohne BigBruch aber mit Matrix

	static BigBruch nullBig = new BigBruch("0");
	static BigBruch zweiBig = new BigBruch("2");
	static BigBruch dreiBig = new BigBruch("3");

	// 3.Version, erzeugt die kubischen Spline-Polynome mit Brüchen
	// n+1 Stützstellen datX[0 .. n], n Polynome P_0 bis P_n-1
	// Gauß zur Berechnung der b_i
	public static BigBruch[][] splinePolynomeBr(double[] datX, double[] datY) {
		
		// This is the same algorithm as splinePolynome on fractions. Input doubles are converted
		// once here, so results are exact only relative to those converted values.
		int n = datX.length - 2;
		BigBruch[] datXBig = new BigBruch[n + 2];
		BigBruch[] datYBig = new BigBruch[n + 2];
		for (int i = 0; i < n + 2; i++) {
			datXBig[i] = new BigBruch(datX[i]);
			datYBig[i] = new BigBruch(datY[i]);
		}
		
		BigBruch[] diagBig = new BigBruch[n];
		BigBruch[] upperBig = new BigBruch[n - 1];
		BigBruch[] lowerBig = new BigBruch[n];

		// Ergebnisfelder, brauche für jedes Polynom Koeff a_i, b_i, c_i,d_i
		BigBruch[] aBig = new BigBruch[n + 1];
		// nur die n inneren b(i) werden errechnet,
		// zusammen mit den 2 konstanten 0-en
		BigBruch[] bBig = new BigBruch[n + 2];
		BigBruch[] cBig = new BigBruch[n + 1];
		BigBruch[] dBig = new BigBruch[n + 1];

		BigBruch tmpBig = new BigBruch();
		
		// man berechnet die inneren b(i) mit b_0 = b_n+1 = 0

		// zuerst die diag-Elemente: i=0..n-1 bei i+2 und i
		for (int i = 0; i < n; i++) {
			diagBig[i] = datXBig[i + 2].brSub(datXBig[i]).brMul(zweiBig);
		}

		// dann die upper/lower-Elemente
		for (int i = 0; i < n - 1; i++) {
			upperBig[i] = datXBig[i + 2].brSub(datXBig[i + 1]);
			lowerBig[i + 1] = upperBig[i]; // sind symmetrisch
		}

		// rechte Seite der Gleichungen
		for (int i = 0; i < n; i++) {
			// bBig first holds the right-hand side, then the solution, and finally the shifted b
			// values.
			bBig[i] = (datYBig[i + 2].brSub(datYBig[i + 1])).brDiv(datXBig[i + 2].brSub(datXBig[i + 1]));
			tmpBig =	(datYBig[i + 1].brSub(datYBig[i])).brDiv(datXBig[i + 1].brSub(datXBig[i]));
			bBig[i] = bBig[i].brSub(tmpBig).brMul(dreiBig);
		}

		BigBruch[][] matBig = new BigBruch[n][n + 1];
		// alle Elemente auf 0 setzen
		for (int ze = 0; ze < n; ze++) {
			for (int sp = 0; sp < n + 1; sp++) {
				// Every cell refers to the one shared nullBig; the matrix serves only the sMatrix
				// text.
				matBig[ze][sp] = nullBig;
			}
		}
		
		// dann die Diagonalelemente
		// letzte Spalte=Zahlen b.Gl.
		for (int i = 0; i < n; i++) {
			matBig[i][i] = diagBig[i];
			matBig[i][n] = bBig[i];
		}

		// dann die (n-1) oberen und unteren Nebendiagonalen
		for (int i = 0; i < n - 1; i++) {
			matBig[i][i + 1] = upperBig[i];
			matBig[i + 1][i] = lowerBig[i + 1]; // symmetrisch
		}

		sMatrix = DatenZuString.matrixZuStringBr("Matrix kubSpline zur Berechnung der b(i)", matBig);

		// Lösung mit Gauß für Tridiagonalmatrix
		// erst alle Elemente unter der diag auf 0 setzen
		
		// mat[i+1][i] bis [n][i]
		// 10 -1 0 0 0 | ..
		// -1 10 -1 0 0 |
		// 0 -1 10 -1 0 x
		// 0 0 -1 10 -1 |
		// 0 0 0 -1 10 |
		int i = 1;
		while (i < n) {
			lowerBig[i] = lowerBig[i].brDiv(diagBig[i - 1]);
			diagBig[i] = diagBig[i].brSub(lowerBig[i].brMul(upperBig[i - 1]));
			
			i++;
		}

		// rechte Seite
		i = 1;
		while (i < n) {
			bBig[i] = bBig[i].brSub(lowerBig[i].brMul(bBig[i - 1]));

			i++;
		}

		// Rückwärtssubstitution, beginnend beim letzten Element
		bBig[n - 1] = bBig[n - 1].brDiv(diagBig[n - 1]);
		i = n - 2;
		while (i >= 0) {
			bBig[i] = (bBig[i].brSub(upperBig[i].brMul(bBig[i + 1]))).brDiv(diagBig[i]);
			i--;
		}

		// die b_i werden um eins nach rechts verschoben
		i = n;
		// The shift runs from the top down so each bBig[i-1] is read before it is overwritten.
		// Running upward would copy the first solution value into every slot.
		while (i > 0) {
			bBig[i] = bBig[i - 1];
			
			i--;
		}
		// Index 0 und n+1 enthalten die konstanten 0-en,
		// Rest wurde errechnet
		bBig[0] = nullBig;
		bBig[n + 1] = nullBig;

		n = datX.length - 1;

		for (i = 0; i < n; i++) {
			aBig[i] = bBig[i + 1].brSub(bBig[i]).brDiv(dreiBig).brDiv(datXBig[i + 1].brSub(datXBig[i]));
		}

		for (i = 0; i < n; i++) {
			tmpBig = datYBig[i + 1].brSub(datYBig[i]).brDiv(datXBig[i + 1].brSub(datXBig[i]));
			// The chain evaluates left to right as ((2·b_i + b_(i+1))·h_i)/3, which is then
			// subtracted from the slope Δy/h_i.
			cBig[i] = tmpBig.brSub(zweiBig.brMul(
					bBig[i]).brAdd(bBig[i + 1]).brMul((datXBig[i + 1].brSub(datXBig[i]))).brDiv(dreiBig));
		}

		for (i = 0; i < n; i++) {
			dBig[i] = datYBig[i];
		}

		// die Polynom-Koeffizienten werden als Matrix verschachtelt:
		// Jede Zeile enthält ein Polynom
		BigBruch[][] polynomFeldBr = new BigBruch[n][4];
		for (int ze = 0; ze < n; ze++) {
			polynomFeldBr[ze][0] = aBig[ze];
			polynomFeldBr[ze][1] = bBig[ze];
			polynomFeldBr[ze][2] = cBig[ze];
			polynomFeldBr[ze][3] = dBig[ze];
		}

		return polynomFeldBr;
	}
	// Ende splinePolynomeBr

	private static String format(double x) {
		return DatenZuString.rundeDoubleZuFix(x, nkStellen);
	}

	public static String sKubSpline(double[][] spline, double[] datX, double[] datY) {

		// als Ergebnis ein String, mach schon mal die Ausgabe druckreif
		String s = "";
		// One line is produced per interval. Zero coefficients are left out, x0 = 0 prints plain x
		// instead of (x-x0), and a negative x0 prints as +|x0|. The constant comes from datY,
		// which equals d_i. Example: a = -0.5 at x0 = 1 yields "-" + format(0.5) + "(x-" +
		// format(1.0) + ")³".
		for (int polynomNr = 0; polynomNr < datX.length - 1; polynomNr++) {
			s = s + "p" + polynomNr + " = ";
			// auf x0 muss korrekt Rücksicht genommen werden
			double x0 = datX[polynomNr];

			if (spline[polynomNr][0] < 0) { // a kleiner 0, zuerst die +- der a's
				if (x0 == 0) {
					s = s + "-" + format(-spline[polynomNr][0]) + "x";
				} else {
					s = s + "-" + format(-spline[polynomNr][0]) + "(x";
				}
			} else if (spline[polynomNr][0] > 0) {

				if (x0 == 0) {
					s = s + format(spline[polynomNr][0]) + "x";
				} else {
					s = s + format(spline[polynomNr][0]) + "(x";
				}
			}
			if (spline[polynomNr][0] != 0) { // Exponent 3, hochgestellt
				if (x0 < 0) {
					s = s + "+" + format(-x0) + ")\u00b3";
				} else if (x0 > 0) {
					s = s + "-" + format(x0) + ")\u00b3";
				} else{
					s = s + "\u00b3";
				}
			}
			if (spline[polynomNr][1] < 0) { // + b* x^2, muss hochgestellt werden
				if (x0 == 0) {
					s = s + " - " + format(-spline[polynomNr][1]) + "x";
				} else {
					s = s + " - " + format(-spline[polynomNr][1]) + "(x";
				}
			} else if (spline[polynomNr][1] > 0) {
				if (x0 == 0) {
					s = s + " + " + format(spline[polynomNr][1]) + "x";
				} else {
					s = s + " + " + format(spline[polynomNr][1]) + "(x";
				} 
			}
			if (spline[polynomNr][1] != 0) { // Exponent 2, hochgestellt
				if (x0 < 0) {
					s = s + "+" + format(-x0) + ")\u00b2";
				} else if (x0 > 0) {
					s = s + "-" + format(x0) + ")\u00b2";
				}else{
					s = s + "\u00b2";
				}
			}
			if (spline[polynomNr][2] < 0) { // + c*x
				if (x0 == 0) {
					s = s + " - " + format(-spline[polynomNr][2]) + "x";
				} else {
					s = s + " - " + format(-spline[polynomNr][2]) + "(x";
				}
			} else if (spline[polynomNr][2] > 0) {
				if (x0 == 0) {
					s = s + " + " + format(spline[polynomNr][2]) + "x";
				} else {
					s = s + " + " + format(spline[polynomNr][2]) + "(x";
				}
			}
			if (spline[polynomNr][2] != 0) {
				if (x0 < 0) {
					s = s + "+" + format(-x0) + ")";
				} else if (x0 > 0) {
					s = s + "-" + format(x0) + ")";
				}
			}
			if (datY[polynomNr] < 0) {
				s = s + " - " + format(-datY[polynomNr]);
			} else if (datY[polynomNr] > 0) {
				s = s + " + " + format(datY[polynomNr]);
			}

			s = s + "   in [" + format(datX[polynomNr]) + " ; " + format(datX[polynomNr + 1]) + "]";
			s = s + "\n";
		}
		return s;
	}// Ende sKubSpline ohne BigBruch

	// Erzeuge die String-Darstellung von kubische Spline mit rationalen Koeffizienten im BigBruch-Fmt
	public static String sKubSplineBr(BigBruch[][] splineBig, double[] datX, double[] datY) {
		int n = datX.length - 1;
		BigBruch[] datXBig = new BigBruch[n + 1];
		BigBruch[] datYBig = new BigBruch[n + 1];
		for (int i = 0; i <= n; i++) {
			datXBig[i] = new BigBruch(datX[i]);
			datYBig[i] = new BigBruch(datY[i]);
		}

		// als Ergebnis ein String, mach schon mal die Ausgabe druckreif
		String s = "";
		// auf x0 muss korrekt Rücksicht genommen werden
		for (int polynomNr = 0; polynomNr < datX.length - 1; polynomNr++) {
			// This uses the same layout as sKubSpline, but prints fractions without nkStellen
			// rounding.
			s = s + "p" + polynomNr + " = ";
			BigBruch x0Big = datXBig[polynomNr];

			if (splineBig[polynomNr][0].istKleiner(nullBig)) { // a/spline kleiner 0, zuerst die +- der a's
				if (x0Big.istGleich(nullBig)) {
					s = s + "-" + splineBig[polynomNr][0].negiere().brZuString() + "x";
				} else {
					s = s + "-" + splineBig[polynomNr][0].negiere().brZuString() + "(x";
				}
			} else if ((splineBig[polynomNr][0]).istGroesser(nullBig)) {

				if (x0Big.istGleich(nullBig)) {
					s = s + splineBig[polynomNr][0].brZuString() + "x";
				} else {
					s = s + splineBig[polynomNr][0].brZuString() + "(x";
				}
			}
			if (! splineBig[polynomNr][0].istGleich(nullBig)) { // Exponent 3, hochgestellt
				if (x0Big.istKleiner(nullBig)) {
					s = s + "+" + x0Big.negiere().brZuString() + ")\u00b3";
				} else if (x0Big.istGroesser(nullBig)) {
					s = s + "-" + x0Big.brZuString() + ")\u00b3";
				} else{
					s = s + "\u00b3";
				}
			}
			if (splineBig[polynomNr][1].istKleiner(nullBig)) { // + b* x^2, muss hochgestellt werden
				if (x0Big.istGleich(nullBig)) { 
					s = s + " - " + splineBig[polynomNr][1].negiere().brZuString() + "x";
				} else {
					s = s + " - " + splineBig[polynomNr][1].negiere().brZuString() + "(x";
				}
			} else if (splineBig[polynomNr][1].istGroesser(nullBig)) {
				if (x0Big.istGleich(nullBig)) { 
					s = s + " + " + splineBig[polynomNr][1].brZuString() + "x";
				} else {
					s = s + " + " + splineBig[polynomNr][1].brZuString() + "(x";
				} 
			}
			if (! splineBig[polynomNr][1].istGleich(nullBig)) { // Exponent 2, hochgestellt
				if (x0Big.istKleiner(nullBig)) {
					s = s + "+" + x0Big.negiere().brZuString() + ")\u00b2";
				} else if (x0Big.istGroesser(nullBig)) {
					s = s + "-" + x0Big.brZuString() + ")\u00b2";
				}else{
					s = s + "\u00b2";
				}
			}
			if (splineBig[polynomNr][2].istKleiner(nullBig)) { // + c*x
				if (x0Big.istGleich(nullBig)) { 
					s = s + " - " + splineBig[polynomNr][2].negiere().brZuString() + "x";
				} else {
					s = s + " - " + splineBig[polynomNr][2].negiere().brZuString() + "(x";
				}
			} else if (splineBig[polynomNr][2].istGroesser(nullBig)) {
				if (x0Big.istGleich(nullBig)) { 
					s = s + " + " + splineBig[polynomNr][2].brZuString() + "x";
				} else {
					s = s + " + " + splineBig[polynomNr][2].brZuString() + "(x";
				}
			}
			if (! splineBig[polynomNr][2].istGleich(nullBig)) { 
				if (x0Big.istKleiner(nullBig)) {
					s = s + "+" + x0Big.negiere().brZuString() + ")";
				} else if (x0Big.istGroesser(nullBig)) {
					s = s + "-" + x0Big.brZuString() + ")";
				}
			}
			if (datYBig[polynomNr].istKleiner(nullBig)) {
				s = s + " - " + datYBig[polynomNr].negiere().brZuString();
			} else if (datYBig[polynomNr].istGroesser(nullBig)) {
				s = s + " + " + datYBig[polynomNr].brZuString();
			}

			s = s + "   in [" + datXBig[polynomNr] + " ; " + datXBig[polynomNr + 1] + "]";
			s = s + "\n";
		}
		return s;
	}// Ende sKubSplineBr 

	// Wandele ein Splinepolynom in der Variablen (x - x_i) in die Normalform
	// mit der Variablen x um, so dass die Splineabschnitte unabhängig von ihren x_i sind

	public static double[] splineZuNormalform(double[] abcd, double xi) {
		// This expands a(x-xi)³ + b(x-xi)² + c(x-xi) + d into the coefficients of x³, x², x and 1.
		// Example: a = 1, b = c = d = 0 and xi = 1 give 1, -3, 3, -1, i.e. (x-1)³.
		double[] feld = new double[4];
		double p = abcd[1] - 3 * abcd[0] * xi;
		double q = 3 * abcd[0] * xi * xi + abcd[2] - 2 * abcd[1] * xi;
		double r = xi * (abcd[1] * xi - abcd[0] * xi * xi - abcd[2]) + abcd[3];

		feld[0] = abcd[0];
		feld[1] = p;
		feld[2] = q;
		feld[3] = r;

		return feld;
	}

	// Wandele das Polynom mit den Koeffizienten a, b, c, d in (x - x0) in die Normalform um
	public static double[] diffZuNormalform(double a, double b, double c, double d, double x0) {
		double[] abcdSpline = new double[4];
		abcdSpline[0] = a;
		abcdSpline[1] = b;
		abcdSpline[2] = c;
		abcdSpline[3] = d;
		return splineZuNormalform (abcdSpline, x0);
	}

	// wandelt alle Splineabschnitte in die Normalform um, vgl. oben
	public static double[][] splineZuNormalform(double[][] abcd, double[] xi) {
		// abcd[k][0:3] sind die Koeffizienten in (x - x_k)
		
		int n = xi.length-1;
		// There is one row per interval, with n = xi.length-1, so abcd needs at least n rows, as
		// the spline methods return for the same points.
		double[][] pneu = new double[n][4];
		
		for (int k=0; k<n; k++){
			pneu[k][0] = abcd[k][0];
			pneu[k][1] = abcd[k][1] - 3* abcd[k][0]*xi[k];
			pneu[k][2] = abcd[k][2] + 3*abcd[k][0]*xi[k]*xi[k]-2*abcd[k][1]*xi[k];
			pneu[k][3] = abcd[k][3] - abcd[k][0]*xi[k]*xi[k]*xi[k] + abcd[k][1]*xi[k]*xi[k]-abcd[k][2]*xi[k];
		}
		return pneu;
	}

	// Version mit Brüchen 
	public static BigBruch[] splineZuNormalformBruch(BigBruch[] abcdBig, double xi) {
		BigBruch xiBig = new BigBruch(xi);
		BigBruch pBig = new BigBruch();
		BigBruch qBig = new BigBruch();
		BigBruch rBig = new BigBruch();
	
		// This is the same expansion as the double version, in fractions; xi is converted from
		// double first.
		pBig= abcdBig[1].brSub(dreiBig.brMul(abcdBig[0]).brMul(xiBig));
		
		qBig= dreiBig.brMul(abcdBig[0]).brMul(xiBig.brHoch(2)).brAdd(abcdBig[2]);
		qBig= qBig.brSub(zweiBig.brMul(abcdBig[1]).brMul(xiBig));
	
		rBig= abcdBig[1].brMul(xiBig).brSub(abcdBig[0].brMul(xiBig.brHoch(2))).brSub(abcdBig[2]);
		rBig= (rBig.brMul(xiBig)).brAdd(abcdBig[3]);
	
		BigBruch[] feldBig = {abcdBig[0], pBig, qBig, rBig};
	
	return feldBig;
	}

}
// Ende Klasse SplineTools
