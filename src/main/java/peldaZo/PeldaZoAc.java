/*
 * Draws a Cartesian coordinate system (optional grid, axes with arrowheads, tick marks and
 * numbers) into an off-screen ARGB image, and shows it in a fixed-size Swing window with a control
 * bar for ranges, scale, grid width and axis labels. Construction runs init, which builds the
 * window, allocates bufKos and onFrame, and draws the empty system via zeichneKos. Drawing
 * routines paint into bufKos through grBufKos, in user coordinates (converted by xPix/yPix) or in
 * pixels. zeichneNeu then copies bufKos into onFrame, which the label displays. Nearly all state
 * is static: ranges, images, graphics contexts, label and input fields. It is therefore shared by
 * all instances and refers to the most recently constructed one, so the static methods need an
 * instance built first. The image can be saved as a PNG file or handed to ImageClipboard.
 */
package peldaZo;

import veltaVia.DatenZuString;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public final class PeldaZoAc {

	/**
	 * Default pixel size of the drawing area; with xa..xe = -8..8 it gives 640/16 = 40 pixels per
	 * user unit.
	 */
	private static final int STANDARD_GROESSE = 640;

	/**
	 * Höhe/Breite des Koordinatensystems
	 */
	public static int breiteX = STANDARD_GROESSE;
	/**
	 * init reads both sizes when it allocates bufKos and onFrame with one extra pixel each way, so
	 * that pixel index breiteX (where xe lands) and hoeheY (where ya lands) lie inside the image;
	 * changing them affects image size only for later instances, while xPix/yPix use the new
	 * values at once.
	 */
	public static int hoeheY = STANDARD_GROESSE;

	/** xa, xe: Start/Endwert des x-Achsenbereich (entspricht 0 bis breiteX)
	* <p>
	* ya, ye: Start/Endwert des y-Achsenbereich (entspricht hoeheY bis 0)
	*/
	public static double xa = -8;
	public static double xe = 8;
	public static double ya = -8;
	public static double ye = 8;
	/**
	 * xscl: Schrittlänge auf der x-Achse
	 * <p>
	 * yscl: Schrittlänge auf der y-Achse
	 */
	public static double xscl = 1;
	public static double yscl = 1;
	/**
	 * Position der y-Achse auf der x-Achse und umgekehrt; in der math. Strenge
	 * nicht gültige Bezeichnungen
	 */
	public static double xStelleyAchse = 0;
	/**
	 * With both axes drawn and the other axis at 0, the tick loops start at one step instead of 0,
	 * so no tick or number is drawn at the crossing point.
	 */
	public static double yStellexAchse = 0;

	/**
	 * Farbe der Raster
	 */
	private static int grauwert = 190;
	/**
	 * The greys step by 25: 190 for the 10 grid, 215 for the 5 grid, 240 for the 1 and 2 grids, so
	 * finer lines are lighter.
	 */
	private static int grauwert2 = grauwert + 25;
	private static int grauwert3 = grauwert2 + 25;
	private static Color farbeRaster = new Color(grauwert, grauwert, grauwert);
	private static Color farbeFeinraster = new Color(grauwert2, grauwert2, grauwert2);
	private static Color farbeFeinstraster = new Color(grauwert3, grauwert3, grauwert3);
	/**
	 * rasterBreite: Rasterbreite in mm des Koordinatensystems
	 * (0 = kein Raster; erlaubt sind nur 0, 1, 2, 5 und 10)
	 */
	public static int rasterBreite = 10;

	/**
	 * These flags are read only while zeichneKos and its scale helpers run, so a change shows only
	 * after the next zeichneKos call.
	 */
	public static boolean mitZahlen = true;
	public static boolean mitSkala = true;
	public static boolean mitxAchse = true;
	public static boolean mityAchse = true;
	/**
	 * Pfeillänge/-breite
	 */
	private static final int lenPfeile = 12;
	/**
	 * The arrowhead is a triangle lenPfeile pixels long and 2*brPfeile wide; lenPfeile also
	 * shortens the axis line and bounds the positive tick loops so no tick lands under the arrow.
	 */
	private static final int brPfeile = 3;
	/**
	 * Achsenbeschriftung
	 */
	public static String xKet = "x";
	public static String yKet = "y";

	/**
	 * Schriftart des Koordinatensystems
	 */
	public static int fontHoeheSys = 11;
	public static int fontStilSys = Font.BOLD;
	public static String fontFamilieSys = Font.SANS_SERIF;
	private static Color farbeSys = Color.black;
	/**
	 * Built only in init from the three fields above, so changing fontHoeheSys later does not
	 * change this font, yet zeichneZahl uses fontHoeheSys directly for number placement.
	 */
	public static Font fontSys;
	/**
	 * Fontmetrics des Koordinatensystems
	 */
	public static FontMetrics fontMetricsSys;
	/**
	 * Farbe der Kurven-Plots
	 */
	public static Color farbePlot = Color.blue;
	/**
	 * Art der Linien bei den Kurven-Plots und anderen Zeichnungen
	 */
	public LinienArt linienArt = LinienArt.SOLID;
	// Hilfsfelder für die Festlegung der Linienart
	float[] dash = { 6, 2 };
	/**
	 * Dash patterns in pixels (on, off, ...): dash is 6 on, 2 off; dot is 1 on, 2 off; dash_dot
	 * combines both; used only by setzeLinienStil.
	 */
	float[] dot = { 1, 2 };
	float[] dash_dot = { 6, 2, 1, 2 };
	/**
	 * ketteTextEingabe: Text zur Eingabe in das Koordinatensystem
	 * <p>
	 * farbeTextEingabe: Farbe des Text zur Eingabe
	 * <p>
	 * fontHoeheTextEingabe = Schrifthöhe des Textes
	 * <p>
	 * fontStilTextEingabe = Schriftstil des Textes
	 * <p>
	 * fontFamilieTextEingabe = Schriftfamilie des Textes
	 * <p>
	 * fontTextEingabe = Schriftart des Textes
	 * <p>
	 * fmTextEingabe = Schriftmetrik des Textes
	 */
	public String ketteTextEingabe = "Textbeispiel";
	public Color farbeTextEingabe = Color.blue;
	public int fontHoeheTextEingabe = 12;
	public int fontStilTextEingabe = Font.PLAIN;
	public String fontFamilieTextEingabe = Font.SANS_SERIF;
	/**
	 * Built once from the three fields; assigning those fields directly does not update it, only
	 * the setzeFont...Text setters rebuild it.
	 */
	public Font fontTextEingabe = new Font(fontFamilieTextEingabe, fontStilTextEingabe, fontHoeheTextEingabe);
	public FontMetrics fmTextEingabe;

	/**
	 * The initializer's frame is immediately hidden and replaced in init, so kosFrame is never
	 * null there.
	 */
	public JFrame kosFrame = new JFrame();
	private String frameName = "Koordinatensystem";

	/**
	 * bufKos: BufferedImage, in das alle Zeichnungen auf das KoSys geschrieben werden
	 * <p>
	 * onFrame: BufferedImage, das die Zeichnungen enthält und im Fenster angezeigt wird
	 * <p>
	 * grBufKos : Graphics von bufKos
	 * <p>
	 * grOnFrame : Graphics von onFrame
	 */
	public static BufferedImage bufKos;
	/**
	 * Owned by each instance, but grOnFrame is static and points into the onFrame of the latest
	 * instance, so zeichneNeu always updates that one.
	 */
	public BufferedImage onFrame;
	public static Graphics2D grBufKos;
	public static Graphics2D grOnFrame;

	/**
	 * Static, so repaint requests in zeichneNeu go to the label of the most recently built window.
	 */
	static JLabel drawLbl;
	static JPanel pnlKosSteuerung;

	public static JTextField tfxBereich = new JTextField();
	public static JTextField tfyBereich = new JTextField();
	public static JTextField tfSkalierung = new JTextField();
	public static JTextField tfAchsenBezeichnung = new JTextField();

	/**
	 * Static, like the four text fields, so a second instance adds the same components to its own
	 * panel; Swing then removes them from the earlier window's panel.
	 */
	public static JComboBox<String> comboBoxRaster = new JComboBox<String>();
	static String[] rasterFeld = { "keins", "1mm", "2mm", "5mm", "10mm" };
	/**
	 * Index-aligned with rasterFeld: combo index 0..4 maps to width 0, 1, 2, 5, 10; index 0 keeps
	 * the array default 0, meaning no grid.
	 */
	static int[] rasterWert = new int[5];
	static {
		rasterWert[1] = 1;
		rasterWert[2] = 2;
		rasterWert[3] = 5;
		rasterWert[4] = 10;
	}

	/**
	 * Uses name as window title; init builds the window and images and draws the empty coordinate
	 * system.
	 */
	public PeldaZoAc(String name) {
		frameName = name;
		init();
	}

	private void init() {
		// Hides the window created by the field initializer before replacing it.
		if (kosFrame != null)
			kosFrame.setVisible(false);
		kosFrame = new JFrame();
		kosFrame.setResizable(false);

		JPanel contentpane = new JPanel();
		contentpane.setLayout(new BorderLayout(0, 0));
		kosFrame.setContentPane(contentpane);

		pnlKosSteuerung = new JPanel();
		pnlKosSteuerung.setPreferredSize(new Dimension(600, 46));
		pnlKosSteuerung.setBackground(new Color(240, 255, 255));
		contentpane.add(pnlKosSteuerung, BorderLayout.NORTH);

		// Must run after pnlKosSteuerung is assigned, because the static builder adds everything
		// to that panel.
		buttonsInPanelKosSteuerung();

		// Both images have the same size so zeichneNeu can copy bufKos into onFrame at (0,0) one
		// to one.
		bufKos = new BufferedImage(breiteX + 1, hoeheY + 1, BufferedImage.TYPE_INT_ARGB);
		grBufKos = bufKos.createGraphics();
		onFrame = new BufferedImage(breiteX + 1, hoeheY + 1, BufferedImage.TYPE_INT_ARGB);
		grOnFrame = onFrame.createGraphics();

		// Anti-aliasing is set only on grBufKos, because onFrame only receives finished pixels
		// through drawImage.
		grBufKos.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		grBufKos.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		fontSys = new Font(fontFamilieSys, fontStilSys, fontHoeheSys);
		grBufKos.setFont(fontSys);
		fontMetricsSys = grBufKos.getFontMetrics(fontSys);

		// The icon wraps onFrame itself, so the label shows whatever zeichneNeu copies into it
		// after a repaint.
		ImageIcon icon = new ImageIcon(onFrame);
		drawLbl = new JLabel(icon);

		kosFrame.getContentPane().add(drawLbl, BorderLayout.CENTER);
		kosFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		kosFrame.setTitle(frameName);
		// The frame is 15 pixels wider and 84 taller than the drawing area, leaving room for the
		// 46-pixel control bar and the window borders.
		kosFrame.setBounds(20, 20, breiteX + 15, hoeheY + 84);
		// Needs grBufKos, fontMetricsSys and drawLbl, all assigned above, which is why it is the
		// last step.
		zeichneKos();
	}

	/**
	 * Builds the control bar left to right: save and clipboard buttons, grid combo box, x-range,
	 * y-range, scale, axis-label fields, and an OK button. It also resets rasterBreite from the
	 * combo box selection.
	 */
	static void buttonsInPanelKosSteuerung() {

		pnlKosSteuerung.setLayout(new BoxLayout(pnlKosSteuerung, BoxLayout.LINE_AXIS));

		// -- Panel Grafik Speichern
		JPanel pnlGrafikSpeichern = new JPanel();
		pnlGrafikSpeichern.setPreferredSize(new Dimension(48, 40));
		pnlGrafikSpeichern.setOpaque(false);
		pnlKosSteuerung.add(pnlGrafikSpeichern);

		// -- Button Grafik Speichern
		JButton btnSave = new JButton();
		pnlGrafikSpeichern.add(btnSave);
		btnSave.setToolTipText("Grafik als Datei speichern");
		btnSave.setPreferredSize(new Dimension(28, 28));
		btnSave.setIcon(new ImageIcon(PeldaZoAc.class.getResource("/peldaZo/icons/speichern 24x24.png")));
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// bufKos is static and stays null until some instance has run init.
				if (bufKos != null) {
					speichereBild();
				}
			}
		});

		// -- Button Grafik ins Clipboard
		JButton btnInsClipboard = new JButton();
		pnlGrafikSpeichern.add(btnInsClipboard);
		btnInsClipboard.setToolTipText("Grafik ins Clipboard");
		btnInsClipboard.setPreferredSize(new Dimension(28, 28));
		btnInsClipboard.setIcon(new ImageIcon(PeldaZoAc.class.getResource("/peldaZo/icons/insClipboardGrf 24x24.png")));
		btnInsClipboard.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (bufKos != null) {
					bildInsClipboard();
				}
			}
		});

		// ------ Panel Raster
		JPanel pnlRaster = new JPanel();
		pnlRaster.setBackground(new Color(255, 245, 238));
		pnlRaster.setPreferredSize(new Dimension(80, 45));
		pnlKosSteuerung.add(pnlRaster);

		// -- Label Raster
		JLabel lblRaster = new JLabel(" Raster:");
		lblRaster.setPreferredSize(new Dimension(60, 14));
		pnlRaster.add(lblRaster);

		// -- comboBox Raster
		comboBoxRaster.setFont(new Font("Arial", Font.BOLD, 10));
		comboBoxRaster.setToolTipText("Rasterbreite setzen");
		comboBoxRaster.setPreferredSize(new Dimension(70, 20));
		comboBoxRaster.setBackground(new Color(255, 245, 238));
		// Starts at the current item count, so a second construction, which reuses the static
		// combo box, does not add the five entries again.
		for (int i = comboBoxRaster.getItemCount(); i < rasterFeld.length; i++) { // statisch: nur einmal fuellen
			comboBoxRaster.addItem(rasterFeld[i]);
		}
		// Index 3 is "5mm", so every construction sets rasterBreite to 5, overriding the field's
		// initial 10.
		comboBoxRaster.setSelectedIndex(3);
		rasterBreite = rasterWert[comboBoxRaster.getSelectedIndex()];
		pnlRaster.add(comboBoxRaster);

		// ------ Panel xBereich
		JPanel pnlxBereich = new JPanel();
		pnlxBereich.setPreferredSize(new Dimension(80, 45));
		pnlxBereich.setBackground(new Color(245, 255, 250));
		pnlKosSteuerung.add(pnlxBereich);

		// -- Label xBereich
		JLabel lblxBereich = new JLabel("x: von bis");
		pnlxBereich.add(lblxBereich);

		// -- TextField xBereich
		tfxBereich.setPreferredSize(new Dimension(70, 20));
		// The initial texts match the field defaults xa..xe = -8..8, ya..ye = -8..8, xscl = yscl =
		// 1 and axis labels x, y.
		tfxBereich.setText("-8 8");
		tfxBereich.setFont(new Font("Arial", Font.BOLD, 11));
		pnlxBereich.add(tfxBereich);

		// ------ Panel yBereich
		JPanel pnlyBereich = new JPanel();
		pnlyBereich.setPreferredSize(new Dimension(80, 45));
		pnlyBereich.setBackground(new Color(250, 250, 210));
		pnlKosSteuerung.add(pnlyBereich);

		// -- Label yBereich
		JLabel lblyBereich = new JLabel("y: von bis");
		pnlyBereich.add(lblyBereich);

		// -- TextField yBereich
		tfyBereich.setPreferredSize(new Dimension(70, 20));
		tfyBereich.setText("-8 8");
		tfyBereich.setFont(new Font("Arial", Font.BOLD, 11));
		pnlyBereich.add(tfyBereich);

		// ------ Panel Skalierung
		JPanel pnlSkalierung = new JPanel();
		pnlSkalierung.setBackground(new Color(248, 248, 255));
		pnlSkalierung.setPreferredSize(new Dimension(80, 45));
		pnlKosSteuerung.add(pnlSkalierung);

		// -- Label Skalierung
		JLabel lblSkalierung = new JLabel(" xSk ySk");
		pnlSkalierung.add(lblSkalierung);

		// -- TextField Skalierung
		tfSkalierung.setToolTipText("Skalierung xSk ySk");
		tfSkalierung.setPreferredSize(new Dimension(70, 20));
		tfSkalierung.setText("1,0 1,0");
		tfSkalierung.setFont(new Font("Arial", Font.BOLD, 11));
		pnlSkalierung.add(tfSkalierung);

		// ------ Panel Achsenbezeichnung
		JPanel pnlAchsenbezeichnung = new JPanel();
		pnlAchsenbezeichnung.setPreferredSize(new Dimension(80, 45));
		pnlAchsenbezeichnung.setBackground(new Color(255, 250, 205));
		pnlKosSteuerung.add(pnlAchsenbezeichnung);

		// -- Label Achsenbezeichnung
		JLabel lblAchsenbezeichnung = new JLabel(" Achsenbez.");
		pnlAchsenbezeichnung.add(lblAchsenbezeichnung);

		// -- TextField Achsenbezeichnung
		tfAchsenBezeichnung.setToolTipText("Achsenbezeichnungen");
		tfAchsenBezeichnung.setPreferredSize(new Dimension(70, 20));
		tfAchsenBezeichnung.setText("x y");
		tfAchsenBezeichnung.setFont(new Font("Arial", Font.BOLD, 11));
		pnlAchsenbezeichnung.add(tfAchsenBezeichnung);

		// ------ Panel OK
		JPanel pnlOK = new JPanel();
		pnlOK.setBackground(new Color(255, 240, 245));
		pnlOK.setPreferredSize(new Dimension(45, 45));
		pnlKosSteuerung.add(pnlOK);

		// -- Button OK
		JButton btnOk = new JButton("");
		btnOk.setPreferredSize(new Dimension(49, 35));
		btnOk.setBackground(new Color(126, 224, 230));
		btnOk.setIcon(new ImageIcon(PeldaZoAc.class.getResource("/peldaZo/icons/ok 45x28.png")));
		pnlOK.add(btnOk);

	}

	/**
	 * Reads "from to" from the x-range field, separated by one space; commas become dots so "-1,5
	 * 2" parses. Fewer than two tokens or unparsable text throws instead of redrawing.
	 */
	public static void xBereichNeu() {
		String antw;
		String[] feld;
		antw = tfxBereich.getText().replace(',', '.');
		feld = antw.split(" ");
		xa = Double.parseDouble(feld[0]);
		xe = Double.parseDouble(feld[1]);
		zeichneKos();
	}

	public static void setzeXBereich(double xMin, double xMax, boolean zeichne) {
		xa = xMin;
		xe = xMax;
		tfxBereich.setText(doubleZuStr(xa) + " " + doubleZuStr(xe));
		// Picks a step of one eighth of the range, e.g. setzeXBereich(0, 20, true) gives xscl =
		// 2.5 and about eight ticks.
		xscl = Math.abs(xMax - xMin) / (8d);
		String[] feld = tfSkalierung.getText().split(" ");
		// Keeps the y part of the scale field, so that field must already hold two space-separated
		// values or feld[1] throws.
		tfSkalierung.setText(doubleZuStr(xscl) + " " + feld[1]);
		if (zeichne)
			zeichneKos();
	}

	public static void yBereichNeu() {
		String antw;
		String[] feld;
		antw = tfyBereich.getText().replace(',', '.');
		feld = antw.split(" ");
		ya = Double.parseDouble(feld[0]);
		ye = Double.parseDouble(feld[1]);
		zeichneKos();
	}

	public static void setzeYBereich(double yMin, double yMax, boolean zeichne) {
		ya = yMin;
		ye = yMax;
		tfyBereich.setText(doubleZuStr(ya) + " " + doubleZuStr(ye));
		// Same rule as for x: range/8, e.g. -4..4 gives yscl = 1; the x part of the scale field is
		// kept.
		yscl = Math.abs(yMax - yMin) / (8d);
		String[] feld = tfSkalierung.getText().split(" ");
		tfSkalierung.setText(feld[0] + " " + doubleZuStr(yscl));
		if (zeichne)
			zeichneKos();
	}

	/**
	 * Parses "xSk ySk" with commas as decimal points; negative entries are made positive by abs.
	 */
	public static void skalierungNeu() {
		String antw;
		String[] feld;
		antw = tfSkalierung.getText().replace(',', '.');
		feld = antw.split(" ");
		xscl = Math.abs(Double.parseDouble(feld[0]));
		yscl = Math.abs(Double.parseDouble(feld[1]));
		zeichneKos();
	}

	public static void setzeSkalierung(double xScl, double yScl, boolean zeichne) {
		xscl = Math.abs(xScl);
		yscl = Math.abs(yScl);
		tfSkalierung.setText(doubleZuStr(xscl) + " " + doubleZuStr(yscl));
		if (zeichne)
			zeichneKos();
	}

	/**
	 * Maps the selected combo index through rasterWert, e.g. index 2 gives width 2.
	 */
	public static void rasterBreiteNeu() {
		rasterBreite = rasterWert[comboBoxRaster.getSelectedIndex()];
		zeichneKos();
	}

	/**
	 * Only 0, 1, 2, 5 and 10 change the combo selection; any other value is stored but makes
	 * zeichneKos return without drawing.
	 */
	public static void setzeRasterBreite(int rBreite, boolean zeichne) {
		rasterBreite = rBreite;
		switch (rasterBreite) {
			case 0:
				comboBoxRaster.setSelectedIndex(0);
				break;
			case 1:
				comboBoxRaster.setSelectedIndex(1);
				break;
			case 2:
				comboBoxRaster.setSelectedIndex(2);
				break;
			case 5:
				comboBoxRaster.setSelectedIndex(3);
				break;
			case 10:
				comboBoxRaster.setSelectedIndex(4);
				break;
		}
		if (zeichne)
			zeichneKos();
	}

	/**
	 * A blank field clears both labels; otherwise the first two space-separated tokens become the
	 * x and y labels, and a single token makes feld[1] throw.
	 */
	public static void achsBeschriftungNeu() {
		String antw = tfAchsenBezeichnung.getText();
		if (antw.trim().equals("")) {
			xKet = "";
			yKet = "";
		} else {
			String[] feld = antw.split(" ");
			xKet = feld[0];
			yKet = feld[1];
		}
		zeichneKos();
	}

	/**
	 * Unlike achsBeschriftungNeu, this does not update the axis-label text field.
	 */
	public static void setzeAchsenBeschriftung(String xAchse, String yAchse, boolean zeichne) {
		xKet = xAchse;
		yKet = yAchse;
		if (zeichne)
			zeichneKos();
	}

	/**
	 * Drawing into bufKos stays invisible until this copy; transparent pixels of bufKos blend over
	 * what onFrame already holds.
	 */
	public static void zeichneNeu() {
		grOnFrame.drawImage(bufKos, 0, 0, null);
		drawLbl.revalidate();
		drawLbl.repaint();
	}

	/**
	 * An opaque white fill over the full (breiteX+1) x (hoeheY+1) image erases all earlier
	 * drawings.
	 */
	public static void loescheKos() {
		grBufKos.setColor(Color.white);
		grBufKos.fillRect(0, 0, breiteX + 1, hoeheY + 1);
		zeichneNeu();
	}

	/**
	 * Umrechnung zwischen User-Koordinaten (xa..xe, ya..ye) und Pixeln.
	 */
	public static int xPix(double xUser) {
		// Linear map of xa..xe to 0..breiteX, rounded to the nearest pixel: with defaults, x = 0
		// gives (0+8)/16*640 = 320 and x = 8 gives 640.
		return (int) Math.rint((xUser - xa) / (xe - xa) * breiteX);
	}

	public static int yPix(double yUser) {
		// The y axis is inverted because pixel rows grow downward: y = 8 gives row 0, y = -8 gives
		// 640, y = 2 gives (8-2)/16*640 = 240.
		return (int) Math.rint((ye - yUser) / (ye - ya) * hoeheY);
	}

	public static double xUser(int xPix) {
		// Inverse of xPix without rounding: with defaults, pixel 629 gives -8 + 629*16/640 =
		// 7.725.
		return xa + xPix * (xe - xa) / breiteX;
	}

	public static double yUser(int yPix) {
		return ye - yPix * (ye - ya) / hoeheY;
	}

	/**
	 * Same as xUser but accepts fractional pixel positions.
	 */
	public static double xUserR(double x) {
		return xa + x * (xe - xa) / breiteX;
	}

	public static double yUserR(double y) {
		return ye - y * (ye - ya) / hoeheY;
	}

	/** Pixelposition des Ursprungs des User-Koordinatensystems ermitteln */
	public static int[] pixelsUr() {
		// Returns {column, row} of user point (0,0); with defaults {320, 320}. The result may lie
		// outside the image when 0 is outside the ranges.
		final int[] ur = new int[2];
		ur[0] = xPix(0.0);
		ur[1] = yPix(0.0);
		return ur;
	}

	/**
	 * Redraws the whole system: clear, grids from fine to coarse so coarser lines paint over finer
	 * ones, then axes with scales and labels, then one copy to the screen. All earlier curves and
	 * texts in bufKos are erased.
	 */
	public static void zeichneKos() {
		// nur die Rasterbreiten 0, 1, 2, 5 und 10 sind erlaubt
		int rd = rasterBreite;
		// An invalid width returns before clearing, so the previous picture stays unchanged.
		if (rd != 0 && rd != 1 && rd != 2 && rd != 5 && rd != 10) {
			return;
		}
		loescheKos();
		// Width 1 also draws the 5 and 10 grids, 2 and 5 add the 10 grid, 10 draws only itself.
		if (rasterBreite != 0) {
			zeichneRaster(rasterBreite);
			if (rasterBreite == 1)
				zeichneRaster(5);
			if (rasterBreite != 10)
				zeichneRaster(10);
		}
		// Restores the system font and color, because schreibeText and the drawing methods leave
		// their own font and color on grBufKos.
		grBufKos.setFont(fontSys);
		fontMetricsSys = grBufKos.getFontMetrics(fontSys);
		grBufKos.setColor(farbeSys);
		// je nach Option x- bzw. y-Achse und deren Skala zeichnen
		int xpos, ypos;
		if (mitxAchse) {
			xpos = xPix(xe);
			ypos = yPix(yStellexAchse);
			// The line runs from the left edge to where the arrowhead starts, lenPfeile pixels
			// before xe.
			grBufKos.drawLine(xPix(xa), ypos, xpos - lenPfeile, ypos);
			// den Pfeil zeichnen
			int[] xListRePf = { xpos, xpos - lenPfeile, xpos - lenPfeile };
			int[] yListRePf = { ypos, ypos + brPfeile, ypos - brPfeile };
			// Filling and then outlining the triangle gives the anti-aliased arrowhead a solid
			// edge.
			grBufKos.fillPolygon(xListRePf, yListRePf, 3);
			grBufKos.drawPolygon(xListRePf, yListRePf, 3);
			if (mitSkala)
				zeichneXSkala();
			int lenKetX = fontMetricsSys.stringWidth(xKet);
			// The x label ends 2 pixels before the arrow tip, with its baseline 8 pixels above the
			// axis.
			grBufKos.drawString(xKet, xpos - lenKetX - 2, ypos - 8);
		}
		if (mityAchse) {
			xpos = xPix(xStelleyAchse);
			ypos = yPix(ye);
			// Runs from ya at the bottom up to the arrowhead's base, lenPfeile pixels below ye.
			grBufKos.drawLine(xpos, yPix(ya), xpos, ypos + lenPfeile);
			// den Pfeil zeichnen
			int[] xListHoPf = { xpos, xpos - brPfeile, xpos + brPfeile };
			int[] yListHoPf = { ypos, ypos + lenPfeile, ypos + lenPfeile };
			grBufKos.fillPolygon(xListHoPf, yListHoPf, 3);
			grBufKos.drawPolygon(xListHoPf, yListHoPf, 3);
			if (mitSkala)
				zeichneYSkala();
			// The y label baseline is fixed 12 pixels from the top, 10 pixels right of the axis.
			grBufKos.drawString(yKet, xpos + 10, 12);
		}
		zeichneNeu();
	}

	/**
	 * Ticks are multiples of xscl counted from 0, not from xa; negative ones come first, then
	 * non-negative ones up to just before the arrowhead.
	 */
	private static void zeichneXSkala() {
		int xpos, ypos;
		if (xscl <= 0) return; // Schrittweite 0: keine Skala
		// Starts one step left of 0 and continues while still right of xa, so with xa = -8 and
		// xscl = 1 the ticks are -1 to -7.
		double xreell = -xscl;
		while (xa < xreell) {
			xpos = xPix(xreell);
			ypos = yPix(yStellexAchse);
			grBufKos.drawLine(xpos, ypos - 3, xpos, ypos + 3);
			if (mitZahlen)
				zeichneZahl(xreell, xpos, ypos, true);
			xreell -= xscl;
		}
		// Skips 0 when the y axis is drawn at x = 0, so its number does not collide with the axis.
		xreell = (mityAchse && (xStelleyAchse == 0)) ? xscl : 0;
		// Stops before the arrowhead: with defaults, xUser(629) = 7.725, so ticks 1 to 7 are drawn
		// and 8 is not.
		while (xreell < xUser(breiteX - lenPfeile + 1)) {
			xpos = xPix(xreell);
			ypos = yPix(yStellexAchse);
			grBufKos.drawLine(xpos, ypos - 3, xpos, ypos + 3);
			if (mitZahlen)
				zeichneZahl(xreell, xpos, ypos, true);
			xreell += xscl;
		}
	}

	private static void zeichneYSkala() {
		int xpos, ypos;
		if (yscl <= 0) return; // Schrittweite 0: keine Skala
		// Mirror of zeichneXSkala for the y axis: ticks below 0 first, then upward.
		double yreell = -yscl;
		while (yreell > ya) {
			xpos = xPix(xStelleyAchse);
			ypos = yPix(yreell);
			grBufKos.drawLine(xpos - 3, ypos, xpos + 3, ypos);
			if (mitZahlen)
				zeichneZahl(yreell, xpos, ypos, false);
			yreell -= yscl;
		}
		yreell = (mitxAchse && (yStellexAchse == 0)) ? yscl : 0;
		// yUser(12) = 8 - 12*16/640 = 7.7 with defaults, so ticks stop at 7, below the arrowhead.
		while (yreell < yUser(lenPfeile)) {
			xpos = xPix(xStelleyAchse);
			ypos = yPix(yreell);
			grBufKos.drawLine(xpos - 3, ypos, xpos + 3, ypos);
			if (mitZahlen)
				zeichneZahl(yreell, xpos, ypos, false);
			yreell += yscl;
		}
	}

	/**
	 * Chooses the DatenZuString routine and its second argument by magnitude: below 1e-14 returns
	 * "0"; 0.5 goes to rundeDoubleZuFix(0.5, 3), 250 to rundeDoubleZuFix(250, 2), 2000 to
	 * rundeDoubleZuSci(2000, 2). The sign is passed through unchanged.
	 */
	public static String doubleZuStr(double zahl) {
		double xTmp = Math.abs(zahl);
		if (xTmp < 1.0e-14)
			return "0";
		if (xTmp < 1.0e-7)
			return DatenZuString.rundeDoubleZuSci(zahl, 0);
		if (xTmp < 1.0e-3)
			return DatenZuString.rundeDoubleZuSci(zahl, 1);
		if (xTmp < 10)
			return DatenZuString.rundeDoubleZuFix(zahl, 3);
		if (xTmp < 1000)
			return DatenZuString.rundeDoubleZuFix(zahl, 2);
		if (xTmp < 100000)
			return DatenZuString.rundeDoubleZuSci(zahl, 2);
		if (xTmp < 10000000000.0)
			return DatenZuString.rundeDoubleZuSci(zahl, 1);

		return DatenZuString.rundeDoubleZuSci(zahl, 0);
	}

	/**
	 * x-axis numbers are centred under the tick with their baseline fontHoeheSys+3 pixels below
	 * the axis; y-axis numbers are right-aligned 5 pixels left of the tick and centred vertically
	 * on it.
	 */
	private static void zeichneZahl(double zahl, int xp, int yp, boolean xAchsenZahl) {
		String kette = doubleZuStr(zahl);
		int lenKet = fontMetricsSys.stringWidth(kette);
		if (xAchsenZahl)
			grBufKos.drawString(kette, 1 + xp - lenKet / 2, yp + fontHoeheSys + 3);
		else
			grBufKos.drawString(kette, xp - lenKet - 5, yp + fontHoeheSys / 2 - 1);
	}

	/**
	 * The parameter, not the field of the same name, selects the spacing and the grey, so
	 * zeichneKos can overlay several grids.
	 */
	private static void zeichneRaster(int rasterBreite) {
		int xpos, ypos;
		// The spacing is rasterBreite tenths of a scale step: xscl = 1 with width 5 gives 0.5
		// units, which is 20 pixels at default size.
		double dx = xscl / 10 * rasterBreite;
		double dy = yscl / 10 * rasterBreite;
		if (dx <= 0 || dy <= 0) return; // Schrittweite 0: kein Raster
		if (rasterBreite == 10)
			grBufKos.setColor(farbeRaster);
		else if (rasterBreite == 5)
			grBufKos.setColor(farbeFeinraster);
		else
			grBufKos.setColor(farbeFeinstraster);
		// Lines are placed at multiples of dx and dy counted from user 0, so the grid lines up
		// with the axes and ticks.
		double xreell = dx, yreell = dy;
		while (xreell <= xe) {
			xpos = xPix(xreell);
			grBufKos.drawLine(xpos, 0, xpos, hoeheY);
			xreell += dx;
		}
		// Draws the right and left borders explicitly, because the multiples of dx need not fall
		// on xa or xe.
		grBufKos.drawLine(breiteX, 0, breiteX, hoeheY);
		xreell = 0.;
		while (xreell >= xa) {
			xpos = xPix(xreell);
			grBufKos.drawLine(xpos, 0, xpos, hoeheY);
			xreell -= dx;
		}
		grBufKos.drawLine(0, 0, 0, hoeheY);
		while (yreell <= ye) {
			ypos = yPix(yreell);
			grBufKos.drawLine(0, ypos, breiteX, ypos);
			yreell += dy;
		}
		yreell = 0.0f;
		grBufKos.drawLine(0, 0, breiteX, 0);
		while (yreell >= ya) {
			ypos = yPix(yreell);
			grBufKos.drawLine(0, ypos, breiteX, ypos);
			yreell -= dy;
		}
		grBufKos.drawLine(0, hoeheY, breiteX, hoeheY);
	}

	/**
	 * Each setter rebuilds fontTextEingabe from all three text-font fields; the next schreibeText
	 * call uses the new font.
	 */
	public void setzeFontFamilieText(String fontFamilie) {
		fontFamilieTextEingabe = fontFamilie;
		fontTextEingabe = new Font(fontFamilieTextEingabe, fontStilTextEingabe, fontHoeheTextEingabe);

	}

	public void setzeFontStilText(int fontStil) {
		fontStilTextEingabe = fontStil;
		fontTextEingabe = new Font(fontFamilieTextEingabe, fontStilTextEingabe, fontHoeheTextEingabe);
	}

	public void setzeFontHoeheText(int fontHoehe) {
		fontHoeheTextEingabe = fontHoehe;
		fontTextEingabe = new Font(fontFamilieTextEingabe, fontStilTextEingabe, fontHoeheTextEingabe);
	}

	/**
	 * Strichstärke und Linienart für die folgenden Zeichnungen setzen
	 */
	public void setzeLinienStil(float dicke, LinienArt pen) {
		// Sets only the stroke; callers set the color, and setzeLinienStilDefault resets the
		// stroke afterwards. Dash lengths are in pixels, and the miter limit 1.0 has no effect
		// with JOIN_ROUND.
		switch (pen) {
			case SOLID:
				grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_SQUARE,
						BasicStroke.JOIN_BEVEL));
				break;
			case DASH:
				grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_ROUND, 1.0f, dash, 0.0f));
				break;
			case DOT:
				grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_ROUND, 1.0f, dot, 0.0f));
				break;
			case DASH_DOT:
				grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_ROUND, 1.0f, dash_dot, 0.0f));
				break;
		}
	}

	/**
	 * Anzeige aktualisieren und Linienstil auf Default-Wert zurücksetzen
	 */
	private void setzeLinienStilDefault() {
		// Copies to the screen first, then resets the stroke to 1 pixel with round caps so later
		// drawings, such as the axes, are not dashed.
		zeichneNeu();
		grBufKos.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND));
	}

	/**
	 * zeichnePixel in einer bestimmten Farbe
	 */
	public void zeichnePixel(int sp, int ze, Color col) {
		// Writes the pixel directly, with no blending; coordinates outside 0..breiteX or 0..hoeheY
		// make setRGB throw, and nothing is shown until zeichneNeu.
		bufKos.setRGB(sp, ze, col.getRGB());
	}

	/**
	 * zeichnePixel mit Grauwert (intensitaet)
	 */
	public void zeichnePixelGrau(int sp, int ze, int g) {
		// Builds opaque grey ARGB from g, e.g. g = 128 gives 0xFF808080; g must be within 0..255
		// or it carries into the neighbouring channels.
		bufKos.setRGB(sp, ze, 0xFF000000 + 0x10000 * g + 0x100 * g + g);
	}

	/**
	 * zeichnePixel mit Alpha Wert
	 */
	public void zeichnePixelMitAlpha(int sp, int ze, int farbInt, int deckungsGrad) {
		// Deckungsgrad 255 = vollkommen deckend
		bufKos.setRGB(sp, ze, (0xFFFFFF & farbInt) | (deckungsGrad << 24));
	}

	/**
	 * >>> shifts without sign extension, so alpha comes out 0..255 even when the top bit is set:
	 * 0x80FF4020 gives 128.
	 */
	public static int alphaAnteil(int rgbInt) {
		return rgbInt >>> 24;
	}

	public static int rotAnteil(int rgbInt) {
		// Shifting left drops the higher byte and >>> 24 keeps the next one: for 0x80FF4020, red
		// is 255, green 0x40 = 64 and blue 0x20 = 32.
		return (rgbInt << 8) >>> 24;
	}

	public static int gruenAnteil(int rgbInt) {
		return (rgbInt << 16) >>> 24;
	}

	public static int blauAnteil(int rgbInt) {
		return (rgbInt << 24) >>> 24;
	}

	/**
	 * zeichnePixel mit allen Farbanteilen um intensitaet erhöht
	 */
	public void zeichnePixelMitIntensitaet(int sp, int ze, int farbInt, int intensitaet) {

		// jeder Anteil bleibt zwischen 0 und 255
		int rot = Math.max(0, Math.min(255, rotAnteil(farbInt) + intensitaet));
		// Alpha is raised along with the colours, each clamped, e.g. 0xFF102030 plus 20 gives
		// alpha 255, red 36, green 52, blue 68; a negative intensity darkens and makes the pixel
		// more transparent.
		int gruen = Math.max(0, Math.min(255, gruenAnteil(farbInt) + intensitaet));
		int blau = Math.max(0, Math.min(255, blauAnteil(farbInt) + intensitaet));
		int alpha = Math.max(0, Math.min(255, alphaAnteil(farbInt) + intensitaet));

		// Written directly with setRGB, so the pixel is replaced, not blended, and becomes visible
		// only after zeichneNeu.
		bufKos.setRGB(sp, ze, (alpha << 24) | (rot << 16) | (gruen << 8) | blau);
	}

	/**
	 * zeichneLinie2DPix von Punkt (x1,y1) nach (x2,y2) mit der Breite dicke
	 */
	public void zeichneLinie2DPix(int x1, int y1, int x2, int y2,
			float dicke, LinienArt pen, Color col) {

		// Stroke and color apply only to this line, because setzeLinienStilDefault copies the
		// image to the screen and resets the stroke; the color stays set on grBufKos.
		setzeLinienStil(dicke, pen);
		grBufKos.setColor(col);
		grBufKos.drawLine(x1, y1, x2, y2);
		setzeLinienStilDefault();
	}

	/**
	 * zeichneLinie2D von Punkt (x1,y1) nach (x2,y2) mit der Breite dicke
	 */
	public void zeichneLinie2D(double x1, double y1, double x2, double y2,
			float dicke, LinienArt pen, Color col) {

		setzeLinienStil(dicke, pen);
		grBufKos.setColor(col);
		// Each endpoint is rounded to pixels separately, so a point outside the ranges is drawn
		// clipped at the image border.
		grBufKos.drawLine(xPix(x1), yPix(y1), xPix(x2), yPix(y2));
		setzeLinienStilDefault();
	}

	/**
	 * zeichneStrecke_m_b: Strecke der Geraden y = m*x + b zwischen x1 und x2
	 */
	public void zeichneStrecke_m_b(double x1, double x2, double m, double b,
			float d, LinienArt pen, Color farbe) {
		// Evaluates the line at both x values, e.g. m = 2, b = 1 over -1..3 gives the segment
		// (-1,-1) to (3,7).
		double y1 = m * x1 + b;
		double y2 = m * x2 + b;
		zeichneLinie2D(x1, y1, x2, y2, d, pen, farbe);
	}

	/**
	 * zeichneRechteck2D von Punkt (x1,y1) nach (x2,y2) mit der Kantenbreite dicke
	 */
	public void zeichneRechteck2D(double x1, double y1, double x2, double y2,
			float dicke, LinienArt pen, Color col, boolean gefuellt) {
		// A zero-width or zero-height rectangle draws nothing.
		if (x1 == x2 || y1 == y2)
			return;
		if (x1 > x2) {
			double tmp = x1;
			x1 = x2;
			x2 = tmp;
		}
		// Normalises to smaller x and larger y, the top-left corner on screen, so the pixel width
		// and height are non-negative: corners (3,1) and (1,4) become (1,4) and (3,1).
		if (y1 < y2) {
			double tmp = y1;
			y1 = y2;
			y2 = tmp;
		}

		setzeLinienStil(dicke, pen);
		// Width and height are differences of rounded pixel positions, e.g. at 40 pixels per unit,
		// x 1..3 gives 80 pixels.
		Rectangle2D recht2d = new Rectangle2D.Double(xPix(x1), yPix(y1),
				 xPix(x2) - xPix(x1), yPix(y2) - yPix(y1));

		grBufKos.setColor(col);
		// A filled rectangle is filled and then outlined in the same color, so dashed outlines do
		// not show on a filled shape.
		if (gefuellt)
			grBufKos.fill(recht2d);
		grBufKos.draw(recht2d);
		setzeLinienStilDefault();
	}

	/**
	 * zeichneEllipse2DPix von Punkt (x1,y1) nach (x2,y2) mit der Kantenbreite dicke
	 * Punkt (x1,y1) liegt am linken, oberen Rand des umfassenden Rechtecks
	 */
	public void zeichneEllipse2DPix(int x1, int y1, int x2, int y2,
			float dicke, LinienArt pen, Color col, boolean gefuellt) {
		setzeLinienStil(dicke, pen);
		grBufKos.setColor(col);
		// (x1,y1) and (x2,y2) are corners of the bounding box in pixels; the outline is drawn even
		// when filled, using the given stroke.
		if (gefuellt)
			grBufKos.fillOval(x1, y1, x2 - x1, y2 - y1);
		grBufKos.drawOval(x1, y1, x2 - x1, y2 - y1);
		setzeLinienStilDefault();
	}

	/**
	 * zeichneKreis2D um den Punkt (xM,yM) mit der Kantenbreite
	 * dicke; Radius in Pixel
	 */
	public void zeichneKreis2D(double xM, double yM, int radiusPix,
			float dicke, Color col, boolean gefuellt) {
		// The radius is in pixels, so the circle stays round even when the x and y scales differ;
		// the outline is always solid.
		int x1 = xPix(xM) - radiusPix;
		int y1 = yPix(yM) - radiusPix;
		zeichneEllipse2DPix(x1, y1, x1 + 2 * radiusPix, y1 + 2 * radiusPix,
				dicke, LinienArt.SOLID, col, gefuellt);
	}

	/**
	 * zeichneKreuz2D: zeichnet ein Kreuz mit Radius in Pixel
	 * um den Punkt mit den Koordinaten xM, yM
	 */
	public void zeichneKreuz2D(double xM, double yM, int radiusPix,
			float dicke, Color col) {
		// Corners of a square of side 2*radiusPix around the centre; the two diagonals drawn below
		// form an X, not a plus.
		int x1 = xPix(xM) - radiusPix;
		int y1 = yPix(yM) - radiusPix;
		int x2 = xPix(xM) + radiusPix;
		int y2 = yPix(yM) + radiusPix;

		setzeLinienStil(dicke, LinienArt.SOLID);
		grBufKos.setColor(col);
		grBufKos.drawLine(x1, y1, x2, y2);
		grBufKos.drawLine(x1, y2, x2, y1);
		setzeLinienStilDefault();
	}

	/**
	 * Schreibe einen bestimmten Text an die Koordinaten xUser, yUser
	 * mit den unter "Text" gewählten Schriftmerkmalen: Farbe, Stil, Höhe, Familie
	 */
	public void schreibeText(String text, double x, double y) {
		// The text baseline starts at the given user point; font and color stay set on grBufKos
		// until zeichneKos restores the system ones.
		grBufKos.setFont(fontTextEingabe);
		grBufKos.setColor(farbeTextEingabe);
		grBufKos.drawString(text, xPix(x), yPix(y));
		zeichneNeu();
	}

	/**
	 * Schreibe einen bestimmten Text an die Pixelkoordinaten (Ursprung oben links) xPix, yPix
	 * mit den unter "Text" gewählten Schriftmerkmalen: Farbe, Stil, Höhe, Familie
	 */
	public void schreibeTextPix(String text, int xpos, int ypos) {
		grBufKos.setFont(fontTextEingabe);
		grBufKos.setColor(farbeTextEingabe);
		// Pixel coordinates are not converted, and ypos is the baseline, so text at ypos 0 lies
		// above the visible area.
		grBufKos.drawString(text, xpos, ypos);
		zeichneNeu();
	}

	/**
	 * Das Bild unter dem Namen speichern, den der Benutzer über den
	 * Dateidialog auswählt.
	 * Wenn die gewählte Datei nicht mit ".png" endet, wird die Endung
	 * .png an den Dateinamen angehängt.
	 */
	public static void speichereBild() {
		// Saves bufKos, not onFrame, so pixels written but not yet copied by zeichneNeu are
		// included.
		try {
			// Dialog zum Speichern
			final JFrame speicherFrame = new JFrame();
			FileDialog d = new FileDialog(speicherFrame,
					"Bild speichern: (Extension ist .png)",
					FileDialog.SAVE);
			d.setVisible(true);
			// The temporary frame only owns the modal dialog and is disposed once the dialog
			// returns.
			speicherFrame.dispose();
			// A null file name means the user cancelled; nothing is written.
			if (d.getFile() == null)
				return; // Abbruch
			// The test is case-insensitive, so "Bild.PNG" keeps its name and "Bild" becomes
			// "Bild.png".
			String dateiName = d.getDirectory() + d.getFile();
			// Extension ist .png
			if (!dateiName.toLowerCase().endsWith(".png"))
				dateiName = dateiName + ".png";
			// Bild speichern
			ImageIO.write(bufKos, "png", new File(dateiName));
		} catch (IOException e) {
			// Only IOException is caught and reported in a message box; other exceptions propagate
			// to the caller.
			JOptionPane.showMessageDialog(null, "Grafik nicht gespeichert: " + e.getMessage());
		}
	}

	/**
	 * Methode zum Eintragen eines Image in die Zwischenablage (Clipboard).
	 */
	public static void bildInsClipboard() {
		// Passes the current bufKos to ImageClipboard, so content not yet copied by zeichneNeu is
		// included.
		ImageClipboard clp = new ImageClipboard(bufKos);
		clp.bildInsClipboard();
	}

	/**
	 * Selects the dash pattern in setzeLinienStil; SOLID uses no dash array and square caps.
	 */
	public enum LinienArt {SOLID, DASH, DOT, DASH_DOT}

} // PeldaZoAc
