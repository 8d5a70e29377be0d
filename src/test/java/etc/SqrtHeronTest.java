/*
 * Checks the integer square root: with the flag true only exact squares give a result and others
 * give null; with false the root is rounded down.
 */
package etc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class SqrtHeronTest {

	static BigInteger bi(String s) { return new BigInteger(s); }

	@Test
	void ganzzahlWurzel() {
		assertEquals(bi("12"), SqrtHeron.ganzzahlWurzel(bi("144"), true));
		assertNull(SqrtHeron.ganzzahlWurzel(bi("145"), true));
		// 168 is just below 13^2 = 169, so the root rounds down to 12.
		assertEquals(bi("12"), SqrtHeron.ganzzahlWurzel(bi("168"), false));
		assertEquals(bi("9999999999"), SqrtHeron.ganzzahlWurzel(bi("99999999999999999999"), false));
		// A 41-digit exact square still gives its exact 21-digit root.
		assertEquals(bi("100000000000000000000"), SqrtHeron.ganzzahlWurzel(bi("10000000000000000000000000000000000000000"), true));
		assertEquals(bi("1"), SqrtHeron.ganzzahlWurzel(bi("1"), true));
		// Negative input gives null instead of an exception.
		assertNull(SqrtHeron.ganzzahlWurzel(bi("-1"), false));
	}
}
