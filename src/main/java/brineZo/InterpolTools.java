package brineZo;

import bigBruch.BigBruch;

import veltaVia.DatenZuString;

import quarorel.MatrixAc;

/**
 * Das globale Objekt sMatrix (vom Typ String) enthält die Gleichungsmatrix des Interpolations-GLS
 *
 */
public class InterpolTools {

    /**
     * Holds only the matrix of the most recent interpolAc or interpolNewtonAc call; every call
     * overwrites it for all users of the class.
     */
    private static String sMatrix ="";
    private static int nkStellen = 2; // Nachkommastellen für die Ausgabe

    /** Liefert die Matrix des Interpolations-GLS als String. */
    public static String getMatrixString(){ return sMatrix;}

    /** Rundung auf nkStellen...
     */
    public static void setNkStellen( int nk){ nkStellen = nk;}


    /**
     * Solves the Vandermonde system for the coefficients of 1, x, ..., x^(n-1). datY needs at
     * least n entries, and repeated x values make two rows equal.
     */
    public static double[] interpolAc( double datX[], double datY[])
    {int n = datX.length;       // Feldlaenge n !
     double[][] matrix = new double[n][n + 1];
     for( int ze = 0; ze < n; ze ++) // Aufbau der Matrix
     {matrix[ze][n] = datY[ze];
      matrix[ze][0] = 1.0;
      for ( int sp = 1; sp < n; sp ++)
      {
       double xPotenz = datX[ze];
       // xPotenz starts at x and is multiplied sp-1 more times, giving x^sp; with n = 4 and x = 6
       // the row is 1, 6, 36, 216.
       for(int k = 1; k < sp; k ++) { xPotenz = xPotenz * datX[ze]; }
          matrix[ze][sp] = xPotenz;
      }
     }
     // Erzeugung der Matrix für die globale Variable sMatrix
     sMatrix = DatenZuString.matrixZuString("Matrix des Interpolationspolynoms", matrix, nkStellen);
     // end Aufbau der Matrix

     MatrixAc matrref = (new MatrixAc( matrix)).rref(); // reduzierte Zeilenstufenform
     // The result is read from the augmented column n, which holds the solution when rref leaves
     // the identity in the first n columns.
     double[] loesVektor = new double[n];
     for ( int ze = 0; ze < n; ze ++)
     {   loesVektor[ze] = matrref.getElem(ze, n);
     }

    return loesVektor;

 } // end interpol_Ac



