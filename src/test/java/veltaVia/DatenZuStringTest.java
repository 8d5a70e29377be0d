/*
 * Tests number formatting helpers that round to a number of decimals, write a decimal comma, drop
 * trailing zeros, pad to a width and switch to scientific form. It also tests layouts for points,
 * vectors, matrices, value tables and polynomials. roundDouble, and doubleZuFormatStr with width
 * -1, keep the dot instead of the comma.
 */
package veltaVia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.RoundingMode;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class DatenZuStringTest {

	@Test
	void zahlen() {
		assertEquals("3,142", DatenZuString.rundeDoubleZuFix(3.14159, 3));
		// Trailing zeros are dropped after rounding, so 2.5 with 3 decimals is "2,5" and not
		// "2,500". NaN passes through as "NaN".
		assertEquals("2,5", DatenZuString.rundeDoubleZuFix(2.5, 3));
		assertEquals("2", DatenZuString.rundeDoubleZuFix(2.0, 0));
		assertEquals("NaN", DatenZuString.rundeDoubleZuFix(Double.NaN, 2));
		assertEquals("1234,5", DatenZuString.rundeDoubleZuFix0(1234.5, 2));
		// The result is padded on the left to width 8.
		assertEquals("    3,14", DatenZuString.rundeDoubleZuFix2(3.14159, 2));
		assertEquals("1,23E4", DatenZuString.rundeDoubleZuSci0(12345.678, 2));
		assertEquals("1,2E-4", DatenZuString.rundeDoubleZuSci(0.00012, 0));
		assertEquals("3.14", DatenZuString.roundDouble(3.14159, 2, RoundingMode.HALF_UP, DatenZuString.FormatType.FIX));
		// Scientific output from roundDouble keeps the dot and writes the exponent sign, as in
		// "E+4".
		assertEquals("1.23E+4", DatenZuString.roundDouble(12345.678, 2, RoundingMode.HALF_UP, DatenZuString.FormatType.SCI));
		assertEquals("3", DatenZuString.doubleZuFormatStr(3.0, 0, 3));
		assertEquals("   3,142", DatenZuString.doubleZuFormatStr(3.14159, 8, 3));
		// With width 0, a very small value switches to lower-case e notation and keeps all three
		// decimals, while 3.0 stays "3".
		assertEquals("1,500e-10", DatenZuString.doubleZuFormatStr(1.5e-10, 0, 3));
		assertEquals("2.5", DatenZuString.doubleZuFormatStr(2.5, -1, 3));
		assertEquals("3,14", DatenZuString.formatStr(3.14159, 2));
		// Large values switch to scientific form. Even with 19 digits, 1234.5 comes out as
		// 1,2345E3, with its trailing zeros dropped.
		assertEquals("1,5E9", DatenZuString.formatStr(1.5e9, 2));
		assertEquals("1,2345E3", DatenZuString.formatStr(1234.5, 19));
		assertEquals("1,5", DatenZuString.entferneEndnullen("1,500"));
		// Only zeros after a comma are removed. "100" has no comma and stays whole, and "2,000"
		// loses its comma as well.
		assertEquals("100", DatenZuString.entferneEndnullen("100"));
		assertEquals("2", DatenZuString.entferneEndnullen("2,000"));
	}

	@Test
	void vektorenMatrizenPolynome() {
		assertEquals("P (1,5 ; -2)", DatenZuString.punktZuString("P", new double[] { 1.5, -2 }, 2));
		// In column form each entry is right-aligned to the width of the widest, "-22,25". Row
		// form follows each entry with two spaces.
		assertEquals("v\n   1,5\n-22,25\n", DatenZuString.vektorZuString("v", new double[] { 1.5, -22.25 }, true, 2));
		assertEquals("v\n1,5  -22,25  ", DatenZuString.vektorZuString("v", new double[] { 1.5, -22.25 }, false, 2));
		assertEquals("M\n   1  22,5  \n  -3     4  \n", DatenZuString.matrixZuString("M", new double[][] { { 1, 22.5 }, { -3, 4 } }, 1));
		assertEquals("T\n  1    2  \n  3  4,5  \n", DatenZuString.tabelleXYzuString("T", new double[] { 1, 3 }, new double[] { 2, 4.5 }, 2));
		assertEquals("f(x) = 3\u22c5x^3 - 2\u22c5x + 1", DatenZuString.polKoeffZuString("f(x)", new double[] { 1, -2, 0, 3 }, 0, 3, 0, 2));
		// The number after the array is the expansion point, shown as (x-1.5).
		assertEquals("g = 2\u22c5(x-1.5) - 1", DatenZuString.polKoeffZuString("g", new double[] { -1, 2 }, 1.5, 1, 0, 2));
		// The values are formatted with the pattern "0.00" and padded on the left to a common
		// width, so " 1,50" lines up with "22,25".
		assertEquals("[ 1,50, 22,25, -3,00]", Arrays.toString(DatenZuString.alignAtDecimal(new double[] { 1.5, 22.25, -3 }, "0.00")));
		assertEquals("  ab", DatenZuString.sRechtsbuendig("ab", 4));
	}
}
