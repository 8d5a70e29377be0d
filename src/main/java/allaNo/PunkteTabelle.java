package allaNo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Window holding an editable three-column table (row number, x, y). It reads the table into
 * numeric lists plus the centroid and can copy the table to the clipboard.
 */
public class PunkteTabelle {

	public JFrame pktFrame = new JFrame();
	public JTable tablePunkte;


	// Farbe fuer Tabellenkopf und Nummernspalte
	Color ghostwhite = new Color(0xf8f8ff);


	/************************************************************************************************
	 * Konstruktor zum Erzeugen eines Fensters mit einer Tabelle, die drei Spalten enthaelt:
	 * laufende Nummer, x-Daten und y-Daten.
	 * Die Kopfzeilen der x- und y-Spalte erhalten die uebergebenen Bezeichnungen.
	 * @param xHeaderText Kopftext der x-Spalte
	 * @param yHeaderText Kopftext der y-Spalte
	 **************************************************************************************************/
	public PunkteTabelle(String xHeaderText, String yHeaderText){
		// The field initializer has already created a frame, so this hides it and a new one
		// replaces it.
		if(pktFrame != null){this.pktFrame.setVisible(false);}
		
		this.pktFrame = new JFrame();	

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout(0, 0));
		contentPane.setBackground(new Color(0xffffff));
		pktFrame.setContentPane(contentPane);
		pktFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		pktFrame.setBounds(90, 200, 340, 350);
		pktFrame.setTitle("Punkteliste");


     //---- Panel oben, Steuerelemente
		JPanel pnlSteuerung = new JPanel();
		pnlSteuerung.setPreferredSize(new Dimension(250, 40));
		pnlSteuerung.setBackground(new Color(255, 255, 240));
		contentPane.add(pnlSteuerung, BorderLayout.NORTH);
		
		
      //--- Tabelle ---
		this.tablePunkte = new JTable();
		this.tablePunkte.setFont(new Font("SansSerif", Font.PLAIN, 11));
		// All model columns report String.class (see erzeugePunkteTabelle), so every column falls
		// back to this renderer.
		this.tablePunkte.setDefaultRenderer(String.class,new MyRenderer()); // wird von MyRenderer gerendert
		contentPane.add(new JScrollPane(tablePunkte), BorderLayout.CENTER);
		
		
	   //############ Mehr Zeilen -Block ##############
	   JButton btnZeileMehr 	= new JButton();
	   btnZeileMehr.setToolTipText("weitere 5 Zeilen anf\u00fcgen");
	   btnZeileMehr.setIcon(new ImageIcon(PunkteTabelle.class.getResource("/punkteListenTools/icons/Ze+ 28x24.png")));
	   btnZeileMehr.setPreferredSize(new Dimension(32, 28));
	   //--- Aktionen ---
	   btnZeileMehr.addActionListener(new ActionListener() {
		   @Override
		   public void actionPerformed(ActionEvent arg0) {
			   setzeZeilenzahl(tablePunkte.getRowCount()+5);
		   	}
	   });	
	   pnlSteuerung.add(btnZeileMehr);

	   
	   //############ Ins Clipboard -Block ##############
	   JButton btnDatenInsClipboard  = new JButton();
	   btnDatenInsClipboard.setToolTipText("Daten ins Clipboard");
	   btnDatenInsClipboard.setIcon(new ImageIcon(PunkteTabelle.class.getResource("/punkteListenTools/icons/insClipboard 24x24.png")));
	   btnDatenInsClipboard.setPreferredSize(new Dimension(28, 28));

	   //--- Aktionen ---
	   btnDatenInsClipboard.addActionListener(new java.awt.event.ActionListener() {  
		  @Override
		   public void actionPerformed(ActionEvent e) {
			  tabelleInsClipboard();

			  JOptionPane.showMessageDialog(null, "Daten im Clipboard !");
		   }
		});

	   pnlSteuerung.add(btnDatenInsClipboard);
	
	   
	   //############ Loeschen -Block ##############
	   JButton btnLoescheDaten = new JButton();
	   btnLoescheDaten.setForeground(Color.RED);
	   btnLoescheDaten.setPreferredSize(new Dimension(28, 28));
	   btnLoescheDaten.setToolTipText("Daten l\u00f6schen");
	   btnLoescheDaten.setIcon(new ImageIcon(PunkteTabelle.class.getResource("/punkteListenTools/icons/abbrechen 24x24.png")));
	   
	   	//--- Aktionen ---
	   btnLoescheDaten.addActionListener(new java.awt.event.ActionListener() {  
		   @Override
		   public void actionPerformed(ActionEvent arg0) {
			   loescheDaten();
		   }
	   });
	   pnlSteuerung.add(btnLoescheDaten);
		  