    /** Koeffizienten des Newtonpolynoms über dividierte Differenzen */
    public static double[] interpolNewton( double datX[], double datY[])
    {int n = datX.length;       // Feldlaenge n !
     // Works on a copy, so datY is not changed.
     double[] a = new double[n];
     for ( int i = 0; i < n; i ++) a[i] = datY[i];
     // Each pass fills a from the bottom up so that a[sp-1] still holds the difference of the
     // previous order. After pass ze, a[sp] is the divided difference over x[sp-ze] .. x[sp]. For
     // x = 0, 6 and y = -3, 0 this gives a[1] = 3/6 = 0.5. Equal x values divide by zero.
     for ( int ze = 1; ze < n; ze ++)
        {for ( int sp = n-1; sp >= ze; sp --)
          a[sp] = (a[sp] - a[sp-1])/(datX[sp] - datX[sp - ze]);
        }
     return a;
    }
    public static BigBruch[] interpolNewtonBruch( double datX[], double datY[])
    {int n = datX.length;       // Feldlaenge n !
     // The inputs are converted to BigBruch, so the differences are kept as fractions rather than
     // doubles; the recurrence is the same as in interpolNewton.
     BigBruch[] datXBig = new BigBruch[n];
     BigBruch[] datYBig = new BigBruch[n];
     for ( int i = 0; i < n; i ++)
       { datXBig[i] = new BigBruch(datX[i]);
         datYBig[i] = new BigBruch(datY[i]);
       }
     BigBruch[] aBig = new BigBruch[n];
     for ( int i = 0; i < n; i ++) aBig[i] = datYBig[i];
     for ( int ze = 1; ze < n; ze ++)
        {for ( int sp = n-1; sp >= ze; sp --)
          aBig[sp] = (aBig[sp].brSub(aBig[sp-1])).brDiv((datXBig[sp]).brSub(datXBig[sp - ze]));
        }
     return aBig;
    }
/**
 * Koeffizienten des Newtonpolynoms über das lineare Gleichungssystem
 * mit unterer Dreiecksmatrix: Zeile ze enthält die Produkte (x_ze - x_0)...(x_ze - x_(sp-1)).
 */
    public static double[] interpolNewtonAc( double datX[], double datY[])
    {int n = datX.length;       // Feldlaenge n !
     double[][] matrix = new double[n][n + 1];
     for( int ze = 0; ze < n; ze ++) // Aufbau der Matrix
     {matrix[ze][n] = datY[ze];
      // Only sp <= ze is filled, so the matrix is lower triangular and the upper part stays 0. For
      // x = 0, 6, 8, row 2 is 1, 8, 8*2 = 16.
      for ( int sp = 0; sp <= ze; sp ++)
      {
       matrix[ze][sp] = 1.0;
       for(int k = 0; k < sp; k ++)
         { matrix[ze][sp] *= datX[ze] - datX[k];
          }
       }
     }
     // Erzeugung der Matrix für die globale Variable sMatrix
     sMatrix = DatenZuString.matrixZuString("Matrix Newton-Interpolation", matrix, nkStellen);
     // end Aufbau der Matrix

     MatrixAc matrref = (new MatrixAc( matrix)).rref(); // reduzierte Zeilenstufenform
     double[] loesVektor = new double[n];
     for ( int ze = 0; ze < n; ze ++)
     {   loesVektor[ze] = matrref.getElem(ze, n);
     }

    return loesVektor;

 } // end interpolNewton mit Matrixalgebra
//-----------------------------------------------------------------------------------------------------
 /**
  * a -- Vektor als innere Darstellung (0 <= i <= n) des Newtonpolynoms (i = 0: der erste Koeff. !), wird überschrieben
  * xi -- n x-Vektorwerte
  * return: Vektor mit (n+1) Koeffizienten des Interpolationspolynoms bzgl. norm. Potenzen
  *
  *Vektoren beginnen i: 0 .. n-1,   bi: 0 .. n
  */
public static double[] interpolNewtonZuNormal( double a[], double xi[])
{ int n = a.length - 1;       // Feldlaenge n !
  double[] b = new double[n + 1];
  // The leading coefficient is the same in both forms.
  b[n] = a[n];
  // Each pass k folds a[i+1]*xi[i-k] into a[i]. After the inner loop a[k] is final and is stored
  // as b[k]. For n = 1, a0 + a1(x - x0) gives b = {a0 - a1*x0, a1}. xi needs at least n entries,
  // and a is changed in place.
  for ( int k = 0; k < n; k ++)
  { for ( int i = n-1; i >= k; i --)
    {  a[i] = - a[i+1]*xi[i - k] + a[i];
       b[k] = a[i];
    }
  }
  return b;
 } // End  interpolNewtonZuNormal

  /**
   * Uses the nkStellen value in effect at the moment of the call.
   */
  private static String format( double x){ return DatenZuString.rundeDoubleZuFix(x, nkStellen);}

  // -----------------------------------------------------------------------------------

 /**
  * baut den String zur Polynomausgabe auf.
  * @a Vektor der Koeffizienten des interpolationspolynoms
  * @datX x-Vektorwerte
  * @newton true:  Gebrauch von Newtonpolynomen, sonst Verwendung normierter Potenzen
  * @return als String
  */
 public static String sInterpol(double[] a, double[] datX, boolean newton)
 { int n = datX.length - 1;
   // startterm stays true until a nonzero term is written, so only a leading positive term is
   // printed without " + ". Zero coefficients are skipped; if all of them are zero the result is
   // the empty string.
   boolean startterm = true;
   String s = "";
   if ( a[0] != 0.0 )
     { s += format( a[0]);
          startterm = false;
     }

   // Coefficient a[i+1] belongs to the product of degree i+1, so a needs at least datX.length
   // entries.
   for ( int i = 0; i < n ; i ++)
   { if ( a[i+1] < 0.0) s += " - " + format( -a[i+1]) + sProdukt( datX, i, newton);
     else if ( a[i+1] > 0.0) // Das erste Glied ohne Vorzeichen +, die folgenden mit +
            { if ( startterm)
               {s += format( a[i+1]) + sProdukt( datX, i, newton);}
              else
               {s += " + " + format( a[i+1]) + sProdukt( datX, i, newton);}
            }
    if ( a[i+1] != 0.0) startterm = false;
   }
   return s;
 } // end sInterpol

