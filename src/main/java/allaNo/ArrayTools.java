package allaNo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers for paired x/y data. The sort methods reorder the caller's own lists and arrays
 * in place.
 */
public class ArrayTools{	
	public static void doubleArrayZuConsole(double[] arr){
		// Normale Ausgabe	
		for(double value: arr) {
			System.out.print(value + " ");
		}
		System.out.println();

		// Ausgabe mit Arrays.toString
		System.out.println(Arrays.toString(arr));
	}

	
	/**
	 * Zur Ausgabe eines zweidimensionalen Double-Arrays
	 * @param aik
	 */
	public static void doubleArrayZuConsole(double[][] aik){
		// Needs at least one row. The column count comes from row 0, so every row must be at least
		// that long.
		int zeM = aik.length;
		int spM = aik[0].length;
		int sp=0;
		for(int ze=0; ze<zeM; ze++){
			// sp is 0 before the first row, so no line break comes first. After each row's loop sp
			// equals spM, so a 2x3 array prints as two lines of three values.
			if(sp==spM){
				System.out.println();
			}
			for(sp=0; sp<spM; sp++){
				System.out.print(aik[ze][sp]+" ");
			}
		}
		System.out.println();
		for(int i=0; i<aik.length;i++) {
			System.out.println(Arrays.toString(aik[i]));
		}
	}


	
	public static double[] arrayListToArray(ArrayList<Double> arrayList) {
		// A null element throws when it is unboxed.
		return arrayList.stream().mapToDouble(Double::doubleValue).toArray();
	}
	
	
	/***********************************
	 * gibt Array von Punkten zurueck
	 * @param xList (sortierte) Liste der x-Werte
	 * @param yList Liste der y-Werte
	 * @return Array mit Punkten 
	 */
	public static Punkt2DAc[] arrayListsToPunktListe(ArrayList<Double> xList, ArrayList<Double> yList){
	    // The result length follows xList, so yList needs at least as many entries. Order is kept
	    // as given.
	    Punkt2DAc[] pktListe = new Punkt2DAc[xList.size()];
	    for(int i=0; i<xList.size(); i++) {
			pktListe[i]=new Punkt2DAc	(xList.get(i),yList.get(i));
		}
	    
	    return pktListe;  // unsortierte Liste (x,y)
	}	

	
	
	/**
	 * gibt Punktliste zurueck aus zwei Arrays von Koordinaten
	 * does not sort(!!!)
	 * @param x (unsortierte) x-Koordinaten
	 * @param y             y-Koordinaten
	 * @return Array mit Punkten 
	 */
	public static Punkt2DAc[] xyArraysToPunktListe(double[] x, double[] y){
		Punkt2DAc[] pktListe;
		// y must have at least x.length entries.
		pktListe= new Punkt2DAc[x.length];
		
		for (int i=0;i<x.length;i++) {
			pktListe[i]= new Punkt2DAc(x[i],y[i]);
		}
		return pktListe;
	}

	
	
	/* ########################################################################################### */

