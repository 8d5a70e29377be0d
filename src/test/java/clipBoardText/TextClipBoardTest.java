/*
 * Sends plain text through the system clipboard and back, then checks that copying a text pane
 * places RTF data there.
 */
package clipBoardText;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

class TextClipBoardTest {

	@Test
	void textUndRtfInsClipboard() throws Exception {
		TextClipBoard clp = new TextClipBoard();
		clp.insClipBoard("Hallo Welt");
		assertEquals("Hallo Welt", clp.vomClipBoard());

		JTextPane pane = new JTextPane();
		pane.setText("Interpolation");
		clp.txtPaneInsClipboard(pane);
		// Reads the RTF flavor as a byte array and expects an RTF header together with the pane
		// text.
		DataFlavor rtf = new DataFlavor("text/rtf; class=\"[B\"");
		String inhalt = new String((byte[]) Toolkit.getDefaultToolkit().getSystemClipboard().getData(rtf));
		assertTrue(inhalt.startsWith("{\\rtf1") && inhalt.contains("Interpolation"), inhalt);
		// After the RTF copy, reading plain text returns an empty string.
		assertEquals("", clp.vomClipBoard());
	}
}
