/*
 * Represents exact fractions with BigInteger numerator and denominator, where the two-argument
 * constructor divides both by their gcd and moves the sign to the numerator. Each arithmetic
 * method and the string constructor build their results through that constructor, so those results
 * come out reduced. Comparisons subtract and read the numerator's sign, which works because the
 * denominator is kept positive.
 */
package bigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import bigDec.BigDecTools;

/**
 * exakte Brueche wie renleNo.BruchLong, aber mit BigInteger;
 * immer gekuerzt, der Nenner ist positiv
 */
public class BigBruch {
	private BigInteger zaehler;
	private BigInteger nenner;

	// Anzahl der Kettenbruch-Glieder fuer die Umwandlung einer Dezimalzahl
	static final int KBRUCH_STELLEN = 20;

	public BigBruch() {
		this.zaehler = BigInteger.ZERO;
		this.nenner = BigInteger.ONE;
	}

	public BigBruch(BigInteger zae, BigInteger nen){
		if (nen.signum() == 0) throw new ArithmeticException("Nenner ist Null !");
		BigInteger ggTeiler = zae.gcd(nen);
		// Dividing by the negated gcd flips both signs, e.g. (2, -4): gcd 2 becomes -2, giving
		// -1/2; a zero numerator gives gcd |nen|, so the result is 0/1.
		if (nen.signum() < 0) ggTeiler = ggTeiler.negate();
		zaehler = zae.divide(ggTeiler);
		nenner = nen.divide(ggTeiler);
	}

	// "z" oder "z/n"
	public BigBruch(String s){
		// Text without a slash gets denominator 1, so "5" becomes 5/1 and "3/6" reduces to 1/2.
		this(new BigInteger(s.split("/")[0].trim()),
				s.indexOf('/') < 0 ? BigInteger.ONE : new BigInteger(s.split("/")[1].trim()));
	}

	// der Bruch, fuer den die Dezimalzahl x steht (ueber den Kettenbruch, vgl. BruchLong.dezZahlZuApproxBruch)
	public BigBruch(double x){
		// The continued fraction is built from the absolute value and the sign is put back on the
		// numerator afterwards.
		boolean negativ = (x < 0);
		if (negativ) x = -x;
		BigBruch br = BigDecTools.kBruchZuBruch(
				BigDecTools.bigDezZahlZuKBruch(BigDecimal.valueOf(x), KBRUCH_STELLEN));
		zaehler = negativ ? br.zaehler.negate() : br.zaehler;
		nenner = br.nenner;
	}

	public boolean istGleich(BigBruch br){
		// With both denominators positive, the difference's sign sits in its numerator, e.g. 1/3
		// minus 1/2 is -1/6.
		return this.brSub(br).zaehler.signum() == 0;
	}

	public boolean istKleiner(BigBruch br){
		return this.brSub(br).zaehler.signum() < 0;
	}

	public boolean istGroesser(BigBruch br){
		return this.brSub(br).zaehler.signum() > 0;
	}

	public BigBruch negiere(){
		return new BigBruch(zaehler.negate(), nenner);
	}

	public BigBruch kehrwert(){
		if (zaehler.signum() == 0)
			throw new ArithmeticException("Von 0 gibt es keinen Kehrwert !");
		return new BigBruch(nenner, zaehler);
	}

	public BigBruch brAdd(BigBruch br){
		// Cross-multiplies, then the constructor reduces: 1/6 + 1/3 = (3+6)/18 = 1/2.
		return new BigBruch(zaehler.multiply(br.nenner).add(br.zaehler.multiply(nenner)),
							nenner.multiply(br.nenner));
	}

	public BigBruch brSub(BigBruch br){
		return brAdd(br.negiere());
	}

	public BigBruch brMul(BigBruch br){
		return new BigBruch(zaehler.multiply(br.zaehler), nenner.multiply(br.nenner));
	}

	public BigBruch brDiv(BigBruch br){
		if (br.zaehler.signum() == 0) throw new ArithmeticException("Durch 0 darf nicht dividiert werden !");
		return new BigBruch(zaehler.multiply(br.nenner), nenner.multiply(br.zaehler));
	}

	public BigBruch brHoch(int n){
		// A negative n makes BigInteger.pow throw ArithmeticException; n = 0 gives 1.
		return new BigBruch(zaehler.pow(n), nenner.pow(n));
	}

	@Override public String toString(){ return brZuString(); }

	public String brZuString(){
		if (zaehler.signum() == 0) return "0";
		if (nenner.equals(BigInteger.ONE)) return zaehler.toString();
		else return zaehler + "/" + nenner;
	}

	// Wert als double, gerundet auf nkStellen Nachkommastellen
	public double brDoubleWert(int nkStellen){
		// Rounds HALF_UP before converting, so 2/3 with 3 places gives 0.667.
		return new BigDecimal(zaehler).divide(new BigDecimal(nenner), nkStellen, RoundingMode.HALF_UP).doubleValue();
	}
}
