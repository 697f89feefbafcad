package it.galnetia.sbd.introspection;

import it.galnetia.sbd.InformazioniTipiEnumerati;
import it.galnetia.sbd.ValoreEnumeratoDescritto;
import it.galnetia.sbd.obj.OggettoSBD;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Questa classe fornisce un servizio per l'analisi dettagliata della classe
 * originaria su cui costruire una serie di algoritmi come ad esempio quello della impostazione
 * di parametri usando stringhe.
 */
public class PropertyFinder {
	/**
	 * Only the synchronized getInjectedFieldList touches this map. Every caller for a class gets
	 * the same array and the same DescribedPath objects.
	 */
	private static HashMap<Class<? extends Object>, DescribedPath[]> cacheDescribedPath=new HashMap<Class<? extends Object>, DescribedPath[]>();
	/**
	 * Restituisce, ordinate, tutte le proprietà che è possibile "ricercare" o "settare".
	 * Sono esclusi i metodi annotati che presentano il flag :<br />
	 * - notForUser<br />
	 * 
	 * @param classe
	 * @return l'array con tutti i metodi rilevati
	 */
	public static final synchronized 
		DescribedPath[] getInjectedFieldList(Class<? extends Object> classe) throws Exception {
			// A failed build throws before put, so nothing is cached and the next call retries.
			if(cacheDescribedPath.containsKey(classe))
				return cacheDescribedPath.get(classe);
			
			ArrayList<DescribedPath> temp=getFieldList(classe);
			try {
				// An optional public method with no parameters, inherited ones included. It is
				// invoked with a null target, so it has to be static. Other reflection errors
				// propagate.
				Method m=classe.getMethod("getDescribedPathSorter");
				Comparator<DescribedPath> confrontatore=(Comparator<DescribedPath>)m.invoke(null);
				Collections.sort(temp,confrontatore);
			} catch(NoSuchMethodException ex) {
				Collections.sort(temp);
			}
			DescribedPath[] risposta=new DescribedPath[temp.size()];
			// L'xpath di ogni proprietà viene prefissato con il nome della classe
			for(int i=0;i<risposta.length;i++) {
				risposta[i]=temp.get(i);
				// Prefixing happens after sorting, which looks at getterPath only. Example: class
				// Campione with "/Luogo/Comune" gives "/Campione/Luogo/Comune".
				String xpath="/"+classe.getSimpleName()+risposta[i].relativeXpath;
				risposta[i].relativeXpath=xpath;
				ArrayList<SchemaAnnotation> annotazioniDaSchema=cerca(xpath);
				// Passed true because the first xpath step is the class name, which has no level
				// in the DescribedPath lists.
				risposta[i].integraAnnotazioni(annotazioniDaSchema,true,classe.getSimpleName());
			}
			cacheDescribedPath.put(classe, risposta);
			return risposta;
	}
	
