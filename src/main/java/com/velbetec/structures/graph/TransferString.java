/*
 * Keeps a string that only toString exposes; the Transferable methods return null or false
 * whatever flavor is passed.
 */
package com.velbetec.structures.graph;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

// Wraps a string as a Transferable; supports no data flavors
public class TransferString implements Transferable {
	private String tString = null;
	
	public TransferString(String string) 
	{ 
		this.tString = string;
	}
	
	@Override
	public String toString()
	{
		return tString;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return null;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return false;
	}

	/**
	 * The flavor is ignored and neither declared exception is thrown here; the result is always
	 * null.
	 */
	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		return null;
	}

}
