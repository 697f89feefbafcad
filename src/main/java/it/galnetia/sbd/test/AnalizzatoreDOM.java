package it.galnetia.sbd.test;

import it.galnetia.sbd.obj.OggettoSBD;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.validation.SchemaFactory;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSParser;
import org.w3c.dom.ls.LSSerializer;

/**
 * Classe che fornisce un ambiente di analisi e trasformazioni stile DOM per un oggetto SBD da
 * trasformare.
 */
public class AnalizzatoreDOM implements DOMErrorHandler {
	/**
	 * The parser is configured once in the constructor and reused by every analizza call; errori
	 * is shared by all calls and is cleared before each parse.
	 */
	private LSParser builder;

	private DOMImplementationLS impl;

	private Document doc;

	private ArrayList<String> errori;

	// utility test
	public static void main(String argv[]) throws Exception {

		TestOdsFactory tos = new TestOdsFactory("testObjects.ods");

		SimpleBotanicalData oggetto = (SimpleBotanicalData) tos.getOggetto("SimpleBotanicalData",
				"specieParziale");
		URL url = AnalizzatoreDOM.class.getResource("../simpleBotanicalData.xsd");
		AnalizzatoreDOM xx = new AnalizzatoreDOM(url.toString());

		xx.analizza(oggetto);
		Node x = xx.doc.getChildNodes().item(0);
		System.out.println("len=" + x.getChildNodes().getLength());
		for (int i = 0; i < x.getChildNodes().getLength(); i++) {
			System.out.println("  " + x.getChildNodes().item(i));
		}

		String language = "http://www.w3.org/2001/XMLSchema";

		// Get a SchemaFactory of the specified language
		SchemaFactory factory = SchemaFactory.newInstance(language);

		// Create a Schema object
		factory.newSchema(url);

	}

	/**
	 * Analizza l'oggetto SBD e scrive il risultato, preceduto dagli errori trovati come commenti
	 * XML, nel file indicato.
	 * 
	 * @param sbd
	 *            l'oggetto SimpleBotanicalData da scrivere
	 * @param pathSchema
	 *            path per cercare l'XSD su cui eseguire i controlli
	 * @param nomeFile
	 *            file di destinazione
	 * @throws Exception
	 */
	public static void analizzaSuFile(SimpleBotanicalData sbd, String pathSchema, String nomeFile)
			throws Exception {
		FileOutputStream fos = new FileOutputStream(nomeFile);
		OutputStreamWriter writer = new OutputStreamWriter(fos, "UTF-8");

		try {
			AnalizzatoreDOM aDom = new AnalizzatoreDOM(pathSchema);
			aDom.analizza(sbd);
			// Error messages are written as XML comments ahead of the document, with a space
			// after each hyphen that would close or break the comment.
			if (aDom.getErrorcount() != 0) {
				String errore[] = aDom.getErrori();
				for (int i = 0; i < errore.length; i++) {
					writer.write("<!--");
					writer.write(errore[i].replaceAll("-(?=-|$)", "- "));
					writer.write("-->");
				}
			}
			aDom.serializza(writer, true);
		} finally {
			writer.close();
		}
		// Closing the writer already closes fos, so this second close has no further effect.
		fos.close();
	}

	/**
	 * Versione della chiamata precedente con un XSD preordinato
	 * 
	 * @param sbd
	 * @param nomeFile
	 */
	public static void analizzaSuFile(SimpleBotanicalData sbd, String nomeFile) throws Exception {
		URL url = AnalizzatoreDOM.class.getResource("../simpleBotanicalData.xsd");
		analizzaSuFile(sbd, url.toString(), nomeFile);
	}

