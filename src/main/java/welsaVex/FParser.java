package welsaVex;

import renleNo.BruchLong;

import java.util.Stack;

/**

`			FKT-Term-PARSER

	Taschenrechnerlogik:
	Ein Ausdruck besteht aus einzelnen Ausdrücken.
	Ein Operand 1 und Operand 2 werden durch einen Operator verknüpft und es
	darf nur eine einfache Klammer "(  )" vorkommen.
	( ein Operator oder eine Zahl gilt selbst als Operand )
	Beispiel: ((2 + 5) * 3) - 2 ist ein Ausdruck, der Operand 1
	wird wiederum durch einen Ausdruck gebildet, nämlich die runde Klammer
	"( )" und zwar durch den Ausdruck " 2 + 5 ".
				Dann folgt das Minus-Zeichen. Die Zahl 2 ist Operand 2 für
	diese Operation.
		Nun folgt die äußere Rechenart Klammerung " (...) * 3 "
	Operator ist das Multiplikationszeichen und als Operanden sind die innere
	Klammerung und die die Zahl 3 vorgesehen.
		Wiederum äußer Klammerung ! " (...) - 2 "
		Operator ist das Minuszeichen und der Ausdruck  "(2 + 5) * 3 "
	ist der Operand 1 ! Die Zahl 2 auf der rechten Seite ist der Operand 2.
	Erkenntnis: Ein Ausdruck kann ein Operand sein.

	Option: es sind jetzt auch Funktionsaufrufe möglich, die wie normale
		Zahlen interpretiert werden.
	Das Beispiel wäre nun:   (sin(2)^2 - pi/2)
		bzw.	   (4 + (exp(2) - exp(-2))/2 )
 */
public class FParser {

	public static boolean syntaxFehler, rechenfehler;
	public static String fehlerText;

	static String fTerm;
	static double x, t;
	public static boolean unstetig, sgnSprung, ceilSprung, floorSprung, heavysideSprung;
	public static double deltaSprung;
	public static double eps;

	static double zwischenWert;
	static int zeiger, len, i, c;
	static char operator, folgeOperator;
	static int prioritaet, folgePrioritaet;
	static Stack stapel;

	static String ziffernMenge="0123456789";  	
	static String zahlenMenge = ziffernMenge + ".";
	// alle Funktionsnamen, enden mit einem Blank !!!
	static String funktionsNamenMenge = "SQR SQRT SGN LN ABS SIN COS TAN COT " +
			"ARCTAN FLOOR ARCSIN ARCCOS COSH SINH TANH COTH ARSINH ARCOSH ARTANH " +
			"ARCOTH ARCCOT CEIL GFF GAUF NORMAL HS LG LD GAMMA CBRT ";
	static String buchstabenMenge="ABCDFGHIJLMNOQRSTU";
	static String  alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	static String operatorenMenge = "+-*/^()[]";
	static String zulaessigeZeichenMenge = zahlenMenge + operatorenMenge +
			buchstabenMenge + "EKPWX";
	// E = Eulersche Zahl, K = Parameter t, P = pi, X = Variable x

	public static double fxt(String sfTerm, double xx, double tt ) {
		// Expects a term already rewritten by scan (K for t, P for pi). syntaxFehler is not reset
		// here.
		double ergebnis = 0;
		fTerm = sfTerm.toUpperCase();
		x=xx;
		t=tt;
		zeiger = 0;
		zwischenWert = 0.0;
		prioritaet = 0;
		operator = ' ';
		rechenfehler = false;
		unstetig = false;
		sgnSprung = false;
		ceilSprung = false;
		floorSprung = false;
		heavysideSprung = false;
		eps = 1.0e-11;
		len = sfTerm.length();
		stapel = new Stack();
		try {
			// Any runtime exception from a malformed term, such as reading past its end, yields
			// NaN with rechenfehler set.
			ergebnis = gesamtKette();}
		catch( Exception e ) { rechenfehler = true; return Double.NaN; }
		return ergebnis;
	}

	private static void rechenFehlerBehandlung( String s) {
		rechenfehler = true;
		fehlerText = s;
	}

