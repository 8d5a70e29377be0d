package bigDec;

import bigBruch.BigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;

/**
 * Static BigDecimal helpers working at a requested number of significant digits. The integration
 * part keeps its state in static fields shared by all callers.
 */
public class BigDecTools {
	//
	// ****************************************
	// Allgemeine Konstanten
	// ****************************************
	// 
	static final int SCHUTZ = 7; // Anzahl der Genauigkeits-Schutz-Stellen
	
	public static final BigDecimal BIGDEC0 = new BigDecimal("0.0");
	public static final BigDecimal BIGDEC1 = new BigDecimal("1.0");
	public static final BigDecimal BIGDEC2 = new BigDecimal("2.0");
	public static final BigDecimal BIGDEC3 = new BigDecimal("3.0");
	public static final BigDecimal BIGDEC4 = new BigDecimal("4.0");
	public static final BigDecimal BIGDEC5 = new BigDecimal("5.0");
	public static final BigDecimal BIGDEC6 = new BigDecimal("6.0");
	public static final BigDecimal BIGDEC7 = new BigDecimal("7.0");
	public static final BigDecimal BIGDEC10 = new BigDecimal("10.0");
	
	public static final BigDecimal BIG_PI = new BigDecimal(
		"3.141592653589793238462643383279502884197169399375105820974944592307816406286" + 
		"208998628034825342117067982148086513282306647093844609550582231725359408128481" +
		"117450284102701938521105559644622948954930381964428810975665933446128475648233" +
		"786783165271201909145648566923460348610454326648213393607260249141273724587006" +
		"606315588174881520920962829254091715364367892590360011330530548820466521384146" +
		"951941511609433057270365759591953092186117381932611793105118548074462379962749" +
		"567351885752724891227938183011949129833673362440656643086021394946395224737190" +
		"70217986094370277053921717629317675238467481846766940513200056812714526356082" +
		"778577134275778960917363717872146844090122495343014654958537105079227968925892" +
		"35420199561121290219608640344181598136297747713099605187072113499999983729780" +
		"499510597317328160963185950244594553469083026425223082533446850352619311881710" +
		"100031378387528865875332083814206171776691473035982534904287554687311595628638" +
		"823537875937519577818577805321712268066130019278766111959092164201989");

    public static final BigDecimal BIG_E = new BigDecimal(
		"2.718281828459045235360287471352662497757247093699959574966967627724076630353" +
		"547594571382178525166427427466391932003059921817413596629043572900334295260595" +
		"630738132328627943490763233829880753195251019011573834187930702154089149934884" +
		"167509244761460668082264800168477411853742345442437107539077744992069551702761" +
		"838606261331384583000752044933826560297606737113200709328709127443747047230696" +
		"977209310141692836819025515108657463772111252389784425056953696770785449969967" +
		"946864454905987931636889230098793127736178215424999229576351482208269895193668" +
		"033182528869398496465105820939239829488793320362509443117301238197068416140397" +
		"019837679320683282376464804295311802328782509819455815301756717361332069811250" +
		"996181881593041690351598888519345807273866738589422879228499892086805825749279" +
		"610484198444363463244968487560233624827041978623209002160990235304369941849146" +
		"314093431738143640546253152096183690888707016768396424378140592714563549061303" +
		"1072085103837505101157477041718986106873969655212671546889570350354");
 
	
	// ****************************************
	// Methoden der Klasse BigDecTools
	// ****************************************
	//
	static public BigDecimal ZehnHochMinusBigDec(int digits) {
		// 10^-digits. For example, digits = 3 gives 0.0010.
		return BIGDEC1.movePointLeft(digits);
	}

	// ****************************************
	// Reziprokwert von xBig
	// ****************************************
	public static BigDecimal reziprokBigDec(BigDecimal xBig, int digits)
			throws ArithmeticException {
		// digits = Anzahl der gewuenschten Stellen
		digits = digits + SCHUTZ;
		// Callers that already added SCHUTZ get another 7 digits here. expBig with 20 requested
		// digits works at 27 and takes its reciprocal at 34.
		MathContext mContext = new MathContext(digits);
		if (xBig.signum() == 0)
			throw new ArithmeticException("Fehler:  Nenner = 0");
		return BIGDEC1.divide(xBig, mContext);
	}
 
	// ****************************************
	// Potenz xBig^n, n Ganzzahl
	// ****************************************
	public static BigDecimal xHochnBigDec(BigDecimal x, long n, int digits) {
		BigDecimal ergBig;
		MathContext mContext;
		// x^0 returns 1 even for x = 0.
		if (n == 0)
			return BIGDEC1;
		
		mContext = new MathContext(digits + SCHUTZ);
		ergBig = BIGDEC1;
		boolean negativ = false;
		if (n < 0) {
			negativ = true;
			n = -n;
		}
		// Invariant: ergBig * x^n always equals the original x^|n|. For example, x^5 goes n=5 to 4
		// with erg=x, then 4 to 2 with x=x^2, then 2 to 1 with x=x^4, then 1 to 0 with erg=x^5.
		while (true) {
			if (n == 0) {
				if (negativ)
					return BIGDEC1.divide(ergBig, mContext);
				else
					return ergBig;
			} else {
				while (n % 2 == 0) { // n gerade
					n = n / 2;
					x = x.multiply(x, mContext);
				}
				n = n - 1;
				ergBig = ergBig.multiply(x, mContext);
			}
		} // while
	}

