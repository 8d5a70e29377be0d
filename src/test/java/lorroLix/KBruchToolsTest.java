/*
 * Checks continued-fraction conversions between fractions, term lists, the "[a0,a1,...]" string
 * form and decimals. It also checks logarithms expanded as continued fractions.
 */
package lorroLix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class KBruchToolsTest {

	@Test
	void kettenbruchListen() {
		ArrayList<Long> pi = KBruchTools.bruchZuKBruch(103993, 33102);
		// Euclid on 103993/33102: 103993 = 3·33102 + 4687, 33102 = 7·4687 + 293, 4687 = 15·293 +
		// 292, 293 = 1·292 + 1, 292 = 292·1, giving [3,7,15,1,292].
		assertEquals("[3,7,15,1,292]", KBruchTools.kBruchListZuString(pi));
		assertEquals(pi, KBruchTools.kBruchStringZuList("[3,7,15,1,292]"));
		assertEquals("103993/33102", KBruchTools.kBruchZuBruch(pi).brZuString());
		assertEquals(355.0 / 113, KBruchTools.kBruchZuDezZahl(KBruchTools.bruchZuKBruch(355, 113)), 1e-15);
		assertEquals("[1,2,2,2,2,2,2]", KBruchTools.kBruchListZuString(KBruchTools.dezZahlZuKBruch(Math.sqrt(2), 6)));
		// A trailing 1 is folded into the term before it, since a + 1/1 = a + 1: [1,2,1] becomes
		// [1,3]. The two-term [7,1] is left as it is.
		assertEquals("[1, 3]", KBruchTools.ohneLetzteEins(new ArrayList<>(List.of(1L, 2L, 1L))).toString());
		assertEquals("[7, 1]", KBruchTools.ohneLetzteEins(new ArrayList<>(List.of(7L, 1L))).toString());
	}

	@Test
	void kettenbruchZeichenketten() {
		assertEquals("8/5", KBruchTools.kettenbruchZuBruch2("[1,1,1,2]").brZuString());
		assertEquals("[3,7,15,1]", KBruchTools.sDezZahlZuKBruch2(Math.PI, 4));
		assertEquals(355.0 / 113, KBruchTools.kBruchZuDezZahl2("[3,7,16]"), 1e-15);
		assertEquals("[3]", KBruchTools.logZuKBruch(8, 2));
		// Only the first six terms of log base 2 of 10 are compared. The string is cut after 12
		// characters and closed again with "]".
		assertEquals("[3,3,9,2,2,4]", KBruchTools.logZuKBruch(10, 2).substring(0, 12) + "]");
	}
}
