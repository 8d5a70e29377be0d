/*
 * Converts between fractions, continued-fraction term lists [a0,a1,...], strings of that bracketed
 * form and doubles. Expansion takes integer parts and inverts the remainder, with the shared eps
 * deciding when a remainder counts as zero. Evaluation runs from the last term back to the first,
 * so x = 1/(x + a_i) for inner terms and a0 is added last.
 */
package lorroLix;

import renleNo.BruchLong;

import java.util.ArrayList;

public class KBruchTools {
	
//ARBEITET MIT KETTENBRUCHLISTEN:

static double eps = 5.e-16;

public static String kBruchListZuString(ArrayList<Long> kBruchListe){ 
	 String s = "[";
	 int len = kBruchListe.size();
	 for(int i=0; i<len; i++) {s += kBruchListe.get(i) + ",";}
	 // An empty list leaves s as "[", so the result is just "]".
	 s = s.substring(0, s.length() - 1) + "]";
	 return s;
}	
public static ArrayList<Long> kBruchStringZuList(String sKBruch){ 
	 ArrayList<Long> kBruchListe = new ArrayList<Long>(); 
	 // Parsing starts at index 1 because index 0 must hold '['; terms must contain no spaces or
	 // parseLong fails.
	 int pos=1, sLen = sKBruch.length();
	 do{
		 long tmp; String sTeil="";
		 while(sKBruch.charAt(pos)!=',' && sKBruch.charAt(pos)!=']') { sTeil += sKBruch.charAt(pos++);}
		 tmp = Long.parseLong(sTeil); 
		 kBruchListe.add(tmp);
		 if(pos < sLen-1) pos++;
		}while(sKBruch.charAt(pos)!=']');
	 return kBruchListe;
}	
/**
 * Euclid's algorithm, so 8/5 gives 8=1*5+3, 5=1*3+2, 3=1*2+1, 2=2*1+0, which is [1,1,1,2]; a
 * denominator of zero or less yields an empty list.
 */
public static ArrayList<Long> bruchZuKBruch(long zae, long nen){ 
	 ArrayList<Long> kBruchListe = new ArrayList<Long>(); 
	 for(long tmp; nen>0; ) {
		 kBruchListe.add(zae/nen);
		 tmp = zae % nen; zae = nen; nen = tmp;
	 }
	 return kBruchListe;
}		
public static BruchLong kBruchZuBruch(ArrayList<Long> kBruchListe){
	BruchLong br = new BruchLong(0,1);	
	int len = kBruchListe.size();
	for(int i=len-1; i>0; i--){
	  BruchLong tmp = new BruchLong(kBruchListe.get(i), 1);
	  br = br.brAdd(tmp).kehrwert();
	}  
	BruchLong tmp = new BruchLong(kBruchListe.get(0), 1);
	br = br.brAdd(tmp);
	return br;
}	
public static double kBruchZuDezZahl(ArrayList<Long> kBruchListe){ 
	 double x = 0;
	 int len = kBruchListe.size();;
	 // For [1,1,1,2], x becomes 1/2, then 2/3, then 3/5, and the return value is 1.6.
	 for(int i=len-1; i>0; i--){x = 1/(x + kBruchListe.get(i));}
	return x + kBruchListe.get(0);
}
public static ArrayList<Long> ohneLetzteEins(ArrayList<Long> kBruchListe){ 
	 int len = kBruchListe.size();
     long letztesElem = kBruchListe.get(len-1); 
     // A trailing 1 is folded into the term before it, since a + 1/1 = a + 1, so [1,1,1,1] becomes
     // [1,1,2]; the list is changed in place.
     if(letztesElem==1 && len>2){
       kBruchListe.remove(len-1); 
       long vorletztesElem = kBruchListe.get(len-2);
       kBruchListe.set(len-2, vorletztesElem+1);  	
     }	
	return kBruchListe;
}
public static ArrayList<Long> dezZahlZuKBruch(double x, int nkStellen){ 
	 ArrayList<Long> kBruchListe = new ArrayList<Long>();
     // Because the counter starts at -1, up to nkStellen+1 terms are produced; floor makes -0.5
     // give [-1,2].
     double fracx=1; int nkZaehler=-1;
 	 while(Math.abs(fracx) >=eps && nkZaehler<nkStellen){
 		 nkZaehler++;
 		 long ganzx = (long)Math.floor(x); // auch fuer negative x
 		 kBruchListe.add(ganzx);
 		 fracx = x - ganzx;
 		 // Stopping here avoids taking the reciprocal of a remainder near zero.
 		 if(fracx < eps) break;
 		 x = 1/fracx;
 	}
	return  ohneLetzteEins(kBruchListe);
}

// ARBEITET MIT STRINGS:
public static BruchLong kettenbruchZuBruch2(String s){
	// Eingabe   s = "[1,1,1,2]" liefert 8/5
	BruchLong br = new BruchLong(0,1);	
	// Each pass walks left to the start of a term, and i then jumps over the comma; after the
	// first term i becomes -1, which ends the loop.
	for(int i=s.length()-2; i>0; ){
	  int posTeilKette = i;
	  while (s.charAt(posTeilKette-1)!=',' && s.charAt(posTeilKette-1)!='[') posTeilKette--;
	  String sTeil = s.substring(posTeilKette, i+1);
	  BruchLong tmp = new BruchLong(Long.parseLong(sTeil), 1);
	  if(s.charAt(posTeilKette-1)==',') br = br.brAdd(tmp).kehrwert();
	  else br = br.brAdd(tmp);
	  i = posTeilKette - 2;
	}  
	return br;
}
public static String sDezZahlZuKBruch2(double x, int nkStellen){ 
// Ausgabe: String (String ist statt ArrayList<Long> nicht zu empfehlen)	 
	 double fracx=1; String s="[";
	 // Starting at 0 allows at most nkStellen terms, one fewer than the list version, and no
	 // trailing 1 is merged.
	 int nkZaehler=0;
 	 while(Math.abs(fracx) >=eps && nkZaehler<nkStellen){
 	 	 nkZaehler++;
 		 long ganzx = (long)Math.floor(x); // auch fuer negative x
 		 s += String.valueOf(ganzx)+",";
 		 fracx = x - ganzx;
 		 if(fracx < eps) break;
 		 x = 1/fracx;
 	}
	return  s.substring(0, s.length()-1) + "]";
}
public static double kBruchZuDezZahl2(String s){ 
// Eingabe:  s = "[1,22,33,333]" 	
   double x = 0;
   for(int i=s.length()-2; i>0; ){
	 int posTeilKette = i;
	 while (s.charAt(posTeilKette-1)!=',' && s.charAt(posTeilKette-1)!='[') posTeilKette--;
	 String sTeil = s.substring(posTeilKette, i+1);
	 if(s.charAt(posTeilKette-1)==',') x = 1/(x + Long.parseLong(sTeil));
	 else x = x + Long.parseLong(sTeil);
	 i = posTeilKette-2;
  }
return x;
}
/**
 * For x=8 and basis 2 the loop divides three times, then sets basis to the remainder 1, which
 * stops the outer loop and gives "[3]".
 */
public static String logZuKBruch(double x, double basis){ 
	// berechnet den Kettbruch von log(x) zur Basis Basis
	String s = "[";
	do{
	  int z=0;	
	  while (x >= basis){x /= basis; z++;}
	  s += String.valueOf(z)+",";
	  double tmp=x; x=basis; basis=tmp;
	 } while (basis>1);
    return s.substring(0, s.length()-1) + "]";
}
}