	// ****************************************
	// Methode xHochyBigDec
	// Exponenten y sind beliebige reelle Zahlen
	// ****************************************
	public static BigDecimal xHochyBigDec(BigDecimal xBigDec, BigDecimal yBigDec,
			int digits) throws ArithmeticException {
		MathContext mContext = new MathContext(digits + SCHUTZ);
		// Negative bases throw even for integer y. xHochnBigDec handles those.
		if (xBigDec.signum() < 0) {
			throw new ArithmeticException("Fehler: nur x >= 0 erlaubt !");
		}
		if (xBigDec.signum() == 0) {
			// compareTo < 1 means y <= 0.
			if (yBigDec.compareTo(BIGDEC0) < 1)
				throw new ArithmeticException(
						"Fehler: 0^y nur für y > 0 definiert !");
			else
				return BIGDEC0;
		}
		//                                 y
		// Ansonsten benutzen wir die Formel x   =  exp(y ln(x)) .
		//
		return expBig(yBigDec.multiply(lnBig(xBigDec, digits), mContext),
				digits);
	}

	// ****************************************
	// Methode sqrtBig(..), Quadratwurzel aus aBig
	// Aufruf:  wurzelBig = sqrtBig(aBigDec, digits)
	// ****************************************
	public static BigDecimal sqrtBig(BigDecimal aBigDec, int digits)
			throws ArithmeticException {
		BigDecimal bigxn, bigxn1, bigeps;
		MathContext mContext;
		if (aBigDec.signum() < 0)
			throw new ArithmeticException("Fehler: Radikand negativ !");
		if (aBigDec.signum() == 0)
			return BIGDEC0;
		digits = digits + SCHUTZ;
		mContext = new MathContext(digits);
		//
		bigxn = BIGDEC0;
		// bigxn starts at 0, so the first loop test has tolerance 0 and at least one Newton step
		// always runs. For example, a = 16 starts at 4, the step gives (16/4 + 4)/2 = 4 again, and
		// the loop stops.
		bigxn1 = aBigDec.divide(BIGDEC4, mContext);
		bigeps = BIGDEC1.movePointLeft(digits);
		// Naeherungsformel ist   x_{n+1} =  ( a/x_n + x_n )/2
		while (bigxn1.subtract(bigxn).abs()
				.compareTo(bigeps.multiply(bigxn)) >= 0) {
			bigxn = bigxn1;
			bigxn1 = aBigDec.divide(bigxn, mContext).add(bigxn, mContext)
					.divide(BIGDEC2, mContext);
		}
		return bigxn1;
	}

	// ****************************************
	// Methode nroot ueber xHochyBigDec
	// Aufruf:  bigWurzel = nrootBig(bigA, n, digits);
	// bigWurzel =  a^(1/n) = exp( ln(a)/n) )
	// ****************************************
	public static BigDecimal nrootBig(BigDecimal a, int n, int digits) {
		// n = 0 throws in reziprokBigDec. Negative a throws in xHochyBigDec, unlike nrootHeronBig.
		BigDecimal reziprokwert = reziprokBigDec(BigDecimal.valueOf(n), digits);
		return xHochyBigDec(a, reziprokwert, digits);
	}

	// ****************************************
	// Methode nrootHeronBig(..)
	// Babylonische Naeherungsloesung fuer n-te Wurzel aus a
	// xn1 = (a/potenz(xn, n-1) + (n-1)*xn)/n;
	//
	// Aufruf:  wurzelBig = nrootHeronBig(aBigDec, n, digits)
	// ****************************************
	public static BigDecimal nrootHeronBig(BigDecimal a, int n, int digits)
			throws ArithmeticException {
		boolean aNegativ;
		BigDecimal bign, bign1, bigxn, bigxn1, bigeps;
		MathContext mContext;
		if (n < 2)
			throw new ArithmeticException("Fehler: n muss > 1 sein !");
		aNegativ = (a.signum() < 0); // true, wenn a negativ
		// Odd roots of negative a are taken from |a| and the sign is restored at the end. Even
		// roots of negative a throw.
		if (aNegativ) {
			if (n % 2 == 0)
				throw new ArithmeticException("Fehler: Radikand negativ !");
			a = a.negate();
		}
		if (a.signum() == 0)
			return BIGDEC0;
		digits = digits + SCHUTZ;
		mContext = new MathContext(digits);
		//
		bign = BigDecimal.valueOf(n);
		bign1 = BigDecimal.valueOf(n - 1);
		// toleriert relativen Fehler der Groessenordnung 10^(1-digits).
		bigeps = BIGDEC1.movePointLeft(digits - 1);
		//
		bigxn = BIGDEC0;
		// Start value a/2^n, for example 27/8 = 3.375 for a = 27, n = 3. bigxn = 0 forces at least
		// one step.
		bigxn1 = a.divide(new BigDecimal(BigInteger.ONE.shiftLeft(n)),
				mContext); // Startwert: a/2^n
		//
		// Naeherungsformel ist  xn1 = (a/power(xn, n-1) + (n-1)*xn)/n;
		//
		while (bigxn1.subtract(bigxn, mContext).abs().compareTo(
				bigeps.multiply(bigxn, mContext)) >= 0) {
			bigxn = bigxn1;
			bigxn1 = a.divide(bigxn.pow(n - 1, mContext), mContext).add(
					bigxn.multiply(bign1, mContext), mContext).divide(bign,
					mContext);
		} // while
		if (aNegativ)
			bigxn1 = bigxn1.negate();
		return bigxn1;
	}

