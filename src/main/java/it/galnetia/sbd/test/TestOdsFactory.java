package it.galnetia.sbd.test;

import it.galnetia.sbd.obj.OggettoSBD;
import it.galnetia.sbd.saxHandlers.SbdHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads content.xml of a spreadsheet into one matrix per sheet. Row 0 holds property names, column
 * 0 the description, column 1 the key, and columns 2 onward the values.
 */
public class TestOdsFactory {
	
	private HashMap<String, String[][]> tabelle;
	
	private final static int NUM_COLONNE = 256;

	private final static int NUM_RIGHE = 80;
	
	private final static String CONTENUTO_CAMPO_NULL = "null";
	
	/**
	 * Each table becomes a categoria holding the sheet name and one oggetto per row. Each cell
	 * becomes a campo carrying its column-repeat count. Text is taken only from text:p, with all
	 * the text inside it.
	 */
	private final static String stylesheet = 
		"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
		"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
		"    xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\"" +
		"    xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\"" +
		"    xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\">" +

		"<xsl:template match=\"/\"><test-data><xsl:apply-templates/></test-data></xsl:template>" + 

		"<xsl:template match=\"table:table\">" +
		"<categoria>" +
		"<nome><xsl:value-of select=\"@table:name\"/></nome>" +
		"<xsl:for-each select=\"table:table-row\">" +
		"    <oggetto><xsl:apply-templates/></oggetto>" +
		"</xsl:for-each>" + 
		"</categoria>" +
		"</xsl:template>" +

		"<xsl:template match=\"table:table-cell\">" +
		"<campo><xsl:attribute name=\"ripeti\"><xsl:value-of select=\"@table:number-columns-repeated\"/></xsl:attribute>" +
		"<xsl:apply-templates/></campo></xsl:template>" +
		"<xsl:template match=\"text:p\"><xsl:value-of select=\".\"/></xsl:template>\n" +
		"<xsl:template match=\"text:span\"><xsl:value-of select=\"text()\"/></xsl:template>\n" +
		"<xsl:template match=\"text()\"></xsl:template>\n" +

		"</xsl:stylesheet>";
	
	/**
	 * Ritorna l' elenco degli oggetti di un certo
	 * tipo, identificati dalla loro chiave principale
	 */
	public ArrayList<String> getElencoPerTipo(String tipo) throws Exception {
		String[][] tabella = tabelle.get(tipo);
		ArrayList<String> risposta = new ArrayList<String>();
		
		if (tabella == null) {
			throw new NullPointerException("Non trovo la tabella "+tipo);
		}
		// Row 0 holds property names, so the scan starts at 1. Rows with an empty key are left
		// out.
		for (int indiceOggetto=1; indiceOggetto<NUM_RIGHE; indiceOggetto++) {
			if (tabella[indiceOggetto][1] != null && tabella[indiceOggetto][1].length()>0) {
				risposta.add(tabella[indiceOggetto][1]);
			}
		}
		return risposta;
	}
	
	/**
	 * Ritorna la descrizione associata ad un riferimento
	 * @throws Exception
	 */
	public String getDescrizione(String tipo, String riferimento) throws Exception {
		String[][] tabella = tabelle.get(tipo);
		int indiceOggetto;
		
		if (tabella == null) {
			throw new NullPointerException("Non trovo la tabella "+tipo);
		}
		for (indiceOggetto=1; indiceOggetto<NUM_RIGHE; indiceOggetto++) {
			if (tabella[indiceOggetto][1] != null && tabella[indiceOggetto][1].equals(riferimento)) break;
		}
		// The index reaches NUM_RIGHE only when no row matched the key.
		if (indiceOggetto == NUM_RIGHE) {
			throw new NullPointerException("Non trovo l'oggetto "+riferimento+" nella tabella "+tipo);			
		}
		return tabella[indiceOggetto][0];
	}
	