 /**
 *@bis:  bis so viele Faktoren (x - xj) (j <= bis) oder  x^(bis+1) wie
* @eine Produktkette bilden
* @datX x-Vektorwerte
* @newton=true erzeugt Produktkette mit den Stellen xj, sonst normierte Potenz
 * @ return: den String
 */
static String sProdukt( double[] datX, int bis, boolean newton)
{ String s = "";
 // Builds factors for x_0 .. x_bis. A zero node gives a plain "x" and a negative node gives
 // "(x+|x|)". Apart from the number format, nodes 0, -2 with bis = 1 give "x(x+2)".
 if ( newton)
  {
    for ( int i = 0; i <= bis; i ++)
       if ( datX[i] == 0.0) s += "x";
       else if (datX[i] > 0.0)
               s += "(x-" + format( datX[i]) + ")";
          else s += "(x+" + format( -datX[i]) + ")";
   }
 else// normierte Potenz bis
  if ( bis == 0.0) s = "x";
  else s = "x^" + (bis+1);

 return s;
}
//==========================================================
/**
 * Darstellung der Koeffizienten als BigBruch
 * a -- Koeffizientenvektor als Bruch
 * datX -- n Stellen
 * @return Rueckgabe als String
 */
 static BigBruch nullBig = new BigBruch("0");
public static String sInterpolBr(BigBruch[] aBig, double[] datX, boolean newton)
{ int n = datX.length - 1;
 // The nodes are converted on every call, so the factors print as fractions like the coefficients.
 BigBruch[] datXBig = new BigBruch[n+1];
 for ( int i = 0; i <= n; i ++) datXBig[i] = new BigBruch(datX[i]);

  boolean startterm = true;
  String s = "";

  // Follows the same layout rules as sInterpol, with comparisons against nullBig instead of 0.0.
  if ( !aBig[0].istGleich(nullBig)) // != 0
    { s += aBig[0].brZuString();
      startterm = false;
    }
  for ( int i = 0; i < n ; i ++)
   { if ( aBig[i+1].istKleiner(nullBig))
          s += " - " + aBig[i+1].negiere().brZuString() + sProduktBr( datXBig, i, newton);
     else if ( aBig[i+1].istGroesser(nullBig)) // [i+1] > 0
            { if ( startterm)
               { s +=  aBig[i+1].brZuString() + sProduktBr( datXBig, i, newton);}
              else
                s += " + " + aBig[i+1].brZuString() + sProduktBr( datXBig, i, newton);
            }

    if ( !aBig[i+1].istGleich(nullBig)) startterm = false;
   }
   return s;

 } // end sInterpolBr

 /**
  * baut Produktkette auf (siehe sProdukt() ) mit BigBruch-Stellen
  * @param datXBig -- x-Vektorwerte als Bruch
  * @param newton evtl Newtonpolynom
  * @param bis -- Anzahl Faktoren
  * @return  String der Produktkette
  */
 static String sProduktBr( BigBruch[] datXBig, int bis, boolean newton)
 { String s = "";
  // Mirrors sProdukt; the sign test uses the value of the fraction.
  if ( newton)
   {
     for ( int i = 0; i <= bis; i ++)
        if ( datXBig[i].istGleich(nullBig)) s += "x";
        else if (datXBig[i].istGroesser(nullBig))
                s += "(x-" + datXBig[i].brZuString() + ")";
           else s += "(x+" + datXBig[i].negiere().brZuString() + ")";
    }
  else// normierte Potenz bis
   if ( bis == 0.0) s = "x";
   else s = "x^" + (bis+1);

  return s;
 }

}
