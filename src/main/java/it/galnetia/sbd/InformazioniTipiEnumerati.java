package it.galnetia.sbd;

import it.galnetia.sbd.introspection.SchemaAnnotation;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InformazioniTipiEnumerati {

	private static Document documento=null;

	/**
	 * On a missing or unreadable schema the error is printed and documento stays null.
	 */
	public static void costruisciDocumento() {
		// preparo il parser
		URL schema = InformazioniTipiEnumerati.class.getResource("simpleBotanicalData.xsd");
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setIgnoringComments(true);
		// Coalescing merges CDATA into the surrounding text, so an appinfo's first child holds the
		// whole description.
		dbf.setCoalescing(true);
		// Without namespace awareness, names keep their prefix, so the lookups below only work if
		// the schema uses the literal "xs:" prefix.
		dbf.setNamespaceAware(false);
		dbf.setValidating(false);

		try {
			DocumentBuilder parser = dbf.newDocumentBuilder();
			documento=parser.parse(schema.toExternalForm());
		} catch (Exception ex) {
			ex.printStackTrace();
			documento=null;
		}
	}

	/**
	 * Restituisce i valori enumerati del tipo indicato, ciascuno con la
	 * descrizione nella lingua richiesta (null se manca), oppure null
	 * se non ci sono valori
	 */
	public static ArrayList<ValoreEnumeratoDescritto> getElementiDescritti(String nome, String lingua) {
		ArrayList<ValoreEnumeratoDescritto> al=new ArrayList<ValoreEnumeratoDescritto>();
		Node nodo=nodoTipoPerNome(nome);
		if (nodo!=null) {
			// trovo il nodo che contiene tutti i valori enumerati
			NodeList singoliValori=trova(nodo, "xs:restriction").getChildNodes();

			// per ogni valore enumerato
			for (int indiceValore=0;indiceValore<singoliValori.getLength();indiceValore++) {
				// The child list also holds whitespace text nodes, so only xs:enumeration elements
				// are taken.
				if (singoliValori.item(indiceValore).getNodeName()!=null && singoliValori.item(indiceValore).getNodeName().equals("xs:enumeration")) {
					// trovo il valore elementare tra i tag enumeration
					String nomeEnumerato=valoreAttributo(singoliValori.item(indiceValore), "value");
					// trovo il nodo annotazione padre delle descrizioni
					Node padreDelleDescrizioni=trova(singoliValori.item(indiceValore), "xs:annotation");
					// se ho trovato la descrizione
					boolean trovato=false;
					if (padreDelleDescrizioni!=null) {
						NodeList appinfos=padreDelleDescrizioni.getChildNodes();

						// Every appinfo in the requested language adds an entry, so two in the
						// same language give the value twice.
						for (int indiceAppinfo=0;indiceAppinfo<appinfos.getLength();indiceAppinfo++) {
							// ricerca della corretta lingua fra le descrizioni
							if (appinfos.item(indiceAppinfo).getNodeName()!=null && appinfos.item(indiceAppinfo).getNodeName().equals("xs:appinfo") && valoreAttributo(appinfos.item(indiceAppinfo), "xml:lang").equals(lingua)) {
								al.add(new ValoreEnumeratoDescritto(nomeEnumerato,appinfos.item(indiceAppinfo).getFirstChild().getNodeValue()));
								trovato=true;
							}
						}
					}
					// A value with no description in that language is still listed, with a null
					// description.
					if (!trovato) al.add(new ValoreEnumeratoDescritto(nomeEnumerato,null));
				}
			}
		}

		// Both an unknown type and a type without values give null, never an empty list.
		return al.size()!=0?al:null;
	}

	/**
	 * Null when no simpleType has that name.
	 */
	public static SchemaAnnotation getDescrizioneTipo(String nome) {
		SchemaAnnotation sa=null;
		Node nodo=nodoTipoPerNome(nome);
		if (nodo!=null) sa=new SchemaAnnotation(nodo);
		return sa;
	}

	// localizzazione del nodo relativo al tipo
	private static Node nodoTipoPerNome(String nome) {
		// Parsed lazily on the first lookup.
		if (documento==null) costruisciDocumento();
		//ricerca nel documento del simple type
		NodeList lista=documento.getElementsByTagName("xs:simpleType");

		for (int i=0;i<lista.getLength();i++) {
			Node nodo=lista.item(i);
			String valore=valoreAttributo(lista.item(i), "name");
			// Type names match ignoring case, and the first match wins.
			if (valore.toLowerCase().equals(nome.toLowerCase())) return nodo;
		}
		return null;
	}

	/**
	 * Restituisce il primo figlio diretto del nodo con il nome indicato,
	 * null se non esiste
	 */
	private static final Node trova(Node nodo, String nome) {
		NodeList nl=nodo.getChildNodes();
		if (nl==null) return null;
		for (int i=0;i<nl.getLength();i++) {
			Node n=nl.item(i);

			if (n!=null && n.getNodeName()!=null && n.getNodeName().equals(nome)) return n;
		}
		return null;
	}

	private static final String valoreAttributo(Node nodo, String nome) {
		Node cercato=nodo.getAttributes().getNamedItem(nome);
		// A missing attribute gives "" instead of null, so callers can call equals on the result
		// directly.
		return cercato!=null?cercato.getNodeValue():"";
	}
}