	public OggettoSBD getOggetto(String tipo, String riferimento) throws Exception {
		String[][] tabella = tabelle.get(tipo);
		int indiceOggetto;
		
		if (tabella == null) {
			throw new NullPointerException("Non trovo la tabella "+tipo);
		}
		for (indiceOggetto=1; indiceOggetto<NUM_RIGHE; indiceOggetto++) {
			if (tabella[indiceOggetto][1] != null && tabella[indiceOggetto][1].equals(riferimento))  {
				break;
			}
		}
		if (indiceOggetto == NUM_RIGHE) {
			throw new NullPointerException("Non trovo l'oggetto "+riferimento+" nella tabella "+tipo);			
		}
		// The sheet name must equal the simple name of a class in it.galnetia.sbd.obj.
		OggettoSBD costruito = (OggettoSBD)Class.forName("it.galnetia.sbd.obj."+tipo).getConstructor(null).newInstance(null);
		int indiceCampo;
		
		// The loop stops at the first null cell, which is the end of the written columns. Empty
		// cells hold "", not null.
		for (indiceCampo=2; indiceCampo<NUM_COLONNE && tabella[indiceOggetto][indiceCampo] != null; indiceCampo++) {
			// Controllo se il campo e' nullo. Si recupera il nome della proprieta`.
			if (tabella[indiceOggetto][indiceCampo] == null) continue;
			// Cells reading "null" or left empty keep the constructor's default.
			if (tabella[indiceOggetto][indiceCampo].equals(CONTENUTO_CAMPO_NULL)) continue;
			if (tabella[indiceOggetto][indiceCampo].equals("")) continue;
			String proprietaNome = tabella[0][indiceCampo];
			String proprietaStringa = tabella[indiceOggetto][indiceCampo];
			Object proprietaValore;
			int param1 = -1; 
			int param2 = -1;
			// The "**" test must stay before the "*" test, because a static-field reference such
			// as "**Boolean.TRUE" also starts with "*".
			if (proprietaStringa.startsWith("**")) {
				// Si tratta di un campo statico di una classe.
				String[] riferimenti = proprietaStringa.substring(2).split("\\.");
				Class<?> classe;
				
				try {
					classe = Class.forName("it.galnetia.sbd.obj."+riferimenti[0]);
				} catch (Exception ex) {
					classe = Class.forName("java.lang."+riferimenti[0]);
				}
				if (classe == null) {
					throw new NullPointerException("Non riesco a recuperare la classe "+riferimenti[0]);
				}
				Field campo = classe.getField(riferimenti[1]);
				proprietaValore = campo.get(null);
			} else if (proprietaStringa.startsWith("#")) {
				// Si tratta di una enum
				String nome = proprietaStringa.substring(1);
				proprietaValore = enumForName(nome);
			} else if (proprietaStringa.startsWith("*")) {
				// A reference "*Tipo.chiave" builds another object from sheet Tipo by recursive
				// getOggetto, so each reference yields a fresh instance. The sized form
				// "*r,c*Tipo.chiave" also passes r and c to a three-argument setter. For example,
				// "*3,4*Cell.a" gives param1=3, param2=4 and utile="Cell.a".
				String utile = proprietaStringa.substring(1);
				if (utile.indexOf("*") != -1) {
					// Si tratta di un oggetto col limite della dimensione del campo
					int indiceVirgola = utile.indexOf(',');
					int indiceAsterisco = utile.indexOf('*');
					param1 = Integer.parseInt(utile.substring(0, indiceVirgola));
					param2 = Integer.parseInt(utile.substring(indiceVirgola+1, indiceAsterisco));
					utile = utile.substring(indiceAsterisco+1);
				}
				// Si tratta di un riferimento ad un altro oggetto
				String[] riferimenti = utile.split("\\.");
				// The key itself must not contain a dot.
				if (riferimenti.length != 2) {
					throw new Exception("la stringa "+utile+" deve contenere un punto");
				}
				proprietaValore = getOggetto(riferimenti[0], riferimenti[1]);
			} else {
				// Si tratta di una stringa.
				proprietaValore = proprietaStringa;
			}
			// Se non è un setter, si impostano le property direttamente.
			if (proprietaNome == null || proprietaNome.length() == 0 || Character.isUpperCase(proprietaNome.charAt(0))) {
				// Si tratta di un setter e viene costruito in modo automatico il nome del setter
				String nomeTipo = tabella[0][indiceCampo];
				
				// With no header name, the setter name comes from the value's class, so a Cell
				// value calls setCell or addCell.
				if (nomeTipo == null || nomeTipo.length() == 0) {
					nomeTipo = isolaNome(proprietaValore.getClass().getName());
				}
				// Il setter viene cercato tramite la reflection in base
				// alla classe effettiva del valore da impostare.
				Method setter;
				Class[] tipoParametri;
				Object[] parametri;
				
				if (param1 != -1) {
					tipoParametri = new Class[3];
					tipoParametri[0] = Integer.TYPE;
					tipoParametri[1] = Integer.TYPE;
					tipoParametri[2] = proprietaValore.getClass();
					parametri = new Object[] {param1, param2, proprietaValore};
				} else {
					tipoParametri = new Class[1];
					tipoParametri[0] = proprietaValore.getClass();
					parametri = new Object[] {proprietaValore};
				}
				// Only a Boolean in the first slot becomes the primitive boolean, so
				// "**Boolean.TRUE" finds setX(boolean).
				if (tipoParametri[0] == Boolean.class)  tipoParametri[0] = Boolean.TYPE;
				// getMethod needs exact parameter types, so a setter declared with a supertype of
				// the value's class is not found. The add form is tried next, and if it is also
				// missing its exception propagates.
				try {
					setter = costruito.getClass().getMethod("set"+(nomeTipo), tipoParametri);
				} catch (Exception ex) {
					setter = costruito.getClass().getMethod("add"+(nomeTipo), tipoParametri);
				}
				// The new exception names the property and copies the stack trace. It does not
				// chain the cause.
				try {
					setter.invoke(costruito, parametri);
				} catch (Exception e) {
					Exception ex = new Exception("Proprieta "+proprietaNome+
							"  descrizione originale dell'eccezione: "+e.getMessage());
					ex.setStackTrace(e.getStackTrace());
					throw ex;
				}
			} else {
				// Si tratta di un campo privato.
				SbdHandler.impostaProprieta(costruito, proprietaNome, proprietaValore.toString());
			}
		}
		return costruito;
	}
	
