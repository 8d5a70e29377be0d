/*
 * Wraps one BufferedImage as clipboard content that offers only the image flavor. getTransferData
 * checks the requested flavor against that single flavor and hands out the held image.
 */
package peldaZo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;

/**
 * the image (BufferedImage) as content of the clipboard
 *
 */

class ImageTransferable implements Transferable {

	/**
	 * the image which goes to the clipboard
	 */
	BufferedImage bufImg;

	ImageTransferable(BufferedImage bufferedImg){
		bufImg=bufferedImg;
	}

	public DataFlavor[] getTransferDataFlavors(){
		return new DataFlavor[] { DataFlavor.imageFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor){
		return DataFlavor.imageFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		// Any flavor other than imageFlavor is rejected here rather than returning the image.
		if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
		return bufImg;
	}
}
