/*
 * Checks the array helpers of this package. They sort two lists or arrays together by the first
 * one and turn lists and coordinate arrays into point lists. They also build string forms of data
 * arrays as they stand and after ln, reciprocal, ratio and logistic transforms. Last come the
 * equality, cloning and text form of 2D points.
 */
package allaNo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ArrayToolsTest {

	@Test
	void sortierenUndUmwandeln() {
		// Both sort methods reorder the second sequence by the order of the first: keys 3,1,2
		// become 1,2,3 and the values 30,10,20 follow to 10,20,30.
		ArrayList<Double>[] listen = ArrayTools.sort2ElemArrayList(new ArrayList<>(List.of(3.0, 1.0, 2.0)),
				new ArrayList<>(List.of(30.0, 10.0, 20.0)));
		assertEquals(List.of(1.0, 2.0, 3.0), listen[0]);
		assertEquals(List.of(10.0, 20.0, 30.0), listen[1]);
		double[][] felder = ArrayTools.sort2ElemArray(new double[] { 3, 1, 2 }, new double[] { 30, 10, 20 });
		assertArrayEquals(new double[] { 1, 2, 3 }, felder[0]);
		assertArrayEquals(new double[] { 10, 20, 30 }, felder[1]);
		assertArrayEquals(new double[] { 1, 2 }, ArrayTools.arrayListToArray(new ArrayList<>(List.of(1.0, 2.0))));
		assertEquals("[(1.0 ; 3.0), (2.0 ; 4.0)]", Arrays.toString(ArrayTools.arrayListsToPunktListe(
				new ArrayList<>(List.of(1.0, 2.0)), new ArrayList<>(List.of(3.0, 4.0)))));
		assertEquals("[(1.0 ; 2.0)]", Arrays.toString(ArrayTools.xyArraysToPunktListe(new double[] { 1 }, new double[] { 2 })));
	}

	@Test
	void datenfelderAlsZeichenkette() {
		assertEquals("[1.0, 2.0]", ArrayTools.datFeldZuString(new double[] { 1, 2 }));
		// ln is applied element by element, so 1 and e give 0.0 and 1.0; the next line gives
		// reciprocals, 1/2 and 1/4.
		assertEquals("[0.0, 1.0]", ArrayTools.lnDatFeldZuString(new double[] { 1, Math.E }));
		assertEquals("[0.5, 0.25]", ArrayTools.kWertDatFeldZuString(new double[] { 2, 4 }));
		assertEquals("[0.5, 0.25]", ArrayTools.xdurchyDatFeldZuString(new double[] { 1, 2 }, new double[] { 2, 8 }));
		// The value 5 with the second argument 10, exactly half of it, must give 0.0.
		assertEquals("[0.0]", ArrayTools.lnLogistDatFeldZuString(new double[] { 5 }, 10));
	}

	@Test
	void punkte() {
		Punkt2DAc p = new Punkt2DAc(1, 2);
		assertTrue(p.equals(new Punkt2DAc(1, 2)));
		// A point made by the no-argument constructor must differ from (1, 2).
		assertFalse(p.equals(new Punkt2DAc()));
		// clone is called with null and must still return a point equal to the original.
		assertTrue(p.equals(p.clone(null)));
		assertEquals("(1.0 ; 2.0)", p.toString());
	}
}
