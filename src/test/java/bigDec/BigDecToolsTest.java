/*
 * Checks the BigDecimal routines against reference values: roots and powers, exp and logarithms,
 * pi and e, factorials and Stirling estimates, continued fractions, relative error and a
 * Gauss-Kronrod integral. It also checks the texts of the ArithmeticException cases. Most results
 * go through nahe, which allows a tolerance of 10^-stellen rather than exact equality, because the
 * routines compute to a requested number of digits.
 */
package bigDec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BigDecToolsTest {

	/**
	 * Passes when |erwartet - x| < 10^-stellen; on failure the message shows x.
	 */
	static void nahe(BigDecimal erwartet, BigDecimal x, int stellen) {
		assertTrue(erwartet.subtract(x).abs().compareTo(BigDecimal.ONE.movePointLeft(stellen)) < 0, x.toString());
	}

	static BigDecimal bd(String s) { return new BigDecimal(s); }

	@Test
	void wurzelnUndPotenzen() {
		nahe(bd("1.4142135623730950488016887242096980785696"), BigDecTools.sqrtBig(bd("2"), 35), 35);
		nahe(bd("3"), BigDecTools.nrootBig(bd("27"), 3, 20), 20);
		// An odd root of a negative radicand is allowed and keeps the sign, while the square root
		// of -4 is rejected further down.
		nahe(bd("-3"), BigDecTools.nrootHeronBig(bd("-27"), 3, 20), 20);
		// Startwert a/4 bzw. a/2^n ist hier schon 1: die Iteration muss trotzdem laufen
		nahe(bd("2"), BigDecTools.sqrtBig(bd("4"), 20), 20);
		nahe(bd("2"), BigDecTools.nrootHeronBig(bd("8"), 3, 20), 20);
		assertEquals(0, bd("1024").compareTo(BigDecTools.xHochnBigDec(bd("2"), 10, 20)));
		// A negative exponent gives the reciprocal: 2^-2 = 0.25, which must be exact.
		assertEquals(0, bd("0.25").compareTo(BigDecTools.xHochnBigDec(bd("2"), -2, 20)));
		// x^0.5 must agree with the square root to 25 places.
		nahe(BigDecTools.sqrtBig(bd("2"), 25), BigDecTools.xHochyBigDec(bd("2"), bd("0.5"), 25), 25);
		// 0 to a positive power is exactly zero; 0^0 is rejected further down.
		assertEquals(0, BigDecTools.BIGDEC0.compareTo(BigDecTools.xHochyBigDec(BigDecimal.ZERO, bd("2"), 10)));
	}

	@Test
	void expUndLogarithmen() {
		nahe(BigDecTools.BIG_E, BigDecTools.expBig(BigDecimal.ONE, 35), 35);
		// exp(-1) times e must be 1 to 30 places.
		nahe(BigDecimal.ONE, BigDecTools.expBig(bd("-1"), 30).multiply(BigDecTools.BIG_E), 30);
		nahe(bd("403.428793492735122608387180543388"), BigDecTools.expBig(bd("6"), 30), 27);
		nahe(bd("2.302585092994045684017991454684364207601"), BigDecTools.lnBig(BigDecimal.TEN, 35), 35);
		nahe(bd("-0.693147180559945309417232121458176568"), BigDecTools.lnBig(bd("0.5"), 35), 35);
		nahe(bd("3"), BigDecTools.lgBig(bd("1000"), 20), 20);
		nahe(bd("3"), BigDecTools.ldBig(bd("8"), 20), 20);
		// The expected value is atan(1/5); the denominator 5 is passed as a string.
		nahe(bd("0.197395559849880758370049765194790293447585"), BigDecTools.atan1durchZBig("5", 50, 30), 30);
	}

	@Test
	void piUndE() {
		// pi computed with 1005 digits must match the stored constant to 1000 places.
		nahe(BigDecTools.BIG_PI, BigDecTools.piMachinBig(1005), 1000);
		nahe(BigDecTools.BIG_E, BigDecTools.eulerZahlBig(30), 30);
	}

	@Test
	void fakultaetenUndStirling() {
		assertEquals(0, bd("3628800").compareTo(BigDecTools.fakBigDec(10, 20)));
		assertEquals(0, BigDecimal.ONE.compareTo(BigDecTools.fakBigDec(0, 20)));
		// The Stirling result is a string of the form mantissa E+exponent; splitting at E+
		// separates them, and 10! = 3628800 ≈ 3.6288E+6, with the mantissa only checked to 8
		// places.
		String[] s = BigDecTools.sFaknStirling(10, 15).split("E\\+");
		assertEquals("6", s[1]);
		nahe(bd("3.6288"), bd(s[0]), 8);
		// C(100,50) = 1.0089...*10^29; the Stirling mantissa only needs to match to 6 places.
		s = BigDecTools.sNUeberKStirling(100, 50, 15).split("E\\+");
		assertEquals("29", s[1]);
		nahe(bd("1.00891344545564193334812497256"), bd(s[0]), 6);
		// k > n gives "0", and C(7,6) = 7 comes back as a plain string without an exponent.
		assertEquals("0", BigDecTools.sNUeberKStirling(3, 5, 10));
		assertEquals("7", BigDecTools.sNUeberKStirling(7, 6, 10));
	}

	@Test
	void kettenbruecheUndRelativerFehler() {
		// The continued fraction [3;7,15,1,292] of pi has the value 103993/33102.
		ArrayList<BigInteger> liste = BigDecTools.kBruchStringZuListBig("[3,7,15,1,292]");
		assertEquals("[3, 7, 15, 1, 292]", liste.toString());
		assertEquals("103993/33102", BigDecTools.kBruchZuBruch(liste).brZuString());
		// Expanding 3.14159265358979 to 5 terms gives the same list back.
		assertEquals(liste, BigDecTools.bigDezZahlZuKBruch(bd("3.14159265358979"), 5));
		// A trailing 1 is folded into the term before it: [1,2,1] becomes [1,3], because 2 + 1/1 =
		// 3.
		assertEquals("[1, 3]", BigDecTools.ohneLetzteEinsBig(new ArrayList<>(List.of(BigInteger.ONE, BigInteger.TWO, BigInteger.ONE))).toString());
		// The error of 1.001 against 1 is 0.001/1.001 = 0.000999000999..., so the difference is
		// divided by the second argument.
		nahe(bd("0.000999000999000999"), BigDecTools.relFehler(BigDecimal.ONE, bd("1.001"), 20), 18);
	}

	@Test
	void gaussKronrodIntegralDerSuperellipse() {
		// n = 2: obere Kreishaelfte, Integral von sqrt(1 - x^2) ueber [0 ; 0,1]
		BigDecimal integral = BigDecTools.gaussKronrodIntegral(0, 0.1, 1, 1, 2);
		double x = 0.1;
		// The exact antiderivative of sqrt(1-x^2) is (x sqrt(1-x^2) + asin x)/2 and is 0 at x = 0;
		// since it is computed in doubles, it is compared only to 14 places.
		nahe(new BigDecimal((x * Math.sqrt(1 - x * x) + Math.asin(x)) / 2, MathContext.DECIMAL64), integral, 14);
	}

	@Test
	void fehlermeldungen() {
		assertEquals("Fehler:  Nenner = 0", assertThrows(ArithmeticException.class,
				() -> BigDecTools.reziprokBigDec(BigDecimal.ZERO, 10)).getMessage());
		assertEquals("Fehler: Radikand negativ !", assertThrows(ArithmeticException.class,
				() -> BigDecTools.sqrtBig(bd("-1"), 10)).getMessage());
		assertEquals("Fehler: Radikand negativ !", assertThrows(ArithmeticException.class,
				() -> BigDecTools.nrootHeronBig(bd("-4"), 2, 10)).getMessage());
		assertEquals("Fehler: n muss > 1 sein !", assertThrows(ArithmeticException.class,
				() -> BigDecTools.nrootHeronBig(bd("4"), 1, 10)).getMessage());
		assertEquals("Fehler:  log(x) nur für x > 0 definiert !", assertThrows(ArithmeticException.class,
				() -> BigDecTools.lnBig(BigDecimal.ZERO, 10)).getMessage());
		assertEquals("Fehler: nur x >= 0 erlaubt !", assertThrows(ArithmeticException.class,
				() -> BigDecTools.xHochyBigDec(bd("-2"), bd("0.5"), 10)).getMessage());
		assertEquals("Fehler: 0^y nur für y > 0 definiert !", assertThrows(ArithmeticException.class,
				() -> BigDecTools.xHochyBigDec(BigDecimal.ZERO, BigDecimal.ZERO, 10)).getMessage());
		// exp of 10^10 is refused with a message instead of being computed.
		assertEquals("Betrag von x zu groß", assertThrows(ArithmeticException.class,
				() -> BigDecTools.expBig(bd("1e10"), 10)).getMessage());
		assertEquals("Fehler: n < 0", assertThrows(ArithmeticException.class,
				() -> BigDecTools.sFaknStirling(-1, 10)).getMessage());
	}
}
