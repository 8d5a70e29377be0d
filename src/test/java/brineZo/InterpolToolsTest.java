/*
 * Checks interpolation on the four points (0;-3), (6;0), (8;3), (9;9). It covers normal-form and
 * Newton coefficients, the printed matrices, conversion from Newton to normal form, polynomial
 * text and evaluation. It also covers cubic splines in double and fraction arithmetic and their
 * conversion to normal form.
 */
package brineZo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import bigBruch.BigBruch;
import selraVan.SelraVan;

/** die uebrigen Interpolations-, Spline-, Normalform- und Auswertungsroutinen (brineZo, selraVan) */
class InterpolToolsTest {

	static final double[] X = { 0, 6, 8, 9 }, Y = { -3, 0, 3, 9 };
	/**
	 * Normal-form coefficients a0..a3 of the cubic through these points, lowest power first.
	 */
	static final double[] NORMAL = { -3, 85.0 / 12, -145.0 / 72, 11.0 / 72 };

	@Test
	void interpolationspolynome() {
		// Two decimals for the text forms, as in 7,08 and 2,01 below; getMatrixString returns the
		// matrix of the last run, so each matrix check must follow its computation.
		InterpolTools.setNkStellen(2);
		assertArrayEquals(NORMAL, InterpolTools.interpolAc(X, Y), 1e-12);
		assertEquals("Matrix des Interpolationspolynoms\n  1    0    0    0   -3  \n  1    6   36  216    0  \n"
				+ "  1    8   64  512    3  \n  1    9   81  729    9  \n", InterpolTools.getMatrixString());
		double[] newton = InterpolTools.interpolNewton(X, Y);
		// Divided differences: (0-(-3))/6 = 0.5, then ((3-0)/2 - 0.5)/8 = 0.125.
		assertArrayEquals(new double[] { -3, 0.5, 0.125, 11.0 / 72 }, newton, 1e-12);
		assertArrayEquals(newton, InterpolTools.interpolNewtonAc(X, Y), 1e-12);
		assertEquals("Matrix Newton-Interpolation\n  1    0    0    0   -3  \n  1    6    0    0    0  \n"
				+ "  1    8   16    0    3  \n  1    9   27   27    9  \n", InterpolTools.getMatrixString());
		// Each conversion gets a copy, so newton stays unchanged for the later checks.
		assertArrayEquals(NORMAL, SelraVan.interpolNewtonZuNormal(newton.clone(), X), 1e-12);
		assertArrayEquals(NORMAL, InterpolTools.interpolNewtonZuNormal(newton.clone(), X), 1e-12);
		assertEquals("-3 + 7,08x - 2,01x^2 + 0,15x^3", InterpolTools.sInterpol(NORMAL, X, false));
		// With the Newton flag the nodes are subtracted, so the node -6 prints as (x+6).
		assertEquals("-3 + 0,5x - 0,25x(x+6)", InterpolTools.sInterpol(new double[] { -3, 0.5, -0.25 }, new double[] { 0, -6, 8 }, true));
		assertEquals("1/2 - 1/4(x+1)", InterpolTools.sInterpolBr(new BigBruch[] { new BigBruch("1/2"), new BigBruch("-1/4") },
				new double[] { -1, 3 }, true));
		// p(3) = -3 + 0.5*3 + 0.125*3*(-3) + 11/72*3*(-3)*(-5) = -3 + 1.5 - 1.125 + 6.875 = 4.25.
		assertEquals(4.25, SelraVan.fInterpolNewton(newton, 3, X), 1e-12);
		assertEquals("17/4", SelraVan.fInterpolNewtonBru(InterpolTools.interpolNewtonBruch(X, Y), 3, X).brZuString());
		assertEquals(17, SelraVan.fPolynom(new double[] { 1, 2, 3 }, 3, 1), 1e-12);
	}

	@Test
	void splinesUndNormalform() {
		double[][] spline = SplineTools.splinePolynome(X, Y);
		double[][] spline0 = SplineTools.splinePolynome0(X, Y);
		// Both spline routines must give the same three interval polynomials.
		for (int i = 0; i < 3; i++) assertArrayEquals(spline[i], spline0[i], 1e-12);
		assertEquals("Matrix kubSpline zur Berechnung der b(i)\n  16     2     3  \n   2     6  13,5  \n", SplineTools.getMatrixString());
		// Piece 1 on [6;8] in powers of (x-6), cubic coefficient first: 73/184, -9/92, 5/46, 0.
		assertArrayEquals(new double[] { 73.0 / 184, -9.0 / 92, 5.0 / 46, 0 }, spline[1], 1e-12);
		// At x = 7 on piece 1: 73/184 - 18/184 + 20/184 = 75/184.
		assertEquals(75.0 / 184, SelraVan.fSpline(spline, 1, 7, X), 1e-12);
		assertEquals("75/184", SelraVan.fSplineBru(SplineTools.splinePolynomeBr(X, Y), 1, 7, X).brZuString());

		// Normal form of piece 1, highest power first; the constant -2067/23 = -(73/184*216 +
		// 9/92*36 + 5/46*6).
		double[] normal = { 73.0 / 184, -333.0 / 46, 1015.0 / 23, -2067.0 / 23 };
		assertArrayEquals(normal, SplineTools.splineZuNormalform(spline[1], 6), 1e-10);
		assertArrayEquals(normal, SplineTools.diffZuNormalform(spline[1][0], spline[1][1], spline[1][2], spline[1][3], 6), 1e-10);
		assertArrayEquals(normal, SplineTools.splineZuNormalform(spline, X)[1], 1e-10);
		StringBuilder s = new StringBuilder();
		// Each fraction coefficient is appended with a trailing space, which the expected string
		// includes.
		for (BigBruch b : SplineTools.splineZuNormalformBruch(SplineTools.splinePolynomeBr(X, Y)[1], 6)) s.append(b).append(' ');
		assertEquals("73/184 -333/46 1015/23 -2067/23 ", s.toString());
	}
}
