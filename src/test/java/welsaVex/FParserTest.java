/*
 * Tests a function parser in two steps. scan turns user input into a normalised term with
 * upper-case names, explicit '*' and aliases such as w for SQRT, and fxt evaluates that term at
 * given x and t. Errors are reported through the static fields syntaxFehler, rechenfehler and
 * fehlerText, so each test reads them right after the call that sets them.
 */
package welsaVex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FParserTest {

	@ParameterizedTest
	@CsvSource(delimiter = ';', value = {
			"2x^2+3; 2*X^2+3; 11",
			"sin(pi/2); SIN(P/2); 1",
			"sqrt(16)+exp(0); SQRT(16)+E^(0); 5",
			"2(x+1); 2*(X+1); 6",
			"t*x; K*X; 6",
			"-x^2; 0-X^2; -4",
			"3E2; 3*10^2; 300",
			"w(9)+x³; SQRT(9)+X^3; 11",
			"[x+1]*2,5; (X+1)*2.5; 7.5",
			"(-8)^(1/3); (-8)^(1/3); -2",
			"10-2-3+ln(e); 10-2-3+LN(E); 6",
			"abs(-3)+sgn(-2)+lg(100)+ld(8); ABS(-3)+SGN(-2)+LG(100)+LD(8); 7",
			"arctan(1)*4-pi+cbrt(27)+cosh(0); ARCTAN(1)*4-P+CBRT(27)+COSH(0); 4" })
	void scanUndAuswertung(String eingabe, String term, double wert) {
		// Every row is evaluated with x = 2 and t = 3 (t scans to K). For example 2·2² + 3 = 11,
		// 3·2 = 6, and 0 - X^2 gives -4, because unary minus binds weaker than the power.
		assertEquals(term, FParser.scan(eingabe));
		assertFalse(FParser.syntaxFehler);
		assertEquals(wert, FParser.fxt(term, 2, 3), 1e-12);
		assertFalse(FParser.rechenfehler);
		// syntaxOk must also accept the already scanned term.
		assertTrue(FParser.syntaxOk(term));
	}

	@ParameterizedTest
	@CsvSource(delimiter = ';', value = {
			"x+; Falsches Zeichen am Termende",
			"(x; Klammer(n) nicht geschlossen",
			"x); zu viele Klammer(n) geschlossen",
			"sin x; Klammer(n) fehlen",
			"x$2; Falsches Zeichen an pos 2",
			"D; Falscher Term" })
	void syntaxFehler(String eingabe, String text) {
		FParser.scan(eingabe);
		assertTrue(FParser.syntaxFehler);
		// fehlerText holds the message of the last scan, and the position in "x$2" counts from 1.
		assertEquals(text, FParser.fehlerText);
	}

	@ParameterizedTest
	@CsvSource(delimiter = ';', value = {
			"SQRT(0-1); Radikand kleiner als Null",
			"LN(0); Ln(a<=0) nicht erlaubt",
			"ARCSIN(2); |a|>1 nicht erlaubt bei arcsin" })
	void rechenFehler(String term, String text) {
		FParser.fxt(term, 2, 3);
		assertTrue(FParser.rechenfehler);
		assertEquals(text, FParser.fehlerText);
	}

	@Test
	void gammaFuerNegativeUndUngueltigeArgumente() {
		// Γ(-0.5) = -2√π ≈ -3.5449. Far in the negative range the result is 0. A NaN from SQRT of
		// -1 inside GAMMA sets rechenfehler.
		assertEquals(-3.5449077018, FParser.fxt("GAMMA(X)", -0.5, 0), 1e-9);
		assertEquals(0, FParser.fxt("GAMMA(X)", -1000000.5, 0));
		assertTrue(Double.isNaN(FParser.fxt("GAMMA(SQRT(X))", -1, 0)));
		assertTrue(FParser.rechenfehler);
	}
}
