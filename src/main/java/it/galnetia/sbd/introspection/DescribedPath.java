package it.galnetia.sbd.introspection;

import it.galnetia.sbd.ValoreEnumeratoDescritto;

import java.util.ArrayList;

/**
 * Questa classe fornisce un supporto temporaneo agli oggetti del tipo {@link it.galnetia.sbd.introspection.PropertyDescription}.
 * Il suo obiettivo è quello
 * di unificare gli aspetti della annotazione vera e propria, sia che siano riferiti direttamente al 
 * getter esaminato, sia che siano collegabili alle sottoproprietà, oppure siano "ereditabili" dalle 
 * annotazioni dello schema XSD. I dati dei quattro campi "name", "nome", "description" e "descrizione"
 * pur obbedendo alla gerarchia di cui sopra saranno normalizzati da questo oggetto, quindi vista una
 * {@link it.galnetia.sbd.introspection.DescribedPath} non si è più interessati a sapere se una delle
 * proprietà annotative sia dell'oggetto in esame o della sua discendenza di getter.
 */
public class DescribedPath implements Comparable<DescribedPath> {
	/**
	 * Il nome alternativo del path, di questo contenitore.
	 */
	private ArrayList<String> nome=new ArrayList<String>();
	/**
	 * Il nome alternativo in inglese del path, di questo contenitore.
	 */
	private ArrayList<String> name=new ArrayList<String>();
	/**
	 * Eventuale descrizione del path (argomento in italiano della annotazione), di questo contenitore. 
	 */
	private ArrayList<String> descrizione=new ArrayList<String>();
	/**
	 * Eventuale descrizione del path (argomento in inglese della annotazione), di questo contenitore. 
	 */
	private ArrayList<String> description=new ArrayList<String>();
	/**
	 * Il path di questo contenitore.
	 */
	public String getterPath;
	/**
	 * Il corrispondente percorso, nello schema xml, della proprietà.
	 */
	public String relativeXpath;
	/**
	 * Settato a true se la proprietà è annotata come notForSearch.
	 */
	public boolean notForSearch;
	/**
	 * Settato a true se la proprietà è annotata come onlySearch.
	 */
	public boolean onlySearch;
	/**
	 * Nel caso di oggetti la cui unica discriminante è un valore ammesso dallo schema
	 * contiene la lista delle possibilità. Altrimenti un riferimento a null.
	 */
	public ValoreEnumeratoDescritto[] values;
	/**
	 * Il tipo Java della proprietà, quello restituito dal getter.
	 */
	public Class<?> tipoJava;
	/**
	 * Costruisce un nuovo oggetto {@link it.galnetia.sbd.introspection.DescribedPath}
	 * 
	 * @param attuale la annotazione relativa al getter che l'ha originata
	 * @param elementoPath il nome del getter dell'oggetto attuale
	 */
	public DescribedPath(PropertyDescription attuale, String elementoPath) {
		getterPath=elementoPath;

		// An annotated xpath replaces the default built from the getter suffix, for example
		// "/Genere" for getGenere. It is later appended as is after the class name, so it needs
		// its own leading slash.
		if(attuale!=null && attuale.xpath()!=null && attuale.xpath().length()>0)
			relativeXpath=attuale.xpath();
		else
			relativeXpath="/"+elementoPath;
		
		copiaDaAttuale(attuale);
	}

	/**
	 * Costruisce un nuovo oggetto {@link it.galnetia.sbd.introspection.DescribedPath},
	 * qui si tratta del caso più complesso, quello con le "sottoproprietà" già 
	 * risolte che quindi bisogna "prefissare" col path dell'oggetto attuale.
	 * 
	 * @param attuale la annotazione relativa al getter che l'ha originata
	 * @param inner la sottoproprietà da "innestare" a partire dall'oggetto attuale
	 * @param elementoPath il nome del getter dell'oggetto attuale
	 */
	public DescribedPath(PropertyDescription attuale, DescribedPath inner, String elementoPath) {
		// These are copies, so inserting this level's entries at the head leaves the inner
		// object's lists untouched.
		nome=(ArrayList<String>)inner.nome.clone();
		name=(ArrayList<String>)inner.name.clone();
		descrizione=(ArrayList<String>)inner.descrizione.clone();
		description=(ArrayList<String>)inner.description.clone();
		// For example, "Luogo" with inner "Comune" gives "Luogo.Comune".
		getterPath=elementoPath+"."+inner.getterPath;
		
		// Ricostruzione del relativeXpath
		relativeXpath="/"+elementoPath+inner.relativeXpath;
		
		// Aggiungo in testa le descrizioni dell'oggetto attuale
		copiaDaAttuale(attuale);
		
		// I dati della sottoproprietà vengono ereditati per intero
		values=inner.values;
		tipoJava=inner.tipoJava;
		// Search flags are taken from the innermost property.
		notForSearch=inner.notForSearch;
		onlySearch=inner.onlySearch;
	}
	

