/*
 * Operates the interpolation program through its Swing components as a user would. A single main
 * window is created before all tests. Each test finds buttons by tooltip, check boxes by text and
 * combo boxes by their first entry, clicks them on the event dispatch thread, then reads the
 * result area, the data table, the graph's drawing buffer or the system clipboard. Because the
 * windows keep static data, the message test is ordered first, before any result exists, and later
 * tests load an example before computing. Modal dialogs are opened asynchronously, read by polling
 * and then disposed.
 */
package interpolation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import brineZo.SplineTools;
import peldaZo.PeldaZoAc;
import selraVan.SelraVan;

/**
 * Bedient das Programm wie ein Benutzer: ein Hauptfenster fuer alle Tests (die Fenster halten statische Daten).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InterpolationGUITest {

	/**
	 * Shared by all tests and set once in starte.
	 */
	static InterpolationGUI gui;
	/**
	 * Both frames are found by title right after the main window opens.
	 */
	static Frame datenFenster, grafikFenster;
	/**
	 * First text area of the main window; tests record its length and read only the text added
	 * afterwards.
	 */
	static JTextArea ergebnisse;
	static JTable datenTabelle;

	/**
	 * Exact Newton result for example 1, whose coefficients 1/2, 1/8 and 11/72 match the unit
	 * tests on (0;-3), (6;0), (8;3), (9;9).
	 */
	static final String NEWTON_BRUCH = "y = -3 + 1/2x + 1/8x(x-6) + 11/72x(x-6)(x-8)\n";
	/**
	 * Exact spline pieces for example 1, each written in powers of (x minus its left node).
	 */
	static final String SPLINES_BRUCH = "p0 = -1/184x³ + 16/23x - 3   in [0 ; 6]\n"
			+ "p1 = 73/184(x-6)³ - 9/92(x-6)² + 5/46(x-6)   in [6 ; 8]\n"
			+ "p2 = -35/46(x-8)³ + 105/46(x-8)² + 103/23(x-8) + 3   in [8 ; 9]\n";

	@BeforeAll
	static void starte() throws Exception {
		// Builds and shows the window on the EDT and waits for it, so the frame lookups below can
		// find the windows.
		EventQueue.invokeAndWait(() -> { gui = new InterpolationGUI(); gui.setVisible(true); });
		datenFenster = fenster("Interpolation - Daten");
		grafikFenster = fenster("Interpolation Muster 2020");
		ergebnisse = komponenten(gui, JTextArea.class).get(0);
		datenTabelle = komponenten(datenFenster, JTable.class).get(0);
	}

	// ------------------------------ Hilfen -------------------------------

	static Frame fenster(String titel) {
		// Returns the first frame with exactly this title, or null.
		for (Frame f : Frame.getFrames()) if (titel.equals(f.getTitle())) return f;
		return null;
	}

	/**
	 * Depth-first walk of the component tree; a match is still searched inside, so nested
	 * instances are found too.
	 */
	static <T> List<T> komponenten(Container c, Class<T> typ) {
		List<T> liste = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (typ.isInstance(k)) liste.add(typ.cast(k));
			if (k instanceof Container) liste.addAll(komponenten((Container) k, typ));
		}
		return liste;
	}

	/**
	 * Looks buttons up by tooltip; fails the test if none matches.
	 */
	static JButton knopf(Container c, String tooltip) {
		for (JButton b : komponenten(c, JButton.class)) if (tooltip.equals(b.getToolTipText())) return b;
		throw new AssertionError("kein Knopf " + tooltip);
	}

	static AbstractButton haken(String text) {
		for (AbstractButton b : komponenten(gui, AbstractButton.class)) if (text.equals(b.getText())) return b;
		throw new AssertionError("kein Haken " + text);
	}

	/**
	 * Finds a combo box by its first item, e.g. Newtonpolynom for the model choice.
	 */
	static JComboBox<?> auswahl(Container c, String ersterEintrag) {
		for (JComboBox<?> b : komponenten(c, JComboBox.class)) if (ersterEintrag.equals(b.getItemAt(0))) return b;
		throw new AssertionError("keine Auswahl " + ersterEintrag);
	}

	/**
	 * Runs on the event dispatch thread and blocks until it is done, so the test thread sees the
	 * effects afterwards.
	 */
	static void aufEdt(Runnable r) throws Exception { EventQueue.invokeAndWait(r); }

	static void klick(Container c, String tooltip) throws Exception { aufEdt(() -> knopf(c, tooltip).doClick()); }

	/** startet eine Aktion, die einen modalen Dialog oeffnet, liest dessen Meldung und schliesst ihn */
	static String meldung(Runnable aktion) throws Exception {
		// invokeLater, not invokeAndWait: the action blocks inside the modal dialog, so waiting
		// for it here would hang.
		EventQueue.invokeLater(aktion);
		// Polls up to 100 times every 50 ms, about 5 s, for a showing dialog.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					// Reads the message of the JOptionPane inside the dialog.
					String s = String.valueOf(komponenten((JDialog) w, JOptionPane.class).get(0).getMessage());
					aufEdt(() -> w.dispose());
					// The empty task waits until the dialog has closed and the events queued
					// before it have run.
					aufEdt(() -> { });
					return s;
				}
		}
		throw new AssertionError("keine Meldung");
	}

	static void fokusVerlust(JTextField tf, String text) throws Exception {
		aufEdt(() -> {
			tf.setText(text);
			// Calls each focus listener directly, as if the user had left the field, so no real
			// keyboard focus is needed.
			for (FocusListener l : tf.getFocusListeners()) l.focusLost(new FocusEvent(tf, FocusEvent.FOCUS_LOST));
		});
	}

	/** Beispiel laden, Modell und Modus waehlen, berechnen; liefert die neue Ausgabe */
	static String rechne(int beispiel, int modell, boolean exakt, boolean matrix) throws Exception {
		// Records the output length so that only the text added by this run is returned.
		int start = ergebnisse.getText().length();
		aufEdt(() -> berechne(beispiel, modell, exakt, matrix));
		return ergebnisse.getText().substring(start);
	}

	static void berechne(int beispiel, int modell, boolean exakt, boolean matrix) {
		// Loads example data with the InterpolN button, then sets the model, index 5 of the
		// decimals choice (five places, as in 0,15278), fraction mode and matrix output before
		// starting.
		knopf(gui, "Interpol" + beispiel).doClick();
		auswahl(gui, "Newtonpolynom").setSelectedIndex(modell);
		auswahl(gui, "0 Nachkommastellen").setSelectedIndex(5);
		haken("exakte Brüche").setSelected(exakt);
		haken("mit Matrixausgabe").setSelected(matrix);
		knopf(gui, "Starte Berechnung").doClick();
	}

	/** liegt bei (x, y) ein Punkt der Kurve in der Farbe farbe? (3 Pixel Spielraum: Kreisradius, Kantenglaettung) */
	static boolean kurveBei(double x, double y, Color farbe) {
		// Uses the graph's own conversion from plot coordinates to pixels.
		int px = PeldaZoAc.xPix(x), py = PeldaZoAc.yPix(y);
		for (int i = px - 3; i <= px + 3; i++)
			for (int j = py - 3; j <= py + 3; j++) {
				// Searches a 7x7 pixel square; a pixel matches if the summed RGB difference is
				// below 60.
				Color c = new Color(PeldaZoAc.bufKos.getRGB(i, j));
				if (Math.abs(c.getRed() - farbe.getRed()) + Math.abs(c.getGreen() - farbe.getGreen())
						+ Math.abs(c.getBlue() - farbe.getBlue()) < 60) return true;
			}
		return false;
	}

	/**
	 * Expected colour of spline piece p2 on [8;9].
	 */
	static Color teal = new Color(0, 128, 128);

	// ------------------------------ Tests -------------------------------

	@Test
	@Order(1)
	void meldungenStattErgebnissen() throws Exception {
		// Before any computation, the graph and value table only report a message.
		assertEquals("Noch keine Daten berechnet !", meldung(() -> knopf(gui, "Zeige Grafik").doClick()));
		assertEquals("Noch keine Daten berechnet !", meldung(() -> knopf(gui, "Zeige Wertetabelle").doClick()));
		// Clears the data table so that starting reports an empty point list.
		aufEdt(() -> knopf(datenFenster, "Daten l\u00f6schen").doClick());
		assertEquals("Punkteliste leer !", meldung(() -> knopf(gui, "Starte Berechnung").doClick()));
		// Enters only two points, fewer than the three a computation requires.
		aufEdt(() -> { datenTabelle.setValueAt("1", 0, 1); datenTabelle.setValueAt("2", 0, 2);
			datenTabelle.setValueAt("3", 1, 1); datenTabelle.setValueAt("4", 1, 2); });
		assertEquals("Mindestens 3 Datenpaare erforderlich !", meldung(() -> knopf(gui, "Starte Berechnung").doClick()));
		// Example 1 with Newton in decimal mode and matrix output reports that no matrix exists.
		assertEquals("keine Matrix vorhanden (direkte Berechnung) !", meldung(() -> berechne(1, 0, false, true)));
	}

	@Test
	void startOeffnetBeideFensterMitIcons() {
		assertTrue(gui.isShowing());
		assertTrue(gui.getTitle().startsWith("Interpolationsmodelle V2.1"));
		assertTrue(datenFenster.isShowing());
		// Counts only buttons placed directly in a JPanel across the three windows; each must have
		// an icon, and there must be 13.
		int knoepfe = 0;
		for (Frame f : new Frame[] { gui, datenFenster, grafikFenster })
			for (JButton b : komponenten(f, JButton.class))
				if (b.getParent() instanceof JPanel) { assertNotNull(b.getIcon(), b.getToolTipText()); knoepfe++; }
		assertEquals(13, knoepfe);
	}

	@Test
	void beispieleLadenDieDatentabelle() throws Exception {
		// Each example button fills the table with the data of BeispieleInterpolation, and the row
		// after the last pair stays empty.
		for (int nr = 0; nr < 3; nr++) {
			klick(gui, "Interpol" + (nr + 1));
			String[][] daten = BeispieleInterpolation.holeDaten(nr);
			for (int i = 0; i < daten[0].length; i++) {
				assertEquals(daten[0][i], datenTabelle.getValueAt(i, 1));
				assertEquals(daten[1][i], datenTabelle.getValueAt(i, 2));
			}
			assertNull(datenTabelle.getValueAt(daten[0].length, 1));
		}
		// mehr Punkte als Zeilen: die Tabelle waechst mit; fehlt ein y-Wert, bleibt die Zelle leer
		String[] x = new String[20], y = new String[19];
		for (int i = 0; i < 20; i++) { x[i] = "" + i; if (i < 19) y[i] = "" + 2 * i; }
		// Fills the table directly, without the example buttons.
		aufEdt(() -> gui.tabelleInterpol.liesDaten(x, y));
		assertEquals("19", datenTabelle.getValueAt(19, 1));
		assertEquals("36", datenTabelle.getValueAt(18, 2));
		assertNull(datenTabelle.getValueAt(19, 2));
	}

	@Test
	void datentabelleLiestKommaPunktUndBrueche() throws Exception {
		aufEdt(() -> {
			knopf(datenFenster, "Daten l\u00f6schen").doClick();
			// A mix of fraction, comma and point forms plus the invalid entries abc and 1/2/3.
			String[][] zeilen = { { "0", "1" }, { "1/2", "2,5" }, { "abc", "1" }, { "1.5", "-3/4" }, { "2", "1/2/3" } };
			for (int i = 0; i < zeilen.length; i++) {
				datenTabelle.setValueAt(zeilen[i][0], i, 1);
				datenTabelle.setValueAt(zeilen[i][1], i, 2);
			}
			auswahl(gui, "Newtonpolynom").setSelectedIndex(0);
			haken("exakte Brüche").setSelected(false);
		});
		int start = ergebnisse.getText().length();
		klick(gui, "Starte Berechnung");
		// Only the three valid rows reach the output, converted to decimals: 1/2 becomes 0,5 and
		// -3/4 becomes -0,75.
		assertTrue(ergebnisse.getText().substring(start).startsWith("Daten:\n    0      1  \n  0,5    2,5  \n  1,5  -0,75  \nNewton"),
				ergebnisse.getText().substring(start));
		// Invalid cells are marked in place by appending " !!".
		assertEquals("abc !!", datenTabelle.getValueAt(2, 1));
		assertEquals("1/2/3 !!", datenTabelle.getValueAt(4, 2));

		assertEquals("Daten im Clipboard !", meldung(() -> knopf(datenFenster, "Daten ins Clipboard").doClick()));
		String text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The clipboard copy keeps each cell text as entered, e.g. 1/2.
		assertTrue(text.startsWith("    x             y\n 0         1\n 1/2         2,5\n"), text);

		int zeilen = datenTabelle.getRowCount();
		klick(datenFenster, "weitere 5 Zeilen anf\u00fcgen");
		assertEquals(zeilen + 5, datenTabelle.getRowCount());
		klick(datenFenster, "Daten l\u00f6schen");
		// After clearing, every x cell is null, including the added rows.
		for (int i = 0; i < datenTabelle.getRowCount(); i++) assertNull(datenTabelle.getValueAt(i, 1));
	}

	@Test
	void newtonDezimal() throws Exception {
		// Example 1 with Newton in decimal mode at five places prints both the Newton form and the
		// expanded normal form.
		String s = rechne(1, 0, false, false);
		assertTrue(s.contains("Newtonsches Interpolationspolynom (4 Datenpaare):\n"
				+ "y = -3 + 0,5x + 0,125x(x-6) + 0,15278x(x-6)(x-8)\n"
				+ "  = -3 + 7,08333x - 2,01389x^2 + 0,15278x^3\n"), s);
		// Switching to two decimals and recomputing appends the same polynomial, rounded, at the
		// end of the output.
		aufEdt(() -> { auswahl(gui, "0 Nachkommastellen").setSelectedIndex(2); knopf(gui, "Starte Berechnung").doClick(); });
		assertTrue(ergebnisse.getText().endsWith("y = -3 + 0,5x + 0,12x(x-6) + 0,15x(x-6)(x-8)\n"
				+ "  = -3 + 7,08x - 2,01x^2 + 0,15x^3\n\n"), ergebnisse.getText());
	}

	@Test
	void newtonExakteBrueche() throws Exception {
		String s = rechne(1, 0, true, false);
		// The fraction block comes last in the output, so endsWith checks it.
		assertTrue(s.endsWith("Newtonsches Interpolationspolynom in Bruchdarstellung:\n" + NEWTON_BRUCH + "\n"), s);
	}

	@Test
	void splinesDezimalMitUndOhneMatrix() throws Exception {
		// Spline model (index 1) on example 1 gives three pieces with five decimals.
		String s = rechne(1, 1, false, false);
		assertTrue(s.endsWith("Die kubischen Spline-Polynome (4 Datenpaare):\n"
				+ "p0 = -0,00543x³ + 0,69565x - 3   in [0 ; 6]\n"
				+ "p1 = 0,39674(x-6)³ - 0,09783(x-6)² + 0,1087(x-6)   in [6 ; 8]\n"
				+ "p2 = -0,76087(x-8)³ + 2,28261(x-8)² + 4,47826(x-8) + 3   in [8 ; 9]\n\n\n"), s);
		s = rechne(1, 1, false, true);
		// Interior nodes 6 and 8 give 2(6+2) = 16 and 2(2+1) = 6 on the diagonal and the interval
		// length 2 off it; the right sides are 3 and 13,5.
		assertTrue(s.endsWith("Matrix kubSpline zur Berechnung der b(i)\n  16     2     3  \n   2     6  13,5  \n\n"), s);
	}

	@Test
	void splinesExakteBruecheMitUndOhneMatrix() throws Exception {
		String s = rechne(1, 1, true, false);
		assertTrue(s.endsWith("Die kubischen Spline-Polynome in Bruchdarstellung:\n" + SPLINES_BRUCH + "\n\n"), s);
		s = rechne(1, 1, true, true);
		// In fraction mode the right side 13,5 prints as 27/2.
		assertTrue(s.endsWith(SPLINES_BRUCH + "\nMatrix kubSpline zur Berechnung der b(i)\n  16     2     3  \n   2     6  27/2  \n\n"), s);
	}

	@ParameterizedTest
	@CsvSource({ "0, false", "0, true", "1, false", "1, true" })
	void grafikZeigtKurveUndDatenpunkte(int modell, boolean exakt) throws Exception {
		// Runs Newton and splines in both modes; the graph must show the axis, the grid, the red
		// data points and the curve colours.
		rechne(1, modell, exakt, false);
		klick(gui, "Zeige Grafik");
		assertTrue(grafikFenster.isShowing());
		assertEquals(Color.BLACK.getRGB(), PeldaZoAc.bufKos.getRGB(PeldaZoAc.xPix(0), PeldaZoAc.yPix(-5))); // y-Achse
		assertEquals(new Color(190, 190, 190).getRGB(), PeldaZoAc.bufKos.getRGB(PeldaZoAc.xPix(1.8), PeldaZoAc.yPix(-5))); // Raster
		// The data points (0;-3) and (9;9) are drawn red.
		assertTrue(kurveBei(0, -3, Color.RED));
		assertTrue(kurveBei(9, 9, Color.RED));
		if (modell == 0) assertTrue(kurveBei(3, 4.25, Color.BLUE));
		else {
			// Spline pieces have their own colours: blue on [0;6], orange on [6;8], teal on [8;9];
			// p0(3) = -27/184 + 384/184 - 552/184 = -195/184.
			assertTrue(kurveBei(3, -195.0 / 184, Color.BLUE));
			// p1(7) = 75/184 ≈ 0.4076 and p2(8.5) = 3 + 124.875/46 ≈ 5.7147.
			assertTrue(kurveBei(7, 0.4076, Color.ORANGE));
			assertTrue(kurveBei(8.5, 5.7147, teal));
		}
	}

	@Test
	void grafikNachWechselZuExaktMitNeuenDaten() throws Exception {
		// First a decimal spline graph, then exact splines on example 3, so the graph must be
		// redrawn with the new data and mode.
		rechne(1, 1, false, false);
		klick(gui, "Zeige Grafik");
		rechne(3, 1, true, false);
		klick(gui, "Zeige Grafik");
		// Beispiel drei: der vierte Spline verbindet (4;157) und (5;418)
		double[] x = { 1, 2, 3, 4, 5, 6, 7 };
		// Reference value from the double spline routine, piece index 3 evaluated at 4.5.
		double y = SelraVan.fSpline(SplineTools.splinePolynome(x, new double[] { 4, 10, 45, 157, 418, 924, 1795 }), 3, 4.5, x);
		assertTrue(kurveBei(4.5, y, InterpolationGUI.farbPalette[3]));
	}

	@Test
	void grafikEinstellungenZeichnenNeu(@TempDir Path ordner) throws Exception {
		rechne(1, 0, false, false);
		klick(gui, "Zeige Grafik");
		long start = System.nanoTime();
		fokusVerlust(PeldaZoAc.tfxBereich, "3 3"); // gleiche Grenzen: kein Haenger
		// The call must return within 5 s.
		assertTrue(System.nanoTime() - start < 5e9);
		fokusVerlust(PeldaZoAc.tfxBereich, "2 10");
		assertEquals(2, PeldaZoAc.xa);
		assertTrue(kurveBei(3, 4.25, Color.BLUE));
		fokusVerlust(PeldaZoAc.tfyBereich, "-10 20");
		assertEquals(20, PeldaZoAc.ye);
		assertTrue(kurveBei(3, 4.25, Color.BLUE));
		fokusVerlust(PeldaZoAc.tfSkalierung, "0 5"); // Skalierung 0: ohne Raster und Skala in x-Richtung, aber kein Haenger
		assertEquals(Color.BLACK.getRGB(), PeldaZoAc.bufKos.getRGB(PeldaZoAc.xPix(5), PeldaZoAc.yPix(0)));
		assertTrue(kurveBei(3, 4.25, Color.BLUE));
		fokusVerlust(PeldaZoAc.tfSkalierung, "2 5");
		assertEquals(5, PeldaZoAc.yscl);
		fokusVerlust(PeldaZoAc.tfAchsenBezeichnung, "t s");
		assertEquals("s", PeldaZoAc.yKet);
		// Choosing keins sets the grid width to 0, and the curve is still drawn.
		aufEdt(() -> auswahl(grafikFenster, "keins").setSelectedIndex(0));
		assertEquals(0, PeldaZoAc.rasterBreite);
		assertTrue(kurveBei(3, 4.25, Color.BLUE));

		// The clipboard image must match the drawing buffer at a sample pixel.
		klick(grafikFenster, "Grafik ins Clipboard");
		Clipboard clp = Toolkit.getDefaultToolkit().getSystemClipboard();
		BufferedImage bild = (BufferedImage) clp.getData(DataFlavor.imageFlavor);
		assertEquals(PeldaZoAc.bufKos.getRGB(100, 100), bild.getRGB(100, 100));

		// The save dialog is modal, so it is started with invokeLater and found by polling for up
		// to 10 s.
		EventQueue.invokeLater(() -> knopf(grafikFenster, "Grafik als Datei speichern").doClick());
		FileDialog dialog = null;
		for (int i = 0; i < 200 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) if (w instanceof FileDialog && w.isShowing()) dialog = (FileDialog) w;
		}
		FileDialog d = dialog;
		// Sets the folder and a name without extension; grafik.png is then expected in that
		// folder.
		d.setDirectory(ordner.toString() + File.separator);
		d.setFile("grafik");
		aufEdt(() -> { });
		// Hiding the dialog makes it return with the chosen name, after which the program writes
		// the file.
		EventQueue.invokeLater(() -> d.setVisible(false));
		File datei = ordner.resolve("grafik.png").toFile();
		// Waits up to 5 s for the file to appear.
		for (int i = 0; i < 100 && !datei.exists(); i++) Thread.sleep(50);
		// Lets pending EDT work finish before the file is read.
		aufEdt(() -> { });
		BufferedImage gespeichert = ImageIO.read(datei);
		// The saved image must equal the buffer at the curve point (3; 4.25).
		assertEquals(PeldaZoAc.bufKos.getRGB(PeldaZoAc.xPix(3), PeldaZoAc.yPix(4.25)),
				gespeichert.getRGB(PeldaZoAc.xPix(3), PeldaZoAc.yPix(4.25)));
	}

	@Test
	void grafikUndWertetabelleZeigenDieLetzteBerechnung() throws Exception {
		rechne(1, 0, false, false);
		// Changes the model and mode after computing but does not recompute; the graph and table
		// must still show the Newton result.
		aufEdt(() -> { auswahl(gui, "Newtonpolynom").setSelectedIndex(1); haken("exakte Brüche").setSelected(true); });
		klick(gui, "Zeige Grafik");
		assertTrue(kurveBei(3, 4.25, Color.BLUE));
		// The range 3 to 3 with step 1 gives a single row at x = 3.
		aufEdt(() -> { InterpolationGUI.tfxBereich.setText("3 3"); InterpolationGUI.tfxDelta.setText("1"); });
		klick(gui, "Zeige Wertetabelle");
		assertEquals("4,25", komponenten(fenster("Wertetabelle f(x)"), JTable.class).get(0).getValueAt(0, 2));
	}

	@ParameterizedTest
	@CsvSource({ "0, false, '4,25', ", "0, true, '4,25', 'f(3,0) = 17/4'", "1, false, '-1,05978', ",
			"1, true, '-1,05978', 'f(3,0) = -195/184'" })
	void wertetabelle(int modell, boolean exakt, String f3, String bruchZeile) throws Exception {
		// The value table runs from -3 to 9 in steps of 3: rows x = -3, 0, 3, 6, 9.
		rechne(1, modell, exakt, false);
		int start = ergebnisse.getText().length();
		aufEdt(() -> { InterpolationGUI.tfxBereich.setText("-3 9"); InterpolationGUI.tfxDelta.setText("3"); });
		klick(gui, "Zeige Wertetabelle");
		Frame tabFenster = fenster("Wertetabelle f(x)");
		assertTrue(tabFenster.isShowing());
		JTable tab = komponenten(tabFenster, JTable.class).get(0);
		assertEquals("3", tab.getValueAt(2, 1));
		// p(3) is 4,25 for Newton and -1,05978 ≈ -195/184 for splines.
		assertEquals(f3, tab.getValueAt(2, 2));
		assertEquals("9", tab.getValueAt(4, 1));
		// At x = -3, outside [0;9], Newton extrapolates to -46,5, while splines leave a blank
		// cell.
		assertEquals(modell == 0 ? "-46,5" : " ", tab.getValueAt(0, 2));
		// In fraction mode the output also gets an exact line such as f(3,0) = 17/4.
		if (bruchZeile != null) assertTrue(ergebnisse.getText().substring(start).contains(bruchZeile + "\n"), ergebnisse.getText().substring(start));

		assertEquals("Daten im Clipboard !", meldung(() -> knopf(tabFenster, "Daten ins Clipboard").doClick()));
		String text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The copied table contains the row with x = 9 and y = 9.
		assertTrue(text.contains("\n 9         9\n"), text);
		klick(tabFenster, "Daten l\u00f6schen");
		// Clearing also empties the value column of the table.
		assertNull(tab.getValueAt(2, 2));
	}
}