	private static void syntaxFehlerBehandlung( String s) {
		syntaxFehler = true;
		fehlerText = s;
	}

	private static boolean itesZeichenInKette(String sZchn, int i, String s) {
		if(s.indexOf(sZchn.charAt(i)) >= 0) return true;
		else return false;
	}

	private static double zahlenWert()  {
		double z = 0.0;
		i = zeiger + 1;
		// Starts one past zeiger because the first character is already a digit or '.'. Several
		// dots make parseDouble fail, which is reported as a syntax error, while zeiger still
		// moves past the number.
		while (i < len && zahlenMenge.indexOf(fTerm.charAt(i) ) >= 0 ) { i++; }
		try { z = Double.parseDouble(fTerm.substring(zeiger, i)); }
		catch (NumberFormatException e)
		{syntaxFehlerBehandlung( "fehlerhafte Zahl"); }
		zeiger = i;
		return z;
	}

	private static int funktionsWertsCode() {
		i  = zeiger;
		// Reads up to the opening parenthesis and sets zeiger past it. The argument is then
		// evaluated by gesamtKette, which stops at the matching ')' with priority 0.
		do { i++; }
		while (i < len && fTerm.charAt(i) != '(' ); 
		// The code is 1 plus the offset of "NAME " in funktionsNamenMenge. "SIN" is found at 20
		// and gives 21, and an unknown name gives -1 and so 0. The case labels in funktionsWert
		// depend on these offsets, so inserting or reordering a name shifts every later code. The
		// trailing blank keeps SIN from matching SINH. Since the first hit counts, a name that
		// ends a longer name (TAN in ARCTAN) must stay listed before it.
		int p = funktionsNamenMenge.indexOf(fTerm.substring(zeiger, i) + " ");
		zeiger = i + 1;
		return 1 + p;
	}

	// Näherung der Gaußschen Fehlerfunktion erf(x)
	private static double erf(double x) {
		double z = Math.abs(x);
        double t = 1.0 / ( 1.0 + 0.5 * z );
        double erfZ = t * Math.exp( -z * z - 1.26551223 + t * ( 1.00002368 + t * ( 0.37409196 + t * 
            		( 0.09678418 + t * ( -0.18628806 + t * ( 0.27886807 + t * ( -1.13520398 + t *
            				( 1.48851587 + t * ( -0.82215223 + t * ( 0.17087277 ))))))))));
        // Using |x| and then choosing the sign keeps erf(-x) = -erf(x).
        double erfX = (x < 0.0) ? erfZ - 1.0 :  1.0 - erfZ;
        return erfX;
	}

	// Logarithmus der Gammafunktion (Lanczos-Näherung)
	private static double gammaLn(double x) {
		double[] cof= { 76.18009172947146,-86.50532032941678,24.01409824083091,
				-1.231739572450155,1.208650973866179e-3,-5.395239384953e-6};
		double xx = x;
		double y=x;
		double tmp=xx+5.5;
		tmp -= (xx+0.5)*Math.log(tmp);
		double ser=1.000000000190015;
		for(int j=0; j<=5; j++) {
			ser += cof[j]/(++y);
		}
		return -tmp+Math.log(2.5066282746310007*ser/xx);
	}

	private static double gamma(double x) {
		// NaN bleibt NaN; unter -200 ist |Gamma(x)| (ausser an den Polstellen) kleiner als die kleinste double-Zahl
		return x > 0 || Double.isNaN(x) ? Math.exp(gammaLn(x)): x < -200 ? 0 : gamma(x+1)/x;
    }