	/**
	 * Copia l'annotazione chiesta in testa alle liste del {@link it.galnetia.sbd.introspection.DescribedPath} corrente.
	 * 
	 * @param attuale la annotazione relativa al getter che l'ha originata
	 */
	private void copiaDaAttuale(PropertyDescription attuale) {
		// Exactly one entry goes into each of the four lists, null included. This keeps them the
		// same length, with index 0 for the outermost getter, and integraAnnotazioni relies on
		// that alignment.
		if(attuale==null) {
			nome.add(0,null);
			name.add(0,null);
			descrizione.add(0,null);
			description.add(0,null);
		} else {
			nome.add(0,attuale.nome());
			name.add(0,attuale.name());
			descrizione.add(0,attuale.descrizione());
			description.add(0,attuale.description());
		}
	}
	
	/**
	 * Ritorna una rappresentazione stringa della descrizione del path.
	 * 
	 * @return una rappresentazione stringa della descrizione del path
	 */
	public String toString() {
		// The name list prints in list form, for example "Luogo.Comune [[Place, null]]".
		StringBuilder sb=new StringBuilder(getterPath+" ["+name+"]");
		if(values!=null) {
			sb.append("  values: ");
			for(int i=0;i<values.length;i++) {
				sb.append(values[i].enumerato);
				sb.append(' ');
			}
		}
		if(notForSearch) sb.append(" NOT-FOR-SEARCH");
		if(onlySearch) sb.append(" ONLY-SEARCH");
		return sb.toString();
	}
	
	/**
	 * Imposta la lista dei valori ammessi per la proprietà.
	 * 
	 * @param v il vettore dei valori descritti del tipo enumerato associato.
	 */
	public void setValues(ArrayList<ValoreEnumeratoDescritto> v) {
		// v must not be null. The array holds the same element objects as the list.
		values=new ValoreEnumeratoDescritto[v.size()];
		for(int i=0;i<v.size();i++) {
			values[i]=v.get(i);
		}
	}

	/**
	 * Integra le descrizioni mancanti con quelle ricavate dalle annotazioni dello schema XSD
	 * corrispondenti ai passi dell'xpath.
	 * 
	 * @param sa le annotazioni dello schema allineate con i passi dell'xpath
	 * @param ignoraPrimo ignora la prima annotazione
	 * @param nomeClasse il nome semplice della classe originaria
	 * @throws Exception
	 */
	public void integraAnnotazioni(ArrayList<SchemaAnnotation> sa, boolean ignoraPrimo,String nomeClasse) throws Exception {
		// Entry i of sa belongs to level i-inizio. With ignoraPrimo, the first xpath step (the
		// class name) has no level. Example: with sa of size 3, ignoraPrimo set and one level,
		// sa[1] fills level 0 and sa[2] is appended.
		int inizio=ignoraPrimo?1:0,i;
		for(i=inizio;i<sa.size() && i-inizio<nome.size();i++) {
			// A null schema entry leaves that level as it is.
			if(sa.get(i)==null)
				continue;
			// Applica l'annotazione dello schema solo se il valore non è già presente
			if(nome.get(i-inizio)==null || nome.get(i-inizio).length()==0)
				nome.set(i-inizio,sa.get(i).getNomeMultivalue(nomeClasse));
			if(name.get(i-inizio)==null || name.get(i-inizio).length()==0)
				name.set(i-inizio,sa.get(i).getNameMultivalue(nomeClasse));
			if(descrizione.get(i-inizio)==null || descrizione.get(i-inizio).length()==0)
				descrizione.set(i-inizio,sa.get(i).descrizione);
			if(description.get(i-inizio)==null || description.get(i-inizio).length()==0)
				description.set(i-inizio,sa.get(i).description);
		}
		// Le annotazioni rimanenti vengono accodate
		for(;i<sa.size();i++) {
			// All four lists are skipped or grown together, so they stay the same length.
			if(sa.get(i)==null)
				continue;
			nome.add(sa.get(i).nome);
			name.add(sa.get(i).name);
			descrizione.add(sa.get(i).descrizione);
			description.add(sa.get(i).description);
		}
	}

	/**
	 * Ritorna il campo richiesto, con i valori dei vari livelli separati da virgola.
	 * 
	 * @return il campo richiesto
	 */
	public String getNome() {
		return collassaAL(nome);
	}
	/**
	 * Ritorna il campo richiesto, con i valori dei vari livelli separati da virgola.
	 * 
	 * @return il campo richiesto
	 */
	public String getName() {
		return collassaAL(name);
	}
	/**
	 * Ritorna il campo richiesto, con i valori dei vari livelli separati da virgola.
	 * 
	 * @return il campo richiesto
	 */
	public String getDescrizione() {
		return collassaAL(descrizione);
	}
	/**
	 * Ritorna il campo richiesto, con i valori dei vari livelli separati da virgola.
	 * 
	 * @return il campo richiesto
	 */
	public String getDescription() {
		return collassaAL(description);
	}

	
	/**
	 * A null entry appears as the text "null", for example "Genere, null".
	 */
	private final static String collassaAL(ArrayList<String> al) {
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<al.size();i++) {
			if(sb.length()>0)
				sb.append(", ");
			sb.append(al.get(i));
		}
		return sb.toString();
	}

	public String getGetterPath() {
		return getterPath;
	}

	public String getXpath() {
		return relativeXpath;
	}

	/**
	 * Ordina in base al getterPath.
	 */
	public int compareTo(DescribedPath o) {
		// Case-sensitive String natural order.
		return getterPath.compareTo(o.getterPath);
	}
}