	/**
	 * sortiert ArrayList von (x,y)-Daten mit x als Key
	 * @param xList ArrayList von x-Koordinaten
	 * @param yList ArrayList von y-Daten
	 * @return sortierte (x,y)-Daten
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<Double>[] sort2ElemArrayList(ArrayList<Double> xList, ArrayList<Double> yList) {	
		int anzDaten = xList.size();
		double temp;

	    // Bubble sort with strict "<", so equal x values keep their relative order. Each y entry
	    // is swapped along with its x so the pairs stay together. Example: x [3,1,2], y [30,10,20]
	    // becomes x [1,2,3], y [10,20,30].
	    for(int i=1; i<anzDaten; i++) {
	    	for(int k=anzDaten-1; k>=i; k--) {
		        if(xList.get(k)<xList.get(k-1)) {
		           temp = xList.get(k);  
		           xList.set(k,xList.get(k-1)); 
		           xList.set(k-1,temp);
		           temp = yList.get(k);  
		           yList.set(k,yList.get(k-1)); 
		           yList.set(k-1,temp);
		   	    }
	    	}
	     }

	     // Both slots hold the same list objects that were passed in, now sorted.
	     ArrayList<Double>[] arr = new ArrayList[2];
	     arr[0] = xList;
	     arr[1] = yList;
	
	     return arr;
	}


	
	/**
	 * sortiert Arrays von (x,y)-Daten mit x als Key
	 * @param x double-Array von x-Koordinaten
	 * @param y double-Array von y-Daten
	 * @return sortierte (x,y)-Daten
	 */
	public static double[][] sort2ElemArray(double[] x, double[] y){
		int anzDaten = x.length;
		double temp;

	    for(int i=1; i<anzDaten; i++) {
	    	for(int k=anzDaten-1; k>=i; k--) {
		        if(x[k]<x[k-1]) {
		           temp = x[k];  
		           x[k] = x[k-1]; 
		           x[k-1] = temp;
		           temp = y[k];  
		           y[k] = y[k-1]; 
		           y[k-1] = temp;
		   	    }
	    	}
	     }

	    // The rows created here are replaced by x and y themselves, so the result shares storage
	    // with the sorted inputs.
	    double[][] arr = new double[2][anzDaten];
	    arr[0] = x;
	    arr[1] = y;
	
	    return arr;
	}  	


	/**
	 * Gibt double-Array als String zurueck
	 * 
	 * @param datFeld
	 * @return
	 */
	public static String datFeldZuString(double[] datFeld){
		return Arrays.toString(datFeld);
	}


	/**
	 * Gibt ln der Elemente des double-Array als String zurueck
	 * vorbereitet fuer Test auf Exponentialfunktion
	 * 
	 * @param datFeld
	 * @return
	 */
	public static String lnDatFeldZuString(double[] datFeld){
		int n = datFeld.length;
		double[] lnDat = new double[n];
		for(int i=0; i<n; i++){
			// Zero gives -Infinity and negative values give NaN in the output instead of an
			// exception.
			lnDat[i] = Math.log(datFeld[i]);
		}

		return Arrays.toString(lnDat);
	}


	/**
	 * Gibt Kehrwerte der Elemente des double-Array als String zurueck
	 * vorbereitet fuer Test auf Hyperbelfunktion
	 * 
	 * @param datFeld
	 * @return
	 */
	public static String kWertDatFeldZuString(double[] datFeld){
		int n = datFeld.length;
		double[] kWertDat = new double[n];
		for(int i=0; i<n; i++){
			// Double division, so 0 gives Infinity and no exception is thrown.
			kWertDat[i] = 1/(datFeld[i]);
		}

		return Arrays.toString(kWertDat);
	}


	/**
	 * Gibt Quotienten zweier double-Arrays als String zurueck
	 * 
	 * @param datX Zaehlerdaten
	 * @param datY Nennerdaten
	 * @return Ergebnis
	 */
	public static String xdurchyDatFeldZuString(double[] datX, double[] datY){
		int n = datX.length;
		double[] xdurchyDat = new double[n];
		for(int i=0; i<n; i++){
			// datY needs at least datX.length entries. Division by 0 gives Infinity or NaN.
			xdurchyDat[i] = datX[i]/datY[i];
		}

		return Arrays.toString(xdurchyDat);
	}

	
	/**
	 * Gibt ln der Elemente des double-Array als String zurueck
	 * vorbereitet fuer Test auf logistische Funktion
	 * 
	 * @param datFeld Datenfeld
	 * @param g Grenzwert
	 * @return
	 */
	public static String lnLogistDatFeldZuString(double[] datFeld, double g){
		int n = datFeld.length;
		double[] lnLogistDat = new double[n];
		for(int i=0; i<n; i++){
			// Finite only for 0 < y < g. Example: g = 10, y = 2 gives ln(4) ≈ 1.386. y = g gives
			// -Infinity, and y > g gives NaN.
			lnLogistDat[i] = Math.log((g/datFeld[i])-1);
		}

		return Arrays.toString(lnLogistDat);
	} 	
}