	/**
	 * '$' is checked first, so "a.b.Outer$Inner" gives "Inner" and "java.lang.String" gives
	 * "String". A name with neither character throws.
	 */
	private static final String isolaNome(String completo) throws Exception {
		String nome;
		if (completo.indexOf('$') != -1) {
			// Si tratta di una inner class
			nome = completo.substring(completo.lastIndexOf('$')+1);
		} else if (completo.indexOf('.') != -1) {
			// Si tratta di una classe messa in un package
			nome = completo.substring(completo.lastIndexOf('.')+1);
		} else {
			throw new Exception ("Non riesco ad elaborare \""+completo+"\"");
		}
		return nome;
	}
	
	
	public TestOdsFactory(String nomeFileOdt) throws IOException, TransformerException, ParserConfigurationException, SAXException {
		// Si costruisce un reader del file
		ZipFile zip = new ZipFile(nomeFileOdt);
		InputStream is = zip.getInputStream(zip.getEntry("content.xml"));
		StreamSource input = new StreamSource(is);
		StreamSource tempStylesheet = new StreamSource(new StringReader(stylesheet));
		StringWriter sw = new StringWriter();
	    StreamResult output = new StreamResult(sw);
	    SAXParserFactory sbf = SAXParserFactory.newInstance();
	    
	    TransformerFactory tf = TransformerFactory.newInstance();
	    Transformer transformer = tf.newTransformer(tempStylesheet);
	    try {
	    	transformer.transform(input, output);
	    } finally {
	    	zip.close();
	    }
	
	    // tabelle must exist before parsing, because the handler fills it at each closing
	    // categoria.
	    tabelle = new HashMap<String, String[][]>();
	    SAXParser parser = sbf.newSAXParser();

	    InputSource iSource = new InputSource(new StringReader(sw.toString()));
	    parser.parse(iSource, new SaxHandler());
	}