	// ****************************************
	// Methode expBig(..) 
	// ****************************************
	public static BigDecimal expBig(BigDecimal x, int digits)
			throws ArithmeticException {
		// Arguments outside this range are rejected before any other work.
		if ((x.compareTo(new BigDecimal("4944763913")) > 0)
				|| (x.compareTo(new BigDecimal("-4944763756")) < 0))
			throw new ArithmeticException("Betrag von x zu groß");
		// ArithmeticException, wenn x zu extrem.
		//
		// ******************************************************
		// wir setzen, wenn noetig, x = (m * x0) und rechnen dann
		// mit  exp(x) = (exp(x0))^m
		// ******************************************************
		//
		digits = digits + SCHUTZ;
		BigDecimal tmpBig;
		MathContext mContext = new MathContext(digits);
		// equals() also compares scale, so only a zero written as 0.0 returns here. Other zeros
		// run the series and still give 1.
		if (x.equals(BIGDEC0))
			return BIGDEC1;
		boolean xNegativ = (x.compareTo(BIGDEC0) < 0);
		if (xNegativ)
			x = x.negate(mContext);
		long j = 1;
		// For x > 0.25, j = floor(4x) is at least 1 and x/j lies in [0.25, 0.5]. For example, x =
		// 3 gives j = 12, x0 = 0.25 and exp(3) = exp(0.25)^12.
		boolean reduziert = (x.compareTo(new BigDecimal("0.25")) > 0);
		// wenn x > 0.25, reduzieren wir x
		if (reduziert) {
			tmpBig = x.multiply(BIGDEC4, mContext);
			j = tmpBig.longValue();
			x = x.divide(BigDecimal.valueOf(j), mContext);
		}
		BigDecimal sumBig = BIGDEC0;
		// This is the Taylor series in Horner form, 1 + x/1(1 + x/2(1 + ...)), built from the
		// innermost of digits+1 terms outward.
		for (long k = 1 + digits; k > 0; k--) {
			sumBig = sumBig.divide(BigDecimal.valueOf(k), mContext).multiply(x,
					mContext).add(BIGDEC1, mContext);
		}
		// Nachtraege
		if (reduziert) {
			sumBig = xHochnBigDec(sumBig, j, digits);
		}
		// exp(-x) = 1/exp(x).
		if (xNegativ)
			sumBig = reziprokBigDec(sumBig, digits);
		return sumBig;
	}

	// ****************************************
	// Methode lgBig(..),    log zur Basis 10
	// x kann beliebiger BigDecimal-Wert groesser 0 sein
	// ****************************************
	public static BigDecimal lgBig(BigDecimal x, int digits) {
		digits = digits + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		return lnBig(x, digits).divide(lnBig(BIGDEC10, digits), mContext);
	}

	// ****************************************
	// Methode ldBig(..),    Logarithmus dualis
	// x kann beliebiger BigDecimal-Wert groesser 0 sein
	// ****************************************
	public static BigDecimal ldBig(BigDecimal x, int digits) {
		digits = digits + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		return lnBig(x, digits).divide(lnBig(BIGDEC2, digits), mContext);
	}

