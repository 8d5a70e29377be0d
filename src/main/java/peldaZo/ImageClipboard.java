package peldaZo;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.image.BufferedImage;

/**
 * methods for the clipboard for images (BufferedImage)
 *
 */

class ImageClipboard {
	
	/**
	 * the image which will go to the clipboard
	 */
	BufferedImage bufImg;

	/**
	 * Constructor. The image which should be put into the clipboard is set as class field.
	 * 
	 * @param bufferedImg image which will go to the clipboard
	 */
	ImageClipboard(BufferedImage bufferedImg){
		// Stores the reference, so changes to the image before bildInsClipboard reach the
		// clipboard.
		bufImg=bufferedImg;
	}
	
	/**
	 * The image of the constructor goes into the clipboard
	 */
	 public void bildInsClipboard(){
		 Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		 ImageTransferable selection = new ImageTransferable(bufImg);
		 // null owner: no notification when another program takes the clipboard.
		 clipboard.setContents(selection, null);
	 }
	}
