/*
 * Numerical tools for a real function given as a string and evaluated through FParser.fxt at a
 * point x and a parameter t: tolerant comparisons, finite-difference derivatives, tangent, normal,
 * secant and curvature data, several quadrature rules, arc length, sampled extrema and turning
 * points, root finders and simple iterations. The class holds no instances; results go into public
 * static fields and lists that each call overwrites or recreates, so a caller reads them right
 * after the call that filled them. The adaptive integrators read the function from stringFkt and
 * tParam, which must be set first.
 */
package zennoVex;

import gardeVik.DoubleInt;

import welsaVex.FParser;

import java.util.ArrayList;
import java.util.Collections;

public final class NumerikTools {



	public static final int MAX_ITER = 1000;

	public static final double MAX_ROOT = 1.3407807929942596E154;
	public static final double MACHINE_EPS = Math.pow(2.0, -52.0);
	public static final double MACHINE_EPS_ROOT = Math.pow(2.0, -26.0);
	/**
	 * EPS is four units of 2^-52, about 8.9e-16; REL_ERR is 128 units, that is 2^-45.
	 */
	public static final double EPS = MACHINE_EPS * 4.0;
	public static final double EPS_ROOT = MACHINE_EPS_ROOT * 2.0;

	public static final double REL_ERR = 128.0 * MACHINE_EPS;

	// Schrittweiten fuer die numerische 1., 2. und 3. Ableitung
	static final double H_F1S = 0.00001;
	static final double H_F2S = 0.0002;
	static final double H_F3S = 0.001;

	/**
	 * Filled by the root finders: either distinct roots or the sequence of iterates of one method.
	 */
	public static ArrayList<Double> nullSt;

	/**
	 * Sample x/y pairs written by relEPWP and orbitMandelbrot; the H lists also hold the
	 * Mandelbrot orbit.
	 */
	public static ArrayList<Double> ePkteHX;
	public static ArrayList<Double> ePkteHY;
	public static ArrayList<Double> ePkteTX;
	public static ArrayList<Double> ePkteTY;

	public static ArrayList<Double> wPkteLRX;
	public static ArrayList<Double> wPkteLRY;
	public static ArrayList<Double> wPkteRLX;
	public static ArrayList<Double> wPkteRLY;

	/**
	 * Line data from the tangent, normal and secant methods: slope m, intercept b, and the
	 * function values at xp and xq.
	 */
	public static double m;
	public static double b;
	public static double yp;
	public static double yq;
	/**
	 * Circle of curvature from berechneKruemmungsWerte: radius and centre (xm, ym).
	 */
	public static double radius;
	public static double xm;
	public static double ym;



	public static boolean istNull(double x) {
		if (Math.abs(x) < EPS)
			return true;
		else
			return false;
	}

	public static boolean istGleich(double x1, double x2) {
		// Relative test: the difference is divided by the larger of the two values, so e.g. 1.0
		// and 1.0 + 1e-16 count as equal.
		if (x1 == x2 || Math.abs((x1 - x2) / Math.max(x1, x2)) < EPS)
			return true;
		else
			return false;
	}

	public static boolean istKleiner(double x1, double x2) {
		// True only when x1 is below x2 by more than the relative tolerance; nearly equal values
		// give false both ways.
		if (x1 < x2 && !istGleich(x1, x2))
			return true;
		else
			return false;
	}

	public static boolean istGanzzahlig(double x) {
		// Zero is integral; otherwise the distance to the nearest integer, relative to x, must be
		// below EPS.
		if (istNull(x))
			return true;
		else
			return istNull((x - Math.rint(x)) / x);
	}

	/**
	 * Snaps tiny values to 0 so that results like -1e-17 show as 0.
	 */
	public static double xWert(double x) {
		if (istNull(x))
			return 0;
		else
			return x;
	}