	private static double funktionsWert() {
		double a=0, b;
		switch(funktionsWertsCode()) {

		case 1: //  "SQR"
			a = gesamtKette();
			return a*a;

		case 5: // "SQRT" 
			a = gesamtKette();
			// The handlers only record the error. Evaluation continues and Math.sqrt returns NaN,
			// so callers check rechenfehler.
			if (a < 0) rechenFehlerBehandlung( "Radikand kleiner als Null");
			return Math.sqrt(a);	

		case 10: // "SGN" 
			a = gesamtKette();
			// fxt does not set deltaSprung; the caller does. Within deltaSprung of the jump the
			// result is flagged as a discontinuity, and FLOOR, CEIL and HS follow the same rule.
			if (Math.abs(a) > deltaSprung) { return Math.signum(a); }
			else { unstetig = true; sgnSprung = true; return 0.0;}

		case 14: // "LN" 
			a = gesamtKette();
			if (a <= 0.0 ) rechenFehlerBehandlung( "Ln(a<=0) nicht erlaubt");
			return Math.log(a);

		case 17: // "ABS" 
			return Math.abs(gesamtKette());

		case 21: // "SIN" 
			return Math.sin(gesamtKette());

		case 25: // "COS" 
			return Math.cos(gesamtKette());

		case 29: // "TAN" 
			a = gesamtKette();
			if (Math.cos(a) == 0.0) rechenFehlerBehandlung("tan((2n+1)*pi/2) nicht erlaubt");
			return Math.tan(a);

		case 33: // "COT" 
			a = gesamtKette();
			if (Math.sin(a) == 0.0) rechenFehlerBehandlung("cot(n*pi) nicht erlaubt");
			return 1.0/Math.tan(a);

		case 37: // "ARCTAN" 
			return Math.atan(gesamtKette());

		case 44: // "FLOOR" 
			a = gesamtKette();
			b = Math.floor(a);
			if( (a-b) < deltaSprung) {
				unstetig = true;
				floorSprung = true;
			}
			return b;

		case 50: // "ARCSIN" 
			a = Math.asin(gesamtKette());
			if ((Double.isNaN(a)) || (Double.isInfinite(a))) rechenFehlerBehandlung("|a|>1 nicht erlaubt bei arcsin");
			return a;

		case 57: // "ARCCOS" 
			a = Math.acos(gesamtKette());
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("|a|>1 nicht erlaubt bei arccos");
			return a;

		case 64: // "COSH"
			a = Math.cosh(gesamtKette());
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("a zu groß für cosh");
			return a;

		case 69: // "SINH" 
			a = Math.sinh(gesamtKette());
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("a zu groß für sinh");
			return a;

		case 74: // "TANH" 
			a = Math.tanh(gesamtKette());
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("a zu groß für tanh");
			return a;

		case 79: // "COTH" 
			a = 1.0 / Math.tanh(gesamtKette());
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("a zu groß für coth");
			return a;

		case 84: // "ARSINH" 
			a = gesamtKette();
			a = Math.log(a + Math.sqrt(a*a + 1));
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("a zu groß für arsinh");
			return a;

		case 91: // "ARCOSH" 
			a = gesamtKette();
			a = Math.log(a + Math.sqrt(a*a - 1));
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("a<1 oder a zu groß für arcosh");;
			return a;

		case 98: // "ARTANH" 
			a = gesamtKette();
			a = Math.log((1+a)/(1-a))/2;
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("|a|>=1 nicht erlaubt bei artanh");
			return a;

		case 105: // "ARCOTH" 
			a = gesamtKette();
			a = Math.log((a+1)/(a-1))/2;
			if ((Double.isNaN(a)) || (Double.isInfinite(a)) ) rechenFehlerBehandlung("|a|<=1 nicht erlaubt bei arcoth");
			return a;

		case 112: // "ARCCOT" 
			a = gesamtKette();
			// Results lie in (0, pi): a=-1 gives atan(-1)+pi = 3pi/4. For |a| <= eps, pi/2 is
			// returned instead of dividing by almost zero.
			if (a > eps)  a = Math.atan(1.0/a);
			else if (a < -eps) a = Math.atan(1.0/a) + Math.PI;
			else  a = Math.PI / 2.0;
			if ((Double.isNaN(a)) || (Double.isInfinite(a))) rechenFehlerBehandlung("Fehler bei arccot");
			return a;

		case 119: // "CEIL" 
			a = gesamtKette();		
			b = Math.ceil(a);
			if((b-a) < deltaSprung) {
				unstetig = true;
				ceilSprung = true;}
			return b;

		case 124: // "GFF"    bzw. ERF  Error-Function   
			a = gesamtKette();
			return erf(a);

		case 128: // "GAUF"  Gaußverteilung
			a = gesamtKette();
			return (1.0 + erf((a)/ Math.sqrt(2.0))) / 2.0;

		case 133: // "NORMAL"  Gaußfkt
			a = gesamtKette();
			return Math.exp( -(a*a) / 2.0) / Math.sqrt(2.0 * Math.PI)  ; 

		case 140: // "HS" Heavyside
			a = gesamtKette();
			if( Math.abs(a) < deltaSprung ) {
				unstetig = true;
				heavysideSprung = true;
			}
			return (a<0)? 0:1;

		case 143: // "LG"
			a = gesamtKette();
			if (a <= 0.0 ) rechenFehlerBehandlung( "Lg(a<=0) nicht erlaubt");
			return Math.log10(a);

		case 146: // "LD"
			a = gesamtKette();
			if (a <= 0.0 ) rechenFehlerBehandlung( "Ld(a<=0) nicht erlaubt");
			return Math.log(a)/Math.log(2.0);

		case 149: // "gamma"
			a = gesamtKette();
			return gamma(a);
		
		case 155: // "cbrt"
			a = gesamtKette();
			return Math.cbrt(a);	
			
		case 0:  syntaxFehlerBehandlung("falscher Funktionsterm");
		}
		return  0.0;
	}

