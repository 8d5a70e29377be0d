/*
 * Tests a text field for double values: building it from a string, reading and setting the value,
 * and whether typed input is kept or rejected when the field loses focus. Each typing step is
 * wrapped in EventQueue.invokeAndWait. The Swing calls then run on the event dispatch thread and
 * finish before the assertions read the field.
 */
package interpolation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.jupiter.api.Test;

class MeinDoubleTextFeldTest {

	/** tippt den Text ein (ueber das Dokument, wie ein Benutzer) und verlaesst das Feld */
	static void tippe(MeinDoubleTextFeld tf, String text) {
		tf.selectAll();
		tf.replaceSelection(text);
		// Fires focusLost on each registered focus listener directly, so the field's check runs
		// without the component needing real keyboard focus.
		for (FocusListener l : tf.getFocusListeners()) l.focusLost(new FocusEvent(tf, FocusEvent.FOCUS_LOST));
	}

	@Test
	void wertUndZeichenkette() throws Exception {
		MeinDoubleTextFeld tf = new MeinDoubleTextFeld("2,5");
		assertEquals(2.5, tf.getValue());
		tf.setText("abc");
		// Text that cannot be parsed, set by code, is shown as "0,0", and the value reads 0.0.
		assertEquals("0,0", tf.getText());
		assertEquals(0.0, tf.getValue());
		tf.setValue(1.5);
		assertEquals("1,5", tf.getText());

		EventQueue.invokeAndWait(() -> tippe(tf, "3/4"));
		assertEquals(0.75, tf.getValue());
		// A fraction with two slashes is rejected: the text returns to the last accepted "3/4" and
		// the value stays 0.75.
		EventQueue.invokeAndWait(() -> tippe(tf, "1/2/3"));
		assertEquals("3/4", tf.getText());
		assertEquals(0.75, tf.getValue());
		EventQueue.invokeAndWait(() -> tippe(tf, "7,25"));
		assertEquals(7.25, tf.getValue());
		EventQueue.invokeAndWait(() -> tippe(tf, "1,2,3"));
		assertEquals("7,25", tf.getText());

		KeyEvent taste = new KeyEvent(tf, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a');
		for (KeyListener l : tf.getKeyListeners()) l.keyTyped(taste);
		// The key listener replaces the typed letter with a backspace character, so the 'a' never
		// reaches the document.
		assertEquals('\b', taste.getKeyChar());
	}

	@Test
	void bereichUeberschritten() throws Exception {
		MeinDoubleTextFeld tf = new MeinDoubleTextFeld("1", "0", "10");
		// Typing 20 into a field bounded to [0, 10] produces this message. Afterwards the value is
		// 0.0, not the earlier 1.
		assertEquals(" Bereich [0,0 ; 10,0] nicht beachtet !", InterpolationGUITest.meldung(() -> tippe(tf, "20")));
		assertEquals(0.0, tf.getValue());
	}
}