	// ****************************************
	// Methode lnBig x, digits (ln = lat. logarithmus naturalis)
	// x kann beliebiger BigDecimal-Wert groesser 0 sein
	// ****************************************
	public static BigDecimal lnBig(BigDecimal x, int digits)
			throws ArithmeticException {
		if (x.signum() <= 0)
			throw new ArithmeticException(
					"Fehler:  log(x) nur für x > 0 definiert !");
		//
		BigDecimal zBig, zquadBig, tmpBig, sumBig, sum2Big, potenzBig, expoBig;
		digits += SCHUTZ;
		MathContext mContext = new MathContext(digits);
		// After halving, x lies in (0.707, 1.414], so |z| = |x-1|/(x+1) stays at or below about
		// 0.1715 and each series term shrinks by z^2, about 0.03 or less.
		BigDecimal wurzel2Big = new BigDecimal("1.414");
		//        
		if (x.equals(BIGDEC1))
			return BIGDEC0;

		boolean kleiner1 = (x.compareTo(BIGDEC1) < 0);
		// ln(x) = -ln(1/x), so the reduction below only has to handle x > 1. The sign is restored
		// at the end.
		if (kleiner1)
			x = BIGDEC1.divide(x, mContext);

		// ln(x) = 2 * (z + z^3/3 + z^5/5 + ...) mit z = (x-1)/(x+1)
		boolean reduziert = (x.compareTo(wurzel2Big) > 0);
		long m = 0;
		if (reduziert) {
			do {
				x = x.divide(BIGDEC2, mContext);
				m++;
			} while (x.compareTo(wurzel2Big) > 0);
		}
		zBig = x.subtract(BIGDEC1, mContext);
		tmpBig = x.add(BIGDEC1, mContext);
		zBig = zBig.divide(tmpBig, mContext);

		zquadBig = zBig.multiply(zBig, mContext);
		potenzBig = zBig;
		sumBig = potenzBig;
		expoBig = BIGDEC1;

		for (int k = 1; k <= digits; k++) {
			potenzBig = potenzBig.multiply(zquadBig, mContext);
			expoBig = expoBig.add(BIGDEC2, mContext);
			sumBig = potenzBig.divide(expoBig, mContext).add(sumBig, mContext);
		} // for ...

		sumBig = sumBig.add(sumBig, mContext);
		if (reduziert) {
			x = sqrtBig(BIGDEC2, digits);
			zBig = x.subtract(BIGDEC1, mContext);
			tmpBig = x.add(BIGDEC1, mContext);
			zBig = zBig.divide(tmpBig, mContext);

			zquadBig = zBig.multiply(zBig, mContext);
			potenzBig = zBig;
			sum2Big = potenzBig;
			expoBig = BIGDEC1;

			for (int k = 1; k <= digits; k++) {
				potenzBig = potenzBig.multiply(zquadBig, mContext);
				expoBig = expoBig.add(BIGDEC2, mContext);
				sum2Big = potenzBig.divide(expoBig, mContext).add(sum2Big, mContext);
			} // for ...
			// sum2Big is half of ln(sqrt 2) because of the series' factor 2, so 4 * sum2Big is ln
			// 2 and the m halvings add back m * ln 2. For example, x = 8 halves three times to 1,
			// so z = 0 and the result is 3 * ln 2.
			sumBig = sumBig.add(sum2Big.multiply(BIGDEC4, mContext)
					.multiply(BigDecimal.valueOf(m), mContext));
		} // reduziert
		if (kleiner1)
			sumBig = sumBig.negate(mContext);
		return sumBig;
	}

	// ****************************************
	// Arkustangens der reziproken Zahl von z, digits
	// z ist vom Typ String
	// ****************************************

	public static BigDecimal atan1durchZBig(String z, int imax, int digits) {
		digits = digits + SCHUTZ;
		BigDecimal zBig, xBig, summandBig, iBig, atanBig;
		MathContext mContext = new MathContext(digits);
		zBig = new BigDecimal(z);
		//
		xBig = reziprokBigDec(zBig, digits);
		atanBig = xBig;
		// nun rechnen wir mit Arkustangens von x
		zBig = zBig.multiply(zBig, mContext);
		// aus den imax ersten Werten berechnen wir Summe:
		// atan(x) = x - x^3/3 + x^5/5 - ...
		int vz = 1;
		// imax is the largest exponent used. imax < 3 returns just 1/z.
		for (int i = 3; i <= imax; i += 2) {
			vz = -vz;
			// Dividing by z^2 each step turns x into 1/z^i. The sign alternates, starting with
			// minus at i = 3.
			xBig = xBig.divide(zBig, mContext);
			iBig = BigDecimal.valueOf(i);
			summandBig = xBig.divide(iBig, mContext);
			if (vz > 0) {
				atanBig = atanBig.add(summandBig, mContext);
			} else
				atanBig = atanBig.subtract(summandBig, mContext);
		} // for
		return atanBig;
	}

	// ****************************************
	// piMachinBig(digits)
	// ****************************************

	public static BigDecimal piMachinBig(int digits) {
		digits = digits + SCHUTZ;
		int n1, n2;
		BigDecimal sum1Big, sum2Big;
		MathContext mContext = new MathContext(digits);
		// Arkustangens mit atan(1/5)
		n1 = (int) Math.round((digits / Math.log10(5.0)) - 1.0);
		n2 = (int) Math.round(digits / Math.log10(239.0) - 1.0);
		sum1Big = atan1durchZBig("5", n1, digits).multiply(BIGDEC4, mContext);
		sum2Big = atan1durchZBig("239", n2, digits);
		return sum1Big.subtract(sum2Big, mContext).multiply(BIGDEC4, mContext);
	}

