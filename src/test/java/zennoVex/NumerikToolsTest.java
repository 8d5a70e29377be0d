/*
 * Tests numerical routines that take a function term as a string: derivatives, tangent, normal and
 * secant lines, curvature, integrals, extrema, inflection points, roots and iterations. Many
 * results land in static fields such as m, b, yp, nullSt and ePkteHX, which each call overwrites,
 * so the assertions read them right after the call. gaussKronrodIntegral and adaptIntSimpson take
 * their function from stringFkt and tParam, which must be set first.
 */
package zennoVex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import gardeVik.DoubleInt;

class NumerikToolsTest {

	static final String F = "X^3-2*X";

	@Test
	void ableitungenTangenteNormaleSekanteKruemmung() {
		// For f = x³ - 2x at x = 2: f' = 3x² - 2 = 10, f'' = 6x = 12 and f''' = 6. Higher
		// derivatives get looser tolerances.
		assertEquals(10, NumerikTools.f1Strich(F, 2, 0), 1e-6);
		assertEquals(12, NumerikTools.f2Strich(F, 2, 0), 1e-4);
		assertEquals(6, NumerikTools.f3Strich(F, 2, 0), 1e-4);
		NumerikTools.berechneTangentenWerte(F, 2, 0);
		// The tangent through (2, 4) with slope 10 has b = 4 - 20 = -16. The normal has slope
		// -1/10 and b = 4 + 0.2 = 4.2.
		assertArrayEquals(new double[] { 10, -16, 4 }, new double[] { NumerikTools.m, NumerikTools.b, NumerikTools.yp }, 1e-6);
		NumerikTools.berechneNormalenWerte(F, 2, 0);
		assertArrayEquals(new double[] { -0.1, 4.2 }, new double[] { NumerikTools.m, NumerikTools.b }, 1e-6);
		NumerikTools.berechneSekantenWerte(F, 0, 2, 0);
		// The secant from (0, 0) to (2, 4) has slope 2 and intercept 0, and yq is f at the second
		// point.
		assertArrayEquals(new double[] { 2, 0, 4 }, new double[] { NumerikTools.m, NumerikTools.b, NumerikTools.yq }, 1e-12);
		assertEquals(2, NumerikTools.kruemmung("X^2", 0, 0), 1e-4);
		NumerikTools.berechneKruemmungsWerte("X^2", 0, 0);
		// y = x² at 0 has curvature 2, so the osculating circle has radius 0.5 and centre (0,
		// 0.5).
		assertArrayEquals(new double[] { 0.5, 0, 0.5 }, new double[] { NumerikTools.radius, NumerikTools.xm, NumerikTools.ym }, 1e-4);
	}

	@Test
	void integraleUndBogenlaenge() {
		double[] rechteck = NumerikTools.rechtecksInt("X^2", 0, 0, 3, 1000);
		// With h = 0.003, the left sum is h³·999·1000·1999/6 = 8.9865045 and the right sum is
		// h³·1000·1001·2001/6 = 9.0135045. Together they bracket 9.
		assertArrayEquals(new double[] { 8.9865045, 9.0135045 }, rechteck, 1e-6);
		assertEquals(9, NumerikTools.mittenInt("X^2", 0, 0, 3, 1000), 1e-5);
		assertEquals(9, NumerikTools.trapezInt("X^2", 0, 0, 3, 1000), 1e-5);
		// Simpson's rule is exact for x², so 10 subintervals already reach 9 within 1e-12. Romberg
		// with 4 levels does as well.
		assertEquals(9, NumerikTools.simpsonInt("X^2", 0, 0, 3, 10), 1e-12);
		assertEquals(9, NumerikTools.rombergInt("X^2", 0, 0, 3, 4), 1e-12);
		NumerikTools.stringFkt = "SIN(X)";
		NumerikTools.tParam = 0;
		assertEquals(2, NumerikTools.gaussKronrodIntegral(0, Math.PI, 1e-10), 1e-10);
		assertEquals(2, NumerikTools.adaptIntSimpson(0, Math.PI, 1e-10), 1e-9);
		// The arc of y = x over [0, 3] is the diagonal, 3√2 long.
		assertEquals(3 * Math.sqrt(2), NumerikTools.bogenLaenge("X", 0, 0, 3, 1e-8), 1e-9);
	}

