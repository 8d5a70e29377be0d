package gardeVik;

/** class to manage doubles and ints,
 * e.g. a root and its multiplicity
 *
 */
public class DoubleInt {

	private double d;
	private int i;

	/**
	 * sets the values of the class
	 * 
	 * @param id double value
	 * @param ii int value
	 */
	public DoubleInt(double id,int ii){
		
		this.d=id;
		this.i=ii;
	}

	/**
	 * returns double value
	 * 
	 * @return double value
	 */
	public double getD(){
		return d;
	}

	/**
	 * returns int value
	 * 
	 * @return int value
	 */
	public int getI(){
		return i;
	}
}
