/*
 * Tests a drawing canvas: converting between user coordinates and pixels, and what lands in the
 * shared image bufKos after lines, rectangles, circles, crosses, text and single pixels are drawn.
 * The window is built once on the event thread, with both axes set to [-8, 8] and grid width 0.
 * All tests share this static state and read pixels back through getRGB, so every drawing call
 * runs inside invokeAndWait before any pixel is checked.
 */
package peldaZo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import peldaZo.PeldaZoAc.LinienArt;

class PeldaZoAcTest {

	static PeldaZoAc kos;

	@BeforeAll
	static void starte() throws Exception {
		EventQueue.invokeAndWait(() -> {
			kos = new PeldaZoAc("Test");
			PeldaZoAc.setzeRasterBreite(0, false);
			PeldaZoAc.setzeXBereich(-8, 8, false);
			PeldaZoAc.setzeYBereich(-8, 8, true);
		});
	}

	/**
	 * Reads the pixel under user point (x, y) by converting both coordinates with xPix and yPix.
	 */
	static int farbe(double x, double y) { return PeldaZoAc.bufKos.getRGB(PeldaZoAc.xPix(x), PeldaZoAc.yPix(y)); }

	@Test
	void koordinatenUmrechnung() {
		// 16 user units span 640 pixels, 40 per unit. User 0 sits at pixel 320. The y axis is
		// flipped, so user 8 is row 0 and pixel 640 is user -8. xUserR(480.0) = 480/40 - 8 = 4.
		assertEquals(320, PeldaZoAc.xPix(0));
		assertEquals(0, PeldaZoAc.yPix(8));
		assertEquals(8, PeldaZoAc.xUser(640));
		assertEquals(-8, PeldaZoAc.yUser(640));
		assertEquals(4, PeldaZoAc.xUserR(480.0));
		assertEquals(-4, PeldaZoAc.yUserR(480.0));
		assertEquals(320, PeldaZoAc.pixelsUr()[1]);
		assertEquals("2,5", PeldaZoAc.doubleZuStr(2.5));
	}

	@Test
	void linienRechteckeKreiseKreuze() throws Exception {
		EventQueue.invokeAndWait(() -> {
			kos.zeichneLinie2D(-6, 6, 6, 6, 3, LinienArt.SOLID, Color.RED);
			kos.zeichneStrecke_m_b(-6, 6, 0, 5, 3, LinienArt.DASH, Color.GREEN);
			kos.zeichneRechteck2D(3, -1, 1, -3, 1, LinienArt.SOLID, Color.ORANGE, true);
			kos.zeichneKreis2D(-4, -4, 10, 1, Color.BLUE, true);
			kos.zeichneKreuz2D(4, 2, 5, 3, Color.MAGENTA);
			kos.zeichneLinie2DPix(0, 600, 100, 600, 3, LinienArt.SOLID, Color.CYAN);
			kos.zeichneEllipse2DPix(500, 500, 540, 520, 1, LinienArt.SOLID, Color.PINK, true);
		});
		// Each colour is sampled at a point its shape must cover: (0, 6) on the red line, (2, -2)
		// inside the filled rectangle, and the centres of the circle and the cross.
		assertEquals(Color.RED.getRGB(), farbe(0, 6));
		assertEquals(Color.ORANGE.getRGB(), farbe(2, -2));
		assertEquals(Color.BLUE.getRGB(), farbe(-4, -4));
		assertEquals(Color.MAGENTA.getRGB(), farbe(4, 2));
		assertEquals(Color.CYAN.getRGB(), PeldaZoAc.bufKos.getRGB(50, 600));
		assertEquals(Color.PINK.getRGB(), PeldaZoAc.bufKos.getRGB(520, 510));
		// Walks the 400 pixels from x = -5 to 5 along y = 5, where the dashed green segment with
		// slope 0 and intercept 5 lies. A dash pattern must leave both many green pixels and more
		// than 20 gaps.
		int gruen = 0, luecken = 0;
		for (int px = PeldaZoAc.xPix(-5); px < PeldaZoAc.xPix(5); px++) {
			if (PeldaZoAc.bufKos.getRGB(px, PeldaZoAc.yPix(5)) == Color.GREEN.getRGB()) gruen++;
			else luecken++;
		}
		assertTrue(gruen > 100 && luecken > 20, gruen + " " + luecken); // gestrichelt
	}

	@Test
	void textUndPixel() throws Exception {
		EventQueue.invokeAndWait(() -> {
			kos.farbeTextEingabe = Color.RED;
			kos.setzeFontHoeheText(30);
			kos.schreibeText("WWW", -7, -6);
			kos.schreibeTextPix("WWW", 500, 100);
			kos.zeichnePixel(10, 10, Color.ORANGE);
			kos.zeichnePixelGrau(11, 10, 128);
			kos.zeichnePixelMitAlpha(12, 10, 0x00FF00, 128);
			kos.zeichnePixelMitIntensitaet(13, 10, 0x10203040, 1);
			kos.zeichnePixelMitIntensitaet(14, 10, 0xFFF0F0F0, 30);
		});
		// The 60 by 30 search window starts 25 pixels above the anchor point, where the
		// 30-pixel-high glyphs are expected. More than 50 red pixels count as drawn text.
		assertTrue(rotImBereich(PeldaZoAc.xPix(-7), PeldaZoAc.yPix(-6) - 25) > 50);
		assertTrue(rotImBereich(500, 75) > 50);
		assertEquals(Color.ORANGE.getRGB(), PeldaZoAc.bufKos.getRGB(10, 10));
		// Grey 128 sets red, green and blue to 0x80 with full alpha. Alpha 128 keeps the colour
		// 0x00FF00 and puts 0x80 in the top byte.
		assertEquals(0xFF808080, PeldaZoAc.bufKos.getRGB(11, 10));
		assertEquals(0x8000FF00, PeldaZoAc.bufKos.getRGB(12, 10));
		// Intensity 1 adds 1 to every channel, so 0x10203040 becomes 0x11213141. With 30, each
		// channel of 0xFFF0F0F0 would pass 255 (0xF0 + 30 = 0x10E), so the result is 0xFFFFFFFF.
		assertEquals(0x11213141, PeldaZoAc.bufKos.getRGB(13, 10));
		assertEquals(0xFFFFFFFF, PeldaZoAc.bufKos.getRGB(14, 10)); // Anteile hoechstens 255
		// Channels are read in ARGB byte order, with alpha as the top byte.
		assertEquals(0x12, PeldaZoAc.alphaAnteil(0x12345678));
		assertEquals(0x34, PeldaZoAc.rotAnteil(0x12345678));
		assertEquals(0x56, PeldaZoAc.gruenAnteil(0x12345678));
		assertEquals(0x78, PeldaZoAc.blauAnteil(0x12345678));
	}

	/**
	 * Counts pure red pixels in a window 60 wide and 30 high whose top-left corner is (x0, y0).
	 */
	static int rotImBereich(int x0, int y0) {
		int n = 0;
		for (int x = x0; x < x0 + 60; x++)
			for (int y = y0; y < y0 + 30; y++) if (PeldaZoAc.bufKos.getRGB(x, y) == Color.RED.getRGB()) n++;
		return n;
	}
}
