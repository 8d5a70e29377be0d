package quarorel;

//------------------------------------------------------------------------------
public class MatrixAc {
//------------------------------------------------------------------------------

private double[][] aik;
/**
 * aik may be the caller's own array (double[][] constructor), and getFeld hands it out. ze_m may
 * be smaller than aik.length in copies made by rang and det.
 */
private int ze_m, sp_m; 	             

// ---------------------------------------------------------------------------
public MatrixAc(int ze, int sp) { // Konstruktor 1
// ---------------------------------------------------------------------------
// Erzeugt die Nullmatrix
// ---------------------------------------------------------------------------
  ze_m = ze; sp_m = sp;
  aik = new double [ze][sp];  
}

// ---------------------------------------------------------------------------
public MatrixAc(double[][] a) { // mat wird dem double-Feld a dirkt zugewiesen
// ---------------------------------------------------------------------------
  ze_m = a.length; sp_m = a[0].length; aik = a; 
}

// ---------------------------------------------------------------------------
public MatrixAc(double [] v, int spA) { 
// Ein double-Vektor wird in einer ze_m/sp_m-Matrix eingefuellt
// ---------------------------------------------------------------------------
  int len =  v.length;
  sp_m = spA;
  // Integer division drops leftovers: 7 values with spA = 3 give 2 rows, and v[6] is ignored.
  ze_m = len / spA;
  aik = new double [ze_m][sp_m];
  for(int ze=0; ze<ze_m; ze++) for(int sp=0; sp<sp_m; sp++) aik[ze][sp] = v[ze*sp_m + sp]; 
}
// ---------------------------------------------------------------------------
public MatrixAc(int [] b, int spA) { 
// Ein int-Vektor wird in einer ze_m/sp_m-Marix eingefuellt
// b gibt die fortlaufenden ASCII-Werte einer Zeile, 32=' '
// ---------------------------------------------------------------------------
  int intLen =  b.length;
  sp_m = spA;
  // Rounds up: 7 values with spA = 3 give 3 rows, the last two cells padded with 32.
  ze_m = intLen / spA; if(intLen % spA !=0) ze_m++;
  aik = new double [ze_m][sp_m];
  for(int ze=0; ze<ze_m; ze++) for(int sp=0; sp<sp_m; sp++)
    if(ze*sp_m + sp < intLen) aik[ze][sp] = b[ze*sp_m + sp]; 
    else aik[ze][sp] = 32; // 32 = ' ' nach letzter Zeichenreihe          
}

// ---------------------------------------------------------------------------
   public MatrixAc(int ze, int sp, double a) { // Variationen:
// ---------------------------------------------------------------------------
// --- ze_m * sp_m-Matrix mit Elementen den Wert double a ------------------
// ---------------------------------------------------------------------------
  ze_m = ze; sp_m = sp; aik = new double [ze][sp];      
  for(int i = 0; i < ze; i++) for(int j = 0; j < sp; j++)
    aik[i][j] =  a;    
}

// ---------------------------------------------------------------------------
public MatrixAc(int ze, int sp, int max) { 
// ---------------------------------------------------------------------------
// - Erzeugt eine ze*sp-Matrix (Doublewerte) mit Elementen zwischen 0 und max -
// ---------------------------------------------------------------------------
  ze_m = ze; sp_m = sp; aik = new double [ze][sp];      
  // Math.random() < 1 and the int cast truncates, so values are whole numbers 0 to max-1.
  for(int i = 0; i < ze; i++) for(int j = 0; j < sp; j++)
    aik[i][j] = (int)(max*Math.random()); 
}

// ---------------------------------------------------------------------------
public int getZeilenzahl() {return ze_m;} // Get-Methoden
// ---------------------------------------------------------------------------
public int getSpaltenzahl(){return sp_m;}

// ---------------------------------------------------------------------------
public double[][] getFeld() {return aik;}
// ---------------------------------------------------------------------------

// ---------------------------------------------------------------------------
public double getElem(int i, int j){return aik[i][j];} // Element [i,j] 
// ---------------------------------------------------------------------------

// ---------------------------------------------------------------------------
public void setElem(int i, int j, double a) {aik[i][j] = a;}  
// ---------------------------------------------------------------------------

// ---------------------------------------------------------------------------
public boolean istQuadratisch(){ // pruefe, ob this quadratisch ist
// ---------------------------------------------------------------------------
  if(ze_m == sp_m) return true; else return false; 
}
// ---------------------------------------------------------------------------
public boolean dimPlusOK(MatrixAc B){ // pruefe Dimensionen
// ---------------------------------------------------------------------------
  if(ze_m == B.ze_m && sp_m == B.sp_m) return true; 
  else return false; 
}
// ---------------------------------------------------------------------------
public boolean dimMalOK(MatrixAc B) { // pruefe Dimensionen
// ---------------------------------------------------------------------------
  if (sp_m == B.ze_m) return true; else return false; 
}
// ---------------------------------------------------------------------------
public boolean dimSkalarProdOK(MatrixAc B) { // pruefe Dimensionen
// ---------------------------------------------------------------------------
  if (ze_m == B.ze_m && sp_m == 1 && B.sp_m == 1) return true; 
  else return false; 
}
// ---------------------------------------------------------------------------
public boolean dimKreuzProdOK(MatrixAc B) { // pruefe Dimensionen
// ---------------------------------------------------------------------------
  if (ze_m == 3 && B.ze_m == 3 && sp_m == 1 && B.sp_m == 1) return true; 
  else return false; 
}
// ---------------------------------------------------------------------------
public MatrixAc getMatKopie(){ 
// ---------------------------------------------------------------------------
// eig Kopie; wird ueber mat = getMatKopie() zugewiesen
// ---------------------------------------------------------------------------
  MatrixAc matC = new MatrixAc(ze_m, sp_m);
  for(int ze = 0; ze < ze_m; ze++) for(int sp = 0; sp < sp_m; sp++) 
    matC.aik[ze][sp] =  aik[ze][sp];
  return matC;
}
// ---------------------------------------------------------------------------
public MatrixAc getTeilMatrix(int ze1, int ze2, int sp1, int sp2){ 
// ---------------------------------------------------------------------------
// gibt Teilmatrix von this zwischen (incl) [ze1,sp1] und [ze2,sp2];  
// ---------------------------------------------------------------------------
  MatrixAc matC = new MatrixAc(ze2-ze1+1, sp2-sp1+1);
  for(int ze = 0; ze <= ze2 - ze1; ze++) for(int sp = 0; sp <= sp2 - sp1; sp++) 
    matC.aik[ze][sp] =  aik[ze+ze1][sp+sp1];
  return matC;
}
// ---------------------------------------------------------------------------
public MatrixAc erweitertMit(MatrixAc B) { // hinter this wird B gehaengt
// ---------------------------------------------------------------------------
  // Zeilenzahlen gleich. Rueckgabe erweiterte Matrix
  MatrixAc matC = new MatrixAc(ze_m, sp_m + B.sp_m);
  for(int ze = 0; ze < ze_m; ze++) {
    for(int sp = 0; sp < sp_m; sp++) matC.aik[ze][sp] =  aik[ze][sp];
    for(int sp = 0; sp < B.sp_m; sp++) matC.aik[ze][sp+sp_m] = B.aik[ze][sp];
  }
  return matC;
}
// -------------------------------------------------------------------
public MatrixAc plus(MatrixAc B) {
// -------------------------------------------------------------------
  MatrixAc matC = new MatrixAc(ze_m, sp_m);
  for(int ze = 0; ze < ze_m; ze++) for(int sp = 0; sp < sp_m; sp++) 
    matC.aik[ze][sp] =  aik[ze][sp] + B.aik[ze][sp];
  return matC;
}
// ----------------------------------------------------------------------------
public MatrixAc mal(MatrixAc B) { // Arraylegnthueberpruefungen entfallen!!
// ----------------------------------------------------------------------------
  MatrixAc matC = new MatrixAc(ze_m, B.sp_m);
  // Requires sp_m == B.ze_m (dimMalOK); nothing here checks it.
  for(int ze = 0; ze < ze_m; ze++) for (int sp = 0; sp < B.sp_m; sp++) { 
    double hilf = 0;
    for (int lauf = 0; lauf < sp_m; lauf++) {
      hilf = hilf + aik[ze][lauf] * B.aik[lauf][sp];
      // Written on every step; the final value is the full sum.
      matC.aik[ze][sp] = hilf;
    }
  }
  return matC;
}
// ----------------------------------------------------------------------------
public MatrixAc hoch(int n) { // Arraylegnthueberpruefungen entfallen!!
// ----------------------------------------------------------------------------
// Rueckgabe mat hoch n 
// ----------------------------------------------------------------------------
 if(!istQuadratisch()) return this;  
 // A non-square matrix comes back as this itself, not a copy.
 if(n == 0) return matE(ze_m); // mat hoch 0 = Einheitsmatrix
 MatrixAc matC = this.getMatKopie();
 // n >= 2 needs n-1 products; n < 0 returns a copy like n = 1.
 for (int i=2; i<=n; i++) matC = matC.mal(this);
 return matC;   
}

//  ----------------------------------------------------------------------------
  public MatrixAc mal(double s) { // Skalarmultiplikation Matrix mal Konstante double s (double)
// ----------------------------------------------------------------------------
 MatrixAc matC = new MatrixAc(ze_m, sp_m);
 for(int ze = 0; ze < ze_m; ze++) for(int sp = 0; sp < sp_m; sp++) matC.aik[ze][sp]=s*aik[ze][sp];
 return matC;
}
// ---------------------------------------------------------------------------
public MatrixAc transponierte() { // Rueckgabe Transponierte
// ---------------------------------------------------------------------------
  MatrixAc matC = new MatrixAc(sp_m, ze_m);
  for(int i=0; i<ze_m; i++) for(int k=0; k<sp_m; k++) matC.aik[k][i] = aik[i][k];
  return matC;
}
// ---------------------------------------------------------------------------
final double EPS = 1.e-15; 
boolean istNull(double z) {
  // Absolute threshold, not scaled by the size of the entries.
  if(Math.abs(z) < EPS) return true; else return false;
}

// ----------------------------------------------------------------------------
public double[] tauscheElemente(double[] feld, int nr1, int nr2) {
// ----------------------------------------------------------------------------
double merke = feld[nr1]; feld[nr1] = feld[nr2]; feld[nr2] = merke;
// Swaps in place; the returned array is feld itself.
return feld;
}
// ----------------------------------------------------------------------------
public MatrixAc tauscheZeilen(int kZe, int iZe){ // k-te Zeile gegen i-te Zeile
// ----------------------------------------------------------------------------
for(int j=0; j<sp_m; j++) {
		double merke = aik[kZe][j]; aik[kZe][j] = aik[iZe][j]; aik[iZe][j] = merke;
	}
	return this;
}
// ----------------------------------------------------------------------------
public MatrixAc tauscheSpalten(int kSp, int iSp){ // k-te Spalte gegen i-te Spalte
// ----------------------------------------------------------------------------
for(int j=0; j<ze_m; j++) {
		double merke = aik[j][kSp]; aik[j][kSp] = aik[j][iSp]; aik[j][iSp] = merke;
	}
	return this;
}
// ---------------------------------------------------------------------------
public MatrixAc fehlerMat() {// kennzeichnet die Matrix mit NaN als fehlerhaft
// ---------------------------------------------------------------------------
aik[ze_m-1][Math.min(ze_m-1, sp_m-1)] = Double.NaN; 
// The NaN lands at [ze_m-1][min(ze_m-1, sp_m-1)]. For the n×2n matrix of inverse() that is
// [n-1][n-1], exactly the cell inverse() tests.
return this;
}
// ---------------------------------------------------------------------------
public MatrixAc ref(boolean LR, boolean pivot, boolean rueckSubst) {
// ---------------------------------------------------------------------------
// vorwaerts Gauss (LR: Faktoren speichern, pivot: Pivotsuche); rueckwaerts: rueckSubst
// ---------------------------------------------------------------------------
int[] permut = new int[ze_m];
MatrixAc matC = this.getMatKopie();
  // Iterates over ze_m columns, so sp_m >= ze_m is assumed, as with the n×2n matrix from
  // inverse().
  for(int sp=0; sp<ze_m; sp++){ // sp ist der Spaltenindexpointer
    double max = Math.abs(matC.aik[sp][sp]); int zeMax = sp;
 // Pivoting wenn pivot oder wenn diag bereits Null !!!
    if(pivot || istNull(max)) {	
      for(int ze=sp+1; ze<ze_m; ze++) {
		// A row must exceed the current maximum by more than EPS, so on near-ties the upper row is
		// kept.
		if(Math.abs(matC.aik[ze][sp]) > max + EPS) {
		  max = Math.abs(matC.aik[ze][sp]); zeMax = ze;
    }}}
 // falls Pivot (insbes. diag Element) mit Null besetzt -> fehler Tabelle
    if(istNull(matC.aik[zeMax][sp])) return matC.fehlerMat(); // auch ein Rundungsrest gilt als Null
    	
    // falls noetig Zeilen vertauschen
    if(sp != zeMax) { matC.tauscheZeilen(sp, zeMax); }
    // permut[sp] records the row swapped into position sp; every call prints this to stdout.
    permut[sp] = zeMax;
		

    for(int ze=sp+1; ze<ze_m; ze++) {// zu eliminierende Zeile
      double faktor = matC.aik[ze][sp]/matC.aik[sp][sp];
      for(int j=sp+1; j<sp_m; j++) matC.aik[ze][j] -= matC.aik[sp][j]*faktor;
      // With LR the factor stays below the diagonal as the L part; otherwise 0 is written. That is
      // why j starts at sp+1.
      if(LR) matC.aik[ze][sp] = faktor; else matC.aik[ze][sp] = 0;
    }//for end			
  }// for end 
  if(rueckSubst) {
// erst jede Zeile auf 1 bringen
// dann von oben die anderen Zeilen eliminieren		
  for(int ze=0; ze<ze_m; ze++) {
    // Runs right to left so the diagonal divisor aik[ze][ze] is changed last. Left to right it
    // would become 1 first and later columns would be divided by 1.
    for(int sp=sp_m-1; sp>=ze; sp--) matC.aik[ze][sp] /= matC.aik[ze][ze];
  }
  // vglSp runs right to left so the multiplier aik[ze][sp] is overwritten last.
  for(int sp=ze_m-1; sp>=1; sp--) for(int ze=0; ze<=sp-1; ze++)
	for (int vglSp=sp_m-1; vglSp>=sp;  vglSp--) 
      matC.aik[ze][vglSp] -= matC.aik[sp][vglSp]*matC.aik[ze][sp];
  }

  for(int i=0; i<ze_m; i++) System.out.println("Zeile"+i+" vertauscht mit Zeile "+permut[i]);
  return matC;
}
// ---------------------------------------------------------------------------
public MatrixAc inverse() { // Berechnung der inversen Matrix
// ---------------------------------------------------------------------------
	  // bei singulaerer Matrix (NaN) wird die linke Teilmatrix zurueckgegeben
	MatrixAc matC = getMatKopie(); // mat wird nicht veraendert
	// Einheitsmatrix E mit der Dimension ze_m an mat Spalten anhaengen. 
	matC = matC.erweitertMit(matE(ze_m));
	// Gauss mit Pivotsuche und Rueckwaertssubstitution
	  matC = matC.ref(false, true, true);
	// A NaN here means ref stopped at a zero pivot.
	if(Double.isNaN(matC.aik[ze_m-1][ze_m-1])) {
		return matC.getTeilMatrix(0, ze_m-1, 0, ze_m-1); 
	}
	else{
		// The right block starts at column sp_m, so this assumes sp_m == ze_m.
		return matC.getTeilMatrix(0, ze_m-1, sp_m, 2*sp_m-1);
	}
}
// ---------------------------------------------------------------------------
public MatrixAc rref() { // reduced row eschelen form
// ---------------------------------------------------------------------------
MatrixAc matC = getMatKopie(); // mat wird nicht veraendert
int spZeiger = 0; //steuert bis zu welcher Spalte geschaut wird
//for Schleife läuft durch alle Zeilen
for (int ze = 0; ze < matC.ze_m; ze++) {
    //Wenn Zeiger über die letzte Spalte hinausragt 
    if (spZeiger >= matC.sp_m) {
        return matC;//kompletter abbruch, da nun nur noch Nullen
    }

    //sucht das erste von Null verschiedene Element der Spalte ab Zeile ze
    int iZeile = ze;
    // Finds the first row at or below ze with a nonzero entry in column spZeiger. If none exists,
    // the next column is tried from row ze again.
    while (istNull(matC.aik[iZeile][spZeiger])) { // Rundungsreste gelten als Null
        //prueft die naechste Zeile
        iZeile++;
        //Spalte enthaelt nur Nullen: weiter mit der naechsten Spalte
        if (iZeile >= matC.ze_m) {
            iZeile = ze;
            spZeiger++;
            //abbruch, da die restlichen Spalten nur Nullen beinhalten
            if (spZeiger >= matC.sp_m) {
                return matC;
            }
        }
    }
    //vertausche Zeile iZeile und Zeile ze
    matC.tauscheZeilen(iZeile, ze);

    //Zeile durch das Pivotelement teilen, damit es 1 wird
    double pivot = matC.aik[ze][spZeiger];
    // Divides the whole row. Columns left of spZeiger are already zero there.
    for (int sp = 0; sp < matC.sp_m; sp++) {
        matC.aik[ze][sp] = matC.aik[ze][sp] / pivot;//teilt durch Zahl
    }
    //in allen anderen Zeilen die Pivotspalte eliminieren
    for (iZeile = 0; iZeile < matC.ze_m; iZeile++) {
        if (iZeile != ze) {//wenn Zeile nicht ze ist 
            // pivot is reused as the elimination factor of row iZeile.
            pivot = matC.aik[iZeile][spZeiger];
            for (int sp = 0; sp < matC.sp_m; sp++) {
                matC.aik[iZeile][sp] = matC.aik[iZeile][sp] - pivot * matC.aik[ze][sp];
            }
        }
    }
    spZeiger++;//rutscht einen nach rechts
}
return matC;
}
// ---------------------------------------------------------------------------
public double spur() {
// ---------------------------------------------------------------------------
// Nur quadratische Matrix
// ---------------------------------------------------------------------------
double sum = 0;
// NaN marks a non-square matrix.
if(!istQuadratisch()) return Double.NaN;
MatrixAc matC = this.getMatKopie();
for(int i=0; i<ze_m; i++) sum += matC.aik[i][i]; 
return sum;
}
// ---------------------------------------------------------------------------
public boolean letzteZeileNull() {// Nullzeile am Ende ?
// ---------------------------------------------------------------------------
   if(ze_m < 1) return false;
   // Uses ze_m, not aik.length, so it sees the shrunken row count during rang.
   for(int k=0; k<sp_m; k++) if(!istNull(aik[ze_m-1][k])) return false;
   return true;
}

// ---------------------------------------------------------------------------
public int rang() {
// ---------------------------------------------------------------------------
// Rang = Anzahl der Nicht-Nullzeilen der reduzierten Stufenform (rref einer Kopie).
// Nullzeilen stehen am Ende der Matrix.
// ---------------------------------------------------------------------------
  MatrixAc matC = this.getMatKopie().rref(); 
  while(matC.letzteZeileNull()) matC.ze_m--;
  // Only the copy's ze_m shrinks. An all-zero matrix reaches ze_m = 0, where letzteZeileNull
  // returns false, so rank 0.
  return matC.ze_m;
}
// ---------------------------------------------------------------------------
public double det() {
// ---------------------------------------------------------------------------
// Reduktion der Dimension durch Zeilenoperationen
// ---------------------------------------------------------------------------
int merke=0;
double det=0, hilfsDet=1, pivot=1;
if(!istQuadratisch()) return Double.NaN;
MatrixAc matC = this.getMatKopie();
// The loop stops at a 2×2 block, or once no nonzero pivot exists. The comparisons use exact 0, not
// istNull.
while (matC.ze_m > 2 && pivot != 0) {
 // falls noetig, wird durch Spaltentausch pivot-Element ungleich 0 gemacht
    if (matC.aik[0][0]==0) {
		pivot = 0;
		for (int k=1; k<matC.ze_m; k++) {
			// merke ends as the last column whose entry is larger in magnitude than its left
			// neighbour.
			if(Math.abs(matC.aik[0][k]) > Math.abs(matC.aik[0][k-1])) {
				pivot = matC.aik[0][k];merke=k;
			}
		}
		// A first row of exact zeros gives det = 0 and ends the loop. A column swap found here
		// flips the sign through hilfsDet.
		if (pivot==0) det=0;
		else {matC.tauscheSpalten(0, merke); hilfsDet *= -1;}
	}
// mit der 1. Zeile die 1. Spalte eliminieren; der Faktor p^(n-2) wird in hilfsDet ausgeglichen
	if (pivot!=0) {
      double p = matC.aik[0][0];
      for (int ze = 1; ze < matC.ze_m; ze++) {
		double q = matC.aik[ze][0];
		for (int sp = 0; sp < matC.ze_m; sp++) 
		  matC.aik[ze][sp] = p*matC.aik[ze][sp] - q*matC.aik[0][sp];
      }
	  // Each of the n-1 lower rows was scaled by p, so the full determinant grew by p^(n-1). The
	  // reduced block then carries only p^(n-2) of that. For n = 3, det(M) = det(sub) / p.
	  hilfsDet =hilfsDet/ Math.pow(matC.aik[0][0], matC.ze_m-2);
 // 1. Zeile und 1. Spalte streichen, Dimension um 1 reduziert	
    	for (int ze = 1; ze < matC.ze_m; ze++) 
    	for (int sp = 1; sp < matC.ze_m; sp++) matC.aik[ze-1][sp-1] = matC.aik[ze][sp];
    	// Every write in the shift above goes to a smaller index than any cell still to be read,
    	// so no source is overwritten. Only ze_m shrinks; the array stays n×n.
    	matC.ze_m--;
       }
    }
if (pivot!=0 && matC.ze_m > 1) det = hilfsDet*(matC.aik[0][0]*matC.aik[1][1]-matC.aik[0][1]*matC.aik[1][0]);
// A 1×1 matrix never enters the loop, so its single element is the determinant.
if (matC.ze_m==1) det= matC.aik[0][0]; 
return det;
}
// ---------------------------------------------------------------------------
public static MatrixAc matE(int ze) { // Einheitsmatrix der Dimension ze
// ---------------------------------------------------------------------------
  MatrixAc matC = new MatrixAc(ze, ze);
  double[][] a = matC.getFeld();
  for(int i=0; i<ze; i++) a[i][i] = 1.0;
  return matC;
}
// ---------------------------------------------------------------------------
public static MatrixAc matN(int ze, int sp){// Nullmatrix der Dimension ze*sp
// ---------------------------------------------------------------------------
  return  new MatrixAc(ze, sp);
}
// ---------------------------------------------------------------------------
public double[] gaussSeidel(double[] b, double eps) { //  Berechnung des linearen Gl System mit GS
// ---------------------------------------------------------------------------
double sum;
double[] x = new double[ze_m];
  // Updates x in place, so each sweep uses the new values at once; starts from the zero vector.
  // Needs nonzero diagonal entries. The loop ends only when the residual norm reaches eps, so the
  // iteration must converge, e.g. for strictly diagonally dominant matrices.
  do{
    for(int ze=0; ze<ze_m; ze++) {
	sum = 0;
	  for(int sp=0; sp<ze_m; sp++) if(sp != ze) sum += aik[ze][sp]*x[sp];
    x[ze] = (1/aik[ze][ze]) * (b[ze]-sum);
	}
  } while(vektorNorm(vektorSub((matmalVektor(x)), b)) > eps);
return x;
}
// ---------------------------------------------------------------------------
public double[] vektorSub(double[] v1, double[] v2) {
// ---------------------------------------------------------------------------
double[] ergVektor = new double[v1.length];
// Length comes from v1; v2 must be at least as long.
for(int ze=0; ze<v1.length; ze++) ergVektor[ze] = v1[ze]-v2[ze];
return ergVektor;
}
// ---------------------------------------------------------------------------
public double skalarProdukt(double[] v1, double[] v2) {              // Standard
// ---------------------------------------------------------------------------
double erg = 0;
for(int ze=0; ze<v1.length; ze++) erg += v1[ze]*v2[ze];
return erg;		
}
// ---------------------------------------------------------------------------
public double[] kreuzProdukt(double[] v1,double[] v2) { // Standard
// ---------------------------------------------------------------------------
  double[] ergVektor = new double[3];
  ergVektor[0] = v1[1]*v2[2]-v1[2]*v2[1];
  ergVektor[1] = v1[2]*v2[0]-v1[0]*v2[2];
  ergVektor[2] = v1[0]*v2[1]-v1[1]*v2[0];
  return ergVektor;
}		
// ---------------------------------------------------------------------------
public double vektorNorm(double[] vektor) {    // definiere im Sinn vektorBetrag
// ---------------------------------------------------------------------------
return Math.sqrt( skalarProdukt(vektor, vektor));
}
// ---------------------------------------------------------------------------
public double vektorBetrag(double[] vektor) {  
// ---------------------------------------------------------------------------
return Math.sqrt(skalarProdukt(vektor, vektor));
}
// ---------------------------------------------------------------------------
public double[] matmalVektor(double[] vektor) {
// ---------------------------------------------------------------------------
double[] ergVektor = new double[ze_m];
for(int ze=0; ze<ze_m; ze++) {
  ergVektor[ze] = 0;
  for(int sp=0; sp<sp_m; sp++) ergVektor[ze] += aik[ze][sp]*vektor[sp];
}
return ergVektor;
}
//--------------------------------------------------------------------
public double skalarProdukt(MatrixAc B)   // Skalarprodukt zweier Spaltenvektoren
//--------------------------------------------------------------------
{ double sum = 0;
  // Uses only column 0 of both matrices.
  for (int ze = 0; ze < ze_m; ze++) sum += aik[ze][0] * B.aik[ze][0];
  return sum;
}

// ---------------------------------------------------------------------------
public MatrixAc kreuzProdukt(MatrixAc B) { // Als Methode des Matrixobjekts
// ---------------------------------------------------------------------------
double[][] matC = new double[3][1];
matC[0][0] = aik[1][0]*B.aik[2][0]-aik[2][0]*B.aik[1][0];
matC[1][0] = aik[2][0]*B.aik[0][0]-aik[0][0]*B.aik[2][0];
matC[2][0] = aik[0][0]*B.aik[1][0]-aik[1][0]*B.aik[0][0];
return new MatrixAc(matC);
}		
// ---------------------------------------------------------------------------
public String zuString(){ // alle Elemente der Matrix 
// ---------------------------------------------------------------------------
String s="";
  for(int i=0; i<ze_m; i++){
    for(int k=0; k<sp_m; k++){
      s += aik[i][k]+"    ";
	  if(k==sp_m-1) s += "\n";
	}
  }
return s;
}
// ---------------------------------------------------------------------------
public String zuString(double[] vektor, boolean spaltenvektor){//Stringdarst Vektors
// ---------------------------------------------------------------------------
String s="";
  for(int i=0; i<vektor.length; i++) {
		s += vektor[i]; if(spaltenvektor) s +="\n"; else s +="  "; 
  }
  return s;
}

} /********************************** Ende Klasse MatrixAc ********************/
