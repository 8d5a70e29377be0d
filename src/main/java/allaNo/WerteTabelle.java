/*
 * Builds a Swing window holding a three-column point table (row number, x, y) where the user types
 * coordinates. It also adds toolbar buttons that copy the filled rows to the system clipboard as
 * text or blank every cell. The constructor assembles the frame and calls erzeugePunkteTabelle,
 * which installs a 15-row model whose first column is read-only and shows the row index.
 * punkteListeAuswerten later reads columns 1 and 2 into datXList and datYList, keeping only rows
 * where both values parse. The constructor leaves pktFrame hidden.
 */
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
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class WerteTabelle {
	public JFrame pktFrame = new JFrame();
	
	public JTable tablePunkte; 
	Color    lavenderblush = new Color(0xFFF0F5);
	Color    ghostwhite = new Color(0xF8F8FF);
	Color    mintcream = new Color(0xF5FFFA);

	public WerteTabelle(String xHeaderText, String yHeaderText) {  // Konstruktor
		// The field initializer has already run here, so pktFrame is never null; the first frame
		// is hidden and then replaced by a fresh one.
		if (pktFrame != null) {
			pktFrame.setVisible(false); };
		pktFrame = new JFrame();
		JPanel contentPane = new JPanel(); contentPane.setLayout( new BorderLayout(0,0)); contentPane.setBackground(new Color( 0xFFFFFF));
		pktFrame.setContentPane(contentPane);
		pktFrame.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);
		pktFrame.setBounds( 850, 20, 340, 300);
		pktFrame.setTitle( "Punkteliste");

		JPanel pnlSteuerung = new JPanel(); pnlSteuerung.setPreferredSize(new Dimension( 250,40));
		pnlSteuerung.setBackground(new Color( 0xFFFFF0)); contentPane.add(pnlSteuerung,BorderLayout.NORTH);

		tablePunkte = new JTable(); tablePunkte.setFont( new Font("SansSerif",Font.PLAIN,11));
		// Every column reports String.class from the model, so this renderer applies to all three
		// columns.
		tablePunkte.setDefaultRenderer( String.class, new MyRenderer());
		contentPane.add( new JScrollPane(tablePunkte),BorderLayout.CENTER);

		JButton btnDatenInsClipboard = new JButton(); btnDatenInsClipboard.setToolTipText( "Daten ins Clipboard");
		btnDatenInsClipboard.setIcon(new ImageIcon(WerteTabelle.class.getResource("/punkteListenTools/icons/insClipboard 24x24.png")));
		btnDatenInsClipboard.setPreferredSize(new Dimension( 30, 30));
		btnDatenInsClipboard.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				tabelleInsClipboard();
				JOptionPane.showMessageDialog(null, "Daten im Clipboard !");	
			}} );
		pnlSteuerung.add( btnDatenInsClipboard);

		JButton btnLoescheDaten = new JButton(); btnLoescheDaten.setForeground(Color.RED);
		btnLoescheDaten.setPreferredSize( new Dimension( 30, 30)); btnLoescheDaten.setToolTipText( "Daten löschen");
		btnLoescheDaten.setIcon(new ImageIcon(WerteTabelle.class.getResource("/punkteListenTools/icons/abbrechen 24x24.png")));
		btnLoescheDaten.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent arg0) {
				loescheDaten();
			}} );
		pnlSteuerung.add( btnLoescheDaten);

		erzeugePunkteTabelle(xHeaderText, yHeaderText);

	} // end constructor
	// ==========================================================================================

	public void loescheDaten() {
		// Only the cells are cleared and the row count stays; column 0 still shows numbering
		// because MyRenderer computes it from the row index.
		for (int ze = 0; ze < tablePunkte.getRowCount(); ze++) {
			for (int sp = 0; sp < tablePunkte.getColumnCount(); sp++) {
				tablePunkte.setValueAt( null, ze, sp);
			} //end for
		} //end for
	} // end loescheDaten()

	public void setzeZeilenzahl(int anzahl) {
		DefaultTableModel model = (DefaultTableModel) tablePunkte.getModel();
		// Counts below 1 are ignored; otherwise DefaultTableModel appends empty rows or drops rows
		// from the end.
		if (anzahl < 1) { 	return; };
		model.setRowCount( anzahl);
		// The height grows by one row whether the row count went up or down.
		tablePunkte.setSize( tablePunkte.getWidth(), tablePunkte.getHeight() + tablePunkte.getRowHeight());
		// The rectangle for row index getRowCount() lies just past the last row, so the view
		// scrolls to the table's end.
		Rectangle rect = tablePunkte.getCellRect( tablePunkte.getRowCount(), 0, true);
		tablePunkte.scrollRectToVisible(rect);
	} // end setzeZeilenzahl()
	//=========================================================================================

	int maxZeilen = 15;
	void erzeugePunkteTabelle(String xHeaderText, String yHeaderText) {
		int    ze, sp;

		int    maxSpalten = 3;
		String[] kopfZeile = new String[] { "nr", xHeaderText, yHeaderText };
		Object[] dataZeile = new Object[maxSpalten];
		for (sp = 0; sp < maxSpalten; sp++) { dataZeile[sp] = null; }
		Object[][] dataTab = new Object[maxZeilen][maxSpalten];
		// All rows share one array here, but DefaultTableModel copies each row into its own
		// Vector, so edits to one row do not affect the others.
		for (ze = 0; ze < maxZeilen; ze++) { dataTab[ze] = dataZeile; } //end for

		tablePunkte.setModel(new DefaultTableModel( dataTab, kopfZeile) {
			Class[] columnTypes = new Class[] { String.class, String.class, String.class };
			// Column 0 (the row number) cannot be edited; x and y can.
			boolean[] columnEditables = new boolean[] { false, true, true };
			public Class getColumnClass( int columnIndex) {
				return columnTypes[columnIndex]; }
			public boolean isCellEditable( int row, int column) {
				return columnEditables[column]; } }
				);
		// The columns report String.class, which has no editor of its own, so JTable falls back to
		// this Object editor. The editor field is initialised before the constructor body runs, so
		// it is not null at this point.
		tablePunkte.setDefaultEditor( Object.class, editor);
		tablePunkte.getColumnModel().getColumn(0).setCellRenderer( new MyRenderer());
		// Keeps the number column narrow and fixed, while x and y get 120 pixels each.
		tablePunkte.getColumnModel().getColumn(0).setPreferredWidth( 10);
		tablePunkte.getColumnModel().getColumn(0).setResizable(false);
		for (sp = 1; sp < maxSpalten; sp++) {
			tablePunkte.getColumnModel().getColumn(sp).setPreferredWidth( 120); };

		tablePunkte.getTableHeader().setBackground( ghostwhite);
		tablePunkte.getTableHeader().setFont( new Font("Serif",Font.BOLD,15));

	} // end erzeugePunkteTabelle()

	//***********************************************************************
	public class MyRenderer extends JLabel implements TableCellRenderer {
		/**
		 * A single label is reused for every cell, so each call must reset colour, font, text and
		 * border.
		 */
		@Override
		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			setOpaque(true);
			setForeground(Color.BLACK);
			setFont( new Font("monospaced",Font.BOLD,12));
			if (column == 0) { 		setBackground( ghostwhite);
			// The model value is ignored and the 0-based row index is shown right-aligned in four
			// places, e.g. row 7 becomes "   7".
			setText( String.format("%4d", row)); }
			else { 	setBackground( mintcream);
			setText( value != null ? value.toString() : "");
			} //end if
			// Only the cell that is both selected and focused is highlighted; other selected cells
			// look unselected.
			if(isSelected && hasFocus){
				setBorder( BorderFactory.createLineBorder(
						Color.LIGHT_GRAY, 2));	setBackground( Color.YELLOW);
			} else {
				setBorder( BorderFactory.createLineBorder(
						table.getBackground()));
			} //end if
			return this;
		} //end getTableCellRenderer...
	} // end Renderer

	//============================================================================
	DefaultCellEditor editor = new DefaultCellEditor( new JTextField()) {
		// Selecting all text on entry lets typing replace the old value instead of appending to
		// it.
		public Component getTableCellEditorComponent( JTable table, Object value, boolean selected, int row, int column) {
			Component c = super.getTableCellEditorComponent( table, value, selected, row, column);
			((JTextField)c).selectAll();
			return c;		};
	}; // end editor

	//============================================================================

	public ArrayList<Double> datXList; 
	public ArrayList<Double> datYList;

	public void punkteListeAuswerten() {
		double xTmp, yTmp; String s;
		// Fresh lists are created on each call, so earlier results are discarded.
		datXList = new ArrayList<Double>(); datYList = new ArrayList<Double>();
		for (int ze = 0; ze < tablePunkte.getRowCount(); ze++) { 
			try {
				s = (String) tablePunkte.getValueAt( ze, 1);
				// A comma is accepted as the decimal separator, e.g. "3,5" becomes 3.5.
				xTmp = Double.parseDouble( s.replace( ',', '.'));

				s = (String) tablePunkte.getValueAt( ze, 2);
				yTmp = Double.parseDouble( s.replace( ',', '.')); 

				// Both values are added only after both have parsed, so the two lists stay the
				// same length and index-aligned. Rows with an empty cell (NullPointerException) or
				// unparsable text (NumberFormatException) are skipped.
				datXList.add(xTmp); 
				datYList.add(yTmp); } 
			catch (NumberFormatException nfe) {  }

			catch (NullPointerException e) {  } 
		} // end for
	} // end punkteListeAuswerten()


	//-----------------------------------------------------------------

	void tabelleInsClipboard() {
		StringBuffer sBuf =	new StringBuffer( "    x             y\n");
		for (int ze = 0; ze < tablePunkte.getRowCount(); ze++) {
			// A row is written if at least one of x or y has a value, and the missing one becomes
			// an empty string.
			if (tablePunkte.getValueAt(ze,1) != null ||tablePunkte.getValueAt(ze,2) != null) {
				String sxTmp;
				String syTmp;
				if (tablePunkte.getValueAt(ze,1) == null) { sxTmp = ""; }
				else { sxTmp = (String) tablePunkte.getValueAt(ze,1); };		
				if (tablePunkte.getValueAt(ze,2) == null) { syTmp = ""; }
				else { syTmp = (String) tablePunkte.getValueAt(ze,2); };		
				// Values without a minus sign get a leading space so they line up with negative
				// ones, e.g. "2.5" becomes " 2.5" while "-1" stays "-1".
				if ( ! sxTmp.startsWith("-")) { sxTmp = " " + sxTmp; };
				if ( ! syTmp.startsWith("-")) { syTmp = " " + syTmp; };
				sBuf.append( sxTmp + "        " + syTmp + "\n"); 
			};
		}; // end for 
		Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// No owner is passed, so nothing is notified when another program replaces the clipboard
		// contents.
		clipBoard.setContents( new StringSelection(sBuf.toString()), null); 
	} // end tabelleInsClipboard()

}
