/*
 * Holds a fraction of two longs and does exact arithmetic on it. The constructor keeps the
 * denominator positive, so signs and comparisons depend only on the numerator. Arithmetic returns
 * new reduced fractions, while kuerze and erweitere change the object itself. bruchZuDeziString
 * reduces the fraction, then calls vorperiodenlaenge, which sets periodenNenner, and then
 * periodenlaenge on it to write digits with a "p" before the period. deziStringZuBruch reads that
 * format back, and dezZahlZuApproxBruch approximates a double through KBruchTools continued
 * fractions.
 */
package renleNo;

import java.util.ArrayList;

import lorroLix.KBruchTools;

public class BruchLong {
	private long zaehler;
	private long nenner;

	public BruchLong() {
		this.zaehler = 0;
		this.nenner = 1;
	}
	
	public BruchLong(long zae, long nen){
		if (nen == 0) throw new ArithmeticException("Nenner ist Null !");
		zaehler = zae;
		nenner = nen;
		// Moves a negative sign from the denominator to the numerator, so -6/-4 is stored as 6/4.
		if (nenner < 0){
			zaehler = -zae;
			nenner = -nen;
		}	
	}

	public long getZaehler(){
		return this.zaehler;
	}

	public void setZaehler(long zae){
		this.zaehler = zae;
	}

	public long getNenner(){
		return this.nenner;
	}

	public void setNenner(long nen){
		this.nenner = nen;
	}

	  /**
	   * Euclid's algorithm on absolute values, e.g. 12 and 18 give 6. ggT(0, b) is |b|, and ggT(0,
	   * 0) is 0.
	   */
	  static long ggT(long a, long b) {
		long tmp;
		a = Math.abs(a);
		b = Math.abs(b);
		while (b>0) {
			tmp = a % b;
			a = b;
			b = tmp;
		}
		return a;
	}

	public boolean istNull(){
		if (zaehler == 0) return true;
		else              return false;
	}

	public boolean istNegativ(){
		if (zaehler < 0) return true;
		else             return false;
	}

	public boolean istPositiv(){
		if (zaehler > 0) return true;
		else             return false;
	}

	/**
	 * The difference's denominator is positive, so the sign of its numerator decides the
	 * comparison.
	 */
	public boolean istGleich(BruchLong brLong){
		if ((this.brSub(brLong)).zaehler == 0) return true;
		else                                   return false;
	}

	public boolean istKleiner(BruchLong brLong){
		if ((this.brSub(brLong)).zaehler < 0) return true;
		else                                  return false;
	}

	public boolean istGroesser(BruchLong brLong){
		if ((this.brSub(brLong)).zaehler > 0) return true;
		else                                  return false;
	}
	
	public BruchLong negiere(){
		return new BruchLong(-this.zaehler, this.nenner);
	}

	public BruchLong kehrwert(){
		if (this.istNull()) 
			throw new ArithmeticException("Von 0 gibt es keinen Kehrwert !");
		return new BruchLong(this.nenner, this.zaehler); // der Konstruktor macht den Nenner positiv
	}

	/**
	 * Changes this object. A nonzero denominator makes the gcd positive, so -6/4 becomes -3/2.
	 */
	public BruchLong kuerze(){
		long ggTeiler = ggT(this.zaehler, this.nenner);
		this.zaehler = this.zaehler / ggTeiler;
		this.nenner = this.nenner / ggTeiler;
		return this;
	}

	public BruchLong erweitere(long faktor){
		this.zaehler *= faktor;
		this.nenner  *= faktor;
		return this;
	}

	/**
	 * Cross products are formed in long before reducing, so very large parts wrap around on
	 * overflow.
	 */
	public BruchLong brAdd(BruchLong br){
		return new BruchLong(this.zaehler*br.nenner + br.zaehler*this.nenner,
							 this.nenner*br.nenner).kuerze();
	}
	
	public BruchLong brSub(BruchLong br){
		return new BruchLong(this.zaehler*br.nenner - br.zaehler*this.nenner,
							 this.nenner*br.nenner).kuerze();
	}
	