	private static double zeichenWert() {
		char c = fTerm.charAt(zeiger);
		// Letters of buchstabenMenge start a function name. E, K, P and X are not in it and are
		// read as constants.
		if (buchstabenMenge.indexOf(c) >= 0) { 
			return funktionsWert(); 
		} else if (zahlenMenge.indexOf(c)  >= 0 ) {
			return zahlenWert();
		} else if (c == 'X') {   // x = abszisse
			zeiger++;
			return x; 
		} else if (c == 'K') {
			zeiger++;
			return t;   // t = Parameter
		} else if (c == 'E') {
			zeiger++;
			return Math.E;
		} else if (c == 'P') {
			zeiger++;
			return Math.PI;
		} else if (c == '(') {  
			zeiger++;
			return gesamtKette();
		} else {
			syntaxFehlerBehandlung("Operand erwartet an pos " + (zeiger + 1));
			return 0.0;
		}
	}

	private static int prioritaetsWert() {   // liest den folgenden Operator und liefert dessen Priorität
		int p = 0;
		// Reads only while a character remains after zeiger. At the end, after ')' or after an
		// unknown character, priority 0 ends the current chain.
		if (zeiger < len - 1) {
			folgeOperator = fTerm.charAt(zeiger);
			zeiger++;
			switch (folgeOperator) {
			case '+':
				p = 1; break;
			case '-':
				p = 1; break;
			case '*':
				p = 2; break;
			case '/':
				p = 2; break;
			case '^':
				p = 3; break;
			case ')':
				p = 0; break;
			default: syntaxFehlerBehandlung("falscher Funktionsterm");
			}
		}
		return p;
	}

	private static double operand() {  // hier muss der eigentliche Operand vorkommen 
		double op = 0.0;
		// A leading minus negates only the next value, before any power: "(-2^2)" gives 4. At the
		// start of a term scan prepends "0", so "-2^2" there gives -4.
		if(fTerm.charAt(zeiger) == '-' ) { 
			zeiger++; 
			op = -zeichenWert();
		} else op = zeichenWert();
		folgePrioritaet = prioritaetsWert();  // Rueckgabe durch globale Variable
		while (folgePrioritaet > prioritaet)
			op = teilKette(op);
		return op;
	}