	/**
	 * Restituisce le proprietà della classe ricavate dai getter che hanno un setter corrispondente.
	 * I getter che restituiscono altri oggetti {@link OggettoSBD} vengono esplorati ricorsivamente
	 * e le loro proprietà vengono prefissate con il nome del getter.
	 * 
	 * @param classe
	 * @return la lista con tutti i metodi rilevati
	 */
	public static final ArrayList<DescribedPath> getFieldList(Class<? extends Object> classe) {
		// Declared methods only, so inherited getters are not listed. Their order is unspecified,
		// hence the later sort.
		Method[] metodo=classe.getDeclaredMethods();
		ArrayList<DescribedPath> props=new ArrayList<DescribedPath>();

		for(int i=0;i<metodo.length;i++){
			if(!metodo[i].getName().startsWith("get"))
				continue;
			if(!isSetterAvailable(metodo,metodo[i]))
				continue;
			
			PropertyDescription annotazione=metodo[i].getAnnotation(PropertyDescription.class);
			if(annotazione!=null&&annotazione.notForUser())
				continue;

			// For example, getGenere gives "Genere".
			String proprietaNomeDaGetter=metodo[i].getName().substring(3);
			// Recursion happens only into types whose direct superclass is OggettoSBD, and never
			// into the class itself.
			if(metodo[i].getReturnType().getSuperclass()==OggettoSBD.class && metodo[i].getReturnType()!=classe
					&& metodo[i].getParameterTypes().length==0) {
				for(DescribedPath inner : getFieldList(metodo[i].getReturnType())) {
					props.add(new DescribedPath(annotazione,inner,proprietaNomeDaGetter));
				}
			} else {
				DescribedPath dp=new DescribedPath(annotazione,proprietaNomeDaGetter);
				dp.tipoJava=metodo[i].getReturnType();
				// Se il valore che si ottiene con il metodo corrente è il valore di un enumerato allora
				// si costruisce anche la collezione dei valori codificati dallo schema
				ArrayList<ValoreEnumeratoDescritto> valoriAmmessi=InformazioniTipiEnumerati.getElementiDescritti(proprietaNomeDaGetter,"en");
				if(valoriAmmessi!=null) {
					dp.setValues(valoriAmmessi);
				}

				dp.notForSearch=annotazione!=null?annotazione.notForSearch():false;
				dp.onlySearch=annotazione!=null?annotazione.onlySearch():false;
				
				// Sono gestiti solo i getter senza parametri che ritornano String
				if(metodo[i].getParameterTypes().length==0) {
					// A DescribedPath built for any other return type, or for a getter with
					// parameters, is dropped here.
					if(metodo[i].getReturnType()==String.class)
						props.add(dp);
				}
			}
		}
		
		return props;
	}
	
	/**
	 * Verifica se, per un dato metodo, é disponibile anche il setter corrispondente.
	 * I getter annotati come notForSearch sono sempre accettati.
	 * @param metodi i metodi della classe
	 * @param getter il riferimento al getter dello slot
	 * @return true il setter é stato trovato
	 */
	public static final boolean isSetterAvailable(Method[] metodi,Method getter) {
		// The setter is matched by name only, whatever its parameters.
		String daCercare="set"+getter.getName().substring(3);
		PropertyDescription pd=getter.getAnnotation(PropertyDescription.class);
		// notForSearch getters are accepted even when no setter exists.
		if(pd!=null && pd.notForSearch())
			return true;
		for(int i=0;i<metodi.length;i++) {
			if(metodi[i].getName().equals(daCercare)) {
				return true;
			}
		}
		return false;
	}
	
	private static Node schemaRoot=null;
	/**
	 * Costruisce il documento dello schema e ne memorizza il nodo radice xs:schema
	 */
	private static void costruisciDocumentoSchema() {
		// Resolved from InformazioniTipiEnumerati, so the schema is read from the it.galnetia.sbd
		// package, not this one. It is parsed separately from that class's document.
		URL urlSchema=InformazioniTipiEnumerati.class.getResource("simpleBotanicalData.xsd");
		Document documento=null;
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
		dbf.setIgnoringComments(true);
		dbf.setCoalescing(true);
		dbf.setNamespaceAware(false);
		dbf.setValidating(false);
		try {
			DocumentBuilder parser=dbf.newDocumentBuilder();
			documento=parser.parse(urlSchema.toExternalForm());
			// schemaRoot stays null after a failure, so the next cerca parses again.
			schemaRoot=getChildByNameLang(documento, "xs:schema", null);
		} catch(Exception ex) {
			ex.printStackTrace();
			documento=null;
		}
	}

	/**
	 * Restituisce le annotazioni dello schema corrispondenti a ciascun passo dell'xpath.
	 * @param xpath il percorso da cercare nello schema
	 */
	public static ArrayList<SchemaAnnotation> cerca(String xpath) {
		if(schemaRoot==null)
			costruisciDocumentoSchema();
		ArrayList<SchemaAnnotation> al=new ArrayList<SchemaAnnotation>();
		// Splitting at word boundaries alternates separators and names. For example,
		// "/Campione/Luogo/@tipo" gives "/", "Campione", "/", "Luogo", "/@", "tipo".
		String parti[]=xpath.split("\\b");
		int lunghezza=parti.length;
		// Se ci sono elementi separati da un trattino li compatto
		for(int i=0;i<lunghezza;i++) {
			if(!parti[i].equals("-"))
				continue;
			// Example: "data", "-", "raccolta" become "data-raccolta". The array then shifts left
			// by two, and i steps back so the shifted slot is checked again.
			parti[i-1]+="-"+parti[i+1]; // accorpo prima-del-trattino
				// copio il resto di tutto traslando
			for(int j=i;j<lunghezza-2;j++) {
				parti[j]=parti[j+2];
			}
			// Modifico i dati di controllo
			lunghezza-=2;
			i--;
		}
		Node n=schemaRoot;
		// Odd indices hold names and even ones their separator. "/" means an element; anything
		// else, such as "/@", means an attribute. Each step starts from the previous match, and
		// every step, the class name included, adds one entry.
		for(int k=1;k<lunghezza;k+=2) {
			n=preVisita(n, parti[k], parti[k-1].equals("/"));
			al.add(new SchemaAnnotation(n));
		}
		return al;
	}
	
