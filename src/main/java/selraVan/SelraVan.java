package selraVan;

import bigBruch.BigBruch;

public class SelraVan {
	/**
	* Ermittelt den Wert eines Polynoms n-ten Grades
	* an der Stelle x
	* x0 ist der Entwicklungspunkt
	* 
	* @param coeffs  eindimensionaler Array mit den Koeffizienten des Polynoms
	*        x       Stelle, an der das Polynom ausgewertet wird
	*        x0      Entwicklungspunkt
	* 
	* @return Wert des Polynoms an der Stelle x
	*/
	public static double fPolynom(double[]coeffs, double x, double x0){
		// coeffs[i] is the coefficient of (x-x0)^i, with the lowest power first. Needs at least
		// one entry. Example: {1,2,3}, x=2, x0=1 gives 6.
		int n = coeffs.length-1;
		double erg = coeffs[n];
	
		for(int i=n-1; i>=0; i--){
			erg = erg*(x-x0)+coeffs[i]; // Horner-Schema
		}
		return erg;
	}


	/**
	 * Liefert den Wert des gemaess Newtonverfahren (Divierte Differenzen) interpolierten Polynoms
	 * an der Stelle x
	 * @param coeffs  eindimensionaler Array mit den Koeffizienten des Polynoms
	 * @param x		  Stelle an der das Polynom ausgewertet wird
	 * @param datX    jeweilige Stuetzstellen
	 * @return Wert des interpolierten Polynoms an der Stelle x
	 */
	public static double fInterpolNewton(double[] coeffs, double x, double[] datX){
		int n = coeffs.length-1;
		double erg = coeffs[n];
		
		for(int i=n-1; i>=0; i--){
			// Newton form c0 + c1(x-x0) + c2(x-x0)(x-x1)+... Only datX[0..n-1] are used. Example:
			// {1,2,3}, datX {0,1,2}, x=3 gives 25.
			erg = erg*(x-datX[i])+coeffs[i];
		}
		return erg;
	}	


	/**
	* Ermittelt den Wert des interpolierten Polynoms n-ten Grades
	* an der Stelle x
	* mit Koeffizienten aus BigBruch
	* 
	* @param aBig    eindimensionaler Array mit den Koeffizienten des Polynoms
	* @param x		  Stelle an der das Polynom ausgewertet wird
	* @param datX    jeweilige Stuetzstellen
	* 
	* @return Wert des Polynoms an der Stelle x
	*/
	public static BigBruch fInterpolNewtonBru(BigBruch[] aBig, double x, double[] datX){
		int n = aBig.length-1;
		BigBruch xBig = new BigBruch(x);
		// datX needs n+1 entries, because all of them are converted even though datX[n] is never
		// used.
		BigBruch[] datXBig = new BigBruch[n+1];

		for(int i=0; i<n+1; i++){
		   datXBig[i] = new BigBruch(datX[i]);
		}
		
		BigBruch ergBig = aBig[n]; 

		for(int i=n-1; i>=0; i--){
		   // ergBig = ergBig * (xBig - datXBig[i])+aBig[i];
		   ergBig = (ergBig.brMul(xBig.brSub(datXBig[i]))).brAdd(aBig[i]);
		}

		return  ergBig;
	}


	/**
	* 
	* Ermittelt den Wert des interpolierten Spline-Polynoms
	* an der Stelle x0
	* 
	* @param spline  zweidimensionaler Array mit Splinekoeffizienten fuer alle Stützstellen+1
	*        nr      nr des Intervalls, indem sich x0 befindet
	*        x0	     Stelle, an der das Polynom ausgewertet wird
	*        xi      Stuetzstellen
	* 
	* @return Wert des interpolierten Spline-Polynoms an der Stelle x0
	*/
	public static double fSpline(double[][] spline, int nr, double x0, double[] xi){
		// spline[nr] holds the highest power first: a(x0-xi)^3+b(x0-xi)^2+c(x0-xi)+d. Example:
		// {1,0,0,5} with x0-xi[nr]=2 gives 13.
		double erg = spline[nr][0];
		
		for(int i=1; i<4; i++){
			erg = erg*(x0-xi[nr])+spline[nr][i];
		}

		return erg;
	}


	/**
	 * Liefert den Wert des interpolierten Spline-Polynoms
	 * an der Stelle x0
	 * mit Koeffizienten aus BigBruch
	 * 
	 * @param splineBr Koeffizienten des Splinepolynoms
	 * @param nr   Nr. des Segments
	 * @param x0  Stelle, an der das Polynom ausgewertet wird
	 * @param xi  Stuetzstellen
	 * @return Wert des Spline-Polynoms an der Stelle x0
	 */
	public static BigBruch fSplineBru(BigBruch[][] splineBr, int nr, double x0, double[] xi){
		// xi needs splineBr.length entries, although only xi[nr] is used.
		int n = splineBr.length-1;
		BigBruch x0Big = new BigBruch(x0);
		BigBruch[] xiBig = new BigBruch[n+1];

		for(int i=0; i<n+1; i++){
		   xiBig[i] = new BigBruch(xi[i]);
		}
		
		BigBruch ergBig = splineBr[nr][0]; 

		for(int i=1; i<4; i++){
		   // ergBig = ergBig * (x0Big - xiBig[nr])+splineBr[nr][i];
		   ergBig = (ergBig.brMul(x0Big.brSub(xiBig[nr]))).brAdd(splineBr[nr][i]);
		}

		return  ergBig;
	}
	
	/**
	 * Wandelt Interpolationspolynom nach Newton in 
	 * ein Polynom um mit klassischen Potenzen
	 * 
	 * @param coeffs  Koeffizienten des Newtonpolynoms (werden veraendert)
	 * @param xi      zugeordnete Stuetzstellen
	 * @return Koeffizienten des Polynoms in Potenzform
	 */
	public static double[] interpolNewtonZuNormal(double[] coeffs, double[] xi){		
		// Overwrites coeffs. The result lists the lowest power first. Example: Newton {1,2,3} with
		// xi {0,1,2}, i.e. 1+2x+3x(x-1), gives {1,-1,3}.
		int n = coeffs.length-1;
		double[] b = new double[n+1];
		b[n] = coeffs[n];
		// After pass k, coeffs[k] is final and is stored as b[k]. Only b[n] is set before the
		// loop.
		for(int k=0; k<n; k++){
		   for(int i=n-1; i>=k; i--){
			  coeffs[i] = -coeffs[i+1]*xi[i-k]+coeffs[i];
			  b[k] = coeffs[i];
		   }
		} 

		return b;
	}     
}
