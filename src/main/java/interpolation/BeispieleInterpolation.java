/*
 * Returns one of three fixed data tables chosen by number; row 0 holds the x values and row 1 the
 * matching y values, as strings, some written with a decimal comma.
 */
package interpolation;

public class BeispieleInterpolation {

	  public static String[][] holeDaten( int nr)
	  { switch( nr)
	    { case 0: { String[][] daten =
	               {{"0","6","8","9"},
	                {"-3","0","3","9"}
	               };
	               return daten;
	              }

	      case 1: { String[][] daten =
	              {{"0","2","4","5","7","10","15","20"},
	               {"0","3,8","8,5","9,6","15,4","20","29,1","39"}
	              };
              return daten;
	             }

	      case 2: { String[][] daten =
	              {{"1","2","3","4","5","6","7"},
	               {"4","10","45","157","418","924","1795"}
	              };
	              return daten;
	             }

	      // Any number other than 0, 1 or 2 yields null, so callers must check the result.
	      default: return null;

	    }
	  }

}
