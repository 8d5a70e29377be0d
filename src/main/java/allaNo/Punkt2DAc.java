/*
 * Models a mutable 2D point whose coordinates start at the origin or at given values, can be read
 * and replaced through getters and setters, and can be printed, compared coordinate-wise and
 * copied.
 */
package allaNo;

/* ---------------------------------------------------------------
 Klasse fuer 2D-Punkte
** ----------------------------------------------------------------*/

public class Punkt2DAc {
   private double x;
   private double y;

   /*******************************************************
    Konstruktor mit Default-Werten (Koordinatenursprung)
   ********************************************************/
   public Punkt2DAc(){
      x = 0.0; 
      y = 0.0;
   }


   /*******************************************************
    Konstruktor mit 2D-Koordinaten
   *******************************************************/
   public Punkt2DAc(double ix, double iy){
      x = ix; 
      y = iy;
   }


   /********************************************************
    x-Koordinate ausgeben
   ********************************************************/
   public double getX(){
      return x;
   }


   /********************************************************
    x-Koordinate setzen
   ********************************************************/
   public void setX(double ix){
      this.x = ix;
   }


   /********************************************************
    y-Koordinate ausgeben
   ********************************************************/
   public double getY(){
      return y;
   }


   /********************************************************
    y-Koordinate setzen
   ********************************************************/
   public void setY(double iy){
      this.y = iy;
   }


   /*******************************************************
    gibt den Punkt als String zurueck
   ********************************************************/
   public String toString(){
      final String blank = " ";
      // For x 1.5 and y -2.0 this yields "(1.5 ; -2.0)", with a blank on each side of the
      // semicolon.
      return "(" + this.x + blank + ";" + blank + this.y + ")";
   }


   /*******************************************************
    vergleicht diesen Punkt mit Punkt p2D
   ********************************************************/
   public boolean equals(Punkt2DAc p2D){
      // Compares with == on doubles, so 0.0 and -0.0 count as equal and a NaN coordinate never
      // matches; a null argument throws NullPointerException, and since the parameter type is
      // Punkt2DAc this overloads rather than overrides Object.equals.
      if(this.x == p2D.x && this.y == p2D.y) return true;
      else return false;
   }


   /*******************************************************
    liefert eine Kopie dieses Punktes (p2D wird nicht verwendet)
   ********************************************************/
   public Punkt2DAc clone(Punkt2DAc p2D){
      // The copy is a separate object, so later setX or setY calls on either point leave the other
      // unchanged.
      return new Punkt2DAc(this.x, this.y);
   }
}