	public BruchLong brMul(BruchLong br){
		return new BruchLong(this.zaehler*br.zaehler,
							 this.nenner*br.nenner).kuerze();
	}
	
	public BruchLong brDiv(BruchLong br){
		if (br.istNull()) throw new ArithmeticException("Durch 0 darf nicht dividiert werden !");
		return new BruchLong(this.zaehler*br.nenner,
							 this.nenner*br.zaehler).kuerze();
	}
	
	@Override public String toString(){ return brZuString(); }

	public String brZuString(){
		if (this.zaehler == 0) return "0";
		if (this.nenner == 1) return zaehler + "";
		else return this.zaehler + "/" + this.nenner;
	}

	public double brDeziWert(){
		return 1.0 * zaehler / nenner;
	}

	/**
	 * Long division: anzStellen starts at -1, so the first pass writes the integer part and the
	 * second inserts the comma. For 1/8 the digits give "0,125", stopping when the remainder
	 * reaches zero or after maxStellen decimals.
	 */
	public String brDeziWertKette(int maxStellen){
		if (zaehler ==0) return "0.0";
		int anzStellen = -1;
		long zae = zaehler; // der Bruch selbst bleibt unveraendert
		String s = "";
		if ( (zaehler<0 && nenner>0) || (zaehler>0 && nenner<0) ) s = "-";
		do{
			if (anzStellen == 0) s += ",";
			s += Long.toString(Math.abs(zae/nenner));
			zae = zae % nenner;
			zae *= 10;
			anzStellen += 1;
		}while ((zae != 0) && (anzStellen < maxStellen));
		return s;
	}

	/**
	 * Set as side effects of vorperiodenlaenge and periodenlaenge, and 0 until those have run.
	 */
	private long periodenLaenge = 0;
	private long vorPeriodenLaenge = 0;
	private long periodenNenner = 1; // Nenner ohne die Faktoren 2 und 5 (aus vorperiodenlaenge)

	public long getPeriodenLaenge() {
		return periodenLaenge;
	}

	public long getVorPeriodenLaenge() {
		return vorPeriodenLaenge;
	}

	public String bruchZuDeziString(){
		
		// Takes the integer part before reducing; this is allowed because reducing keeps the
		// value. -1/6 yields the prefix "-0,".
		String s = (zaehler < 0 ? "-" : "") + Math.abs(zaehler / nenner) + ",";
		kuerze();
		// Must run before periodenlaenge, because it stores the denominator without factors 2 and
		// 5 in periodenNenner. For 1/6 this gives k = 1 and periodenNenner 3, and the full result
		// is "0,1p6".
		long k = vorperiodenlaenge(nenner);
		long j = periodenlaenge(periodenNenner);
		s += sNachkommaZiffern(nenner, k, j);
		return s;
	}

	/**
	 * The loop needs n nonzero; with zero it would never end. For 12, two factors of 2 are
	 * removed, so the pre-period length is 2 and 3 is kept.
	 */
	public long vorperiodenlaenge(long n) {

		long k1 = 0, k2 = 0;
		while ( ((n % 2) == 0) || ((n % 5) == 0)) {
			if ((n % 2) == 0) {n /= 2;k1 += 1;}
			else  { if ((n % 5) == 0) {n /= 5;k2 += 1;}}
		}
		periodenNenner = n;
		vorPeriodenLaenge = Math.max(k1,k2);
		return Math.max(k1,k2);
	}

	/**
	 * Finds the smallest j with 10^j ≡ 1 mod n. It needs n coprime to 10, otherwise the remainder
	 * never returns to 1. For n = 7 the remainders 3, 2, 6, 4, 5, 1 give 6.
	 */
	public long periodenlaenge(long n){
		long rest = 1;
		long j = 0;
		if (n!=1) {
			do{
				j += 1;
				rest *= 10;
				rest = rest % n;
			}while (rest !=1);
		}
		periodenLaenge = j;
		return j;
	}