	public static double f1Strich(String sFkt, double x0, double t) {
		double fWertx0 = FParser.fxt(sFkt, x0, t);
		// A non-finite f(x0), e.g. at a pole, is returned as is instead of a difference quotient.
		if (!Double.isFinite(fWertx0))
			return fWertx0;

		// Central difference (f(x0+h) - f(x0-h)) / 2h with h = 1e-5.
		return ((FParser.fxt(sFkt, x0 + H_F1S, t) - FParser.fxt(sFkt, x0 - H_F1S, t)) / 2) / H_F1S;
	}

	public static double f2Strich(String sFkt, double x0, double t) {

		double fWertx0 = FParser.fxt(sFkt, x0, t);
		if (!Double.isFinite(fWertx0))
			return fWertx0;

		double fx0plush = FParser.fxt(sFkt, x0 + H_F2S, t);
		double fx0minush = FParser.fxt(sFkt, x0 - H_F2S, t);

		// Second central difference (f(x+h) - 2f(x) + f(x-h)) / h².
		return (fx0plush - 2 * fWertx0 + fx0minush) / (H_F2S * H_F2S);
	}

	public static double f3Strich(String sFkt, double x0, double t) {

		double fWertx0 = FParser.fxt(sFkt, x0, t);
		if (!Double.isFinite(fWertx0))
			return fWertx0;

		double fx0plush = FParser.fxt(sFkt, x0 + H_F3S, t);
		double fx0minush = FParser.fxt(sFkt, x0 - H_F3S, t);
		double fx0plus2h = FParser.fxt(sFkt, x0 + 2 * H_F3S, t);
		double fx0minus2h = FParser.fxt(sFkt, x0 - 2 * H_F3S, t);

		// Third-derivative stencil over x±h and x±2h, divided by 2h³; the larger step keeps the h³
		// division from amplifying rounding noise too much.
		return (fx0plus2h - 2 * fx0plush + 2 * fx0minush - fx0minus2h) / 2 / (H_F3S * H_F3S * H_F3S);
	}

	public static void berechneTangentenWerte(String sFkt, double xp, double t) {
		yp = FParser.fxt(sFkt, xp, t);
		m = f1Strich(sFkt, xp, t);
		// Intercept from y = m·x + b through (xp, yp); e.g. f = x² at xp = 1 gives yp = 1, m ≈ 2,
		// b = -1.
		b = yp - m * xp;
	}

	public static void berechneNormalenWerte(String sFkt, double xp, double t) {
		yp = FParser.fxt(sFkt, xp, t);
		// Negative reciprocal slope; with f'(xp) = 0 this is an infinite double, not an exception.
		m = -1.0 / f1Strich(sFkt, xp, t);
		b = yp - m * xp;
	}

	public static void berechneSekantenWerte(String sFkt, double xp, double xq, double t) {
		yp = FParser.fxt(sFkt, xp, t);
		yq = FParser.fxt(sFkt, xq, t);

		// xq equal to xp makes the slope non-finite.
		m = (yq - yp) / (xq - xp);
		b = yp - m * xp;
	}

	public static double kruemmung(String sFkt, double a, double t) {


		double tmp = 0;

		try {
			// Curvature f'' / (1 + f'²)^(3/2); its sign follows f''.
			tmp = f2Strich(sFkt, a, t) / Math.pow((1 + f1Strich(sFkt, a, t) * f1Strich(sFkt, a, t)), 3d / 2d);
		} catch (ArithmeticException err) {
			System.out.println(err.getMessage());
		}

		return tmp;
	}

	public static void berechneKruemmungsWerte(String sFkt, double a, double t) {

		double fa = FParser.fxt(sFkt, a, t);
		double fs1 = f1Strich(sFkt, a, t);
		double fs2 = f2Strich(sFkt, a, t);
		double radi = 1 + fs1 * fs1;
		try {
			radius = Math.abs(1 / kruemmung(sFkt, a, t));
		} catch (ArithmeticException err) {
			System.out.println(err.getMessage());
		}
		// Centre of curvature; e.g. f = x² at a = 0: f' = 0, f'' = 2, radi = 1, so xm = 0, ym =
		// 0.5 and radius = 0.5.
		xm = a - radi * fs1 / fs2;
		ym = fa + radi / fs2;
	}