	   erzeugePunkteTabelle(xHeaderText, yHeaderText);
   }


   /***********************************************************************************
    * loescht ale Eintragungen an allen Zeilen/Spalten 
   ************************************************************************************/
   public void loescheDaten(){
		for(int ze=0; ze<tablePunkte.getRowCount(); ze++){
		   for(int sp=0; sp<tablePunkte.getColumnCount(); sp++){
		     tablePunkte.setValueAt(null, ze, sp); 
		   }
		}
   }

   

   /***********************************************************************************
    * laedt x- und y-Daten in die Tabelle
   ************************************************************************************/
   public void liesDaten(String[] xDat, String[] yDat){
	  loescheDaten();	  
	  // Rows are only ever added here, never removed. Extra rows stay empty after loescheDaten.
	  if(xDat.length > tablePunkte.getRowCount()) setzeZeilenzahl(xDat.length);

	  // A shorter yDat leaves the remaining y cells empty. Entries of yDat beyond xDat.length are
	  // ignored.
	  for(int i=0; i<xDat.length; i++){
		  tablePunkte.setValueAt(xDat[i], i, 1);
		  if(i < yDat.length) tablePunkte.setValueAt(yDat[i], i, 2);
	  }
   }
   
   
   /************************************************************************************
    * setzt die Grenze der Zeilenzahl der Eingabe
    * bei uebergebenem Parameter < 1 bleibt die Zeilenzahl unveraendert
    * Zur Verringerung der aktuellen Zeilenzahl ist darur Sorge zu tragen, ob Daten 
    * Nummer > dieser Zeilenzahl sind bzw. ob das erlaubt ist!
    * @param anzahl
   *************************************************************************************/
   public void setzeZeilenzahl(int anzahl){
	   final DefaultTableModel model;
	   model = (DefaultTableModel) tablePunkte.getModel(); 

	   // Values below 1 are ignored, so the table never drops to zero rows this way.
	   if(anzahl < 1) return;
	   
	   // Shrinking discards the data in the removed rows. Growing adds empty rows.
	   model.setRowCount(anzahl);

	   // The height grows by one row height on every call, whatever the change in row count.
	   tablePunkte.setSize(tablePunkte.getWidth(), tablePunkte.getHeight() + tablePunkte.getRowHeight());

	   // Zeile wird eingeblendet (bzw. scrolling) 
	   Rectangle rect = tablePunkte.getCellRect(tablePunkte.getRowCount(), 0, true);
	   // The row index is one past the last row. JTable places that rectangle at the table's
	   // bottom edge, so the view scrolls to the end.
	   tablePunkte.scrollRectToVisible(rect);
   }

   
   /*********************************************************************************
    * Erzeugung der Tabelle
   *********************************************************************************/
   int maxZeilen = 15; // Anzahl der Zeilen/Datenpunkte

   /**
    * Field initializers (maxZeilen, editor) run before the constructor body, so both are set even
    * though they appear later in the file.
    */
   void erzeugePunkteTabelle(String xHeaderText, String yHeaderText){
	  int maxSpalten = 3; // Pos., x, y  

      String[] kopfZeile = new String[] {"nr", xHeaderText, yHeaderText};
	   
      Object[] dataZeile = new Object[maxSpalten];
      for(int sp=0; sp<maxSpalten; sp++){
    	  dataZeile[sp] = null;
      }    
      Object[][] dataTab = new Object[maxZeilen][maxSpalten]; 
      for(int ze=0; ze<maxZeilen; ze++){
    	  // Every row points to the same null-filled array. DefaultTableModel copies the rows into
    	  // its own vectors, so the cells do not share storage.
    	  dataTab[ze] = dataZeile;
      }    
   
      // verhindere ein Eingabe erste Spalte
      tablePunkte.setModel(new DefaultTableModel(
    		  dataTab, kopfZeile
    		) {
    			// Declaring String means edited and loaded values are Strings. The (String) casts
    			// when reading cells rely on this.
    			Class[] columnTypes = new Class[] {
    					String.class, String.class, String.class
    			};
    			boolean[] columnEditables = new boolean[] {
    					false, true, true
    			};

    			@Override
    			public Class getColumnClass(int columnIndex) {
    				return columnTypes[columnIndex];
    			}

    			@Override
    			public boolean isCellEditable(int row, int column) {
    				// Column 0 holds row numbers drawn by the renderer and cannot be edited.
    				return columnEditables[column];
    			}
    	});
      
       
      // Registered for Object; String columns also get it because JTable's editor lookup walks up
      // to the superclass.
      this.tablePunkte.setDefaultEditor(Object.class, editor); 

      
      tablePunkte.getColumnModel().getColumn(0).setCellRenderer(new MyRenderer());
      tablePunkte.getColumnModel().getColumn(0).setPreferredWidth(10); 
      tablePunkte.getColumnModel().getColumn(0).setResizable(false);
	   
      for(int sp=1; sp<maxSpalten; sp++){
         tablePunkte.getColumnModel().getColumn(sp).setPreferredWidth(120);
     }	  	
    
      
      tablePunkte.getTableHeader().setBackground(ghostwhite);  // Farbe des Headers
      tablePunkte.getTableHeader().setFont(new Font("Serif", Font.BOLD, 15));
   }



   /**
    *  Renderer fuer die Tabellenzellen:
    *  Spalte 0 zeigt die Zeilennummer, die uebrigen Spalten den Zellwert
    */
   public class MyRenderer extends JLabel implements TableCellRenderer{
	   @Override
	   public Component getTableCellRendererComponent(JTable table, Object value, 
	            boolean isSelected, boolean hasFocus, int row, int column)   {
	        // Without opacity a JLabel does not paint its background colour.
	        setOpaque(true);
	        setForeground(Color.BLACK); // Schrift schwarz
	        setFont(new Font("monospaced",Font.BOLD, 12)); //hier werden die Schriftarten gesetzt
	        
	        if(column ==0){
	        	setBackground(ghostwhite);
	            // Shows the zero-based row index padded to width 4, for example row 7 as "   7".
	            // The cell value is ignored.
	            setText(String.format("%4d",row));
	        }else{
	        	setBackground(new Color(0xf5fffa)); //weisslich 
	            setText((value != null)? value.toString():"");
	        }
	        // Highlighting only applies to a cell that is both selected and focused.
	        if (isSelected && hasFocus){
	        	setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 2));
	        	setBackground(Color.YELLOW);
	        } else {
	            setBorder(BorderFactory.createLineBorder(table.getBackground()));
	        }
	        return this;
	   }
   }
   
   
   // Editor, der beim Bearbeiten den Zellinhalt markiert
   DefaultCellEditor editor = new DefaultCellEditor(new JTextField())  
      {  
        	@Override
            public Component getTableCellEditorComponent(JTable table, Object value, 
                                                 boolean selected, int row, int column) {
               // Selecting all the text means the first keystroke replaces the old cell content.
               final Component c = super.getTableCellEditorComponent(table, value, selected, row, column);
        	   
               ((JTextField) c).selectAll();
               return c; }
      };  