	/**
	 * The parameter nenner shadows the field. It writes k + j digits, capped at 5000, so the
	 * period appears exactly once.
	 */
	public String sNachkommaZiffern(long nenner, long k, long j){
		StringBuilder s = new StringBuilder(5000);
		long q = 0, max;
		long nk = Math.abs(zaehler % nenner);
		max = Math.min(k+j, 5000);
		for (long pos = 1; pos <= max; pos += 1){
			// nk - q·nenner is the previous remainder, so each pass brings down a zero, as in long
			// division.
			nk = 10*(nk - q * nenner);
			q = nk/nenner;
			if (( j>0) && (pos == (k+1)))  s = s.append("p");
			s = s.append(String.valueOf(q));
		}
		return s.toString(); 
	}
	
	/**
	 * Reads "a,b", "a,bpc" or "a,pc", with a point also accepted. It does not use this object's
	 * values and returns a new fraction.
	 */
	public BruchLong deziStringZuBruch(String s){
		int i,j, ppos, nkLen;

		boolean negativ = (s.indexOf('-') == 0);
		if (negativ) s = s.substring(1);
		s = s.replace('.',',');
		BruchLong tmp = new BruchLong(1,1);
		long nenTmp = 1;
		if (s.indexOf(",") < 0)  {
			tmp.zaehler = Long.parseLong(negativ ? "-" + s : s);
			return tmp.kuerze();
		}
		String[] sFeld = s.split(",");
		String     sVorkomma = sFeld[0];
		String     sNachkomma = sFeld[1];
		String     sVorperiode  = "";
		nkLen = sNachkomma.length();
		ppos = sNachkomma.indexOf('p');
		String     sNachperiode = sNachkomma.substring(ppos+1, nkLen);

		// Without a period, sNachperiode holds all decimals, and the denominator becomes 10 to
		// their count.
		if (ppos <= 0) tmp.zaehler = Long.parseLong(sNachperiode);
		if (ppos < 0)
			sVorperiode = sNachkomma.substring(0, nkLen);
		else
			if (ppos > 0){
				// Mixed case: (pre digits followed by period digits) minus (pre digits), over
				// 10^len(pre)·(10^len(period) - 1). "0,1p6" gives (16 - 1)/90 = 1/6.
				sVorperiode = sNachkomma.substring(0, ppos);
				tmp.zaehler = Long.parseLong(sVorperiode + sNachperiode) - Long.parseLong(sVorperiode);
			}
		for (i=1; i <= sVorperiode.length(); i++ ) tmp.nenner *= 10;
		for (j=1; j <= sNachperiode.length(); j++ ) nenTmp *= 10;
		nenTmp -= 1;
		
		// A purely periodic part such as "0,p3" gives 3/9.
		if (ppos == 0)                              tmp.nenner  = nenTmp;
		else if (ppos > 0)                         tmp.nenner *= nenTmp;
		if (sVorkomma != "0")
			tmp.zaehler += Long.parseLong(sVorkomma)*tmp.nenner;
		tmp = tmp.kuerze();
		// The sign is applied only after reducing, to the numerator.
		if (negativ) tmp.setZaehler(-tmp.getZaehler());
		return tmp;
	}

	public static double relativerFehler(double x, double xMesswert) {
		return Math.abs((xMesswert - x) / x);
	}
	
	/**
	 * Tries continued fractions of lengths 1 to 24 until the relative error falls below eps. If
	 * none qualifies, the length-24 expansion is used. The sign is removed first and restored at
	 * the end.
	 */
	public BruchLong dezZahlZuApproxBruch(double x, double eps) {
		
		boolean negativ = (x < 0);
		if (negativ) x = -x;
		ArrayList<Long> kBruchListe = new ArrayList<Long>();		
		for (int i = 1; i < 25; i++) {
			kBruchListe = KBruchTools.dezZahlZuKBruch(x, i);
			double tmp = KBruchTools.kBruchZuDezZahl(kBruchListe);
			if (relativerFehler(x, tmp) < eps ) break;
		}
		BruchLong br = KBruchTools.kBruchZuBruch(kBruchListe);
		if (negativ) br = br.negiere();
		return br;
	}

}