	// ****************************************
	// Berechne Eulersche Zahl; die Anzahl der Summanden
	// wird mit der Stirling-Formel nach Robbins abgeschaetzt
	// ****************************************
	public static BigDecimal eulerZahlBig(int digits) {
		digits = digits + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		//
		// 1) Bestimme aus #digits#
		// n = die Anzahl der Summanden
		//
		int k = 1;
		// k grows until Stirling-Robbins ln(k!) exceeds 1 + digits*ln 10. Then k! > e*10^digits,
		// and terms beyond 1/k! fall below 10^-digits.
		double grenze = (1.0 + Math.log(10.0) * digits);
		while (((Math.log(k) - 1.0) * k + Math.log(2 * Math.PI * k) / 2 + 1.0
				/ (12.0 * k)) <= grenze) {
			k = k + 1;
		}
		int n = k;
		//
		// 2) summiere E so lange, bis n = 0
		//
		BigDecimal tmpBigDec = BIGDEC1;
		// Horner form e = 1 + 1/1(1 + 1/2(1 + ...)). Each step is printed to stdout.
		while (n > 0) {
			tmpBigDec = tmpBigDec.divide(BigDecimal.valueOf(n), mContext).add(
					BIGDEC1);
			System.out.println("n=" + n + "   e=" + tmpBigDec.toString());
			n = n - 1;
		}
		return tmpBigDec;
	}

	// ****************************************
	// fakBigDec(n, digits)
	// ****************************************
	public static BigDecimal fakBigDec(int n, int digits) {
		digits = digits + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		BigDecimal fakBigDec = BIGDEC1;
		// Every n <= 1, including negative n, gives 1. Large n! is rounded to digits+7 significant
		// digits.
		if (n > 1) {
			for (int i = 2; i <= n; i++) {
				fakBigDec = fakBigDec.multiply(BigDecimal.valueOf(i), mContext);
			}
			return fakBigDec;
		}
		return BIGDEC1; // fuer n=0 und n=1
	}

	// ****************************************
	// String tmp = sFaknStirling(n, digits);
	// Stirlingscher Naeherungswert fuer n!:
	// ln(n!) = n*(ln(n) - 1) + ln(2*pi*n)/2
	//          + 1/(12*n) - 1/(360*n^3) + 1/(1260*n^5)
	// Ergebnis als String "MantisseE+Exponent"
	// ****************************************
	public static String sFaknStirling(long n, int digits)
			throws ArithmeticException {
		digits = digits + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		BigDecimal nBig, lnFakBig, lnnmin1Big, ln2pinhalbeBig, k12nBig, k360nnnBig, k1260nnnnnBig, ln10Big, lgFakBig;
		BigDecimal mantisseBig;
		long expo;
		if (n < 0)
			throw new ArithmeticException("Fehler: n < 0");
		// n = 0 returns "1" without the "E+" form.
		if (n == 0)
			return "1";
		nBig = BigDecimal.valueOf(n);
		// ln(n) - 1
		lnnmin1Big = lnBig(nBig, digits).subtract(BIGDEC1, mContext);

		// Berechnen von log(2*n*pi)^1/2
		ln2pinhalbeBig = lnBig(BIGDEC2.multiply(nBig, mContext).multiply(
				BIG_PI, mContext), digits).divide(BIGDEC2, mContext);

		// Berechnen von 1/(12*n)
		k12nBig = BIGDEC1.divide(new BigDecimal("12"), mContext).divide(nBig,
				mContext);
		// Berechnen von 1/(360*n^3)
		k360nnnBig = BIGDEC1.divide(new BigDecimal("360"), mContext).divide(
				nBig, mContext).divide(nBig, mContext).divide(nBig, mContext);
		// Berechnen von 1/(1260*n^5)
		k1260nnnnnBig = BIGDEC1.divide(new BigDecimal("1260"), mContext)
				.divide(nBig, mContext).divide(nBig, mContext).divide(nBig,
						mContext).divide(nBig, mContext).divide(nBig, mContext);
		lnFakBig = nBig.multiply(lnnmin1Big, mContext);
		lnFakBig = lnFakBig.add(ln2pinhalbeBig, mContext);
		lnFakBig = lnFakBig.add(k12nBig, mContext);
		lnFakBig = lnFakBig.subtract(k360nnnBig, mContext);
		lnFakBig = lnFakBig.add(k1260nnnnnBig, mContext);
		//
		ln10Big = lnBig(BIGDEC10, digits);
		lgFakBig = lnFakBig.divide(ln10Big, mContext);
		System.out.println(lgFakBig.toString());
		// The integer part of lg(n!) becomes the exponent and 10^fraction becomes the mantissa in
		// [1,10). For example, n = 10 gives lg = 6.5598, expo 6 and "3.6288...E+6".
		expo = lgFakBig.longValue();
		System.out.println(expo);
		mantisseBig = xHochyBigDec(BIGDEC10, lgFakBig
						.remainder(BIGDEC1, mContext), digits);
		System.out.println(lgFakBig.remainder(BIGDEC1, mContext).toString());
		System.out.println(mantisseBig.toString());
		return mantisseBig.toString() + "E+" + String.valueOf(expo);
	}

