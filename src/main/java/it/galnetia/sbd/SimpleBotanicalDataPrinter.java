/*
 * Writes an XML document as UTF-8 text to one stream and, when a copy stream is given, to that
 * stream as well. The constructor writes the root opening tag, each print call appends one
 * object's XML, and close writes the closing tag and closes both the writers and the streams, so
 * close must come last.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.obj.OggettoSBD;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class SimpleBotanicalDataPrinter {
	
	OutputStream os;
	OutputStreamWriter osw;

	OutputStream osCopia;
	OutputStreamWriter oswCopia;
	 
	boolean includiVuoti;
	
	private static final String header="<?xml version=\"1.0\" encoding=\"utf-8\"?><simpleBotanicalData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\""+Util.NAMESPACE+"\" version=\""+Util.SBD_VERSION+"\">";
	
	public SimpleBotanicalDataPrinter(OutputStream os,OutputStream copia, boolean includiVuoti) throws IOException {
		this.os=os;
		// UTF-8 matches the encoding declared in the header.
		osw=new OutputStreamWriter(os,"UTF-8");
		this.includiVuoti=includiVuoti;
		osw.write(header);
		if (copia!=null) {
			this.osCopia=copia;
			oswCopia=new OutputStreamWriter(osCopia,"UTF-8");
			this.includiVuoti=includiVuoti;
			oswCopia.write(header);
		}
	}
	
	public void close() throws IOException {
		osw.write("</simpleBotanicalData>");
		osw.close();
		os.close();
		if (oswCopia!=null) {
			oswCopia.write("</simpleBotanicalData>");
			oswCopia.close();
			osCopia.close();
		}
	}
	
	public void print(OggettoSBD oggetto) throws IOException {
		osw.write(oggetto.toXMLString(includiVuoti));
		if (oswCopia!=null) {
			oswCopia.write(oggetto.toXMLString(includiVuoti));
		}
	}
}
