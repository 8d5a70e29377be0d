/*
 * Tests a fraction class with long numerator and denominator: arithmetic, comparison, decimal
 * strings with a marked period, parsing such strings back, approximation of decimals, and the
 * exceptions for zero. Results are checked through brZuString. It shows "p/q", or just the
 * numerator when the denominator is 1, as in "-2" and "5".
 */
package renleNo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BruchLongTest {

	@Test
	void rechnenUndVergleichen() {
		BruchLong a = new BruchLong(1, 3), b = new BruchLong(6, -8);
		// The sign of 6/-8 moves to the numerator, and the fraction stays unreduced until kuerze
		// is called.
		assertEquals("-6/8", b.brZuString());
		assertEquals("-3/4", b.kuerze().brZuString());
		// 1/3 - 3/4 = 4/12 - 9/12 = -5/12. Dividing, 1/3 ÷ (-3/4) = -4/9.
		assertEquals("-5/12", a.brAdd(b).brZuString());
		assertEquals("13/12", a.brSub(b).brZuString());
		assertEquals("-1/4", a.brMul(b).brZuString());
		assertEquals("-4/9", a.brDiv(b).brZuString());
		assertEquals("-4/3", b.kehrwert().brZuString());
		assertEquals("3/4", b.negiere().brZuString());
		assertTrue(new BruchLong(2, 4).istGleich(new BruchLong(1, 2)));
		assertTrue(a.istKleiner(new BruchLong(1, 2)));
		assertFalse(a.istGroesser(new BruchLong(1, 2)));
		// Digits are cut, not rounded: 22/7 = 3.142857..., so five digits give 3,14285.
		assertEquals("3,14285", new BruchLong(22, 7).brDeziWertKette(5));
		BruchLong c = new BruchLong(-1, 2);
		assertEquals("-2", c.kehrwert().brZuString());
		assertEquals("-0,5", c.brDeziWertKette(5));
		assertEquals("-1/2", c.brZuString()); // kehrwert und brDeziWertKette lassen den Bruch unveraendert
		assertEquals("2/4", new BruchLong(1, 2).erweitere(2).brZuString());
	}

	@Test
	void periodischeDezimalzahlen() {
		// 'p' marks where the repeating digits begin: 1/7 = 0.142857142857..., and 1/6 = 0.1666...
		// has pre-period "1" and period "6".
		assertEquals("0,p142857", new BruchLong(1, 7).bruchZuDeziString());
		BruchLong sechstel = new BruchLong(1, 6);
		assertEquals("0,1p6", sechstel.bruchZuDeziString());
		assertEquals(1, sechstel.getPeriodenLaenge());
		assertEquals(1, sechstel.getVorPeriodenLaenge());
		assertEquals("0,25", new BruchLong(1, 4).bruchZuDeziString());
		assertEquals("-0,5", new BruchLong(-1, 2).bruchZuDeziString());
		assertEquals("-2,p3", new BruchLong(-7, 3).bruchZuDeziString());
		// The argument is used as the denominator. 1/12 = 0.08333... has two pre-period digits,
		// and the fraction itself is still 1/6 afterwards.
		assertEquals(2, sechstel.vorperiodenlaenge(12));
		assertEquals("1/6", sechstel.brZuString());
		assertEquals("1/6", new BruchLong().deziStringZuBruch("0,1p6").brZuString());
		assertEquals("1/7", new BruchLong().deziStringZuBruch("0,p142857").brZuString());
		// 1,2p3 = (123 - 12)/90 = 111/90 = 37/30. Both ',' and '.' are accepted as the decimal
		// separator.
		assertEquals("37/30", new BruchLong().deziStringZuBruch("1,2p3").brZuString());
		assertEquals("-11/4", new BruchLong().deziStringZuBruch("-2.75").brZuString());
		assertEquals("5", new BruchLong().deziStringZuBruch("5").brZuString());
		assertEquals("-5", new BruchLong().deziStringZuBruch("-5").brZuString());
	}

	@Test
	void naeherungsbruchUeberKettenbruch() {
		assertEquals("3/8", new BruchLong().dezZahlZuApproxBruch(0.375, 1e-10).brZuString());
		// |355/113 - π| is about 2.7e-7, below 1e-6, while 333/106 is off by about 8.3e-5. So
		// 355/113 is the result, and the sign carries over.
		assertEquals("-355/113", new BruchLong().dezZahlZuApproxBruch(-Math.PI, 1e-6).brZuString());
		// |1000 - 999| / 1000 = 0.001. Dividing by 999 would miss the tolerance, so the first
		// argument is the reference value.
		assertEquals(0.001, BruchLong.relativerFehler(1000, 999), 1e-15);
	}

	@Test
	void nullAlsNennerDivisorOderKehrwert() {
		// Each zero case raises an ArithmeticException with its own message. The no-argument
		// BruchLong acts as zero here.
		assertEquals("Nenner ist Null !", assertThrows(ArithmeticException.class, () -> new BruchLong(1, 0)).getMessage());
		assertEquals("Durch 0 darf nicht dividiert werden !", assertThrows(ArithmeticException.class,
				() -> new BruchLong(1, 2).brDiv(new BruchLong())).getMessage());
		assertEquals("Von 0 gibt es keinen Kehrwert !", assertThrows(ArithmeticException.class,
				() -> new BruchLong().kehrwert()).getMessage());
	}
}
