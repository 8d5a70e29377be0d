package interpolation;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

// Textfeld für Double-Werte (mit Dezimalkomma oder als Bruch "zaehler/nenner"),
// verwaltet Wert und Zeichenkette und prüft einen optionalen Wertebereich.


public class MeinDoubleTextFeld extends JTextField
{private static final long serialVersionUID = 1L;
 /**
  * Only these characters can be typed. They still allow strings that do not parse, so focusLost
  * checks the text again.
  */
 private final String zeichenmengeDouble = "0123456789,.-eE/";
 private double wert ;
 private String kette; // interner Speicher in Zeichenkettendarstellung
 /**
  * The default range is the whole finite double range, so no bound applies until the
  * three-argument constructor sets one.
  */
 private double xVon = - Double.MAX_VALUE, xBis = Double.MAX_VALUE ;

// -------------- Konstruktoren   -----------------------------------------
 public MeinDoubleTextFeld()
        { kette = "0,0";
          super.setText( kette);
          wert = 0.0;
          addFocusListener( new MeinFocusAdapter());
          addKeyListener( new MeinKeyAdapter());
         }

public MeinDoubleTextFeld( String text)
{
	this();
	setText( text);
}
public MeinDoubleTextFeld( String text, String xVonStr, String xBisStr)
{
	this( text);
	// The bounds may use a decimal comma. They are set after the text, so the initial value is not
	// checked against the range.
	xVon = Double.parseDouble(xVonStr.replace(',','.'));
	xBis = Double.parseDouble(xBisStr.replace(',','.'));
}

//	 Eingabe als "zaehler/nenner" (Leerzeichen werden entfernt)
	/**
	 * 
 	 * @param sBruch Bruch als Zeichenkette
	 * @return Bruch zaehler, nenner  sowie Fehlercode (0: ok, 1: Fehler)
	 */
	public long[] sBruchZuLongBruch(String sBruch)
	{ long  zaehler =0, nenner = 0, errCode = 0;
		sBruch = sBruch.trim().replace(" ", "");
		String[] feld = {"", ""};
		// Because the test is indexOf > 0, a leading "/" does not count as a fraction. Without a
		// slash, feld stays {"", ""}, parsing fails and the error code is 1. "3/" and "3/4/5"
		// split into 1 and 3 parts and are rejected.
		if (sBruch.indexOf('/') > 0)
		{ feld = sBruch.split("/");
		  if (feld.length != 2 || feld[0].indexOf('/')>= 0 || feld[1].indexOf('/')>= 0)
		  { return new long[] {0,0, 1};}

		}

	    try{ zaehler = Long.parseLong(feld[0]);	// Numerator
	         nenner  = Long.parseLong(feld[1]);	// Denominator
	         // The sign moves to the numerator, so "3/-4" gives {-3, 4, 0}. A zero denominator is
	         // not rejected here.
	         if (nenner <0) {nenner= -nenner; zaehler = - zaehler;}
	       }
	    catch(NumberFormatException ex)
	    {  errCode = 1L;}
	    return new long[] {zaehler, nenner, errCode};
	}

 public double getValue(){ return wert;}

 public void setValue( double wert)
 { this.wert = wert;
   // Double.toString gives forms such as "0.5" or "1.0E10"; the comma form parses back in setText.
   kette = Double.toString( wert).replace(".", ","); // Anzeige mit Dezimalkomma
   super.setText( kette);
      }

 // ---------- Überlagerung der Setmethode  ---------------------
   @Override
   public void setText( String kette)
   {try {
           // On unparsable text the field falls back to "0,0" and 0.0 instead of throwing.
           this.kette = kette;
           super.setText( kette);
           wert = Double.parseDouble( kette.replace(",", "."));
        }
   catch (NumberFormatException ex)
        { wert = 0.0;
          this.kette = "0,0";
          super.setText( this.kette);
        } // endcatch
  }
 // --------- finde, ob (wahlweise) der erlaubte Wertebereich überschritten wurde.
   boolean bereichUeberschritten( double x, double xVon, double xBis)
   { if (( x < xVon) || (x > xBis) ) return true;
     else return false;
   }

// ----------------------------- Adapterklassen --------------
  class MeinKeyAdapter extends KeyAdapter // lässt nur Zeichen für Double-Werte und Brüche zu
  {

	/**
	 * Any other typed character is replaced by '\b', so it is not inserted.
	 */
	@Override
	public void keyTyped(KeyEvent e)
		  {  if ( zeichenmengeDouble.indexOf(e.getKeyChar(), 0) < 0 )
		        e.setKeyChar('\b');
		    }
  }
  class  MeinFocusAdapter extends FocusAdapter
    {
	  /**
	   * Selecting everything lets the next typed entry replace the old value.
	   */
	  @Override
	  public void focusGained (FocusEvent e)
  	  { selectAll();
  	  }

	  @Override
	  public void focusLost( final FocusEvent evt )
      {  String ket0 = "?";
         double wertAlt = wert; // bei ungueltiger Eingabe gilt wieder der alte Wert

         try //-------------- begin try  Neues Eingabefeld
         {
        	 ket0 = getText();
        	 if ( ket0.indexOf('/')>0)
        	 {long[] bruch = sBruchZuLongBruch( ket0) ;
        	  System.out.println(bruch[0]+"  "+bruch[1]+"  "+bruch[2]);
        	  // Error code 1 takes the same path as an unparsable number.
        	  if (bruch[2]== 1L) throw new NumberFormatException();
        	  else {wert = 1.0*bruch[0]/bruch[1];}
        	 }
        	 else
              {         wert = Double.parseDouble( ket0.replace(",", "."));
              }
         // deutsches Dezimalkomma wird vor dem Parsen durch Punkt ersetzt
        	 System.out.println(wert);
              // This also catches a zero denominator, since 1.0*z/0 is infinite or NaN.
              if ( !Double.isFinite(wert))
              {throw new NumberFormatException(); // Infinity oder NaN
              }
              else  if ( bereichUeberschritten(wert, xVon, xBis) ) // Eingabefehler
                  { JOptionPane.showMessageDialog(null," Bereich ["
	                                                    + Double.toString(xVon).toUpperCase().replace(".", ",")
	                                                       +" ; "
	                                                    + Double.toString( xBis).toUpperCase().replace(".", ",")
	                                                    + "] nicht beachtet !"
	                                   , "Eingabefehler:", JOptionPane.ERROR_MESSAGE);
                    // setText parses the dot form and sets wert to xVon; requestFocus keeps the
                    // user in the field.
                    setText(String.valueOf(xVon));
                    requestFocus();

                 } // endif Eingabefehler
              else  // jetzt kommt Normalfall
                   {     kette = ket0;	// interner Speicher übernimmt die Eingabe
                   } // end else Normalfall
              } //-------------- end try  Neues Eingabefeld
             catch (NumberFormatException ex)
             { wert = wertAlt;
               // super.setText bypasses the override, which would reparse kette and reset a
               // fraction to "0,0". kette changes only on accepted input, so the last valid text
               // comes back.
               MeinDoubleTextFeld.super.setText( kette); // auch ein Bruch wie "3/4" bleibt stehen
               requestFocus();
             }
      } // end focusLost
    } // end class MeinFocusAdapter


} // end class MeinDoubleTextFeld