	/**
	 * Returns {left sum, right sum} of n rectangles.
	 */
	public static double[] rechtecksInt(String sFkt, double t, double a, double b, int n) {
		double[] feld = { 0, 0 };

		if (b == a)
			return feld;

		double h = (b - a) / n;
		double sum = 0;
		double x = a;

		// Adds f at all n+1 grid points; dropping f(b) below gives the left-endpoint sum, dropping
		// f(a) the right-endpoint sum.
		for (int i = 0; i <= n; i++) {
			sum = sum + FParser.fxt(sFkt, x, t);
			x = x + h;
		}

		feld[0] = (sum - FParser.fxt(sFkt, b, t)) * h;
		feld[1] = (sum - FParser.fxt(sFkt, a, t)) * h;

		return feld;
	}

	public static double mittenInt(String sFkt, double t, double a, double b, int n) {
		if (b == a)
			return 0;

		double h = (b - a) / n;
		double sum = 0;
		// Samples the midpoint of each of the n strips.
		double x = a + h / 2;

		for (int i = 1; i <= n; i++) {
			sum = sum + FParser.fxt(sFkt, x, t);
			x = x + h;
		}

		return sum * h;
	}

	public static double trapezInt(String sFkt, double t, double a, double b, int n) {
		if (b == a)
			return 0;

		double h = (b - a) / n;
		// Endpoints get half weight in the sum below; the loop covers the n-1 inner grid points.
		double sum0 = FParser.fxt(sFkt, a, t) + FParser.fxt(sFkt, b, t);
		double sum1 = 0;
		double x = a + h;

		for (int i = 1; i < n; i++) {
			sum1 = sum1 + FParser.fxt(sFkt, x, t);
			x = x + h;
		}

		return (sum0 / 2 + sum1) * h;
	}

	public static double simpsonInt(String sFkt, double t, double a, double b, int m) {
		if (b == a)
			return 0;

		// m Simpson panels of width h0, each split at its midpoint into steps of h.
		double h0 = (b - a) / m;
		double h = h0 / 2;
		double sum0 = FParser.fxt(sFkt, a, t) + FParser.fxt(sFkt, b, t);
		double sum1 = 0;
		double sum2 = 0;
		double x = a + h;

		// sum2 collects panel midpoints, sum1 the m-1 inner panel borders; e.g. m = 2 adds f(a+h0)
		// to sum1 and f(a+h) to sum2 here, then f(a+3h) after the loop.
		for (int i = 1; i < m; i++) {
			sum1 = sum1 + FParser.fxt(sFkt, x + h, t);
			sum2 = sum2 + FParser.fxt(sFkt, x, t);
			x = x + h0;
		}
		sum2 = sum2 + FParser.fxt(sFkt, x, t);

		return (sum0 + 2 * sum1 + 4 * sum2) * h / 3;

	}

	/**
	 * Integrand for the adaptive methods, bound to the static stringFkt and tParam.
	 */
	static double f(double x) {
		return FParser.fxt(stringFkt, x, tParam);
	}

	// Stuetzstellen: Gauss mit 2 Punkten, Kronrod-Erweiterung auf 5 Punkte
	public static double gaussKronrodIntegral(double a, double b, double eps) {
		// Gauss nodes ±k1·h; Kronrod adds ±k2·h and the midpoint and reuses the Gauss sum x.
		k1 = 0.5773502691896257;
		k2 = 0.9258200997725514;
		// Tolerance per unit length; it is not rescaled when intervals split, and 1/tol also caps
		// the result, e.g. eps = 1e-6 on [0, 1] gives the bound ±1e6.
		tol = eps / (b - a);
		return adaption(a, b);
	}