	@Test
	void extremaUndWendepunkte() {
		// The first entry is x = 1, where 2x - 2 = 0.
		assertArrayEquals(new double[] { 1, -2 }, NumerikTools.minmaxStelle("X^2-2*X", -2, 3, 0, 500), 1e-12);
		NumerikTools.relEPWP("X^3-3*X", -3, 3, 0, 0, 1, true);
		// x³ - 3x has a maximum of 2 at x = -1 and a minimum of -2 at x = 1. Positions are checked
		// only to 0.002, values to 1e-5.
		assertEquals(-1, NumerikTools.ePkteHX.get(0), 0.002);
		assertEquals(2, NumerikTools.ePkteHY.get(0), 1e-5);
		assertEquals(1, NumerikTools.ePkteTX.get(0), 0.002);
		assertEquals(-2, NumerikTools.ePkteTY.get(0), 1e-5);
		NumerikTools.relEPWP("X^3-3*X", -3, 3, 0, 0, 1, false);
		// With false, the same call fills the inflection lists. f'' = 6x turns from negative to
		// positive at 0, which lands in wPkteRLX, while wPkteLRX stays empty.
		assertEquals(List.of(0.0), NumerikTools.wPkteRLX);
		assertEquals(List.of(), NumerikTools.wPkteLRX);
	}

	@Test
	void nullstellen() throws Exception {
		double w = Math.sqrt(2);
		NumerikTools.nullstellenNewton("X^2-2", -3, 3, 0);
		// Both roots ±√2 in [-3, 3] are found, and the one at index 0 is -√2.
		assertEquals(2, NumerikTools.nullSt.size());
		assertEquals(-w, NumerikTools.nullSt.get(0), 1e-12);
		NumerikTools.nullstellenNewton("X-5", 0, 3, 0); // die Nullstelle liegt rechts von [a, b]
		assertEquals(0, NumerikTools.nullSt.size());
		assertEquals(w, NumerikTools.zeroNewton("X^2-2", 1, 0), 1e-12);
		// Starting from 2, the double root at 1 of (x - 1)²(x + 2) is found and reported with
		// multiplicity 2.
		DoubleInt doppelt = NumerikTools.zeroNewtonMult("(X-1)^2*(X+2)", 2, 0);
		assertEquals(1, doppelt.getD(), 1e-8);
		assertEquals(2, doppelt.getI());
		assertEquals(w, NumerikTools.zeroNewtonIter("X^2-2", 1, 0), 1e-12);
		assertEquals(w, NumerikTools.zeroSekanteIter("X^2-2", 1, 2, 0), 1e-12);
		assertEquals(w, NumerikTools.zeroRegulaFalsiIter("X^2-2", 1, 2, 0), 1e-12);
		assertEquals(w, NumerikTools.zeroBisektionIter("X^2-2", 1, 2, 0), 1e-12);
		assertEquals(w, NumerikTools.zeroBisektionIter2("X^2-2", 1, 2, 0), 1e-12);
		// The three bracketing methods need a sign change. x² + 1 is positive on [1, 2], so each
		// throws with the same message.
		for (Exception e : new Exception[] {
				assertThrows(Exception.class, () -> NumerikTools.zeroRegulaFalsiIter("X^2+1", 1, 2, 0)),
				assertThrows(Exception.class, () -> NumerikTools.zeroBisektionIter("X^2+1", 1, 2, 0)),
				assertThrows(Exception.class, () -> NumerikTools.zeroBisektionIter2("X^2+1", 1, 2, 0)) })
			assertEquals("f(a), f(b) müssen verschiedene Vorzeichen haben !", e.getMessage());
	}

	@Test
	void fixpunktLogistischeGleichungMandelbrot() {
		// The fixed point of cos solves x = cos x, which is about 0.739085.
		assertEquals(0.7390851332151607, NumerikTools.fixpunktIter("COS(X)", 1, 0), 1e-12);
		// The logistic map with r = 2.5 from 0.1 settles at 1 - 1/r = 0.6.
		assertEquals(0.6, NumerikTools.logistischeGleichung(2.5, 0.1), 1e-12);
		NumerikTools.orbitMandelbrot(1, 0, 10);
		// For c = 1, z → z² + c gives 0, 1, 2, 5. The list stops there, well before 10 iterations,
		// so the next value 26 is not stored.
		assertEquals(List.of(0.0, 1.0, 2.0, 5.0), NumerikTools.ePkteHX);
		NumerikTools.orbitMandelbrot(0, 1, 4);
		// For c = i the orbit is 0, i, -1+i, -i, -1+i, with real parts in ePkteHX and imaginary
		// parts in ePkteHY.
		assertEquals(List.of(0.0, 0.0, -1.0, 0.0, -1.0), NumerikTools.ePkteHX);
		assertEquals(List.of(0.0, 1.0, 1.0, -1.0, 1.0), NumerikTools.ePkteHY);
	}
}
