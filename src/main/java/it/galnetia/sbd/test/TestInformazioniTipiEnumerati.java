/*
 * Times two lookups of described enumerated values through InformazioniTipiEnumerati, for
 * shapeName and accessRight with language code it. Each value is printed with its description as
 * (value;description), along with the type description of accessRight.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.InformazioniTipiEnumerati;
import it.galnetia.sbd.ValoreEnumeratoDescritto;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/***
 * Test per il recupero delle descrizioni dei valori enumerati
 *
 */
public class TestInformazioniTipiEnumerati {

	public static void main(String[] args) throws ParserConfigurationException, SAXException, IOException{
		long start = System.currentTimeMillis();
		ArrayList<ValoreEnumeratoDescritto> alc;
		
		alc = InformazioniTipiEnumerati.getElementiDescritti("shapeName", "it");
		System.out.println("TOTALE:" + (System.currentTimeMillis()-start));
		for (ValoreEnumeratoDescritto c: alc)
			System.out.println("(" + c.enumerato + ";" + c.descrizione +")");
		
		// The timer restarts, so the second total covers only the accessRight lookup; the type
		// description fetched afterwards is not timed.
		start = System.currentTimeMillis();
		alc = InformazioniTipiEnumerati.getElementiDescritti("accessRight", "it");
		System.out.println("TOTALE:" + (System.currentTimeMillis()-start));
		System.out.println("descrizione: " + InformazioniTipiEnumerati.getDescrizioneTipo("accessRight"));
		for (ValoreEnumeratoDescritto c: alc)
			System.out.println("(" + c.enumerato + ";" + c.descrizione + ")");
	}

}