	private static void integral(double a, double b) {
		// Writes the two estimates into the static fields gauss and kronrod, which adaption reads
		// right after.
		double mp = (a + b) / 2;
		double h = (b - a) / 2;
		double merke = h * k1;
		double x = f(mp - merke) + f(mp + merke);
		gauss = h * x;
		merke = h * k2;
		kronrod = 98 * (f(mp - merke) + f(mp + merke)) + 243 * x + 308 * f(mp);
		kronrod = kronrod * h / 495;
	}

	private static double adaption(double a, double b) {
		double mp = (a + b) / 2;
		integral(a, b);
		// Accepts Kronrod when it agrees with Gauss within tol; otherwise NaN or values beyond
		// ±1/tol end the recursion, else both halves are refined.
		if (Math.abs(kronrod - gauss) <= tol)
			return kronrod;

		if (Double.isNaN(kronrod))
			return Double.NaN;

		if (kronrod > 1 / tol)
			return Double.POSITIVE_INFINITY;

		if (kronrod < -1 / tol)
			return Double.NEGATIVE_INFINITY;


		return adaption(a, mp) + adaption(mp, b);
	}

	private static double toleranz;
	private static double integral;
	private static double k1;
	private static double k2;
	private static double tol;
	private static double gauss, kronrod;
	public static String stringFkt;
	public static double tParam;


	private static double simpson0(double a, double b) {
		return (f(a) + 4 * f((a + b) / 2.0) + f(b)) * (b - a) / 6.0;
	}

	/**
	 * Compares one Simpson step with two half steps and adds the finer value to the static sum, or
	 * splits further; recursion depth depends on how fast the difference falls below toleranz.
	 */
	private static void integriere(double a, double b) {
		double s1 = simpson0(a, b);
		double m = (a + b) / 2.0;
		double s21 = simpson0(a, m);
		double s22 = simpson0(m, b);
		double teilInt = s21 + s22;
		if (Math.abs(s1 - teilInt) < toleranz)
			integral = integral + teilInt;
		else {
			integriere(a, m);
			integriere(m, b);
		}
	}

	public static double adaptIntSimpson(double a, double b, double tol) {
		toleranz = tol;
		// The sum must be reset since integriere only adds to it.
		integral = 0.0;
		integriere(a, b);
		return integral;
	}

	public static int zweiHoch(int n) {
		// Valid only for n from 0 to 30; larger shifts overflow int.
		return (1 << n);
	}

	/**
	 * Romberg table; row 0 holds trapezoid sums with 2^k panels and row i is
	 * Richardson-extrapolated with the factor 4^i; the table is printed to standard output as it
	 * is built.
	 */
	public static double rombergInt(String sFkt, double t, double a, double b, int n) {
		if (b == a)
			return 0;
		double h = b - a;
		double summe;
		double r[][] = new double[n + 1][n + 1];
		r[0][0] = (h / 2) * (FParser.fxt(sFkt, a, t) + FParser.fxt(sFkt, b, t));
		System.out.printf("%20.16f", r[0][0]);
		for (int k = 1; k <= n; k++) {
			h = h / 2;
			summe = 0;
			// Only the 2^(k-1) new midpoints are evaluated; the old points come in through
			// r[0][k-1] / 2.
			int jmax = zweiHoch(k - 1);
			for (int j = 1; j <= jmax; j++) {
				summe = summe + FParser.fxt(sFkt, a + (2 * j - 1) * h, t);
			}
			r[0][k] = (r[0][k - 1] / 2) + (h * summe);
			System.out.printf("%20.16f", r[0][k]);
		}
		for (int i = 1; i <= n; i++) {
			System.out.println();
			for (int k = 0; k <= n - i; k++) {
				// zweiHoch(2*i) is 4^i, so n above 15 overflows.
				r[i][k] = (zweiHoch(2 * i) * r[i - 1][k + 1] - r[i - 1][k]) / (zweiHoch(2 * i) - 1);
				System.out.printf("%20.16f", r[i][k]);
			}
		}
		return r[n][0];
	}


