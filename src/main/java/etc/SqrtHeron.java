package etc;

import java.math.BigInteger;

public class SqrtHeron {

	public SqrtHeron(){
		
	}
	
	/**
	 * Returns floor(sqrt(eingabe)), or with nurExakt only an exact root, else null; negative input
	 * gives null.
	 */
	public static BigInteger ganzzahlWurzel(BigInteger eingabe, boolean nurExakt){
		
		if(eingabe.signum()<0)
			return null;
		
		// 0 and 1 are their own roots, in exact mode too.
		if(eingabe.compareTo(BigInteger.valueOf(2))<0)
			return eingabe;
		
		// initial estimate built from the highest set bits of the input
		BigInteger wert = BigInteger.ONE;
		int i=eingabe.bitLength()-1;
		int tmp=0;
		// Each of at most two top set bits i sets bit i/2; for 16 bit 4 sets bit 2, plus the start
		// bit 0, giving 5.
		while(i>=2 && tmp<2){
			if(eingabe.testBit(i) && !wert.testBit(i>>1)){
				wert = wert.setBit(i>>1);
				tmp++;
			}
			i--;
		}
	    
	    // Heron iteration: wert = (eingabe/wert + wert) / 2
	    BigInteger erg = null;
	    BigInteger vorgaenger = null;	    
	    while(true){
	    		
	    	// wert has bit 0 set at first and later stays at least floor(sqrt(eingabe)) >= 1, so
	    	// no division by zero.
	    	BigInteger[] rueck = eingabe.divideAndRemainder(wert);
	    	if(rueck[0].equals(wert) && rueck[1].equals(BigInteger.ZERO))
	    			return wert;
	    	erg = rueck[0].add(wert);
	    	erg = erg.shiftRight(1);
	    	// A fixed point without an exact hit is the floor root of a non-square: 10 gives 3, 3
	    	// gives fixed point 3.
	    	if(erg.equals(wert))
	    		return nurExakt?null:wert;
	    	
	    	// iteration oscillates between two values: take the smaller one
	    	if(vorgaenger!=null && erg.equals(vorgaenger)){
	    		// For 3 the values run 1, 2, 1; the smaller, 1, is the floor root. This cycle
	    		// occurs when eingabe+1 is a square.
	    		if(nurExakt)
	    			return null;
	    		if(wert.compareTo(erg)<0)
	    			return wert;
	    		else
	    			return erg;
	    	}
	    	// The previous value is kept to detect that two-value cycle.
	    	vorgaenger = wert;
	    	wert = erg;
	    }
	}
}
