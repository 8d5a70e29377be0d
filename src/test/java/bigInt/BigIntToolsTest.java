/*
 * Checks the BigInteger routines. It covers integer square and k-th roots, which round toward
 * zero, powers and powers of two, factorials in two implementations, binomial coefficients,
 * permutations and the least common multiple. It also covers the tests for power of two, square,
 * even, negative and zero, digit counts, the decimal floating-point text, and the
 * ArithmeticException texts.
 */
package bigInt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class BigIntToolsTest {

	static BigInteger bi(String s) { return new BigInteger(s); }

	@Test
	void wurzelnUndPotenzen() {
		assertEquals(bi("1000"), BigIntTools.ganzzahligeWurzelBig(bi("1000000")));
		// Roots are truncated: sqrt(99) ≈ 9.95 gives 9, and sqrt(3) gives 1.
		assertEquals(bi("9"), BigIntTools.ganzzahligeWurzelBig(bi("99")));
		assertEquals(bi("1"), BigIntTools.ganzzahligeWurzelBig(bi("3")));
		// An odd root of a negative number keeps the sign; 1330 lies just below 11^3 = 1331, so
		// its cube root gives 10.
		assertEquals(bi("-10"), BigIntTools.ganzzahligeKteWurzelBig(bi("-1000"), 3));
		assertEquals(bi("10"), BigIntTools.ganzzahligeKteWurzelBig(bi("1330"), 3));
		assertEquals(bi("1267650600228229401496703205376"), BigIntTools.xHochNBig(bi("2"), 100));
		assertEquals(bi("81"), BigIntTools.nHochkBig(3, 4));
		assertEquals(bi("1024"), BigIntTools.zweiHochNBig(10));
		// 2^10 - 1 = 1023 and 3 * 2^4 = 48.
		assertEquals(bi("1023"), BigIntTools.zweiHochNminus1Big(10));
		assertEquals(bi("48"), BigIntTools.kMalZweiHochNBig(3, 4));
	}

	@Test
	void fakultaetenUndBinomialkoeffizienten() {
		assertEquals(bi("3628800"), BigIntTools.nFakultaetBig(10));
		// The two factorial methods must agree for every n from 0 to 25.
		for (int n = 0; n <= 25; n++) assertEquals(BigIntTools.nFakultaetBig(n), BigIntTools.nFakBig(n), "n = " + n);
		// 10! = 3628800 has 7 digits.
		assertEquals(7, BigIntTools.fakLaenge(10));
		assertEquals(bi("100891344545564193334812497256"), BigIntTools.nUeberKBig(100, 50));
		// k > n gives 0 rather than an exception, and k = n gives 1.
		assertEquals(bi("0"), BigIntTools.nUeberKBig(3, 5));
		assertEquals(bi("1"), BigIntTools.nUeberKBig(5, 5));
		// 10 * 9 * 8 = 720 ordered choices of 3 out of 10.
		assertEquals(bi("720"), BigIntTools.nPrBig(10, 3));
		assertEquals(bi("36"), BigIntTools.kgVBig(bi("12"), bi("18")));
	}

	@Test
	void testsUndFormatierung() {
		assertTrue(BigIntTools.istPotenzVon2Big(bi("1024")));
		assertFalse(BigIntTools.istPotenzVon2Big(bi("1000")));
		assertTrue(BigIntTools.istPotenzVon2(64));
		assertEquals(10, BigIntTools.exponentZweierpotenzBig(bi("1024")));
		// 1000 is not a power of two and reports exponent 0.
		assertEquals(0, BigIntTools.exponentZweierpotenzBig(bi("1000")));
		assertTrue(BigIntTools.istQuadratischBig(bi("49")));
		assertFalse(BigIntTools.istQuadratischBig(bi("7")));
		assertFalse(BigIntTools.istQuadratischBig(bi("8")));
		assertFalse(BigIntTools.istQuadratischBig(bi("12")));
		assertTrue(BigIntTools.istGeradeBig(bi("10")));
		assertFalse(BigIntTools.istGerade(7));
		assertTrue(BigIntTools.istNegativBig(bi("-1")));
		assertTrue(BigIntTools.istNullBig(bi("0")));
		assertEquals(7, BigIntTools.zchnLenBig(bi("3628800")));
		// 20! = 2432902008176640000 has 19 digits, so the exponent is 18; four mantissa decimals
		// give 2,4329, with a decimal comma.
		assertEquals("2,4329*10^18", BigIntTools.sBigIntZuGleitkomma(BigIntTools.nFakultaetBig(20), 4));
		// A negative number keeps its sign in front of the mantissa.
		assertEquals("-2,43*10^18", BigIntTools.sBigIntZuGleitkomma(BigIntTools.nFakultaetBig(20).negate(), 2));
		// 3628800 comes back unchanged, without the exponent form.
		assertEquals("3628800", BigIntTools.sBigIntZuGleitkomma(bi("3628800"), 4));
		// Asking for 15 decimals of a 12-digit number gives only the 11 digits after the first; no
		// zeros are padded.
		assertEquals("1,23456789012*10^11", BigIntTools.sBigIntZuGleitkomma(bi("123456789012"), 15));
	}

	@Test
	void fehlermeldungen() {
		assertEquals("Fehler: Radikand negativ !", assertThrows(ArithmeticException.class,
				() -> BigIntTools.ganzzahligeWurzelBig(bi("-4"))).getMessage());
		assertEquals("Fehler: Radikand negativ !", assertThrows(ArithmeticException.class,
				() -> BigIntTools.ganzzahligeKteWurzelBig(bi("-4"), 2)).getMessage());
		assertEquals("Fehler:  0^0 ist nicht definiert", assertThrows(ArithmeticException.class,
				() -> BigIntTools.xHochNBig(BigInteger.ZERO, 0)).getMessage());
		// 10^1000000000 is refused as too large rather than computed.
		assertEquals("Fehler:  Ergebnis zu groß", assertThrows(ArithmeticException.class,
				() -> BigIntTools.xHochNBig(bi("10"), 1000000000)).getMessage());
		assertEquals("Fehler:  Exponent < 0", assertThrows(ArithmeticException.class,
				() -> BigIntTools.zweiHochNBig(-1)).getMessage());
		assertEquals("n darf nicht negativ sein !", assertThrows(ArithmeticException.class,
				() -> BigIntTools.nFakultaetBig(-1)).getMessage());
		assertEquals("k darf nicht negativ sein !", assertThrows(ArithmeticException.class,
				() -> BigIntTools.nUeberKBig(5, -1)).getMessage());
	}
}