	/**
	 * The parameter order here is (a, t, b), unlike the other methods.
	 */
	public static double bogenLaenge(String sFkt, double a, double t, double b, double eps) {

		if (b == a)
			return 0;
		int n = 50000;
		double sum = 0;
		double sumAlt;
		double x, dx, dxquad, hoe1, hoe2, dy;

		do {
			// The first pass uses 100000 chords and each pass doubles the count; since sumAlt
			// starts at 0, at least two passes run unless the length is 0.
			n = 2 * n;

			sumAlt = sum;

			dx = (b - a) / n;
			dxquad = dx * dx;
			x = a;
			sum = 0;
			hoe1 = FParser.fxt(sFkt, x, t);
			hoe2 = FParser.fxt(sFkt, x + dx, t);
			dy = hoe2 - hoe1;
			// First chord; the loop adds n-2 more and the closing chord to f(b) gives n chords in
			// all.
			sum += Math.sqrt(dxquad + dy * dy);

			for (int i = 1; i < (n - 1); i++) {
				hoe1 = hoe2;
				x += dx;
				hoe2 = FParser.fxt(sFkt, x + dx, t);
				dy = hoe2 - hoe1;
				sum += Math.sqrt(dxquad + dy * dy);
			}

			hoe1 = FParser.fxt(sFkt, b, t);
			dy = hoe2 - hoe1;
			sum += Math.sqrt(dxquad + dy * dy);


		} while (Math.abs(sum - sumAlt) > Math.abs(eps * sumAlt));

		return sum;
	}

	/**
	 * Checks n+1 equally spaced points; on near ties the first point is kept, since istKleiner
	 * ignores near-equal values.
	 */
	public static double[] minmaxStelle(String sFkt, double a, double b, double t, int n) {
		double xmin = a;
		double xmax = a;
		double x;
		double h = (b - a) / n;
		double y, ymin, ymax;
		ymin = FParser.fxt(sFkt, xmin, t);
		ymax = ymin;
		for (int i = 1; i <= n; i++) {
			x = a + i * h;
			y = FParser.fxt(sFkt, x, t);
			if (istKleiner(ymax, y)) {
				xmax = x;
				ymax = y;
			}
			if (istKleiner(y, ymin)) {
				xmin = x;
				ymin = y;
			}
		}
		return new double[] { xmin, xmax };
	}

	/**
	 * Walks [a, b] in 4096 steps and records where the sampled values change direction: for eP, f
	 * itself, giving highs (H) and lows (T); otherwise f', whose highs go to the LR lists and lows
	 * to the RL lists with f(x) as y. The outer loop repeats for t, t+dt, ... up to te, adding to
	 * the same lists.
	 */
	public static void relEPWP(String sFkt, double a, double b, double t, double te, double dt, boolean eP) {
		if (eP) {
			ePkteHX = new ArrayList<Double>();
			ePkteHY = new ArrayList<Double>();
			ePkteTX = new ArrayList<Double>();
			ePkteTY = new ArrayList<Double>();
		} else {
			wPkteLRX = new ArrayList<Double>();
			wPkteLRY = new ArrayList<Double>();
			wPkteRLX = new ArrayList<Double>();
			wPkteRLY = new ArrayList<Double>();
		}

		double x1, x2;
		double y1, y2;

		int n = 4096;
		double h = (b - a) / n;

		boolean steigend;

		do {

			x1 = a;

			if (eP) y1 = FParser.fxt(sFkt, x1, t);
			else y1 = f1Strich(sFkt, x1, t);

			x2 = x1 + h;

			if (eP) y2 = FParser.fxt(sFkt, x2, t);
			else y2 = f1Strich(sFkt, x2, t);

			// The initial trend comes from the first two samples, so a turn at a itself is not
			// recorded.
			steigend = y2 > y1;


			do {

				x1 = x2 + h;
				if (eP) y1 = FParser.fxt(sFkt, x1, t);
				else y1 = f1Strich(sFkt, x1, t);

				// Steps whose values are nearly equal change nothing, so flat stretches keep the
				// current trend.
				if (istKleiner(y1, y2)) {
					if (steigend) {
						steigend = false;
						if (eP) {
							ePkteHX.add(x2);
							ePkteHY.add(y2);
						} else {
							double y = FParser.fxt(sFkt, x2, t);
							wPkteLRX.add(x2);
							wPkteLRY.add(y);
						}
					}
				} else if (istKleiner(y2, y1)) {
					if (!steigend) {
						steigend = true;
						if (eP) {
							ePkteTX.add(x2);
							ePkteTY.add(y2);
						} else {
							double y = FParser.fxt(sFkt, x2, t);
							wPkteRLX.add(x2);
							wPkteRLY.add(y);
						}
					}
				}

				x2 = x1;
				y2 = y1;
			} while (istKleiner(x1, b));


			t += dt;

		} while (t <= te);


	}

