/*
 * Checks the fraction class on big integers. It covers building from doubles, strings and
 * numerator/denominator pairs, the four arithmetic operations, powers, reciprocal and negation,
 * and comparisons. It also covers rounding to a double and the ArithmeticException texts for a
 * zero denominator, divisor or reciprocal.
 */
package bigBruch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class BigBruchTest {

	@Test
	void dezimalzahlWirdZumBruchDenSieDarstellt() {
		assertEquals("19/5", new BigBruch(3.8).brZuString());
		assertEquals("291/10", new BigBruch(29.1).brZuString());
		assertEquals("-11/4", new BigBruch(-2.75).brZuString());
		assertEquals("1795", new BigBruch(1795).brZuString());
		// 1.0/3 is not exact as a double, yet 1/3 is expected, so the constructor must find the
		// short fraction rather than expand the binary value.
		assertEquals("1/3", new BigBruch(1.0 / 3).brZuString());
		assertEquals("0", new BigBruch(0.0).brZuString());
	}

	@Test
	void rechnenBleibtGekuerztMitPositivemNenner() {
		BigBruch a = new BigBruch("3/4");
		// The sign moves to the numerator and the fraction is reduced: 2/-6 becomes -1/3.
		BigBruch b = new BigBruch(BigInteger.valueOf(2), BigInteger.valueOf(-6));
		assertEquals("-1/3", b.brZuString());
		// 3/4 + (-1/3) = 9/12 - 4/12 = 5/12; subtraction gives 9/12 + 4/12 = 13/12, and toString
		// must print the same text as brZuString.
		assertEquals("5/12", a.brAdd(b).brZuString());
		assertEquals("13/12", a.brSub(b).toString());
		assertEquals("-1/4", a.brMul(b).brZuString());
		assertEquals("-9/4", a.brDiv(b).brZuString());
		// (3/4)^3 = 27/64, and the reciprocal of -1/3 is the whole number -3, printed without a
		// denominator.
		assertEquals("27/64", a.brHoch(3).brZuString());
		assertEquals("-3", b.kehrwert().brZuString());
		assertEquals("1/3", b.negiere().brZuString());
		assertEquals("2", new BigBruch("4/2").brZuString());
	}

	@Test
	void vergleiche() {
		BigBruch a = new BigBruch("1/3");
		BigBruch b = new BigBruch("2/6");
		// 1/3 and 2/6 compare as equal after reduction, so neither is smaller.
		assertTrue(a.istGleich(b));
		assertFalse(a.istKleiner(b));
		assertTrue(a.istKleiner(new BigBruch("1/2")));
		assertTrue(a.istGroesser(new BigBruch("-1")));
	}

	@Test
	void doubleWertGerundet() {
		assertEquals(0.66667, new BigBruch("2/3").brDoubleWert(5));
		// With zero decimals 0.666... rounds up to 1.0.
		assertEquals(1.0, new BigBruch("2/3").brDoubleWert(0));
		assertEquals(-0.125, new BigBruch("-1/8").brDoubleWert(3));
	}

	@Test
	void nullAlsNennerDivisorOderKehrwert() {
		assertEquals("Nenner ist Null !", assertThrows(ArithmeticException.class,
				() -> new BigBruch(BigInteger.ONE, BigInteger.ZERO)).getMessage());
		assertEquals("Durch 0 darf nicht dividiert werden !", assertThrows(ArithmeticException.class,
				() -> new BigBruch("1").brDiv(new BigBruch())).getMessage());
		assertEquals("Von 0 gibt es keinen Kehrwert !", assertThrows(ArithmeticException.class,
				() -> new BigBruch().kehrwert()).getMessage());
	}
}