	static double powerAc(double x, double z) {  // basis - exponent - funktion
		double erg = Math.pow(x, z);
		if (Double.isNaN(erg) && x < 0) 
			if(z == x) {
				return erg;
			} else {
			// Für x<0 und nicht ganzzahliges z ergibt Math.pow NaN. 
			// Die Aufteilung bezieht sich bei Argument z nur auf rationale Zahlen
			BruchLong bruL = new BruchLong(); 
			bruL = bruL.dezZahlZuApproxBruch( z, 1.0e-11);
			// With an odd denominator a real root exists: x=-8, z=2/3 gives 8^(2/3)=4, and an odd
			// numerator flips the sign, so z=1/3 gives -2. With an even denominator the result
			// stays NaN.
			if(bruL.getNenner() %2 == 1) {  // Nenner ungerade
				erg = Math.pow(-x, z);		// z.B. x=-10, z=2/3
				if(Math.abs(bruL.getZaehler()) %2 == 1) { // Zähler ungerade
					erg = -erg;             // z.B. x=-8, z=1/3  cbrt(-8)
				}
			} 
		}
		return erg;
	}

	private static double operationsErgebnis(double a, double b, char z) {
		switch (z) {
		case '+': return a + b;
		case '-': return a - b;
		case '/': return a / b;
		case '*': return a * b;
		case '^': return powerAc(a, b);
		default : return 0.0;
		}
	}

	/**
	 * The parameter shadows the static zwischenWert.
	 */
	private static double teilKette( double zwischenWert)  {
		double op1 = 0.0;
		// Pushed in this order and popped in reverse below, so after this inner chain returns, the
		// caller's loop in operand continues with its own operator and priority.
		stapel.push( op1);
		stapel.push( operator); 
		stapel.push( prioritaet);

		do {
			op1 = zwischenWert;
			operator = folgeOperator;
			prioritaet = folgePrioritaet;
			double op2 = operand();
			zwischenWert = operationsErgebnis(op1, op2, operator);
		} while (folgePrioritaet >= prioritaet);
		prioritaet = (int) stapel.pop();
		operator = (char) stapel.pop();
		op1 =  (double) (stapel.pop());
		return zwischenWert;
	}

	private static double gesamtKette() {
		zwischenWert = operand();
		while (folgePrioritaet > 0)
			zwischenWert = teilKette(zwischenWert);
		return zwischenWert;
	}


	/**
	 * syntaxFehler is reset only in scan, so this also reports an error left over from the last
	 * scan.
	 */
	public static boolean syntaxOk(String sFktTerm) { // Test mit x=1 und t=1
		fxt(sFktTerm, 1.0, 1.0);
		return !syntaxFehler;
	}

