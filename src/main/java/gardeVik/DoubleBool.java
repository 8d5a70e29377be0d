package gardeVik;

/** class to manage booleans and doubles
 * 
 *
 */
public class DoubleBool {

	private double d;
	private boolean b;

	/**
	 * sets the values of the class
	 * 
	 * @param id double value
	 * @param ib bool value
	 */
	public DoubleBool(double id,boolean ib){
		
		this.b=ib;
		this.d=id;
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
	 * returns double value
	 * 
	 * @return double value
	 */
	public double getD(){
		return d;
	}

	/**
	 * sets double value
	 * 
	 * @param d double value
	 */			
	public void setD(double d){
		this.d= d;
	}
}