	// ///////////////
	//
	// Costruttore
	//
	// ///////////////
	/**
	 * Carica una struttura necessaria per l'analisi della struttura DOM del Documento SBD secondo
	 * l'XSD indicato
	 * 
	 * @param path
	 *            Path per l'XSD di controllo
	 */
	public AnalizzatoreDOM(String path) throws ClassCastException, ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		// get DOM Implementation using DOM Registry
		DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();
		// The registry returns null when no implementation supports "LS", and the next line then
		// throws NullPointerException.
		impl = (DOMImplementationLS) registry.getDOMImplementation("LS");
		builder = impl.createLSParser(DOMImplementationLS.MODE_SYNCHRONOUS, null);
		DOMConfiguration config = builder.getDomConfig();
		// Validation problems reach handleError and are collected in errori, so parse returns a
		// document instead of stopping at the first problem.
		config.setParameter("error-handler", this);
		config.setParameter("validate", Boolean.TRUE);
		config.setParameter("schema-type", "http://www.w3.org/2001/XMLSchema");
		// The value is used as given: analizzaSuFile passes a URL string and CorrettezzaOggetti
		// passes a file path.
		config.setParameter("schema-location", path);
		errori = new ArrayList<String>();
	}

	/**
	 * Analizza l'oggetto indicato validandolo secondo l'XSD
	 * 
	 * @param oggetto
	 * @throws Exception
	 */
	public void analizza(OggettoSBD oggetto) throws Exception {
		LSInput input = impl.createLSInput();
		input.setStringData(oggetto.toXMLString(false));
		errori.clear();
		// Each call replaces doc, so normalizza and serializza always act on the most recently
		// parsed document.
		doc = builder.parse(input);
	}

	/**
	 * Carica da un certo file
	 * 
	 * @param path
	 */
	public void analizzaFile(String path) throws Exception {
		LSInput input = impl.createLSInput();
		FileInputStream fis = new FileInputStream(path);

		InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
		input.setCharacterStream(isr);

		errori.clear();
		try {
			doc = builder.parse(input);
		} finally {
			isr.close();
			fis.close();
		}
	}

	/**
	 * Normalizza e controlla in modo più approfondito la struttura
	 */
	public void normalizza() {
		// Requires a document already parsed by analizza or analizzaFile. The schema used here is
		// the one given to the constructor.
		DOMConfiguration config = doc.getDomConfig();
		config.setParameter("error-handler", this);
		config.setParameter("validate", Boolean.TRUE);
		config.setParameter("schema-type", "http://www.w3.org/2001/XMLSchema");
		config.setParameter("schema-location", builder.getDomConfig().getParameter("schema-location"));
		// Comments are dropped during normalisation, including the error comments written by
		// analizzaSuFile if such a file is reloaded.
		config.setParameter("comments", Boolean.FALSE);
		errori.clear();
		doc.normalizeDocument();
	}

	/**
	 * salva su uno stream
	 * 
	 * @param output
	 */
	public void serializza(OutputStream output, boolean prettyPrint) {
		LSOutput dOut = impl.createLSOutput();
		dOut.setByteStream(output);
		_serializza(dOut, prettyPrint);
	}

	/**
	 * salva su un writer
	 * 
	 * @param output
	 */
	public void serializza(Writer output, boolean prettyPrint) {
		LSOutput dOut = impl.createLSOutput();
		dOut.setCharacterStream(output);
		_serializza(dOut, prettyPrint);
	}

	private void _serializza(LSOutput dOut, boolean prettyPrint) {
		LSSerializer domWriter = impl.createLSSerializer();
		DOMConfiguration config = domWriter.getDomConfig();
		// An XML declaration must come first in a file, so leaving it out lets analizzaSuFile put
		// the error comments before the root element.
		config.setParameter("xml-declaration", Boolean.FALSE);

		// se il pretty print non e' accettato si prosegue senza
		try {
			// Implementations that do not support this parameter throw DOMException; it is ignored
			// and the output is written unformatted.
			config.setParameter("format-pretty-print", (prettyPrint ? Boolean.TRUE : Boolean.FALSE));
		} catch (Exception ex) {
		}

		domWriter.write(doc, dOut);

	}

	/**
	 * Callback per l'errore
	 */
	public boolean handleError(DOMError error) {
		short severity = error.getSeverity();
		// Both errors and warnings are recorded; fatal errors are not added to errori. Returning
		// true asks the parser to keep going.
		if (severity == DOMError.SEVERITY_ERROR) {
			errori.add(error.getMessage());
		}
		if (severity == DOMError.SEVERITY_WARNING) {
			errori.add(error.getMessage());
		}
		return true;
	}

	/**
	 * restituisce il numero di errori trovati
	 */
	public int getErrorcount() {
		// Warnings are counted too, so a non-zero count can come from warnings alone.
		return errori.size();
	}

	/**
	 * restituisce gli errori trovati
	 */
	public String[] getErrori() {
		// Returns a copy, so callers cannot change the internal list; the next analizza clears
		// that list anyway.
		String risposta[] = new String[errori.size()];
		for (int i = 0; i < errori.size(); i++) {
			risposta[i] = errori.get(i);
		}
		return risposta;
	}

}
