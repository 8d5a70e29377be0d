/*
 * Static helpers for exact integer arithmetic on BigInteger. They cover formatting long numbers in
 * a short power-of-ten form, least common multiples, powers of two, parity and power-of-two tests,
 * integer square and k-th roots by Newton iteration, guarded powers, factorials, binomial
 * coefficients and permutation counts. The only state is the public static constants used across
 * the methods. nHochkBig delegates to xHochNBig, and xHochNBig relies on BigDecTools.ldBig for its
 * size check.
 */
package bigInt;

import bigDec.BigDecTools;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntTools {
	public static BigInteger BIGINT0 = BigInteger.ZERO;
	public static BigInteger BIGINT1 = BigInteger.ONE;
	public static BigInteger BIGINT2 = new BigInteger("2");
	public static BigInteger BIGINT3 = new BigInteger("3");
	public static BigInteger BIGINT4 = new BigInteger("4");
	public static BigInteger BIGINT5 = new BigInteger("5");
	public static BigInteger BIGINT6 = new BigInteger("6");
	public static BigInteger BIGINT7 = new BigInteger("7");
	public static BigInteger BIGINT8 = new BigInteger("8");
	public static BigInteger BIGINT9 = new BigInteger("9");
	public static BigInteger BIGINT10 = BigInteger.TEN;
	
	/**
	 * Numbers with more than 10 digits become first digit, comma, up to stellen further digits and
	 * the exponent, so 123456789012 with stellen 3 gives "1,234*10^11". Shorter numbers keep their
	 * plain form, and the sign is stripped first and put back at the end.
	 */
	public static String sBigIntZuGleitkomma(BigInteger bigInt1, int stellen) {
		String s = bigInt1.toString();
		boolean negativ = s.startsWith("-");
		if (negativ) s = s.substring(1);
		int len = s.length();
		if (len>10) s = s.charAt(0)
						+ "," + s.substring(1,Math.min(stellen+1, len))
						+ "*10^" + (len-1);
		if (negativ) s = "-" + s;
		return s;
	}
	
	/**
	 * Divides the product by the gcd, e.g. 4 and 6 give 24/2 = 12. If both are zero the gcd is
	 * zero, and the division throws ArithmeticException.
	 */
	public static BigInteger kgVBig(BigInteger a, BigInteger b) {
		return (a.multiply(b)).divide(a.gcd(b));
	}
	
	/**
	 * Counts characters of the decimal string, so a minus sign is counted as one digit.
	 */
	public static int zchnLenBig(BigInteger nBig) {
		return nBig.toString().length();
	}
		
	public static int bitLenBig(BigInteger nBig) {
		return nBig.bitLength();
	}

	public static BigInteger zweiHochNBig(int n) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("Fehler:  Exponent < 0");
		return  BIGINT1.shiftLeft(n);
	}
	
	public static BigInteger kMalZweiHochNBig(long k, int n) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("Fehler:  Exponent < 0");
		return  BigInteger.valueOf(k).shiftLeft(n);
	}

	/**
	 * Yields n one-bits, e.g. n = 3 gives 8 - 1 = 7.
	 */
	public static BigInteger zweiHochNminus1Big(int n) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("Fehler:  Exponent < 0");
		return  (BIGINT1.shiftLeft(n)).subtract(BIGINT1);
	}

	public static boolean istNullBig(BigInteger nBig){
		if (nBig.signum() == 0) return true;
		else return false;
	}

	public static boolean istNegativBig(BigInteger nBig){
		if (nBig.signum() < 0) return true;
		else return false;
	}

	/**
	 * testBit works on the two's-complement form, so negative numbers are classified correctly
	 * too.
	 */
	public static boolean istGeradeBig(BigInteger nBig) {
		return  !(nBig.testBit(0));
	}

	public static boolean istGerade(int n){
		if ((n & 1) == 0) return true;
		else return false;
	}
	
	/**
	 * Subtracting one clears the lowest set bit, so the AND is zero only for a single bit: 8 & 7 =
	 * 0, but 12 & 11 = 8.
	 */
	public static boolean istPotenzVon2Big(BigInteger nBig) {
		if (nBig.signum() <= 0) return false;
		return (nBig.and(nBig.subtract(BIGINT1))).equals(BIGINT0);
	}
	
	public static boolean istPotenzVon2(int nZahl) {
		if (nZahl <= 0) return false;
		if ((nZahl & (nZahl -1)) == 0) return true;
		else return false;
	}
	
	/**
	 * Returns 0 both for non-powers and for 1 = 2^0.
	 */
	public static int exponentZweierpotenzBig(BigInteger nBig) {
		if (istPotenzVon2Big(nBig)) 
			  return nBig.bitLength() - 1;
		else return 0;
	}
	
	public static boolean istQuadratischBig(BigInteger nBig) {
		BigInteger restBig = nBig.remainder(BIGINT8);
		// Squares leave only 0, 1 or 4 modulo 8, so other residues are rejected without a root.
		// Negative inputs give a negative or zero remainder, and the signum check stops those that
		// pass from reaching the root, which would throw.
		if ( (restBig.equals(BIGINT0))  || (restBig.equals(BIGINT1)) || (restBig.equals(BIGINT4)) )  // Vortest, dann die Wurzel
			return nBig.signum() >= 0 && ganzzahligeWurzelBig(nBig).pow(2).equals(nBig);
		else return false;
	}		

	/**
	 * Returns floor(sqrt(a)); inputs 1 to 3 return 1 directly.
	 */
	public static BigInteger ganzzahligeWurzelBig(BigInteger aBig) throws ArithmeticException {
		if (aBig.signum() < 0) throw new ArithmeticException("Fehler: Radikand negativ !");
		if (aBig.signum() == 0) return BIGINT0;
		if (aBig.compareTo(BIGINT4) < 0)	return BIGINT1;
		// For a >= 4 the start value a/4 is at least 1, so the division in the loop never divides
		// by zero.
		BigInteger xn = aBig.divide(BIGINT4);
		// Newton step x = (a/x + x)/2, repeated until x^2 <= a < (x+1)^2. For a = 10: start 2,
		// then (5+2)/2 = 3, and 9 <= 10 < 16 stops.
		do 
			xn = ((aBig.divide(xn)).add(xn)).divide(BIGINT2);
		while (  (xn.pow(2).compareTo(aBig) > 0) || ( (xn.add(BIGINT1)).pow(2).compareTo(aBig) <= 0));
		return xn;
	}

	/**
	 * For odd k a negative radicand is rooted as its absolute value and negated, so the cube root
	 * of -10 is -2.
	 */
	public static BigInteger ganzzahligeKteWurzelBig(BigInteger aBig, int k) throws ArithmeticException {
		if (k < 2) throw new ArithmeticException("Fehler: n muss > 1 sein !");
		if (aBig.signum() == 0) return BIGINT0;
		boolean negativ = (aBig.signum() < 0);
		if (negativ) {
			if (k % 2 == 0) throw new ArithmeticException("Fehler: Radikand negativ !");
			aBig = aBig.negate();
		}
		// Below 2^k the root lies in [1, 2), so the result is 1.
		if (aBig.compareTo(BIGINT1.shiftLeft(k)) < 0) return BIGINT1;
		BigInteger kBig = BigInteger.valueOf(k);
		int kminus1 = k-1;
		BigInteger kminus1Big = BigInteger.valueOf(kminus1);
		BigInteger xn = aBig.divide(BIGINT1.shiftLeft(k));
		// Newton step x = (a/x^(k-1) + (k-1)x)/k. For a = 30 and k = 3: start 30/8 = 3, step (3 +
		// 6)/3 = 3, and 27 <= 30 < 64 stops.
		do 
			xn = ((aBig.divide(xn.pow(kminus1))).add(xn.multiply(kminus1Big))).divide(kBig);
		while (  (xn.pow(k).compareTo(aBig) > 0) || ((xn.add(BIGINT1)).pow(k).compareTo(aBig) <= 0));
		if (negativ) return xn.negate();
			else return xn;
	}
	
	public static BigInteger xHochNBig(BigInteger xBig, int n) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("Fehler:  Exponent < 0");
		if (n == 0) {           
			if (xBig.equals(BIGINT0)) throw new ArithmeticException("Fehler:  0^0 ist nicht definiert");
			else return BIGINT1;
		}
		if (xBig.equals(BIGINT0)) return BIGINT0;
		// Rejects the power when the value BigDecTools.ldBig gives for |x| is at least
		// Integer.MAX_VALUE / n / 100. The check runs before pow, so no result is built.
		if ((BigDecTools.ldBig(new BigDecimal(xBig).abs(), 1)).compareTo(BigDecimal.valueOf(Integer.MAX_VALUE / (double) n / 100)) >= 0) 
			throw new ArithmeticException("Fehler:  Ergebnis zu groß");
		else return xBig.pow(n);
	}

	public static  long fakLaenge(int n) {
		if (n < 2) return 1;
		double erg = 1.0;
		// Sums log10 of the factors plus one, giving the digit count of n!: n = 5 gives 1 + 2.079,
		// so 3 digits for 120.
		for (int i = 2; i <= n; i++)  erg += Math.log10(i);
		return  (long)erg;
	}

	public static BigInteger nFakultaetBig(int n) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("n darf nicht negativ sein !");
		BigInteger fakBig = BigInteger.ONE;
		for (int i=2; i <= n; i++)
			fakBig = fakBig.multiply(BigInteger.valueOf(i));
		return fakBig;
	}

	/**
	 * Multiplies products of four consecutive integers, starting with 1·2·3·4 = 24. The local
	 * array holds the finite differences of that quartic, so each next product costs additions
	 * only: 24 + 1656 = 1680 = 5·6·7·8.
	 */
	public static BigInteger nFakBig(int value) {
		
		BigInteger[] f4  = { BigInteger.valueOf(6144),  BigInteger.valueOf(13056),
							BigInteger.valueOf(8544), BigInteger.valueOf(1656), BigInteger.valueOf(24)};
		BigInteger f = BigInteger.ONE;
		for(int n = 4; n <= value; n += 4){
			f = f.multiply(f4[4]);
			f4[4] = f4[3].add(f4[4]);
			f4[3] = f4[2].add(f4[3]);
			f4[2] = f4[1].add(f4[2]);
			f4[1] = f4[0].add(f4[1]);
		}
		// Multiplies in the one to three factors left above the last full group. For value 6: f =
		// 24, then 24·5·6 = 720.
		switch(value % 4){
			case 0 : {
				return f;
				}
			case 1 : {
				return f.multiply(BigInteger.valueOf(value));
				}
			case 2 : {
				return f.multiply(BigInteger.valueOf(value-1)).multiply(BigInteger.valueOf(value));
				}
			case 3 : {
				return  f.multiply(BigInteger.valueOf(value-2)).multiply(BigInteger.valueOf(value-1)).multiply(BigInteger.valueOf(value));
				}
		}
		// Reached for negative values that are not multiples of 4, since Java's remainder is
		// negative there; -4 instead returns 1.
		throw new AssertionError();
	 }
	
	public static BigInteger nUeberKBig(int n , int k) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("n darf nicht negativ sein !");
		if (k < 0) throw new ArithmeticException("k darf nicht negativ sein !");
		if (n < k) return BIGINT0;
		// Uses the symmetry C(n,k) = C(n,n-k) to keep the loop short.
		if (n < 2*k) k = n - k;
		if (k == 1) return BigInteger.valueOf(n);
		if (k == 0) return BIGINT1;
		BigInteger tmpBig = BigInteger.valueOf(n - k);
		BigInteger binBig = tmpBig.add(BIGINT1);
		for (int i=2; i <= k; i++) {
			BigInteger iBig = BigInteger.valueOf(i);
			// After step i, binBig equals C(n-k+i, i). Multiplying before dividing keeps each
			// division exact: n = 5, k = 2 gives 4·5/2 = 10.
			binBig = binBig.multiply(tmpBig.add(iBig)).divide(iBig);
		}
		return binBig;
	}
	
	public static BigInteger nPrBig(int n , int k) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("n darf nicht negativ sein !");
		if (k < 0) throw new ArithmeticException("k darf nicht negativ sein !");
		if (n < k) return BIGINT0;
		if (k == 1) return BigInteger.valueOf(n);
		if (k == 0) return BIGINT1;
		BigInteger binBig = BigInteger.valueOf(n);
		// Builds the falling product n(n-1)…(n-k+1), e.g. 5 and 2 give 20.
		for (int i=n-1; i >= n-k+1; i--) {
			BigInteger iBig = BigInteger.valueOf(i);
			binBig = binBig.multiply(iBig);
		}
		return binBig;
	}

	public static BigInteger nHochkBig(int n , int k) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("n darf nicht negativ sein !");
		if (k < 0) throw new ArithmeticException("k darf nicht negativ sein !");
		if (k == 1) return BigInteger.valueOf(n);
		// Returns 1 for k = 0 even when n = 0, before xHochNBig could reject 0^0.
		if (k == 0) return BIGINT1;
		BigInteger nBig = BigInteger.valueOf(n);
		return xHochNBig(nBig, k);
	}
	}