	/**
	 * Cerca discendendo nell'albero dell'XSD il nome richiesto, tra gli xs:element e
	 * xs:simpleType nel primo caso e tra gli xs:attribute nel secondo.
	 * 
	 * @param n il nodo dal quale parte questa esplorazione
	 * @param nome il nome della proprietà da ricercare
	 * @param elemento true per cercare un elemento, false per cercare un attributo
	 * @return il nodo trovato con il nome chiesto oppure null
	 */
	private static Node preVisita(Node n,String nome,boolean elemento) {
		if(n==null)
			return null;
		// Direct children are checked before descending, so a shallower match wins over a deeper
		// one. Names compare ignoring case.
		NodeList figli=n.getChildNodes();
		Node risposta=null;
		int i;
		for(i=0;i<figli.getLength();i++) {
			if(elemento) {
				if(!figli.item(i).getNodeName().equals("xs:element") &&
						!figli.item(i).getNodeName().equals("xs:simpleType")) {
					continue;
				}
				NamedNodeMap attributi=figli.item(i).getAttributes();
				if(attributi.getNamedItem("name")!=null) {
					if(attributi.getNamedItem("name").getTextContent().equalsIgnoreCase(nome)) {
						return figli.item(i);
					}
				} else if(attributi.getNamedItem("ref")!=null) {
					if(attributi.getNamedItem("ref").getTextContent().equalsIgnoreCase(nome)) {
						// Un riferimento senza annotazione viene risolto cercando
						// la definizione a partire dalla radice dello schema
						if(getChildByNameLang(figli.item(i), "xs:annotation", null)!=null)
							return figli.item(i);
						else
							return preVisita(schemaRoot, nome, elemento);
					}
				}
			} else {
				// Attributes are matched by name only; ref is not followed here.
				if(!figli.item(i).getNodeName().equals("xs:attribute")) {
					continue;
				}
				NamedNodeMap attributi=figli.item(i).getAttributes();
				if(attributi.getNamedItem("name")!=null) {
					if(attributi.getNamedItem("name").getTextContent().equalsIgnoreCase(nome)) {
						return figli.item(i);
					}
				}
			}
		}
		// Cerco nei livelli successivi
		for(i=0;i<figli.getLength();i++) {
			risposta=preVisita(figli.item(i), nome, elemento);
			if(risposta!=null) {
				return risposta;
			}
		}
		return null;
	}

	/**
	 * Trova il primo nodo figlio con il nome specificato e, se indicata, con
	 * l'attributo xml:lang uguale alla lingua richiesta.
	 * 
	 * @param n il nodo genitore del quale si cerca il figlio
	 * @param name il nome del nodo da cercare
	 * @param lang la lingua richiesta oppure null per ignorarla
	 * @return il nodo figlio, se esiste, altrimenti null
	 */
	protected final static Node getChildByNameLang(Node n,String name,String lang) {
		if(n==null)
			return null;
		NodeList nl=n.getChildNodes();
		for(int k=0;k<nl.getLength();k++) {
			if(nl.item(k).getNodeName().equals(name)) {
				if(lang==null)
					return nl.item(k);
				// The literal name "xml:lang" works because the schema is parsed without namespace
				// awareness.
				Node xmlLang=nl.item(k).getAttributes().getNamedItem("xml:lang");
				if(xmlLang!=null && xmlLang.getNodeValue().equals(lang))
					return nl.item(k);
			}
		}
		return null;
	}
}