	public static void nullstellenNewton(String sFkt, double a, double b, double t) {
		nullSt = new ArrayList<Double>();
		int n = 128;
		double h = (b - a) / n;
		double x;
		// Starts Newton from each of the 129 grid points; runs that diverge give NaN and are
		// dropped.
		for (int i = 0; i <= n; i++) {
			x = zeroNewton(sFkt, a + i * h, t);
			if (Double.isFinite(x))
				nullSt.add(x);
		}
		if (nullSt.size() == 0)
			return;
		Collections.sort(nullSt);
		// After sorting, duplicates sit next to each other; the loop starts at index 1 and keeps
		// the first of each close pair, so index 0 is range-checked separately below.
		int i = 1;
		final double EPS_GRENZE = 0.00001;
		// doppelte und ausserhalb von [a, b] liegende Nullstellen entfernen
		while (i < nullSt.size()) {
			if (Math.abs(nullSt.get(i) - nullSt.get(i - 1)) < EPS_GRENZE || nullSt.get(i) < a || nullSt.get(i) > b) {
				nullSt.remove(i);
			} else
				i++;
		}
		if (nullSt.get(0) < a || nullSt.get(0) > b)
			nullSt.remove(0);
	}

	public static double zeroNewton(String sFkt, double x0, double t) {
		double xi = x0;
		int i;
		for (i = 0; i <= MAX_ITER; i++) {
			double zaehler = FParser.fxt(sFkt, xi, t);
			if (Math.abs(zaehler) < EPS)
				break;
			double nenner = f1Strich(sFkt, xi, t);
			// Clamps the derivative to at least 2^-26 in size, keeping its sign (0 goes positive),
			// so flat spots give a large but finite step.
			if (Math.abs(nenner) < MACHINE_EPS_ROOT) {
				if (nenner < 0)
					nenner = -MACHINE_EPS_ROOT;
				else
					nenner = MACHINE_EPS_ROOT;
			}
			double bruch = zaehler / nenner;

			xi = xi - bruch;
			// Stops when the step is tiny relative to xi; reaching MAX_ITER+1 passes without a
			// break returns NaN.
			if (Math.abs(bruch) < Math.abs(xi) * REL_ERR)
				break;
		}
		if (i > MAX_ITER) {
			return Double.NaN;
		} else {
			if (istNull(xi))
				xi = 0.0;
			return xi;
		}
	}

	public static DoubleInt zeroNewtonMult(String sFkt, double x0, double t) {
		double xi = x0;
		double xj = 1;
		int i;
		for (i = 0; i <= MAX_ITER; i++) {
			double fkt = FParser.fxt(sFkt, xi, t);
			if (Math.abs(fkt) < EPS)
				break;
			double fs = f1Strich(sFkt, xi, t);
			double fss = f2Strich(sFkt, xi, t);
			double diff;
			if (Math.abs(fs) > MACHINE_EPS * MACHINE_EPS) {
				// Estimates the root's multiplicity; e.g. f = x² gives f·f''/f'² = 1/2, so xj = 2
				// and the step 2·x/2 lands on 0 at once.
				xj = 1 / (1 - fkt * fss / (fs * fs));
				diff = xj * fkt / fs;
			} else
				diff = MACHINE_EPS;
			xi -= diff;
			if (Math.abs(diff) < Math.abs(xi) * REL_ERR)
				break;
		}
		if (i > MAX_ITER) {
			return new DoubleInt(Double.NaN, 0);
		} else {
			if (istNull(xi))
				xi = 0.0;
			// Rounded multiplicity; if f(x0) is already below EPS, xj stays 1.
			int mult = (int) (xj + 0.5);
			return new DoubleInt(xi, mult);
		}
	}

