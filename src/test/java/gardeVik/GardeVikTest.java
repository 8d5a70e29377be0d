/*
 * Checks the double comparisons with tolerance and the parsing of strings to int or double, each
 * paired with an ok flag.
 */
package gardeVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GardeVikTest {

	@Test
	void doubleTests() {
		// The zero tolerance lies between 1e-16 and 1e-14, and istGleich and istKleiner use the
		// same bound.
		assertTrue(GardeVik.istNull(1e-16));
		assertFalse(GardeVik.istNull(1e-14));
		assertTrue(GardeVik.istGleich(1, 1 + 1e-16));
		assertFalse(GardeVik.istGleich(1, 1 + 1e-14));
		assertTrue(GardeVik.istGleich(0, 0));
		assertTrue(GardeVik.istKleiner(1, 2));
		assertFalse(GardeVik.istKleiner(1, 1 + 1e-16));
		// 2 plus one unit in the last place still counts as a whole number.
		assertTrue(GardeVik.istGanzzahlig(2.0000000000000004));
		assertFalse(GardeVik.istGanzzahlig(2.5));
	}

	@Test
	void zeichenkettenPruefen() {
		IntBool ib = GardeVik.intOK("42", 0, true);
		assertTrue(ib.getB());
		assertEquals(42, ib.getI());
		assertFalse(GardeVik.intOK("4x", 0, true).getB());
		DoubleBool db = GardeVik.doubleOK("2.5", 0, true);
		assertTrue(db.getB());
		assertEquals(2.5, db.getD());
		// A decimal comma is rejected; only the point is accepted.
		assertFalse(GardeVik.doubleOK("2,5", 0, true).getB());
	}
}
