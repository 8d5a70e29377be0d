package gardeVik;

/** tools for Doubles and Integers
 * 
 * ----------------------------------------------------
 * class hierarchy:
 * 
 * Object
 * GardeVik
 * ----------------------------------------------------
 *
 */

public class GardeVik {


	/**
	* Relative machine precision
	*/
	public final static double MACHINE_EPS = 2.220446049250313e-16;

	/**
	* Approx. 4 times the machine precision
	*/    
	public final static double EPS = 4*MACHINE_EPS;



	/**
	 * Natural logarithms, about 43.7 and 709.8.
	 */
	static double LOG_MAXLONG=Math.log(Long.MAX_VALUE);
	static double LOG_MAXDOUBLE=Math.log(Double.MAX_VALUE);



	/**
	 * Test a Double for Null
	 * 
	 * Using EPS for the precision
	 * 
	 * @param x Double to test
	 * @return <code>true</code> if the number is near zero, {@link #EPS}
	 * is used as precision.
	 */
	public static boolean istNull(double x) {
		// An absolute bound near 8.9e-16, not scaled by x: 1e-15 is not zero.
		if (Math.abs(x) < EPS)
			return true;
		else
			return false;
	}

	/**
	 * Test two Doubles for Equality
	 * 
	 * Using EPS for the precision<br>
	 * 
	 * We set it to <code>true</code>, if the following condition holds:<p>
	 * 
	 * <code>abs((x1-x2)/max(x1,x2)) < EPS</code>
	 * 
	 * @param x1 first Double
	 * @param x2 second Double
	 * @return <code>true</code> if the difference between both
	 * numbers divided by the larger one is smaller than EPS
	 * @see #istNull(double)
	 */
	public static boolean istGleich(double x1, double x2) {
		// Without x1 == x2, 0 and 0 would give 0/0 = NaN. Division is by the larger value, not the
		// larger magnitude; abs fixes the sign. If the larger is 0 and the other differs, the
		// quotient is infinite, so false.
		if (x1 == x2 || Math.abs((x1-x2)/Math.max(x1,x2)) < EPS) // x1 == x2: auch 0 und 0
			return true;
		else
			return false;
	}

	/**
	 * Test first of two Doubles being smaller
	 * 
	 * Using EPS for the precision<br>
	 * 
	 * We set it to <code>false</code>, if x1-x2 > 0
	 * 
	 * <p>
	 * For the test x1=x2=0 we also set it to <code>false</code>
	 * 
	 * @param x1 first Double
	 * @param x2 second Double
	 * @return <code>true</code> if the first double
	 * is smaller than the second one and both are not
	 * equal in the sense of istGleich; if the
	 * result is false, the first double is greater, or
	 * equal
	 * @see #istNull(double)
	 * @see #istGleich(double, double)
	 */
	public static boolean istKleiner(double x1, double x2) {
		// Values within tolerance are never smaller: 1 against 1+1e-16 gives false.
		if ((x1 < x2) && (!istGleich(x1, x2)))
			return true;
		else
			return false;
	}


	/**
	 * Test Double for Integer
	 * 
	 * Using EPS for the precision
	 * 
	 * @param x Double to test
	 * @return <code>true</code> if the number is an integer near, {@link #EPS}
	 * is used as precision.
	 * @see #istNull(double)
	 */
	public static boolean istGanzzahlig(double x) {
		// Zero goes first because the relative test divides by x; the test is relative, so
		// 1e6+1e-10 counts as integral.
		if(istNull(x))
			return true;
		else
			return istNull((x -Math.rint(x))/x);
	}


	/**
	 * tests a String, if it contains an Int-value / Int-constant
	 * 
	 * @param s String to test
	 * @param iErg call by ref parameter for the converterted Int
	 * @param bErg call by ref parameter for correct evaluation
	 * @return IntBool with the converted Int and true if evaluation is ok
	 */
	public static IntBool intOK(String s, int iErg, boolean bErg){

		IntBool ibErg = new IntBool(0,true);; //Objekt zum Vergleichen erstellen

		try{
			// Java passes iErg by value, so the result reaches the caller only through ibErg; null
			// also throws NumberFormatException.
			iErg = Integer.parseInt(s);
			ibErg.setI(iErg); // int gesetzt
		} catch(NumberFormatException nfe){
			// i stays 0, so an input "0" and a failure differ only in b.
			ibErg.setB(false); // false gesetzt
		}
		return ibErg;
	}


	/**
	 * tests a String, if it contains an Double-value / Double-constant
	 * 
	 * @param s String to test
	 * @param dErg call by ref parameter for the converterted Double
	 * @param bErg call by ref parameter for correct evaluation
	 * @return DoubleBool with the converted Double and true if evaluation is ok
	 */
	public static DoubleBool doubleOK(String s, double dErg, boolean bErg) {

		DoubleBool dbErg = new DoubleBool(0.0,true);
		try{
			dErg = Double.parseDouble(s);
			dbErg.setD(dErg);
		} catch(NumberFormatException nfe){
			dbErg.setB(false);
		}
		return dbErg;	
	}
}