	public static double zeroNewtonIter(String sFkt, double x0, double t) {
		nullSt = new ArrayList<Double>();
		nullSt.add(x0);
		double zae, nen, bruch;
		// Plain Newton step without derivative clamping; every iterate is stored in nullSt, and
		// the loop ends when the step is below EPS or after about MAX_ITER entries.
		do {
			zae = FParser.fxt(sFkt, x0, t);
			nen = f1Strich(sFkt, x0, t);
			bruch = zae / nen;
			x0 = x0 - bruch;
			nullSt.add(x0);
			if (!Double.isFinite(x0))
				return x0;
		} while (!istNull(bruch) && nullSt.size() <= MAX_ITER);
		return x0;
	}

	public static double zeroSekanteIter(String sFkt, double a, double b, double t) {
		nullSt = new ArrayList<Double>();
		nullSt.add(a);
		nullSt.add(b);
		double fa = FParser.fxt(sFkt, a, t);
		double fb = FParser.fxt(sFkt, b, t);
		double xneu, fneu;
		do {
			// Secant through the last two points; equal function values make xneu non-finite,
			// which is returned.
			xneu = a - (b - a) / (fb - fa) * fa;
			nullSt.add(xneu);
			if (!Double.isFinite(xneu))
				return xneu;
			fneu = FParser.fxt(sFkt, xneu, t);
			a = b;
			fa = fb;
			b = xneu;
			fb = fneu;
		} while (!istNull(fneu) && Math.abs(b - a) > EPS && nullSt.size() <= MAX_ITER);
		return xneu;
	}

	static boolean vorzeichenwechsel(double a, double b) {
		// A zero factor counts as no sign change.
		if (a * b < 0)
			return true;
		else
			return false;
	}

	public static double zeroRegulaFalsiIter(String sFkt, double a, double b, double t) throws Exception {
		double fa = FParser.fxt(sFkt, a, t);
		double fb = FParser.fxt(sFkt, b, t);
		if (!vorzeichenwechsel(fa, fb)) {
			throw new Exception("f(a), f(b) müssen verschiedene Vorzeichen haben !");
		}
		nullSt = new ArrayList<Double>();
		nullSt.add(a);
		nullSt.add(b);
		double xneu, fneu;
		do {
			xneu = a - (b - a) / (fb - fa) * fa;
			nullSt.add(xneu);
			if (!Double.isFinite(xneu))
				return xneu;
			fneu = FParser.fxt(sFkt, xneu, t);
			// Keeps the bracket: the new point replaces the end whose value has the same sign as
			// fneu.
			if (vorzeichenwechsel(fneu, fa)) {
				b = xneu;
				fb = fneu;
			}
			else {
				a = xneu;
				fa = fneu;
			}
		} while (!istNull(fneu) && Math.abs(b - a) > EPS && nullSt.size() <= MAX_ITER);
		return xneu;
	}