	public static String scan(String sfTerm) {
		int i;
		int len = sfTerm.length();
		syntaxFehler = false;
		if (len == 0 ) { syntaxFehlerBehandlung("Kette leer !"); return "";}
		if(itesZeichenInKette(sfTerm, len-1,"+-*/^,.E")) {
			syntaxFehlerBehandlung("Falsches Zeichen am Termende"); 
			return ""; 
		}
		
		// This runs before toUpperCase, so only an upper-case E means a power of ten: 2E3 becomes
		// 2*10^3. A lower-case e is uppercased later and read as Euler's number. A leading E
		// leaves a leading '*', which is removed next.
		sfTerm = sfTerm.replace("E" , "*10^" );
		if(sfTerm.charAt(0)=='*') {
			sfTerm = sfTerm.substring(1);}
		if(sfTerm.charAt(0)=='+') {
			sfTerm = sfTerm.substring(1);}
		if(sfTerm.charAt(0)=='-') {
			sfTerm = "0"+sfTerm;}
		sfTerm=sfTerm.toUpperCase();
		// Each of these letters alone would be read as the start of a function name.
		if(sfTerm.equals("D") || sfTerm.equals("F") || sfTerm.equals("G") || 
				sfTerm.equals("H") || sfTerm.equals("L") || sfTerm.equals("N") || 
				sfTerm.equals("R") || sfTerm.equals("S") || sfTerm.equals("W") ) {
			syntaxFehlerBehandlung("Falscher Term"); 
			return "";
		}
		
		sfTerm =sfTerm.replaceAll("EXP", "E^");
		sfTerm =sfTerm.replaceAll("ERF", "GFF");
		sfTerm =sfTerm.replaceAll("W", "SQRT"); // Wurzelzeichen
		sfTerm =sfTerm.replaceAll("PI", "P");
		sfTerm =sfTerm.replaceAll("²", "^2");
		sfTerm =sfTerm.replaceAll("³", "^3");
		sfTerm =sfTerm.replaceAll("°","*0.017453292519943295");
		
		// replace rather than replaceAll, because "[" alone is not a valid regular expression. "]"
		// alone is taken literally.
		sfTerm =sfTerm.replace("[", "(");  // zulässig für Klammerung
		sfTerm =sfTerm.replaceAll("]", ")");
		sfTerm =sfTerm.replaceAll(",", ".");
		sfTerm =sfTerm.replaceAll("·", "*");   // Mittelpunkt zwischen zwei Operanden


		String[] sFN =funktionsNamenMenge.split(" ");
		for ( int k = 0; k < sFN.length; k++) {
			// Only checks that at least one '(' exists somewhere in the term.
			if( sfTerm.indexOf(sFN[k]) >= 0) {
				if(sfTerm.indexOf("(") < 0) {
					syntaxFehlerBehandlung("Klammer(n) fehlen");
					return ""; }
			}
		}
		int anzKlammerAuf = 0;
		int anzKlammerZu = 0;
		for ( int k = 0; k < sfTerm.length(); k++) {
			if( sfTerm.charAt(k) == '(') anzKlammerAuf++;
			if( sfTerm.charAt(k) == ')') anzKlammerZu++;
		}
		// A count mismatch is recorded but scanning goes on, and a later error replaces
		// fehlerText.
		if ( anzKlammerAuf < anzKlammerZu ) 
		{syntaxFehlerBehandlung("zu viele Klammer(n) geschlossen" );;}
		else if ( anzKlammerAuf > anzKlammerZu ) 
		{syntaxFehlerBehandlung("Klammer(n) nicht geschlossen");;} 

		len = sfTerm.length();

		for(i = 0; i<len; i++) {   
			if (zulaessigeZeichenMenge.indexOf(sfTerm.charAt(i)) < 0) {
				syntaxFehlerBehandlung("Falsches Zeichen an pos " + (i+1));;
				return sfTerm; 
			}
		}

		// 'T' (Parameter t) wird durch 'K' ersetzt, sofern es nicht zu einem Funktionsnamen gehört
		for (i = 1; i < len-1; i++) {
			if (sfTerm.charAt(i) == 'T') {  	 
				// T stays a letter when followed by A or H (TAN, TANH) or preceded by C, O or R
				// (ARCTAN, COT, SQRT); otherwise it is the parameter t. The first and last
				// positions are handled below because they lack a neighbour on one side.
				if (!itesZeichenInKette(sfTerm, i+1, "AH") && !itesZeichenInKette(sfTerm, i-1, "COR") ) 
					sfTerm =  sfTerm.substring(0, i) + "K" + sfTerm.substring(i+1);}
		}
		if (len ==1) {
			if (sfTerm.charAt(0)=='T') sfTerm = "K";
		}
		else {
			if (sfTerm.charAt(0)=='T' && !itesZeichenInKette(sfTerm,1,"AH") )
				sfTerm = "K" + sfTerm.substring(1);
			if (sfTerm.charAt(len -1) == 'T' && !itesZeichenInKette(sfTerm,len-2,"COR") ) 
				sfTerm =  sfTerm.substring(0, len-1) +"K";
		}

		// implizite Multiplikation einfügen, z.B. 2X -> 2*X, )( -> )*(
		i = 0;
		if(len > 1)
		do {
			// A value-ending character followed by '(' or a letter gets a '*': 3SIN(X) becomes
			// 3*SIN(X).
			if(itesZeichenInKette(sfTerm, i,  "0123456789)XKPE")
					&& itesZeichenInKette(sfTerm, i+1, "(" + alphabet) 
					&& !itesZeichenInKette(sfTerm, i+1, "I") ) {
				// i++ skips the inserted '*'.
				sfTerm = sfTerm.substring(0,i+1) + "*" + sfTerm.substring(i+1);i++;
			}  
			i++;
			len = sfTerm.length(); 
		} while (i < len - 1);

		return sfTerm; 
	} 
}
