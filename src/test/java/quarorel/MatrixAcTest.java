/*
 * Tests a dense matrix class on fixed small inputs: determinant, rank, trace, inverse, echelon
 * forms, powers, transpose, products and vector helpers. A is regular with determinant -1, so its
 * inverse has integer entries. SINGULAER has a second row twice the first, which gives rank 2 and
 * determinant 0. Matrix results are compared row by row within 1e-12 through gleich.
 */
package quarorel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MatrixAcTest {

	static final double[][] A = { { 2, 1, 1 }, { 1, 3, 2 }, { 1, 0, 0 } };
	static final double[][] SINGULAER = { { 1, 2, 3 }, { 2, 4, 6 }, { 1, 1, 1 } };

	/**
	 * Compares, for each row of erwartet, the matching row of m's array within 1e-12, and names
	 * the row index when a row fails.
	 */
	static void gleich(double[][] erwartet, MatrixAc m) {
		for (int i = 0; i < erwartet.length; i++) assertArrayEquals(erwartet[i], m.getFeld()[i], 1e-12, "Zeile " + i);
	}

	@Test
	void determinanteRangSpur() {
		MatrixAc a = new MatrixAc(A);
		// Expanding along the first row: 2·(0 - 0) - 1·(0 - 2) + 1·(0 - 3) = -1. The trace is 2 +
		// 3 + 0 = 5.
		assertEquals(-1, a.det(), 1e-12);
		assertEquals(3, a.rang());
		assertEquals(5, a.spur());
		assertEquals(22, new MatrixAc(new double[][] { { 0, 1, 2 }, { 1, 0, 3 }, { 4, 5, 0 } }).det(), 1e-12);
		// The top-left entry is zero, so the determinant must still come out right when the first
		// pivot is zero. Swapping rows 0 and 2 gives the identity, hence -1.
		assertEquals(-1, new MatrixAc(new double[][] { { 0, 0, 1 }, { 0, 1, 0 }, { 1, 0, 0 } }).det(), 1e-12);
		assertEquals(0, new MatrixAc(SINGULAER).det(), 1e-12);
		assertEquals(2, new MatrixAc(SINGULAER).rang());
		// The middle row is the average of the other two, but in floating point the remainders are
		// tiny rather than exactly zero. Rank 2 holds only if these remainders are treated as
		// zero.
		assertEquals(2, new MatrixAc(new double[][] { { 0.1, 0.2, 0.3 }, { 0.4, 0.5, 0.6 }, { 0.7, 0.8, 0.9 } }).rang());
		// The trace of a non-square 2 by 3 matrix is reported as NaN.
		assertTrue(Double.isNaN(new MatrixAc(2, 3).spur()));
	}

	@Test
	void inverse() {
		MatrixAc a = new MatrixAc(A);
		gleich(new double[][] { { 0, 0, 1 }, { -2, 1, 3 }, { 3, -1, -5 } }, a.inverse());
		gleich(MatrixAc.matE(3).getFeld(), a.mal(a.inverse()));
		// singulaer: die linke Teilmatrix, mit NaN gekennzeichnet
		assertTrue(Double.isNaN(new MatrixAc(SINGULAER).inverse().getElem(2, 2)));
		// Rundungsrest statt exakter Null im Pivot
		assertTrue(Double.isNaN(new MatrixAc(new double[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 9 } }).inverse().getElem(2, 2)));
	}

	@Test
	void stufenformen() {
		// SINGULAER reduces to [1,0,-1] and [0,1,2], and its dependent row becomes all zeros.
		gleich(new double[][] { { 1, 0, -1 }, { 0, 1, 2 }, { 0, 0, 0 } }, new MatrixAc(SINGULAER).rref());
		gleich(new double[][] { { 1, 0, 0.8 }, { 0, 1, 1.4 } }, new MatrixAc(new double[][] { { 2, 1, 3 }, { 1, 3, 5 } }).ref(false, true, true));
		// With the first flag set, ref keeps the multiplier 4/2 = 2 below the diagonal instead of
		// a zero. This leaves the LR factors [[2,1],[2,3]], where 5 - 2·1 = 3.
		MatrixAc lr = new MatrixAc(new double[][] { { 2, 1 }, { 4, 5 } }).ref(true, false, false);
		gleich(new double[][] { { 2, 1 }, { 2, 3 } }, lr);
		// Gauss-Seidel on 4x + y = 1 and x + 3y = 2 gives x = 1/11 and y = 7/11.
		assertArrayEquals(new double[] { 1.0 / 11, 7.0 / 11 },
				new MatrixAc(new double[][] { { 4, 1 }, { 1, 3 } }).gaussSeidel(new double[] { 1, 2 }, 1e-12), 1e-10);
	}

	@Test
	void matrixAlgebraUndVektoren() {
		MatrixAc a = new MatrixAc(A);
		// The first row of A squared is (2,1,1)·A = (4+1+1, 2+3+0, 2+2+0) = (6, 5, 4).
		gleich(new double[][] { { 6, 5, 4 }, { 7, 10, 7 }, { 2, 1, 1 } }, a.hoch(2));
		gleich(new double[][] { { 2, 1, 1 }, { 1, 3, 0 }, { 1, 2, 0 } }, a.transponierte());
		gleich(new double[][] { { 3, 0 }, { 0, 3 } }, MatrixAc.matE(2).plus(MatrixAc.matE(2)).mal(1.5));
		gleich(new double[][] { { 3, 1, 1, 0 } }, new MatrixAc(new double[][] { { 3, 1 } }).erweitertMit(MatrixAc.matE(1).erweitertMit(MatrixAc.matN(1, 1))));
		// Row 1 of A, columns 0 to 1, gives [1, 3].
		gleich(new double[][] { { 1, 3 } }, a.getTeilMatrix(1, 1, 0, 1));
		// The flat array is split row by row into rows of length 2.
		gleich(new double[][] { { 1, 2 }, { 3, 4 } }, new MatrixAc(new double[] { 1, 2, 3, 4 }, 2));
		assertArrayEquals(new double[] { 0, 0, 1 }, a.kreuzProdukt(new double[] { 1, 0, 0 }, new double[] { 0, 1, 0 }));
		gleich(new double[][] { { 0 }, { 0 }, { 1 } }, new MatrixAc(new double[][] { { 1 }, { 0 }, { 0 } }).kreuzProdukt(new MatrixAc(new double[][] { { 0 }, { 1 }, { 0 } })));
		assertEquals(32, a.skalarProdukt(new double[] { 1, 2, 3 }, new double[] { 4, 5, 6 }));
		assertEquals(5, a.vektorBetrag(new double[] { 3, 4 }));
		assertArrayEquals(new double[] { 4, 6, 1 }, a.matmalVektor(new double[] { 1, 1, 1 }));
		// Each entry is followed by four spaces, and each row ends with a newline.
		assertEquals("1.0    2.0    \n", new MatrixAc(new double[][] { { 1, 2 } }).zuString());
	}
}
