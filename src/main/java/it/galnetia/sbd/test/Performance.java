/*
 * Measures throughput of XML serialisation and SAX parsing for one SimpleBotanicalData message
 * built from spreadsheet test fixtures. main takes the fixture and schema paths from the arguments
 * or the working directory and fills the message. It then times three loops with the same
 * start/stop pattern: toXMLString, non-validating SAX parsing of that XML, and schema-validating
 * SAX parsing. formattaOPS turns each elapsed time and pass count into per-operation and
 * per-second figures.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.obj.Identity;
import it.galnetia.sbd.obj.Message;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;

import java.io.StringReader;
import java.text.NumberFormat;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Test per abbozzare l'utilizzo delle varie strategie di parsing e linearizzazione
 * degli oggetti.
 *
 */
public class Performance {
	
	public static void main (String[] args) throws Exception{
		final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
		final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
		final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
		String nomeFile;
		String schemaFile;
		String cwd = System.getProperty("user.dir");
		SimpleBotanicalData sbd = new SimpleBotanicalData();
		
		// il parser da usare per i test SAX
		SAXParser parser;
		
		// ed i vari documenti che otteniamo
		String tmp;
		
		// l'handler
		SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
		
		// With no arguments only the usage line is printed, and execution continues with the
		// default paths below.
		if (args.length == 0)
			System.out.println("Performance [<file_oggetti_di_test> [<file_schema>] ]");
		
		if (args.length>=1 && args[0] != null)
			nomeFile =args[0];
		else
			nomeFile = cwd + "/testObjects.ods";
		
		// The schema argument is read only when exactly two arguments are given; with three or
		// more the default schema path is used.
		if (args.length==2 && args[1] != null){
			schemaFile = args[1];
		}else{
			schemaFile = cwd + "/src/main/resources/it/galnetia/sbd/simpleBotanicalData.xsd";
		}
		
		System.out.println("JVM: "+System.getProperty("java.version") + " ("+ System.getProperty("java.vendor") + ")");
		System.out.println("Test objects from " + nomeFile);
		System.out.println("Schema from " + schemaFile);
		
		// prendiamo gli oggetti dal file di test
		TestOdsFactory tof = new TestOdsFactory(nomeFile);
		sbd.setIdentity((Identity) tof.getOggetto("Identity", "mario"));
		sbd.addMessage((Message) tof.getOggetto("Message", "completo"));
		sbd.addSpecieSpecification((SpecieSpecification) tof.getOggetto("SpecieSpecification", "completo"));
		
		int CICLI = 10000; 
		System.out.println("Numero cicli: " + CICLI);
		
		// parte con la serializzazione
		long start, stop;
		// Wall-clock time is taken around the loop, and the returned strings are discarded, so
		// only generation cost is measured.
		start = System.currentTimeMillis();
		for (int i=0;i<CICLI;i++)
			sbd.toXMLString(false);
		stop = System.currentTimeMillis();
		System.out.println("specie.toXmlString(): " + formattaOPS(stop-start, CICLI));
				
		// il parsing con SAX
		tmp = sbd.toXMLString(false);
		SAXParserFactory sbf = SAXParserFactory.newInstance();
		parser = sbf.newSAXParser();
		start = System.currentTimeMillis();
		for (int i=0;i<CICLI;i++){
			// A reader is consumed by one parse, so each pass wraps the same string in a new
			// reader.
			StringReader sr = new StringReader(tmp);
			InputSource is = new InputSource(sr);
			parser.parse(is, handler);
		}
		stop = System.currentTimeMillis();
		System.out.println("SAX non validante: " + formattaOPS(stop-start, CICLI));

		
		
		// il parsing con SAX validante
		tmp = sbd.toXMLString(false);
		sbf = SAXParserFactory.newInstance();
		// per la localizzazione dello schema deve essere abilitato
		sbf.setNamespaceAware(true);
		sbf.setValidating(true);
		parser = sbf.newSAXParser();
		start = System.currentTimeMillis();
		for (int i=0;i<CICLI/100;i++){
			// Unlike the non-validating loop, a new handler is built on every pass, and its
			// construction and the property setting fall inside the timed span.
			handler = new SHSimpleBotanicalData();
			StringReader sr = new StringReader(tmp);
			InputSource is = new InputSource(sr);
			// per specificare quale schema validare
				parser.setProperty(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
			// JAXP rejects a schema source unless the schema language has already been set, so
			// this call must follow the previous one.
			parser.setProperty(JAXP_SCHEMA_SOURCE, schemaFile);
			parser.parse(is, handler);
		}
		stop = System.currentTimeMillis();
		System.out.println("SAX validante: " + formattaOPS(stop-start, CICLI/100));

	}

	
	/**
	 * Returns milliseconds per operation with up to two decimals and operations per second with
	 * none, in the default locale's format. Example: tempo 2500 over 10000 operations gives
	 * 0.25msec and 1000/0.25 = 4000ops/sec.
	 */
	private static final String formattaOPS(long tempo, int operazioni){
		StringBuffer sb = new StringBuffer();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		sb.append(nf.format((tempo*1.0/(operazioni))));		
		sb.append("msec");
		sb.append("  [");
		nf.setMaximumFractionDigits(0);
		sb.append(nf.format((1000/((tempo*1.0)/operazioni))));		
		sb.append("ops/sec ]");
		return sb.toString();
	}
}
