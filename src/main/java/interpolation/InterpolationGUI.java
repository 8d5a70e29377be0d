/*
 * Reads (x, y) points from an editable point table, then computes either a Newton interpolation
 * polynomial or cubic splines, in double or exact fraction arithmetic, and appends the terms to a
 * results text area. The compute button runs liesDaten and then verarbeiteDaten, which fill the
 * shared static arrays (datX, datY and the coefficient arrays) and record the chosen model and
 * mode in berechnetesModell and berechnetExakt. The graphic and value-table buttons use that
 * recorded state, not the current widget settings, and they refuse to run until datX holds data.
 * Drawing goes through the PeldaZoAc window: definiereGrafikFenster sets the ranges first, then
 * curves and data points are painted into its buffer.
 */
package interpolation;

import bigBruch.BigBruch;

import peldaZo.PeldaZoAc;

import veltaVia.DatenZuString;

import brineZo.InterpolTools;
import brineZo.SplineTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import selraVan.SelraVan;

import allaNo.PunkteTabelle;
import allaNo.WerteTabelle;

/**
 * Interpolationsmodelle mit GUI
 */


public class InterpolationGUI extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Appended to the window title in the constructor.
     */
    private static final String VERSION = "V2.1" +"  (C) Muster" +"  06-2019 bis 02-2020";

    /**
     * Root panel with a BorderLayout: the control strip sits at NORTH and the results area fills
     * CENTER.
     */
    private JPanel contentPane;

	/**
	 * Builds and shows the frame on the Swing event thread; any exception thrown while building is
	 * only printed, and no frame appears.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() { @Override
			public void run() { try {
					InterpolationGUI frame = new InterpolationGUI();
					frame.setVisible(true); } catch (Exception e) { e.printStackTrace(); } } });
	}
	//---------------------------------
	static JComboBox<String> comboBoxInterpolation = new JComboBox<>() ;
	/**
	 * Widgets are static so the static methods verarbeiteDaten and zeichneGraph can read them; the
	 * model combo's index (0 Newton, 1 splines) becomes berechnetesModell.
	 */
	private static final JCheckBox chckbxExakteBrueche = new JCheckBox("exakte Brüche");
	private static final JComboBox<String> comboBoxNachkommastellen = new JComboBox<>() ;
	private static final JCheckBox chckbxMitMatrixausgabe = new JCheckBox("mit Matrixausgabe");
	private static final JTextArea taErgebnisse = new JTextArea() ;
	/**
	 * Mirrors the digits combo's selected index, which equals the digit count because its items
	 * run from 0 to 16 in order.
	 */
	private static int nkStellen;
	//
	static String sMul = "\u00b7" , sDelta =  "\u0394" ;
	//
	static String titelGrafikFenster = "Interpolation Muster 2020"  ;
	/**
	 * Shared coordinate-system window; every curve and point is drawn into the buffer it owns
	 * through PeldaZoAc's static fields.
	 */
	static PeldaZoAc drawKos = new PeldaZoAc(titelGrafikFenster) ;
	//
	static String titelDatenTabelle = "Interpolation - Daten" ;
	/**
	 * Input table with columns xDat and yDat; the example buttons fill it, and liesDaten reads it
	 * back.
	 */
	PunkteTabelle tabelleInterpol = new PunkteTabelle("xDat" , "yDat") ;
	//
	public int anzahlBeispiele = 3 ;
	/**
	 * Each button gets its icon and tooltip from sNrFeld and sToolFeld, which have exactly three
	 * entries, and listeners are wired only for indices 0 to 2.
	 */
	public JButton btnBsp[] = new JButton [anzahlBeispiele] ;
	/**
	 * Holds the last example loaded: row 0 holds the x strings and row 1 the matching y strings.
	 */
	String[][] sTmp;
	//----------------------------------
	WerteTabelle pktTab = new WerteTabelle( "x" , "y" ) ;
	//----------------------------------
	static double[] datX, datY, loesVekNew, normalPoly ;
	/**
	 * Exact fraction counterpart of loesVekNew, used when berechnetExakt is true.
	 */
	static BigBruch[] loesVekBr ;
	/**
	 * Double values of loesVekBr, rounded to nkStellen and rebuilt before each exact Newton plot.
	 */
	static double[] loesVekBrZuDouble ;
	/**
	 * Spline coefficients, passed to the evaluators along with a spline number; anzDaten points
	 * give anzDaten-1 splines.
	 */
	static double[][] kubSpline;
	static BigBruch[][] kubSplineBr;
	/**
	 * Number of points last read; it sets the loop bounds for drawing points and splines and the
	 * last index after sorting.
	 */
	static int anzDaten ;
	static int berechnetesModell ;  // Modell und Modus der letzten Berechnung:
	static boolean berechnetExakt ; // danach richten sich Grafik und Wertetabelle
	/**
	 * Result of the last liesDaten call; it gates the computation and the redraws triggered by
	 * graphic-window settings.
	 */
	boolean datenOK;
	/**
	 * Set by definiereGrafikFenster; xmin and xmax also bound the Newton curve before it is
	 * clipped to the window.
	 */
	static double xmin, xmax, ymin, ymax, xSk, ySk ;
	//------------------------- ### --------------
	public InterpolationGUI() {
		// Closing this frame ends the JVM, along with the table and graphic windows.
		setDefaultCloseOperation(JFrame .EXIT_ON_CLOSE);
		setBounds(670, 420, 930, 649);
		setTitle( "Interpolationsmodelle " + VERSION);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		//..................................
		JPanel pnlAusgabesteuerung = new JPanel();
		// A horizontal strip of titled panels, left to right: model, data input, compute, graphic
		// and value table.
		contentPane.add(pnlAusgabesteuerung, BorderLayout.NORTH);
		pnlAusgabesteuerung.setPreferredSize(new Dimension(700, 120));
		pnlAusgabesteuerung.setLayout(new BoxLayout(pnlAusgabesteuerung, BoxLayout.LINE_AXIS));
		//..........................................
		JScrollPane scrollPaneAusgabe = new JScrollPane(taErgebnisse);
		// Results are only appended, so the output of successive computations accumulates in this
		// area.
		contentPane.add(scrollPaneAusgabe, BorderLayout.CENTER);
		scrollPaneAusgabe.setViewportBorder(new TitledBorder(null, " Ergebnisse ", TitledBorder.LEADING,
				TitledBorder.TOP, null, Color.BLUE));
		// A monospaced font gives every character the same width in the appended text.
		taErgebnisse.setFont(new Font("Monospaced", Font.BOLD, 14));
		taErgebnisse.setLineWrap(true);
		taErgebnisse.setText("");
		//----------------------------------
		JPanel pnlInterpolModell = new JPanel();
		pnlInterpolModell.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Modelle Interpolation  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlInterpolModell.setPreferredSize(new Dimension(150, 100));
		pnlInterpolModell.setBackground(new Color(255, 245, 238));
		pnlInterpolModell.setLayout(new GridLayout(3, 0, 2, 5));
		pnlAusgabesteuerung.add(pnlInterpolModell);
		//--------- interpolmodelle --------------
		JPanel pnlInterpol = new JPanel();
		pnlInterpol.setLayout(new BoxLayout(pnlInterpol, BoxLayout.X_AXIS));
		pnlInterpol.setOpaque(false);
		pnlInterpolModell.add(pnlInterpol);
		//--------- regressionsmodelle -----------------
		JPanel pnlRegression = new JPanel();
		pnlRegression.setLayout(new BoxLayout(pnlRegression, BoxLayout.X_AXIS));
		pnlRegression.setOpaque(false);
		pnlInterpolModell.add(pnlRegression);
		//.......... combobox ...............
		String[] modelInterpolFeld = { "Newtonpolynom" , "Kubische Splines" } ;
		// The item order fixes the indices that verarbeiteDaten, fkt and sFunktionswert switch on.
		comboBoxInterpolation.setBackground(new Color(255, 255, 224));
		comboBoxInterpolation.setPreferredSize(new Dimension(180, 22));
		for (int i = 0; i < modelInterpolFeld.length; i++) {
			comboBoxInterpolation.addItem(modelInterpolFeld[i]);
		}
		// Newton (index 0) has no system matrix, so the matrix checkbox is disabled and cleared;
		// selecting splines enables it.
		comboBoxInterpolation.addItemListener( new ItemListener() { public void itemStateChanged(ItemEvent e) {
				if (comboBoxInterpolation.getSelectedIndex() == 0) {
					chckbxMitMatrixausgabe.setEnabled(false);
					chckbxMitMatrixausgabe.setSelected(false); }
				else { chckbxMitMatrixausgabe.setEnabled(true); } } } );
		pnlInterpol.add(comboBoxInterpolation);
		//----------- daten eingeben -----------
		JPanel pnlDatenEingabe = new JPanel();
		pnlDatenEingabe.setPreferredSize(new Dimension(100, 100));
		pnlDatenEingabe.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Daten eingeben  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlDatenEingabe.setBackground(new Color(240, 255, 255));
		pnlAusgabesteuerung.add(pnlDatenEingabe);
		//............. datentabelle .....................
		JButton btnDatenTabelle = new JButton();
		// Icons load from classpath resources under /interpolation/icons.
		btnDatenTabelle.setIcon(new ImageIcon(InterpolationGUI.class.getResource("/interpolation/icons/tabelle 24x24.png")));
		btnDatenTabelle.setPreferredSize(new Dimension(30, 30));
		btnDatenTabelle.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		btnDatenTabelle.setToolTipText("Zeige Datentabelle");
		// Shows the point table again, for example after its window was closed.
		btnDatenTabelle.addActionListener( new ActionListener() { public void actionPerformed(ActionEvent arg0) {
				tabelleInterpol.pktFrame.setVisible(true); } } );
		pnlDatenEingabe.add(btnDatenTabelle);
		//........ datenbeispiele ....................
		JPanel pnlDatenBeispiele = new JPanel();
		pnlDatenBeispiele.setPreferredSize(new Dimension(100, 85));
		pnlDatenBeispiele.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Beispiele  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, Color.DARK_GRAY));
		pnlDatenBeispiele.setBackground(new Color(240, 255, 255));
		pnlDatenEingabe.add(pnlDatenBeispiele);
		//.......... buttons für beispiele .............................
		String[] sNrFeld = { "eins" , "zwei" , "drei" } ;
		String[] sToolFeld = { "Interpol1" , "Interpol2" , "Interpol3" } ;
		// Icon file names are built from sNrFeld, e.g. "eins 12x12.png" for the first button.
		for (int iBsp = 0; iBsp < anzahlBeispiele; iBsp++) {
			btnBsp[iBsp] = new JButton();
			btnBsp[iBsp].setIcon(new ImageIcon(
					InterpolationGUI.class.getResource("/interpolation/icons/" + sNrFeld[iBsp] + " 12x12.png")));
			btnBsp[iBsp].setPreferredSize(new Dimension(18, 18));
			btnBsp[iBsp].setToolTipText( sToolFeld[iBsp] );
			pnlDatenBeispiele.add(btnBsp[iBsp]); }
		// Loading an example only fills the point table; the compute button must be pressed to get
		// results.
		btnBsp[0].addActionListener( new ActionListener() { public void actionPerformed(ActionEvent arg0) {
			sTmp = BeispieleInterpolation.holeDaten( 0 );
			tabelleInterpol.liesDaten(sTmp[0], sTmp[1]); } } );
		btnBsp[1].addActionListener( new ActionListener() {public void actionPerformed(ActionEvent arg0) {
			sTmp = BeispieleInterpolation.holeDaten( 1 );
			tabelleInterpol.liesDaten(sTmp[0], sTmp[1]); } });
		btnBsp[2].addActionListener( new ActionListener() { public void actionPerformed(ActionEvent arg0) {
			sTmp = BeispieleInterpolation.holeDaten( 2 );
			tabelleInterpol.liesDaten(sTmp[0], sTmp[1]); } } );
		//------- berechnen --------------------------------
		JPanel pnlBerechnePolynome = new JPanel();
		pnlBerechnePolynome.setPreferredSize(new Dimension(80, 100));
		pnlBerechnePolynome.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Funktionsterme  berechnen  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlBerechnePolynome.setBackground(new Color(255, 250, 240));
		pnlBerechnePolynome.setLayout(new BoxLayout(pnlBerechnePolynome, BoxLayout.X_AXIS));
		pnlAusgabesteuerung.add(pnlBerechnePolynome);
		//........ genauigkeit .........................
		JPanel pnlGenauigkeit = new JPanel();
		pnlGenauigkeit.setOpaque(false);
		pnlGenauigkeit.setPreferredSize(new Dimension(120, 90));
		pnlGenauigkeit.setBackground(new Color(240, 248, 255));
		pnlBerechnePolynome.add(pnlGenauigkeit);
		pnlGenauigkeit.setLayout(new GridLayout(0, 1, 2, 0));
		//....... chckbxMitMatrixausgabe .........................
		chckbxMitMatrixausgabe.setPreferredSize(new Dimension(120, 25));
		// Starts disabled to match the Newton model, which is selected first.
		chckbxMitMatrixausgabe.setFont(new Font("Arial", Font.BOLD, 11));
		chckbxMitMatrixausgabe.setOpaque(false);
		chckbxMitMatrixausgabe.setEnabled(false);
		pnlGenauigkeit.add(chckbxMitMatrixausgabe);
		//........ exakte Brüche .................................
		chckbxExakteBrueche.setPreferredSize(new Dimension(120, 25));
		chckbxExakteBrueche.setFont(new Font("Arial", Font.BOLD, 11));
		chckbxExakteBrueche.setOpaque(false);
		// Disabling the digits combo keeps nkStellen unchanged, and it is still used to round
		// fractions for plotting and to format the data table.
		chckbxExakteBrueche.addItemListener( new ItemListener() { public void itemStateChanged(ItemEvent e) {
			if (chckbxExakteBrueche.isSelected()) comboBoxNachkommastellen.setEnabled(false);
			else { comboBoxNachkommastellen.setEnabled(true); } } } );
		pnlGenauigkeit.add(chckbxExakteBrueche);
		//............combo nachkommastellen..................
		comboBoxNachkommastellen.setPreferredSize(new Dimension(120, 18));
		comboBoxNachkommastellen.setFont(new Font("Arial", Font.BOLD, 12));
		comboBoxNachkommastellen.setBackground(new Color(230, 230, 250));
		// Items for 0 to 16 digits; index 5 is the default.
		for (int i = 0; i < 17; i++) { comboBoxNachkommastellen.addItem(Integer.toString(i) + " Nachkommastellen"); }
		comboBoxNachkommastellen.setSelectedIndex(5);
		// Set once here, because the listener below fires only when the selection changes.
		nkStellen = comboBoxNachkommastellen.getSelectedIndex();
		comboBoxNachkommastellen.addItemListener( new ItemListener() { public void itemStateChanged(ItemEvent e) {
			nkStellen = comboBoxNachkommastellen.getSelectedIndex(); } } );
		pnlGenauigkeit.add(comboBoxNachkommastellen);
		
		//--------------- berechne ----------------
		
		JPanel pnlBerechne = new JPanel();
		pnlBerechnePolynome.add(pnlBerechne);
		pnlBerechne.setMinimumSize(new Dimension(100, 50));
		pnlBerechne.setOpaque(false);
		pnlBerechne.setPreferredSize(new Dimension(40, 90));
		
		// Starts the computation with whatever the point table holds at that moment.
		JButton btnBerechne = new JButton();
		btnBerechne.setBackground(new Color(176, 224, 230));
		btnBerechne.setToolTipText("Starte Berechnung");
		btnBerechne.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		btnBerechne.setIcon(new ImageIcon(InterpolationGUI.class.getResource("/interpolation/icons/ok 45x28.png")));
		btnBerechne.setFont(new Font("Arial", Font.BOLD, 11));
		btnBerechne.setPreferredSize(new Dimension(52, 36));
		btnBerechne.addActionListener( new ActionListener() { public void actionPerformed(ActionEvent arg0) {
			berechneFunktionsterme(); } } );
		pnlBerechne.add(btnBerechne);
		//-------- grafik ---------------------------------
		JPanel pnlGrafikZeigen = new JPanel();
		pnlGrafikZeigen.setPreferredSize(new Dimension(50, 100));
		pnlGrafikZeigen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "  Grafik  ",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 255)));
		pnlGrafikZeigen.setBackground(new Color(240, 255, 255));
		pnlGrafikZeigen.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		pnlAusgabesteuerung.add(pnlGrafikZeigen);
		//................. btn grafik ..............................
		JButton btnZeigeGrafik = new JButton();
		btnZeigeGrafik.setOpaque(false);
		btnZeigeGrafik.setToolTipText("Zeige Grafik");
		btnZeigeGrafik.setIcon(new ImageIcon(InterpolationGUI.class.getResource("/interpolation/icons/PkteGrf 24x24.png")));
		btnZeigeGrafik.setPreferredSize(new Dimension(30, 30));
		btnZeigeGrafik.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		btnZeigeGrafik.addActionListener( new ActionListener() { public void actionPerformed(ActionEvent arg0) {
			zeigeGrafik(); } } );
		pnlGrafikZeigen.add(btnZeigeGrafik);
		//---------- wertetabelle ---------------
		JPanel pnlWertetabelle = new JPanel();
		pnlWertetabelle.setPreferredSize(new Dimension(100, 100));
		pnlWertetabelle.setBackground(new Color(255, 248, 220) );
		pnlWertetabelle.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, new Color(255, 255, 255),
						new Color(160, 160, 160)), "  Wertetabelle  ", TitledBorder.LEADING, TitledBorder.TOP, null,
						new Color(0, 0, 255)));
		pnlAusgabesteuerung.add(pnlWertetabelle);
		//........ wertetab 1..........................
		JPanel pnlWertetab1 = new JPanel();
		pnlWertetab1.setPreferredSize(new Dimension(70, 100));
		pnlWertetab1.setOpaque(false);
		pnlWertetabelle.add(pnlWertetab1);
		//........... wertetab 2 .....................
		JPanel pnlWertetab2 = new JPanel();
		pnlWertetab2.setPreferredSize(new Dimension(70, 100));
		pnlWertetab2.setOpaque(false);
		pnlWertetabelle.add(pnlWertetab2);
		// labels
		JLabel lblWertetab1 = new JLabel("xa  xe");
		lblWertetab1.setPreferredSize(new Dimension(70, 20));
		pnlWertetab1.add(lblWertetab1);
		JLabel lblWertetab2 = new JLabel( sDelta + " x" );
		lblWertetab2.setPreferredSize(new Dimension(70, 20));
		pnlWertetab1.add(lblWertetab2);
		// textfelder
		tfxBereich.setPreferredSize(new Dimension(70, 20));
		// tfxBereich and tfxDelta are static and declared later, but static initialisation runs
		// before any constructor, so they already exist here.
		pnlWertetab2.add(tfxBereich);
		tfxDelta.setPreferredSize(new Dimension(70, 20));
		pnlWertetab2.add(tfxDelta);
		// button
		JButton btnWerteTabelle = new JButton();
		btnWerteTabelle.setPreferredSize(new Dimension(30, 30));
		btnWerteTabelle.setIcon(new ImageIcon(InterpolationGUI.class.getResource("/interpolation/icons/pktTabelle 24x24.png")));
		btnWerteTabelle.setToolTipText("Zeige Wertetabelle");
		btnWerteTabelle.addActionListener( new ActionListener() { public void actionPerformed(ActionEvent e) {
			erzeugeWertetabelleFx(); } } );
		pnlWertetab1.add(btnWerteTabelle);
		//-------------------------------------------------
		registriereGrafikListeners();
		initDatenTabelle();
	}
	//--------------------------- ### -----------------------------------
	void registriereGrafikListeners() {
		// Hooks into the graphic window's static input fields; each loss of focus re-reads that
		// setting and, if data were read, repaints curves and points on top. A null bufKos means
		// the window has not been drawn yet.
		PeldaZoAc.tfxBereich.addFocusListener( new FocusAdapter() { public void focusLost(FocusEvent arg0) {
			if (PeldaZoAc.bufKos != null) { // nur wenn schon gezeichnet
				PeldaZoAc.xBereichNeu();
				if (datenOK) zeichneDaten(); } } } );
		PeldaZoAc.tfyBereich.addFocusListener( new FocusAdapter() { public void focusLost(FocusEvent arg0) {
			if (PeldaZoAc.bufKos != null) { // nur wenn schon gezeichnet
				PeldaZoAc.yBereichNeu();
				if (datenOK) zeichneDaten(); } } } );
		PeldaZoAc.tfSkalierung.addFocusListener( new FocusAdapter() { public void focusLost(FocusEvent arg0) {
			if (PeldaZoAc.bufKos != null) {// nur wenn schon gezeichnet
				PeldaZoAc.skalierungNeu();
				if (datenOK) zeichneDaten(); } } } );
		PeldaZoAc.tfAchsenBezeichnung.addFocusListener( new FocusAdapter() { public void focusLost(FocusEvent arg0) {
			if (PeldaZoAc.bufKos != null) {
				PeldaZoAc.achsBeschriftungNeu();
				if (datenOK) zeichneDaten(); } } } );
		PeldaZoAc.comboBoxRaster.addItemListener( new ItemListener() { public void itemStateChanged(ItemEvent e) {
			PeldaZoAc.rasterBreiteNeu();
			if (datenOK) zeichneDaten(); } } );
	}
	//--------------------------- ### -----------------------------------
	void initDatenTabelle() {
		// The point table window is separate from this frame and opens together with it.
		tabelleInterpol.pktFrame.setVisible(true);
		tabelleInterpol.pktFrame.setTitle(titelDatenTabelle);
		}
	//--------------------------- ### -----------------------------------
	static void fehlerMeldung(String sErr) { JOptionPane.showMessageDialog(null, sErr) ;}
	//--------------------------- ### -----------------------------------
	void berechneFunktionsterme() {
		// Processing runs only if liesDaten accepted the point list.
		liesDaten();
		if (datenOK) verarbeiteDaten() ;
	}
	//--------------------------- ### -----------------------------------
	void liesDaten() {
		// Reset on every call so that an earlier success cannot let bad data through.
		datenOK = true ;
		tabelleInterpol.punkteListeAuswerten();
		anzDaten = tabelleInterpol.datXList.size();
		// Empty lists and lists with fewer than three points are rejected with a message; datX and
		// datY are replaced only when at least three points exist.
		if ( anzDaten == 0 ) {
			fehlerMeldung("Punkteliste leer !");
			datenOK = false;
			return ; }
		if ( anzDaten < 3 ) {
			fehlerMeldung("Mindestens 3 Datenpaare erforderlich !");
			datenOK = false;
			return ; }
		// Copied into primitive arrays in entry order; datY[i] stays paired with datX[i], and the
		// spline numbers follow this order.
		datX = new double[anzDaten];
 		datY = new double[anzDaten];
		for (int i = 0; i < anzDaten; i++) {
			datX[i] = tabelleInterpol.datXList.get(i);
			datY[i] = tabelleInterpol.datYList.get(i); }
	}
	//--------------------------- ### -----------------------------------
	static void verarbeiteDaten() {
		// Records the model and mode, so later plots and value tables follow this computation even
		// if the widgets change afterwards.
		berechnetesModell = comboBoxInterpolation.getSelectedIndex() ;
		berechnetExakt = chckbxExakteBrueche.isSelected() ;
		// The point table is printed first, then the terms; both evaluator classes receive the
		// same digit count before any string is built.
		taErgebnisse.append( DatenZuString.tabelleXYzuString("Daten:", datX, datY, nkStellen ) );
		SplineTools.setNkStellen( nkStellen );
		InterpolTools.setNkStellen( nkStellen );
		switch ( berechnetesModell ) {
			//.........................................
			case 0:
				// The exact branch prints only the Newton form; the double branch also prints the
				// expanded normal form.
				if ( berechnetExakt ) {
					loesVekBr = InterpolTools.interpolNewtonBruch( datX , datY );
					taErgebnisse.append( "Newtonsches Interpolationspolynom in Bruchdarstellung:\n" );
					taErgebnisse.append( "y = " + InterpolTools.sInterpolBr( loesVekBr , datX , true) + "\n" ); }
				else {
					loesVekNew = InterpolTools.interpolNewton( datX , datY );
					taErgebnisse.append( "Newtonsches Interpolationspolynom (" + anzDaten + " Datenpaare):\n" );
					taErgebnisse.append("y = " + InterpolTools.sInterpol(loesVekNew, datX, true) + "\n");
				// The conversion receives a copy, so loesVekNew, which plotting and the value
				// table still need, is not exposed to any change the conversion makes to its
				// argument.
				double[] koeff = loesVekNew.clone() ;
				normalPoly = InterpolTools.interpolNewtonZuNormal( koeff , datX);
				taErgebnisse.append("  = " + InterpolTools.sInterpol( normalPoly , datX , false) + "\n" ) ; }
				if( chckbxMitMatrixausgabe.isSelected()) JOptionPane.showMessageDialog(null , "keine Matrix vorhanden (direkte Berechnung) !");
				break ;
			//.........................................
			case 1:
				// Spline coefficients in fractions or doubles; the printed form gets the data
				// arrays as well.
				if ( berechnetExakt ) {
					kubSplineBr = SplineTools.splinePolynomeBr( datX, datY );
					taErgebnisse.append( "Die kubischen Spline-Polynome in Bruchdarstellung:\n" );
					taErgebnisse.append( SplineTools.sKubSplineBr( kubSplineBr, datX, datY ) + "\n" ); }
				else {
					kubSpline = SplineTools.splinePolynome(datX, datY);
					taErgebnisse.append( "Die kubischen Spline-Polynome (" + anzDaten + " Datenpaare):\n" );
					taErgebnisse.append( SplineTools.sKubSpline( kubSpline, datX, datY ) + "\n" ); }
				// The matrix text is fetched after this run's spline call and is appended below
				// the polynomials.
				if (chckbxMitMatrixausgabe.isSelected()) { taErgebnisse.append(SplineTools.getMatrixString()); }
				break; }
		//...........................................
		taErgebnisse.append("\n");
	}
	//--------------------------- ### -----------------------------------
	static void zeigeGrafik() {
		// The ranges must be set before the axes are drawn and before the curves use xmin and
		// xmax.
		if (datX != null && datY != null) {
			definiereGrafikFenster();
			PeldaZoAc.zeichneKos() ;
			zeichneDaten() ; } 
		else{ fehlerMeldung( "Noch keine Daten berechnet !") ; }
	}
	//--------------------------- ### -----------------------------------
	static void zeichneDaten() {
		// Curves are drawn first, so the red data points end up on top of them.
		zeichnePolynomGraphen();
		zeichneDatenpunkte();
		drawKos.kosFrame.setVisible(true) ;
	}
	//--------------------------- ### -----------------------------------
	static void definiereGrafikFenster() {
		// Sorted copies keep datX and datY in entry order. The data extent is padded by 30 percent
		// on each side, e.g. x from 0 to 10 gives a window from -3 to 13.
		double[] sortX = datX.clone() ;
		Arrays.sort( sortX ) ;
		xmin = sortX[0] ;
		xmax = sortX[anzDaten - 1] ;
		double[] sortY = datY.clone() ;
		Arrays.sort( sortY ) ;
		ymin = sortY[0] ;
		ymax = sortY[anzDaten - 1] ;
		double dx = Math.abs( xmax - xmin );
		double dy = Math.abs( ymax - ymin );
		xmin -= 0.3*dx ;
		xmax += 0.3*dx ;
		ymin -= 0.3*dy ;
		ymax += 0.3*dy ;
		PeldaZoAc.setzeRasterBreite( 5 , false );
		PeldaZoAc.setzeXBereich( Math.min(xmin , xmax) , Math.max(xmin , xmax) , false );
		PeldaZoAc.setzeYBereich( Math.min(ymin , ymax) , Math.max(ymin , ymax) , false );
	}
	//--------------------------- ### -----------------------------------
	static int radiusPunkte = 3 , randDickePunkte = 1 ;
	/**
	 * Each point is drawn as a red circle with radius 3 and border width 1.
	 */
	static void zeichneDatenpunkte() {
		for (int i = 0; i < anzDaten; i++) {
			drawKos.zeichneKreis2D(datX[i], datY[i], radiusPunkte , randDickePunkte , Color.RED, false); }
	}
	//--------------------------- ### -----------------------------------
	static void  zeichnePolynomGraphen() {
		// Any other model value draws no curve.
		if ( berechnetesModell == 0 ) zeichneNewtonInterpol();
		else if ( berechnetesModell == 1 ) zeichneSplines() ;
	}
	//--------------------------- ### -----------------------------------
	static void erzeugeLoesVekBrZuDouble() {
		// Each fraction is converted to a double rounded to nkStellen digits.
		int len = loesVekBr.length;
		loesVekBrZuDouble = new double[len];
		for (int i=0; i<len; i++) loesVekBrZuDouble[i] = loesVekBr[i].brDoubleWert(nkStellen);
	}
	//--------------------------- ### -----------------------------------
	static void zeichneNewtonInterpol() {
		// The polynomial is drawn across the whole padded window in blue, clipped to the visible
		// range by zeichneGraph.
		Color colInterpol = Color.BLUE ;
		if( berechnetExakt ) {
			erzeugeLoesVekBrZuDouble() ;
			zeichneGraph( loesVekBrZuDouble , 0 , xmin , xmax , colInterpol ) ;
	} else {
			zeichneGraph( loesVekNew , 0 , xmin , xmax , colInterpol ) ;
	}
	}
	//
	static Color purple = new Color(128, 0, 128) ;
	/**
	 * Named colours for the palette below, each given by its RGB components.
	 */
	static Color maroon = new Color(128, 0, 0) ;
	static Color teal = new Color(0 , 0x0080 , 0x0080) ;
	static Color green = new Color(0 , 0x0080 , 0);
	static Color darkgreen = new Color(0, 100, 0);
	static Color deeppink = new Color(255, 20, 147 );
	static Color navy = new Color(000, 000, 128) ;
	static Color goldenrod = new Color(218, 165, 32);
	/**
	 * Splines take colours in turn and wrap after ten, e.g. with 12 points spline 10 is blue
	 * again.
	 */
	static Color[] farbPalette = {
			Color.BLUE, Color.ORANGE, teal, purple, darkgreen,
			Color.MAGENTA, maroon, deeppink, navy, goldenrod } ;

	//--------------------------- ### -----------------------------------
	static void zeichneSplines() {
		// Spline i is drawn only between datX[i] and datX[i+1]; if the points are not in ascending
		// x, that interval has xvon greater than xbis and is skipped.
		for (int i = 0; i < anzDaten-1; i++) {
			Color farbe = farbPalette[ i % farbPalette.length ] ;
			zeichneGraph( null , i , datX[i] , datX[i+1] , farbe ) ; // fkt liest die Splines über splineNr
		}
	}

	//--------------------------- ### -----------------------------------
	static double fkt( double x , double[] koeff , int splineNr) {
		// Evaluates the recorded model at x: Newton ignores splineNr, splines ignore koeff, and
		// exact results are rounded to nkStellen. An unknown model yields 0.
		double erg = 0;
		if( berechnetesModell == 0) {
			if( berechnetExakt )
				erg = SelraVan.fInterpolNewtonBru(loesVekBr , x , datX ).brDoubleWert(nkStellen) ;
			else erg = SelraVan.fInterpolNewton( koeff , x , datX) ; }
		else if( berechnetesModell == 1) {
			if( berechnetExakt )
				erg = SelraVan.fSplineBru( kubSplineBr , splineNr , x , datX ).brDoubleWert(nkStellen) ;
			else erg = SelraVan.fSpline( kubSpline , splineNr , x , datX ) ; }
		return erg ;
	}
	//--------------------------- ### -----------------------------------
	static void zeichneGraph( double[] koeff , int splineNr , double xvon, double xbis, Color farbe) {
		// nur im sichtbaren x-Bereich (sonst laeuft die Pixelschleife z.B. bei "x: 3 3" ueber Milliarden Pixel)
		xvon = Math.max( xvon , PeldaZoAc.xa ) ;
		xbis = Math.min( xbis , PeldaZoAc.xe ) ;
		// Returns when the interval lies wholly outside the visible x range, e.g. a spline lying
		// entirely left of the window.
		if ( xvon > xbis ) return ;
		int linienBreite = 1 ;
		// Walks one pixel column at a time from xvon to xbis, converts each column back to a user
		// x and evaluates fkt there.
		int xPix1 = PeldaZoAc.xPix( xvon );
		int xPix0 = xPix1 ;
		int xPixEnde = PeldaZoAc.xPix( xbis );
		//
		double x0 = xvon, x1 = x0, y0, y1;
		//
		y0 = fkt(x0 , koeff , splineNr);
		y1 = y0;
		//
		int yPix0 = PeldaZoAc.yPix(y0), yPix1 = PeldaZoAc.yPix(y1);
		//
		double yBereich = PeldaZoAc.ye - PeldaZoAc.ya;
		//
		drawKos.setzeLinienStil(linienBreite, PeldaZoAc.LinienArt.SOLID);
		// Lines go into the back buffer and become visible only through zeichneNeu at the end.
		PeldaZoAc.grBufKos.setColor(farbe);
		//
		while (xPix1 < xPixEnde) {
			// The column is advanced before evaluating, so the last column evaluated is xPixEnde.
			xPix1++;
			x1 = PeldaZoAc.xUser(xPix1);
			y1 = fkt(x1 , koeff , splineNr);
			yPix1 = PeldaZoAc.yPix(y1);
			// A segment is drawn only when the pixel row changes, and the start point advances
			// only then, so a flat run becomes one long horizontal segment.
			if( yPix0 != yPix1 ) {
			// A jump at least as large as the visible y span is not drawn, but the start point
			// still moves past it, so drawing resumes after the jump.
			if (Math.abs(y1 - y0) < yBereich) { // prüft auf Polstelle
				PeldaZoAc.grBufKos.drawLine(xPix0, yPix0, xPix1, yPix1); }
			x0 = x1;
			xPix0 = xPix1;
			y0 = y1;
			yPix0 = yPix1; } }
		// Draws the flat run left over after the last row change; if the loop never ran, this is a
		// zero-length line.
		PeldaZoAc.grBufKos.drawLine(xPix0, yPix0, xPix1, yPix1);
		PeldaZoAc.zeichneNeu();
	}
	//--------------------------- ### -----------------------------------
	String sFunktionswert(double x0) {
		// Returns the display string of f(x0) for the value table. In exact mode the fraction
		// value is also appended to the results area, with a decimal comma.
		double fWert = 0 ;
		BigBruch fWertBr = null ;
		try {
		if( berechnetesModell == 0 ) {
			if( berechnetExakt ) {
				fWertBr = SelraVan.fInterpolNewtonBru(loesVekBr , x0 , datX ) ;
				fWert = fWertBr.brDoubleWert(nkStellen);
				taErgebnisse.append( "f(" + Double.toString( x0 ).replace('.',',')
						+ ") = " + fWertBr.brZuString() + "\n" ) ; }
			else fWert = SelraVan.fInterpolNewton( loesVekNew , x0 , datX ) ; }
		else if( berechnetesModell == 1 ) {
			// Spline values exist only within the node range, so outside it a blank cell is
			// returned.
			if( x0 < datX[0] || x0 > datX[datX.length - 1]) return " " ;
			// Spline i covers (datX[i], datX[i+1]], and spline 0 also takes datX[0]; e.g. with
			// datX = {0, 1, 2, 3}, x0 = 1.5 gives 1, x0 = 1 gives 0 and x0 = 3 gives 2.
			int splineNr = 0;
			for (int i = 1; i < datX.length - 1; i++) {
				if ( x0 > datX[i] && x0 <= datX[i + 1]) splineNr = i; }
			if( berechnetExakt ) {
				fWertBr = SelraVan.fSplineBru( kubSplineBr , splineNr , x0, datX);
				fWert = fWertBr.brDoubleWert(nkStellen);
				taErgebnisse.append( "f(" + Double.toString( x0 ).replace('.',',')
						+ ") = " + fWertBr.brZuString() + "\n" ) ; }
			else fWert = SelraVan.fSpline( kubSpline , splineNr , x0, datX); } } catch (NullPointerException ne) { 
				System.out.println(ne.getMessage());
				return " " ; }
		// The double result is formatted with nkStellen digits.
		return DatenZuString.doubleZuFormatStr( fWert , 0 , nkStellen ) ;
	}
	//............................................................
	public static JTextField tfxBereich = new JTextField( "-1 10" );
	/**
	 * Defaults shown in the value-table fields; aTabelle, bTabelle and deltaTabelle are
	 * overwritten by each successful parse.
	 */
	public static JTextField tfxDelta = new JTextField( "1" );
	static double aTabelle = -8, bTabelle = 8, deltaTabelle = 1;
	/**
	 * Accepts a decimal comma and splits on single spaces: "1,5 3" gives 1.5 and 3, while a
	 * doubled space leaves an empty second entry, which fails to parse. A single number raises the
	 * index exception, which is caught. aTabelle may already be updated when the end value fails.
	 */
	public static boolean  xBereichNeu() { // false bei falscher Eingabe
		String antw = tfxBereich.getText().replace( ',' , '.' ) ;
		String[] feld = antw.split(" ") ;
		try { aTabelle = Double.parseDouble(feld[0]) ;
			bTabelle = Double.parseDouble(feld[1]); }
		catch (NumberFormatException | ArrayIndexOutOfBoundsException ne) { fehlerMeldung("falsche Zahl"); return false; }
		return true;
	}
	//............................................................
	public static boolean deltaXNeu() { // false bei falscher Eingabe
		// The step is taken as an absolute value, so "-0,5" becomes 0.5.
		String antw = tfxDelta.getText().replace( ',' , '.' ) ;
		try { deltaTabelle = Math.abs( Double.parseDouble(antw) ); }
		catch (NumberFormatException ne) { fehlerMeldung("falsche Zahl"); return false; }
		return true;
	}
	//............................................................
	void erzeugeWertetabelleFx() {
		// Both fields are parsed before the table is touched, and a parse error leaves the old
		// table as it was.
		if (datX != null && datY != null) {
			if ( !xBereichNeu() || !deltaXNeu() ) return;
			// Row count includes both ends: -1 to 10 with step 1 gives 11 + 1 = 12 rows, and 0 to
			// 1 with step 0.3 gives rint(3.33) + 1 = 4 rows. An end before the start gives no
			// rows.
			int tabLen = (int) Math.rint( (bTabelle - aTabelle) / deltaTabelle ) + 1;
			double x = aTabelle;
			// Old values are cleared, and the table keeps at least five rows even for shorter
			// results.
			pktTab.loescheDaten();
			pktTab.pktFrame.setVisible(true);
			pktTab.setzeZeilenzahl( Math.max(5 , tabLen) );
			pktTab.pktFrame.setTitle("Wertetabelle f(x)");
			// Each x is computed from its row index rather than by repeated addition, so rounding
			// errors do not build up along the table; column 1 gets x and column 2 gets f(x).
			for(int i = 0; i < tabLen; i++) { x = aTabelle + i * deltaTabelle ;
				pktTab.tablePunkte.setValueAt(DatenZuString.formatStr(x, nkStellen), i, 1);
				pktTab.tablePunkte.setValueAt(sFunktionswert(x), i, 2); } }
		else { fehlerMeldung("Noch keine Daten berechnet !"); } }


}