	// ****************************************
	// sNUeberKStirling(n, k, digits)
	// ****************************************
	public static String sNUeberKStirling(long n, long k, int digits) {
		// k > n gives "0".
		if (n < k) {
			return "0";
		}
		// C(n,k) = C(n,n-k), so the smaller k is kept.
		if (n < 2 * k) {
			k = n - k; // lieber k kleiner
		}
		if (k == 1) {
			return String.valueOf(n);
		} else if (k == 0) {
			return "1";
		}
		digits = digits + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		BigDecimal lnBinBigDec, lnBinBigDec2;
		// ln C(n,k) is approximately (n+.5)ln n - (k+.5)ln k - (n-k+.5)ln(n-k) - ln(2pi)/2 plus
		// the 1/12 terms. For example, n=4, k=2 gives 1.853 - 0.0625 = 1.7905, that is
		// "5.99...E+0".
		lnBinBigDec = BigDecimal.valueOf(0.5 + n).multiply(lnBig(BigDecimal
				.valueOf(n), digits), mContext);
		lnBinBigDec2 = BigDecimal.valueOf(0.5 + k).multiply(lnBig(BigDecimal
				.valueOf(k), digits), mContext);
		lnBinBigDec = lnBinBigDec.subtract(lnBinBigDec2, mContext);
		lnBinBigDec2 = BigDecimal.valueOf(0.5 + n - k).multiply(lnBig(
				BigDecimal.valueOf(n - k), digits), mContext);
		lnBinBigDec = lnBinBigDec.subtract(lnBinBigDec2, mContext);
		lnBinBigDec2 = lnBig(BIGDEC2.multiply(BIG_PI, mContext), digits)
				.divide(BIGDEC2, mContext);
		lnBinBigDec = lnBinBigDec.subtract(lnBinBigDec2, mContext);

		// Korrekturglied 1/(12n) - 1/(12k) - 1/(12(n-k))
		BigDecimal lnBinBigDec3;
		lnBinBigDec2 = BIGDEC1.divide(BigDecimal.valueOf(n), mContext)
				.divide(new BigDecimal("12.0"), mContext);
		lnBinBigDec3 = BIGDEC1.divide(BigDecimal.valueOf(k), mContext)
				.divide(new BigDecimal("12.0"), mContext);
		lnBinBigDec2 = lnBinBigDec2.subtract(lnBinBigDec3, mContext);
		lnBinBigDec3 = BIGDEC1.divide(BigDecimal.valueOf(n - k), mContext)
				.divide(new BigDecimal("12.0"), mContext);
		lnBinBigDec2 = lnBinBigDec2.subtract(lnBinBigDec3, mContext);
		lnBinBigDec = lnBinBigDec.add(lnBinBigDec2, mContext);
		//
		BigDecimal lgBinBigDec = lnBinBigDec
				.divide(lnBig(BIGDEC10, digits), mContext);
		long expo = lgBinBigDec.longValue();
		BigDecimal mantisseBigDec = xHochyBigDec(BIGDEC10, lgBinBigDec
				.remainder(BIGDEC1, mContext), digits);
		return mantisseBigDec.toString() + "E+" + String.valueOf(expo);
	}

	// ****************************************
	// ArrayList<BigInteger> kBruchListe =
	// kBruchStringZuListBig(String sKBruch)
	// Liest String sKBruch mit Kettenbruchdarstellung
	// und liefert ArrayList<BigInteger> mit Namen kBruchListe zurueck.
	// Beispiel: 
	//    sKBruch   = "[3,7,15,1,292]"
	//    kBruchListe   = (3,7,15,1,292)
	// 
	// ****************************************
	public static ArrayList<BigInteger> kBruchStringZuListBig(String sKBruch) {
		int pos, sLen;
		ArrayList<BigInteger> kBruchListe = new ArrayList<BigInteger>();
		// als default data type nehmen wir BigInteger.
		// Es wird angenommen, dass sKBruch immer ein solches Array enthaelt !
		// es erfolgt immer eine korrekte Eingabe-Formatierung.
		sLen = sKBruch.length();
		// pos = 1 skips '['. The input must be "[a,b,...]" without spaces. "[]" hands an empty
		// string to BigInteger, which throws NumberFormatException.
		pos = 1;
		BigInteger tmp;
		do {
			String sTeil = "";
			while ((sKBruch.charAt(pos) != ',') && (sKBruch.charAt(pos) != ']')) {
				sTeil = sTeil + sKBruch.charAt(pos);
				pos++;
			} // while
			tmp = new BigInteger(sTeil);
			kBruchListe.add(tmp);
			// pos steps over the comma. At the closing ']', the last character, it stays, which
			// ends the loop.
			if (pos < sLen - 1)
				pos++;
		} while (sKBruch.charAt(pos) != ']');

		return kBruchListe;
	}

	// ****************************************
	// ohneLetzteEinsBig(ArrayList<BigInteger> kBruchListe) kuerzt
	// eine ArrayList<BigInteger> kBruchListe um das letzte Element,
	// wenn dies gleich 1 ist. Gibt die gekuerzte ArrayList zurueck.
	// Gab es kein letztes Element 1, so erfolgt keine Aenderung.
	// ****************************************
	public static ArrayList<BigInteger> ohneLetzteEinsBig(
			 ArrayList<BigInteger> kBruchListe) {
		// An empty list throws at get(len-1). The passed list itself is changed and returned.
		int len = kBruchListe.size();
		BigInteger letztesElemBig = kBruchListe.get(len-1);
		// [a0,...,aN,1] equals [a0,...,aN+1]. For example, [2,1] becomes [3].
		if (len > 1 && letztesElemBig.equals(BigInteger.ONE))
		{
			kBruchListe.remove(len-1);
			BigInteger vorletztesElemBig = kBruchListe.get(len-2);
			kBruchListe.set(len-2, vorletztesElemBig.add(BigInteger.ONE));
		}
		return kBruchListe;
	}

