package gardeVik;

/** class to manage booleans and ints
 * 
 *
 */
public class IntBool {

	private int i;
	private boolean b;

	/**
	 * Same state as new IntBool(0, true).
	 */
	public IntBool(){
		this.b=true;
		this.i=0;
	}

	/**
	 * sets the values of the class
	 * 
	 * @param ii int value
	 * @param ib bool value
	 */
	public IntBool(int ii,boolean ib){
		
		this.b=ib;
		this.i=ii;
	}

	/**
	 * returns bool value
	 * 
	 * @return boolean
	 */
	public boolean getB(){
		return b;
	}

	/**
	 * sets bool value
	 * 
	 * @param b bool value
	 */			
	public void setB(boolean b){
		this.b = b;
	}

	/**
	 * returns int value
	 * 
	 * @return int value as double
	 */
	public double getI(){
		// Widened to double, exact for every int.
		return i;
	}

	/**
	 * sets int value
	 * 
	 * @param i int value
	 */			
	public void setI(int i){
		this.i= i;
	}
}
