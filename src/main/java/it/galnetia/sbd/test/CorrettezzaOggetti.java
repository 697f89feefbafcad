/*
 * Runs round-trip checks on sample objects of every concrete OggettoSBD class found as a compiled
 * class file in it.galnetia.sbd.obj. A first pass builds the test list: for each class it loads up
 * to the per-type limit of samples from testObjects.ods and pairs each sample with a SAX handler
 * found by reflection. A second pass runs the checks on each sample in order, with a shared
 * AnalizzatoreDOM for XSD validation and a shared SAX parser. Each passed check, failed check and
 * sample that could not be set up adds to its own counter, and the totals are printed at the end.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.obj.OggettoSBD;
import it.galnetia.sbd.obj.SimpleBotanicalData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Effettua una serie di test su tutti gli oggetti SBD del package it.galnetia.sbd.obj, usando gli
 * oggetti di prova contenuti in testObjects.ods.
 * <p>
 * Vengono effettuati i seguenti controlli:
 * <ul>
 * <li>validazione XSD della struttura (solo per SimpleBotanicalData)
 * <li>rilettura dell'XML attraverso il SAX handler
 * <li>serializzazione
 * <li>clonazione
 * </ul>
 */
public class CorrettezzaOggetti {

	/**
	 * Caps how many samples of one class are tested. For example, with 250 samples in the file
	 * only the first 200 are used.
	 */
	private static final int NUMERO_MASSIMO_OGGETTI_PER_TIPO = 200;

	private static final boolean registraOggetti = true;