	public class SaxHandler extends DefaultHandler {
		private String[][] matriceTemporanea;
		private String nomeTabella;
		private int indiceRiga;
		private int indiceColonna;
		private StringBuffer stringa;
		private int ripeti = 0;
		
		public SaxHandler() {
			super();
		}
		
		@Override
		public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
			if (qName.equals("categoria")) {
				// Inizializzazioni
				matriceTemporanea = new String[NUM_RIGHE][NUM_COLONNE];
				// Nella partenza delle nuova inizializzazione le righe e le colonne
				// vengono aggiornte prima della lettura
				indiceRiga = -1;
				indiceColonna = -1;
			} else if (qName.equals("nome")) {
				stringa = new StringBuffer();
			} else if (qName.equals("oggetto")) {
				// Each table-row fills one matrix row, even if it carries number-rows-repeated.
				// More than NUM_RIGHE rows in a sheet overflow the array.
				indiceRiga++;
				indiceColonna = -1;
			} else if (qName.equals("campo")) {
				indiceColonna++;
				stringa = new StringBuffer();
				// Lettura di tutti gli attributi
				try {
					// The stylesheet always emits ripeti, empty when the cell is not repeated.
					// parseInt then fails and the count falls back to 1.
					ripeti = Integer.parseInt(atts.getValue("ripeti"));
				} catch (Exception ex) {
					ripeti = 1;
				}
			}
		}
		
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (qName.equals("nome")) {
				nomeTabella = stringa.toString();
			} else if (qName.equals("campo")) {
				if (stringa != null) {
					// A repeated cell writes the same text into ripeti consecutive columns,
					// stopping at NUM_COLONNE. The post-increment leaves the index one past the
					// last write, and the decrement undoes it so the next campo's pre-increment
					// lands right. For example, index 2 with ripeti=3 writes columns 2, 3 and 4,
					// ends at 5, steps back to 4, and the next cell goes to 5.
					for (int i=0; i<ripeti; i++) {
						if (indiceColonna<NUM_COLONNE) matriceTemporanea[indiceRiga][indiceColonna++] = stringa.toString();
					}
					indiceColonna--;
				}
				stringa = null;
			}
			// A repeated sheet name replaces the earlier matrix.
			if (qName.equals("categoria")) tabelle.put(nomeTabella, matriceTemporanea);
		}
		
		@Override
		public void characters(char ch[], int start, int length) throws SAXException {
			if (stringa != null) stringa.append(ch, start, length);
		}
	}
	
	/**
	 * "Tipo.VALORE" looks in it.galnetia.sbd.obj, and a dotted class part is taken as fully
	 * qualified. Matching uses toString(), not name(). An argument with no dot throws
	 * StringIndexOutOfBoundsException.
	 */
	public static Object enumForName(String x) throws ClassNotFoundException {
		Object risposta = null;
		int posPunto = x.lastIndexOf('.');
		String nomeClasse = x.substring(0, posPunto);
		String nomeValore = x.substring(posPunto+1);
		if (nomeClasse.indexOf('.') == -1) nomeClasse = "it.galnetia.sbd.obj."+nomeClasse;
		Class<?> classe = Class.forName(nomeClasse);
		if (classe.isEnum()) {
			Object[] costanti = classe.getEnumConstants();
			for (int i=0; i<costanti.length; i++) {
				if (costanti[i].toString().equals(nomeValore)) risposta = costanti[i];
			}
		}
		if (risposta == null) {
			@SuppressWarnings("unchecked")
			Class<? extends Enum> classe2 = (Class<? extends Enum>)classe;
			throw new EnumConstantNotPresentException(classe2, nomeValore);
		}
		return risposta;
	}
}
