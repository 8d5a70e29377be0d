package clipBoardText;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.activation.DataHandler;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * methods for the clipboard for text (JTextPane or String)
 */

public class TextClipBoard {

	
	 /**
	  * Passing null as owner means no callback runs when another program later replaces the
	  * clipboard content.
	  */
	 public void insClipBoard(String text){
		 Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		 StringSelection textAuswahl = new StringSelection(text);
		 clipBoard.setContents(textAuswahl,null);
	 }
	
	 /*
	  * @return the content of the clipboard in form of a string; if something goes wrong "" will be returned
	  */
	 
	public String vomClipBoard(){
		 String clpText= "";
		 Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		 Transferable inhaltClp = clipBoard.getContents(this);
		 if(inhaltClp !=null){
		  DataFlavor stringTyp = DataFlavor.stringFlavor;
		  if(inhaltClp.isDataFlavorSupported(stringTyp)){
		   try{
		    // The cast holds because stringFlavor delivers a String; on any failure clpText stays
		    // "", so "" also stands for an empty or non-text clipboard.
		    clpText=(String)inhaltClp.getTransferData(stringTyp);
		   }catch(Exception ex){
		    System.err.println(ex);
		   }
		  }
		 }
		 return clpText;
	}


	/*
	 * insert the content of a JTextPane into the clipboard as a RTF.
	 * 
	 *  @param txtPane the JTextPane 
	 */
	public void txtPaneInsClipboard(JTextPane txtPane){
		Clipboard clipboard =  Toolkit.getDefaultToolkit().getSystemClipboard();
		
		StyledDocument doc = txtPane.getStyledDocument();
		RTFEditorKit rtfek = new RTFEditorKit();

		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		try {
			// On an exception the stream holds what was written so far, possibly nothing, and that
			// still goes to the clipboard below.
			rtfek.write(baos, doc, 0, doc.getLength());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BadLocationException e) {
			e.printStackTrace();
		}

		try {
			baos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// DataHandler is a Transferable, so raw RTF bytes can be offered under the kit's MIME type
		// "text/rtf".
		DataHandler dh = new DataHandler(baos.toByteArray(), rtfek.getContentType());


		clipboard.setContents(dh, null); 
	}
}