	/**
	 * Metodo di test per le classi che implementano OggettoSBD. Usare solo per i test, NON usare
	 * in codice finale.
	 * 
	 * @param argv
	 */
	public static void main(String[] argv) throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, SecurityException, IllegalArgumentException,
			NoSuchMethodException, InvocationTargetException, Exception {

		// One analyzer is built for the whole run. analizza clears its error list on each call, so
		// the error count read after each object belongs to that object alone.
		AnalizzatoreDOM aDom = new AnalizzatoreDOM(CorrettezzaOggetti.class.getResource(
				"../simpleBotanicalData.xsd").getFile());
		ArrayList<OggettoDaTest> oggetti = new ArrayList<OggettoDaTest>();

		SAXParserFactory sbf = SAXParserFactory.newInstance();
		int testPassati = 0;
		int testFalliti = 0;
		int testNonIstanziabili = 0;
		long tempoAvvio = System.currentTimeMillis();

		TestOdsFactory tof = new TestOdsFactory("testObjects.ods");

		/*
		 * l'elenco dei test dipende solo dalle classi presenti nel package it.galnetia.sbd.obj e dagli
		 * oggetti di prova del file di test
		 */
		File cartella = new File(ClassLoader.getSystemResource("it/galnetia/sbd/obj").getFile());

		// Needs the package to be a plain directory on disk. If the resource path is not a
		// directory, list() returns null.
		String nomeFileOggetti[] = cartella.list();

		/* costruisco l'elenco degli oggetti da provare in base alle classi del package */
		for (int i = 0; i < nomeFileOggetti.length; i++) {
			try {
				// These prefixes are skipped before any class is loaded.
				if (nomeFileOggetti[i].startsWith("Service") || nomeFileOggetti[i].startsWith("Blob")
						|| nomeFileOggetti[i].startsWith("Text")) {
					continue;
				}
				if (nomeFileOggetti[i].endsWith(".class")) {
					// Cuts at the first dot, so "Foo.class" becomes "Foo".
					String nomeOggetto = nomeFileOggetti[i].substring(0, nomeFileOggetti[i].indexOf('.'));

					// Nested and anonymous classes compile to names containing '$', and they are
					// left out.
					if (nomeOggetto.indexOf("$") != -1)
						continue;
					Class classe = Class.forName("it.galnetia.sbd.obj." + nomeOggetto);
					if (classe.isInterface() || classe.isEnum() || nomeOggetto.equals("OggettoSBD")) {
						continue;
					}

					// newInstance needs an accessible no-argument constructor. A class without one
					// throws, and the outer catch only prints the stack trace, so that class adds
					// to no counter.
					if (!(classe.newInstance() instanceof OggettoSBD)) {
						continue;
					}

					ArrayList<String> riferimenti = tof.getElencoPerTipo(nomeOggetto);
					if (riferimenti.size() == 0) {
						System.out.println(nomeOggetto + " NON ha strutture di test in TOF");
						continue;
					}
					for (int n = 0; n < NUMERO_MASSIMO_OGGETTI_PER_TIPO && n < riferimenti.size(); n++) {
						try {
							OggettoSBD oggettoGDB = tof.getOggetto(nomeOggetto, riferimenti.get(n));
							String descrizioneGDB = tof.getDescrizione(nomeOggetto, riferimenti.get(n));
							OggettoDaTest tester = creaTester(descrizioneGDB, oggettoGDB);
							oggetti.add(tester);
						} catch (Exception ex) {
							ex.printStackTrace();
							System.out.println("Non posso instanziare un test per \"" + nomeOggetto + "."
									+ riferimenti.get(n) + "\"");
							// Any failure in reading the sample or building its handler counts the
							// sample as not instantiable, and the loop goes on with the next
							// sample.
							testNonIstanziabili++;
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		System.out.println("oggetti da provare:" + oggetti.size());
		mainTest: {
			// One parser is reused for every object in turn, while each object brings its own
			// handler.
			SAXParser parser = sbf.newSAXParser();
			for (int jj = 0; jj < oggetti.size(); jj++) {
				Thread.sleep(50);

				OggettoDaTest attuale = oggetti.get(jj);

				StringBuffer descrizione = new StringBuffer();
				// FIXME mettere a posto la tabulazione
				descrizione.append(attuale.getNomeClasse());
				descrizione.append("-");
				descrizione.append(attuale.nome);
				descrizione
						.append("                                                    ");
				// The padding is appended and the result is then cut to 50 characters, so the
				// checks that follow start in the same column and longer labels are truncated.
				System.out.print(descrizione.substring(0, 50));

				{
					System.out.print("[XML: " + attuale.oggetto.toXMLString(false).length() + "chars]");
				}

				// convalida schema
				if (attuale.oggetto instanceof SimpleBotanicalData) {
					// trim changes the object under test, so the SAX, serialization and clone
					// checks that follow all see the trimmed object.
					attuale.oggetto.trim();
					System.out.print("[schema ");
					long start = System.currentTimeMillis();

					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					factory.setNamespaceAware(true);
					factory.setValidating(true);

					try {
						// Only an IllegalArgumentException is caught here. Validation problems
						// arrive through the analyzer's error handler and are counted below.
						aDom.analizza(attuale.oggetto);
					} catch (IllegalArgumentException ex) {
						System.err.println("IllegalArgumentException: " + ex.getMessage());
					}

					// One or many schema errors count as a single failed test.
					if (aDom.getErrorcount() != 0) {
						String errore[] = aDom.getErrori();
						for (int i = 0; i < errore.length; i++) {
							System.err.println(errore[i]);
						}
						testFalliti++;
					} else {
						System.out.print("OK " + (System.currentTimeMillis() - start) + "msec]");
						testPassati++;
					}
					// WARNING: esportazione automatica in /tmp per simpleBotanicalData
					String nomeFile = "/tmp/" + attuale.getNomeClasse() + "-" + attuale.nome + ".xml";
					FileOutputStream fos = new FileOutputStream(nomeFile);
					// No charset is given, so the file is written in the platform default
					// encoding.
					OutputStreamWriter osw = new OutputStreamWriter(fos);
					osw.write(attuale.oggetto.toXMLString(false));
					osw.close();
					fos.close();

				}

				// rilettura tramite il SAX handler
				System.out.print("[SAX ");
				long start = System.currentTimeMillis();
				String stringaOriginale = attuale.oggetto.toXMLString(false);
				StringReader sr = new StringReader(stringaOriginale);
				InputSource is = new InputSource(sr);
				// The handler rebuilds a fresh object from the XML. The check then compares XML
				// strings, so it only detects differences that show up in the XML.
				parser.parse(is, attuale.handler);
				String stringaLetta = (attuale.getOggetto()).toXMLString(false);
				if (!stringaOriginale.equals(stringaLetta)) {
					System.out.println("");
					System.err.println(stringaOriginale);
					System.err.println(stringaLetta);
					testFalliti++;
				} else {
					System.out.print("OK " + (System.currentTimeMillis() - start) + "msec.]");
					testPassati++;
				}

				// serializzazione
				System.out.print("[serial ");
				start = System.currentTimeMillis();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream ous = new ObjectOutputStream(baos);
				// Exceptions in these checks are not caught, so an object that cannot be
				// serialized or parsed ends the whole run.
				ous.writeObject(attuale.oggetto);

				byte[] dati = baos.toByteArray();
				ByteArrayInputStream bais = new ByteArrayInputStream(dati);
				ObjectInputStream ois = new ObjectInputStream(bais);

				OggettoSBD oggettoDeserializzato = (OggettoSBD) ois.readObject();
				if (attuale.oggetto.equals(oggettoDeserializzato)) {
					System.out.print("OK " + (System.currentTimeMillis() - start) + "msec.]");
					testPassati++;
				} else {
					System.err.println("Serializzazione scorretta.");
					System.err.println("originale:" + attuale.oggetto.toXMLString(false));
					System.err.println("deseriali:" + oggettoDeserializzato.toXMLString(false));
					testFalliti++;
				}

				// clonazione
				System.out.print("[clone ");
				start = System.currentTimeMillis();
				OggettoSBD clonato = attuale.oggetto.clone();
				// A clone passes only if it is equal to the original and is also a distinct
				// instance.
				if (clonato.equals(attuale.oggetto) && clonato != attuale.oggetto) {
					System.out.print("OK " + (System.currentTimeMillis() - start) + "msec.]");
					testPassati++;
				} else {
					System.err.println("Clonazione scorretta.");
					System.err.println("originale:" + attuale.oggetto.toXMLString(false));
					System.err.println("clonato  :" + clonato.toXMLString(false));
					testFalliti++;
				}
				System.out.println("");
			}
		}
		System.out.println("test passati       : " + testPassati);
		System.out.println("test falliti       : " + testFalliti);
		System.out.println("test non istanziati: " + testNonIstanziabili);
		// Integer division truncates, so 1999 ms prints as 1 sec.
		System.out.println("test completato in: " + (System.currentTimeMillis() - tempoAvvio) / 1000
				+ "sec");

	}

	/**
	 * Bundles a sample's description, the object and its SAX handler. Subclasses say how to take
	 * the rebuilt object back out of the handler.
	 */
	static abstract class OggettoDaTest {
		String nome;

		OggettoSBD oggetto;

		DefaultHandler handler;

		public OggettoDaTest(String nome, OggettoSBD oggetto, DefaultHandler handler) {
			this.nome = nome;
			this.oggetto = oggetto;
			this.handler = handler;
		}

		public String getNomeClasse() {
			return getNomeClasse(oggetto);
		}

		/** nome della classe senza il package */
		public final static String getNomeClasse(Object o) {
			// For example, "it.galnetia.sbd.obj.Foo" has a 16-character package name plus the dot,
			// which leaves "Foo"; a nested class would keep its "Outer$Inner" form.
			return o.getClass().getName().substring(o.getClass().getPackage().getName().length() + 1);
		}

		abstract public OggettoSBD getOggetto() throws Exception;
	}

	/**
	 * Usando la reflection costruisce un tester con il SAX handler
	 * it.galnetia.sbd.saxHandlers.SH&lt;NomeClasse&gt;, provando prima il costruttore con un argomento
	 * stringa e poi quello senza argomenti.
	 */
	public static OggettoDaTest creaTester(String descrizione, OggettoSBD istanzaOggetto)
			throws ClassNotFoundException, SecurityException, NoSuchMethodException,
			IllegalArgumentException, InstantiationException, IllegalAccessException,
			InvocationTargetException {
		DefaultHandler dh;
		// The String constructor, called with Util.SBD_VERSION, is tried first. Any exception from
		// it falls back to the no-argument constructor. If the handler class itself is missing,
		// the fallback throws to the caller, which counts the sample as not instantiable.
		Class[] prototipoArgomenti = { Class.forName("java.lang.String") };

		Object[] argomenti = { Util.SBD_VERSION };

		try {
			Constructor costruttore = Class.forName(
					"it.galnetia.sbd.saxHandlers.SH" + OggettoDaTest.getNomeClasse(istanzaOggetto))
					.getConstructor(prototipoArgomenti);

			dh = (DefaultHandler) costruttore.newInstance(argomenti);
		} catch (Exception ex) {
			Constructor costruttore = Class.forName(
					"it.galnetia.sbd.saxHandlers.SH" + OggettoDaTest.getNomeClasse(istanzaOggetto))
					.getConstructor(null);
			dh = (DefaultHandler) costruttore.newInstance(null);

		}

		OggettoDaTest odt = new OggettoDaTest(descrizione, istanzaOggetto, dh) {
			public OggettoSBD getOggetto() throws Exception {
				// Expects the handler to have a public no-argument getter named "get" plus the
				// simple class name, for example getFoo on SHFoo.
				Method m = handler.getClass().getMethod("get" + getNomeClasse(), null);
				OggettoSBD risposta = (OggettoSBD) m.invoke(handler, null);
				return risposta;
			}
		};
		return odt;
	}
}