	// ****************************************
	// bigDezZahlZuKBruch(x, nkStellen)
	//
	// x ist BigDecimal, muss positiv sein !
	// Diese Zahl x wird in die Ketten-Bruchdarstellung umgewandelt.
	// Als Ergebnis wird eine ArrayList von BigIntegers mit dem Namen
	// ArrayList<BigInteger> kBruchListe zurueckgegeben.
	//
	// ****************************************
	public static ArrayList<BigInteger> bigDezZahlZuKBruch(BigDecimal x, int nkStellen) {
		// Gleitpunktzahl x wird in die Ketten-Bruchdarstellung umgewandelt.
		// Ergebnis ist ein ArrayList kBruchListe<BigInteger>.
		// Zahl x muss positiv sein
		//
		int digits = nkStellen + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		// fracxBigDec starts at 1, so the loop runs at least once when nkStellen > 0.
		BigDecimal fracxBigDec = BIGDEC1;
		BigInteger ganzxBig;
		// Fixed at 10^-10, independent of nkStellen.
		BigDecimal epsBigDec = new BigDecimal("0.0000000001"); // Genauigkeit fuer fracxBigDec gleich null
		ArrayList<BigInteger> kBruchListe = new ArrayList<BigInteger>();
		int nkZaehler = 0;
		while ((fracxBigDec.abs().compareTo(epsBigDec) >= 1)
				&& (nkZaehler < nkStellen)) {
			nkZaehler = nkZaehler + 1;
			ganzxBig = x.toBigInteger(); // nimm ganzen Anteil
			kBruchListe.add(ganzxBig);
			fracxBigDec = x.remainder(BIGDEC1, mContext); // nimm Nachkommastellen
			// The empty branch leaves x unchanged and the loop test then ends the loop. For
			// example, 3.25 gives [3,4].
			if (fracxBigDec.abs().compareTo(epsBigDec) < 1) // abbruch
				;
			else
				x = BIGDEC1.divide(fracxBigDec, mContext);
		} // while
		
		// Ergebnis keine Liste mit Endwerten (a0,a1, ... , aN, 1) 
		// Wenn Endwert = 1, so ersetzen wir Liste durch 
		// (a0,a1, ... , aN+1). Die gekuerzte Liste hat die gleiche 
		// Genauigkeit wie die Listelaenge zuvor.
		return ohneLetzteEinsBig(kBruchListe);
	}
	// ****************************************
	// Ermittle Bruch aus Ketten-Bruchdarstellung
	// mit ArrayList<BigInteger> kBruchListe
	// ****************************************
	public static BigBruch kBruchZuBruch(ArrayList<BigInteger>kBruchListe)
	{
		int len;
		BigBruch br = new BigBruch();
		//
		len = kBruchListe.size();
		// The list is folded from the last coefficient back to a1, each step taking the reciprocal
		// of coefficient plus previous result. a0 is added last. An empty list throws at get(0).
		for (int i = len-1; i > 0; i--)
		{
			BigBruch tmp = new BigBruch(kBruchListe.get(i), BigInteger.ONE);
			br = (br.brAdd(tmp)).kehrwert();
		} // for
		//
		// nun Addiere fuehrenden Bruch: a0
		BigBruch tmp = new BigBruch(kBruchListe.get(0), BigInteger.ONE);
		br = br.brAdd(tmp);
		return br;
	}

	// ****************************************
	// relFehler(x, x2, nkStellen)
	// Vergleichsfunktion. x dient als "exakter" Wert.
	// x2 ist Naeherung fuer x.
	// Daraus muessen genau (nkStellen) richtig sein
	// ****************************************
	public static BigDecimal relFehler(BigDecimal x, BigDecimal x2, int nkStellen) {
		int digits = nkStellen + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		BigDecimal relFehler = x.subtract(x2, mContext).abs();
		// The error is relative to the larger magnitude, so the result is symmetric in x and x2.
		// For example, 100 vs 99 gives 0.01. Two zeros throw on division.
		return relFehler.divide(x.abs().max(x2.abs()), mContext);
	}
	
	//
	// ****************************************
	// Gauss-Kronrod-Integration
	// ****************************************
	//
	private static int nkStellen = 20; //die Anzahl der Stellen, wird nicht geprueft !
	/**
	 * integral() writes gauss and kronrod, and adaption() reads them. Read them only before the
	 * next integral() call, which includes the recursive calls.
	 */
	private static BigDecimal gauss;
	private static BigDecimal kronrod;
	private static BigDecimal tol;
	private static BigDecimal k1;
	private static BigDecimal k2;
	public static BigDecimal aEli;
	public static BigDecimal bEli;
	public static BigDecimal nEli;
	public static MathContext mContext;
	
	
	// die einzusetzende Funktion
	// f(x) = b * (1 - |x/a|^n)^(1/n)
	static BigDecimal fkt(BigDecimal x) {
		// als Beispiel diene die obere Haelfte einer Superellipse.
		BigDecimal tmp = x.divide(aEli, mContext).abs();
		// |x/a| > 1 makes the base negative and xHochyBigDec throws. None of the Gauss or Kronrod
		// points lies on an interval end.
		tmp = BIGDEC1.subtract(xHochyBigDec(tmp, nEli, nkStellen), mContext);
		tmp = xHochyBigDec(tmp, BIGDEC1.divide(nEli, mContext), nkStellen);
		return tmp.multiply(bEli, mContext);
	}
	
