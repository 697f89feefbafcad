/*
 * Wraps an input stream and counts the bytes that each read actually delivers, so callers can
 * later ask how many bytes were consumed.
 */
package it.galnetia.entwash.nucleo;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Si mette in mezzo fra input stream e lettore dati 
 */
public class InputStreamMisuratore extends FilterInputStream {
	
	private int counter=0;
	protected InputStreamMisuratore(InputStream in) {
		super(in);
	}

	public int read() throws IOException {
		int letto=super.read();
		if (letto>-1) counter++;
		return letto;
	}

	public int read(byte[] b) throws IOException {
		// Reads from the wrapped stream directly, because the inherited version would pass through
		// read(b, off, len) and count the bytes twice.
		int letti=in.read(b);
		if (letti>-1) counter+=letti;
		return letti;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int letti=super.read(b, off, len);
		if (letti>-1) counter+=letti;
		return letti;
	}

	public int getbytesLetti() {
		return counter;
	}

	
}