// ################## ab hier Auswertung der Datenliste ###############################  
   public ArrayList<Double> datXList;
   public ArrayList<Double> datYList;
   
   /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
   * Funktion zur Kontrolle und Umwandlung
   * Liest Zeichenkette, die einen (positiven oder negativen) Bruch darstellt, 
   * liefert long[3] = {Zaehler, Nenner, Fehlercode}
   * Fehlercode 1: ungueltiger Bruch
   * - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -- */
   public static long[] sBruchZuLongBruch(String s){
   	// Returns {numerator, denominator, error}. Example: " -3 / 4" gives {-3,4,0}, "3/-4" gives
   	// {-3,4,0}, and "3/0", "3/" or "1/2/3" give error 1. The fraction is not reduced.
   	long zaehler=0, nenner=0, err=0;
   	
      // Removes inner spaces so "3 / 4" is accepted. A null s throws.
      s = s.trim().replace(" ",""); 
      String[] feld = {"",""};

      // Only a '/' after position 0 counts. Without one, feld stays {"",""}, so parsing fails and
      // error 1 is returned.
      if(s.indexOf('/')>0) {  // Bruch
      	feld = s.split("/");
      	     	
      	//  fehlender Nenner oder mehr als ein '/' ??
      	if(feld.length != 2 || feld[0].indexOf('/')>=0 || feld[1].indexOf('/')>=0) {
      		return new long[] {0,0,1};
      	}

      }

 	   try{               		       	
 		  zaehler = Long.parseLong(feld[0]); 
 	      nenner  = Long.parseLong(feld[1]);
 	      // Moves the sign to the numerator so the denominator is always positive.
 	      if(nenner < 0){
 	    	 nenner*= -1; 
 	    	 zaehler*=-1; 
 	      }
 	   }catch(NumberFormatException ex){   		   
 		   err = 1;
 	   }  	     
      // On error the numerator may already hold a parsed value. Callers must check index 2 first.
      if(nenner == 0) err = 1; // Nenner 0: ungueltiger Bruch
   
      return new long[] {zaehler, nenner, err};
   }
   // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -- - - - - - - - - - - - - - - - - - - - - - - - -- - - - - - - - - - - - - - - - -
    
   
   public double[] schwerPunkt = {0,0}; //hier stehen die Schwerpunktskoordinaten x s und y s 
   
   public void markiereFehlerhafteZeile(int ze){
	  // The appended " !!" makes the cell fail to parse, and each further evaluation appends
	  // another marker.
	  tablePunkte.setValueAt((tablePunkte.getValueAt(ze,1) == null? "" : (String)tablePunkte.getValueAt(ze,1)) + " !!", ze, 1); 
	  tablePunkte.setValueAt((tablePunkte.getValueAt(ze,2) == null? "" : (String)tablePunkte.getValueAt(ze,2)) + " !!", ze, 2); 
   }

      
   /**
    * Liest die Daten aus der Tabelle
    * In Spalte 0 befinden sich die Positionen
    * In Spalte 1 befinden sich die x-Werte
    * In Spalte 2 befinden sich die y-Werte
    * Dezimalkomma oder -punkt sowie Brueche (z.B. 3/4) werden akzeptiert;
    * fehlerhafte Zeilen werden markiert, leere Zeilen uebersprungen.
    */
   public void punkteListeAuswerten(){
       // Rebuilds datXList, datYList and schwerPunkt from the table. Only rows where both cells
       // parse are used. Example: rows (1,2) and (3,6) give schwerPunkt (2,4).
       double xTmp=0.0, yTmp=0.0;
       datXList = new ArrayList<Double>();
       datYList = new ArrayList<Double>();

       // Reset so that repeated evaluations do not accumulate.
       schwerPunkt[0] = 0; schwerPunkt[1] = 0;

	   for(int ze=0; ze<tablePunkte.getRowCount(); ze++){
		  try{
			   // An empty cell is null, so indexOf throws the NullPointerException handled below.
			   String s = (String)tablePunkte.getValueAt(ze,1);
			   if(s.indexOf('/') > 0) {
				    long[] bruch = sBruchZuLongBruch(s);
				    if(bruch[2] == 1){
				    	throw new NumberFormatException();
				    }
				    xTmp = 1.0*bruch[0]/bruch[1];
			   }else{
				  // A decimal comma is accepted, for example "1,5" becomes 1.5. Double.parseDouble
				  // also accepts forms such as "1e3" and "NaN".
				  xTmp = Double.parseDouble(s.replace(',', '.')); 
			   }

			   s = (String)tablePunkte.getValueAt(ze,2);
			   if(s.indexOf('/') > 0) {
				    long[] bruch = sBruchZuLongBruch(s);
					    if(bruch[2] == 1) throw new NumberFormatException();
    				    yTmp = 1.0*bruch[0]/bruch[1];
			   }else{
				   yTmp = Double.parseDouble(s.replace(',', '.')); 
			   }

			   datXList.add(xTmp); 
			   datYList.add(yTmp);
			   
			   schwerPunkt[0] += xTmp;
			   schwerPunkt[1] += yTmp;
			   
		   }catch(NumberFormatException nfe){
			   markiereFehlerhafteZeile(ze);
		   }catch(NullPointerException npe){ // leere Zeile; ist nur eine Zelle leer, ist die Zeile fehlerhaft
			   // A row with both cells empty is skipped silently. A row with one cell filled is
			   // marked.
			   if(tablePunkte.getValueAt(ze,1) != null || tablePunkte.getValueAt(ze,2) != null) markiereFehlerhafteZeile(ze);
		   } 
		}
	    // With no valid rows this is 0/0, so both coordinates become NaN.
	    schwerPunkt[0] /= datXList.size();
	    schwerPunkt[1] /= datXList.size();

   }

   
   /* kopiert die x- und y-Daten der Tabelle als Text ins System-Clipboard
   */  
   
   void tabelleInsClipboard(){
      String sxTmp, syTmp;
      
      // Header line, then one line per row with at least one filled cell. A missing value is
      // written as an empty string.
      final StringBuffer sBuf = new StringBuffer("    x             y\n");   

      for(int ze=0; ze<tablePunkte.getRowCount(); ze++){
	      if(!(tablePunkte.getValueAt(ze,1) == null && tablePunkte.getValueAt(ze,2) == null)){
		      sxTmp = (tablePunkte.getValueAt(ze,1) == null? "" : (String)tablePunkte.getValueAt(ze,1));
		      syTmp = (tablePunkte.getValueAt(ze,2) == null? "" : (String)tablePunkte.getValueAt(ze,2));
		   
		      // A leading space pads non-negative values to the width of a minus sign, so "2" and
		      // "-2" line up.
		      if(!sxTmp.startsWith("-")) sxTmp = " " + sxTmp;
		      if(!syTmp.startsWith("-")) syTmp = " " + syTmp;
		      sBuf.append(sxTmp+"        "+ syTmp + "\n");
          } // Ende von if
	   } // Ende von for
      
	   Toolkit tk = Toolkit.getDefaultToolkit();
	   Clipboard clipBoard = tk.getSystemClipboard();
	   clipBoard.setContents(new StringSelection(sBuf.toString()), null);
   }      
          
}
