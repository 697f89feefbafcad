/*
 * SAX exception reporting an XML version mismatch, optionally naming the offending element in its
 * message.
 */
package it.galnetia.sbd.obj;

import org.xml.sax.SAXException;

public class WrongVersion extends SAXException {
	private static final long serialVersionUID = 1L;

	public WrongVersion() {
		super("Versione errata dell'XML, è possibile che il programma vada aggiornato.");
	}

	public WrongVersion(String elemento) {
		super("Versione errata dell'XML (" + elemento + "), è possibile che il programma vada aggiornato.");
	}
}
