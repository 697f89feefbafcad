/*
 * Round-trips an image through an SBD message. The bytes of testImg.jpg in the working directory
 * are put in a Blob with metadata and fixture objects from testObjects.ods, then wrapped with a
 * service and identity and serialised to XML. The XML is parsed back with the SAX handler, and the
 * received blob's bytes are written to a fixed output file. Printed lengths and XML show the blob
 * before and after the trip.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.obj.Identity;
import it.galnetia.sbd.obj.Service;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class TestBlob {

	public static void main(String[] args) throws Exception{
		String cwd = System.getProperty("user.dir");
		File fileIn = new File(cwd + "/testImg.jpg");
		File fileOut = new File("/tmp/testImgBytes.jpg");
		TestOdsFactory tof = new TestOdsFactory(cwd + "/testObjects.ods");

		SimpleBotanicalData involucro = new SimpleBotanicalData();
		Blob blob = new Blob();		
		
		// procediamo a leggere i dati
		System.out.print("Leggo i dati dal file... ");
		FileInputStream fis = new FileInputStream(fileIn);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int letti = 0;
		byte buffer[] = new byte[1024]; 
		// Reads 1024-byte chunks until read returns -1; the guard keeps that end marker from
		// reaching write.
		do{
			letti = fis.read(buffer);
			if (letti != -1){
				baos.write(buffer, 0, letti);
			}
		}while(letti > 0);		
		fis.close();
		System.out.println("OK.");
		
		// costruiamo l'oggetto blob
		System.out.print("Creo la stringa da inviare... ");
		blob.setDirectoryInfo((DirectoryInfo) tof.getOggetto("DirectoryInfo", "completo"));
		blob.setAuthor("Mario Rossi");
		blob.setName("nome");
		blob.setDescription("Descrizione della foto");
		blob.setDate("2010-02-02");
		blob.setContent("full");
		blob.setMimeType("image/jpeg");
		// Size is stored as the decimal string of the file length in bytes.
		blob.setSize("" + fileIn.length());
		blob.setBloccoDati(baos.toByteArray());

		// impacchettiamo
		involucro.setService(new Service("InserisciBlob",false, null));
		involucro.setIdentity((Identity) tof.getOggetto("Identity", "completo"));
		involucro.addBlob(blob);
		String messaggioSBD = involucro.toXMLString(false);
		System.out.println("OK.");
		// Compares the character count of the whole message with the raw byte count of the image.
		System.out.println("Stringa inviata di " + messaggioSBD.length() + " caratteri, immagine di " + fileIn.length() + " bytes");
		System.out.println("parte blob inviata: " + blob.toXMLString(false).length() + " bytes");
		System.out.println(blob.toXMLString(false));
		
		System.out.print("Analisi del messaggio con SHSimpleBotanicalData... ");
		
		SAXParserFactory sbf = SAXParserFactory.newInstance();
		SAXParser parser = sbf.newSAXParser();
		SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
		
		StringReader sr = new StringReader(messaggioSBD);
		InputSource is = new InputSource(sr);
		parser.parse(is, handler);
		System.out.println("OK.");
		
		// Index 0 is the only blob added before serialisation.
		Blob blobRicevuto = handler.getSimpleBotanicalData().getBlob(0);
		System.out.println("parte blob ricevuta: " + blobRicevuto.toXMLString(false).length() + " bytes");
		System.out.println(blobRicevuto.toXMLString(false));
		
		System.out.print("Scrivo i dati nel file " + fileOut + "... ");
		FileOutputStream fos = new FileOutputStream(fileOut);
		// Writes the received bytes so the output file can be compared with the input image.
		fos.write(blobRicevuto.getBloccoDati());
		fos.close();	
		System.out.println("OK.");
	}
}