	public static double zeroBisektionIter2(String sFkt, double a, double b, double t) throws Exception {
		double fa = FParser.fxt(sFkt, a, t);
		double fb = FParser.fxt(sFkt, b, t);
		if (!vorzeichenwechsel(fa, fb)) {
			throw new Exception("f(a), f(b) müssen verschiedene Vorzeichen haben !");
		}
		nullSt = new ArrayList<Double>();
		nullSt.add(a);
		nullSt.add(b);
		double xMitte, fxMitte;
		do {
			// Stops when |f(mid)| < EPS or the bracket is no wider than EPS; a non-finite f(mid)
			// is returned in place of x.
			xMitte = (a + b) / 2.0;
			nullSt.add(xMitte);
			fxMitte = FParser.fxt(sFkt, xMitte, t);
			if (!Double.isFinite(fxMitte))
				return fxMitte;
			if (vorzeichenwechsel(fxMitte, fa)) {
				b = xMitte;
			} else {
				a = xMitte;
			}
		} while (!istNull(fxMitte) && Math.abs(b - a) > EPS && nullSt.size() <= MAX_ITER);
		return xMitte;
	}

	public static double zeroBisektionIter(String sFkt, double a, double b, double t) throws Exception {
		double fa = FParser.fxt(sFkt, a, t);
		double fb = FParser.fxt(sFkt, b, t);
		if (!vorzeichenwechsel(fa, fb)) {
			throw new Exception("f(a), f(b) müssen verschiedene Vorzeichen haben !");
		}
		nullSt = new ArrayList<Double>();
		nullSt.add(a);
		nullSt.add(b);
		boolean faPositiv = (fa > 0.0);
		double xMitte = (a + b) / 2.0;
		nullSt.add(xMitte);
		// halbieren, bis die Mitte nicht mehr zwischen a und b darstellbar ist
		while (a < xMitte && b > xMitte) {
			double fxMitte = FParser.fxt(sFkt, xMitte, t);
			if (!Double.isFinite(fxMitte))
				return fxMitte;
			if (faPositiv) {
				if (fxMitte < 0.0) {
					b = xMitte;
				} else {
					a = xMitte;
				}
			} else {
				if (fxMitte < 0.0) {
					a = xMitte;
				} else {
					b = xMitte;
				}
			}
			xMitte = (a + b) / 2.0;
			nullSt.add(xMitte);
		}
		return xMitte;
	}

	public static double fixpunktIter(String sFkt, double x0, double t) {

		nullSt = new ArrayList<Double>();
		nullSt.add(x0);
		double gx = x0;
		do {
			x0 = gx;
			// Fixed-point iteration x = g(x) with the string as g; stops on a change under EPS or
			// after about MAX_ITER stored values.
			gx = FParser.fxt(sFkt, x0, t);
			nullSt.add(gx);
			if (!Double.isFinite(gx))
				return gx;
		} while (Math.abs(gx - x0) > EPS && nullSt.size() <= MAX_ITER);
		return gx;
	}

	public static double logistischeGleichung(double t, double x0) {
		nullSt = new ArrayList<Double>();
		nullSt.add(x0);
		double gx = x0;
		do {
			x0 = gx;
			// Logistic map with t as growth rate; the iterates stay in nullSt for plotting.
			gx = t * x0 * (1 - x0);
			nullSt.add(gx);

			if (!Double.isFinite(gx))
				return gx;
		} while (Math.abs(gx - x0) > EPS && nullSt.size() <= MAX_ITER);
		return gx;
	}

	public static void orbitMandelbrot(double cx, double cy, int maxIt) {
		ePkteHX = new ArrayList<Double>();
		ePkteHY = new ArrayList<Double>();
		double zx, zy, zxq, zyq;
		int zaehler = 0;
		zx = 0;
		zy = 0;
		zxq = 0;
		zyq = 0;
		ePkteHX.add(zx);
		ePkteHY.add(zy);
		// z = z^2 + c, bis |z| > 2 oder maxIt erreicht
		do {
			// zy must be computed before zx because it needs the old zx; zxq and zyq still hold
			// the squares of the previous z.
			zy = 2 * zx * zy + cy;
			zx = zxq - zyq + cx;
			ePkteHX.add(zx);
			ePkteHY.add(zy);
			zxq = zx * zx;
			zyq = zy * zy;
			zaehler = zaehler + 1;
		} while (zxq + zyq <= 4.0 && zaehler != maxIt);
	}
}