	// Aufruf im Hauptprogramm erfolgt mit
	//
	// gaussKronrodIntegral(a, b, a1, b1, n)
	//
	public static BigDecimal gaussKronrodIntegral(double a, double b, double aE, double bE, double nE) {
		// fkt and the helpers read this shared mContext, so it must be set before adaption().
		mContext = new MathContext(nkStellen + SCHUTZ);
		
		// new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
		// 0.1000000000000000055511151231257827...
		BigDecimal aBig = new BigDecimal(a);
		BigDecimal bBig = new BigDecimal(b);
		aEli = new BigDecimal(aE);
		bEli = new BigDecimal(bE);
		nEli = new BigDecimal(nE);

		// Konstanten
		k1 = BIGDEC1.divide(sqrtBig(BIGDEC3, nkStellen), mContext);
		k2 = sqrtBig(BIGDEC6.divide(BIGDEC7, mContext), nkStellen);
		BigDecimal eps = ZehnHochMinusBigDec(nkStellen-8); // gewuenschte Genauigkeit !
		// For example, the interval [-2,2] with nkStellen = 20 gives tol = 10^-12/4 = 2.5e-13.
		// Every subinterval uses this same tol.
		tol = eps.divide(bBig.subtract(aBig, mContext), mContext);
		System.out.println("eps = " + eps.toString());
		System.out.println("tol = " + tol.toString());
		try {
		    Thread.sleep(3500); 
		} catch(Exception ex) { /* ignore */ }
		
		return adaption(aBig, bBig);
	}
	
	//
	// Hilfsmethode integral() nimmt obere und untere Integrationsgrenze
	// entgegen und schreibt in gauss und kronrod die Ergebnisse
	//
	private static void integral(BigDecimal a, BigDecimal b) {
		BigDecimal mp = (a.add(b, mContext)).divide(BIGDEC2, mContext);
		BigDecimal h = (b.subtract(a, mContext)).divide(BIGDEC2, mContext);
		BigDecimal merke = h.multiply(k1, mContext);
		BigDecimal x = fkt(mp.subtract(merke, mContext)).add(fkt(mp.add(merke, mContext)), mContext);
		// Two-point Gauss rule at mp ± h/sqrt(3), both with weight 1.
		gauss = h.multiply(x, mContext);
		merke = h.multiply(k2, mContext);
		BigDecimal tmp1 = fkt(mp.subtract(merke, mContext));
		BigDecimal tmp2 = fkt(mp.add(merke, mContext));
		// The weights 98, 243 and 308 over 495 cover the points mp±h*k2, mp±h*k1 and mp. Since
		// 2*98 + 2*243 + 308 = 990 = 2*495, f = 1 gives kronrod = 2h = b-a.
		kronrod = new BigDecimal("98").multiply(tmp1.add(tmp2, mContext), mContext);
		kronrod = kronrod.add(new BigDecimal("243").multiply(x, mContext), mContext);
		kronrod = kronrod.add(new BigDecimal("308").multiply(fkt(mp), mContext), mContext);
		kronrod = kronrod.multiply(h, mContext);
		kronrod = kronrod.divide(new BigDecimal("495"), mContext);
	}
	
	//
	// Hilfsmethode adaption() ist die rekursive Methode
	// der Adaptierung
	private static BigDecimal adaption(BigDecimal a, BigDecimal b) {
		BigDecimal mp = (a.add(b, mContext)).divide(BIGDEC2, mContext);
		integral(a, b);
		// wenn das Intervall noch nicht gut genug, 
		// dann adaptiere von [a,b] auf [a,mp]
		// und adaptiere von [mp,b]
		System.out.println(kronrod.subtract(gauss, mContext).abs().toString() + "  tol=" + tol.toString());
		System.out.println("Vergleich: " + kronrod.subtract(gauss, mContext).abs().compareTo(tol));
		try {
		    Thread.sleep(500); 
		} catch(Exception ex) { /* ignore */ }
		if (kronrod.subtract(gauss, mContext).abs().compareTo(tol) < 1) {
			return kronrod;
		} else {
			// If kronrod exceeds 1/tol, the interval returns 1e1000 instead of being split. With
			// tol = 2.5e-13 the limit is 4e12.
			if(kronrod.compareTo(BIGDEC1.divide(tol, mContext)) == 1) {
				return new BigDecimal("1e1000");
			}
			// The interval is split in halves until each piece passes tol. The result is the sum
			// of the accepted Kronrod values.
			return adaption(a, mp).add(adaption(mp, b));
		}
	}
	
}
