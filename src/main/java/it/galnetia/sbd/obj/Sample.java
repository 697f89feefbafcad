/*
 * Holds one vegetation survey record: plain text fields, a place that is always present, and
 * optional publication, main cell and directory data, plus an ordered list of classifications.
 * toXMLString writes all of these into one <sample> element, trim and check pass through to each
 * nested object that is present, and clone copies each of them in depth. Samples are ordered by
 * compareTo, which uses a primary and a secondary criterion stored on each instance. Static
 * helpers split a prefixed classification text into twelve ranked parts, and derive the name,
 * typus and synonyms of the "useful" classification from the list order.
 */
package it.galnetia.sbd.obj;

import it.galnetia.sbd.Util;
import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Un rilievo, con località e directory di appartenenza
 */
public class Sample extends OggettoSBD implements Serializable, Identifiable {
	private static final long serialVersionUID = 1L;

	/* nome interno */
	public String id;
    /**
     * Written as the "pattern" attribute of the <sample> element, next to id.
     */
    public String pattern;
	public String keywords; /* NO */
	public String surveyer; /* SI */
	public String date; /* SI */
	public String community; /* NO */
	public String arrivalTime; /* NO */
	public String startTime; /* NO */
	public String stopTime; /* NO */
	public String originalNote; /* NO */
	public String note; /* NO */

	/**
	 * Created by the constructor and needed by toXMLString and check, which call it without a null
	 * test, so setPlace(null) makes both throw.
	 */
	protected Place localita; /* SI */
	protected PublicationRef riferimentoPubblicazione; /* NO */

	/**
	 * Optional: clone, trim and check touch it only when it is not null.
	 */
	private Cell cellaPrincipale = null;
	/**
	 * informazioni sulla directory . Per Rilievi singoli il sistema di directory
	 * info rimangono vuote
	 */
	DirectoryInfo directoryInfo = null;

	/**
	 * Order matters: getClassificazioneUtile falls back to the last entry, and toXMLString and
	 * getClassificazioneSinonimi keep list order.
	 */
	private ArrayList<Classification> classificazione;

	/**
	 * criterio principale secondo il quale ordinare i dati
	 */
	private SortBy ordinamentoPrincipale = SortBy.DIRECORYINFO_CONTAINER_SEQNO;
	/**
	 * criterio secondario, usato a parità del principale
	 */
	private SortBy ordinamentoSecondario = SortBy.DIRECORYINFO_CONTAINER_SEQNO;

	public static final String GIACITURA_INDEFINITO = "indefinito";
	public static final String GIACITURA_PIANURA = "pianura";
	public static final String GIACITURA_FONDOVALLE = "fondovalle";
	public static final String GIACITURA_VERSANTE = "versanteMontanoCollinare";
	public static final String GIACITURA_SCARPATA = "scarpataArgineTerrapieno";
	public static final String GIACITURA_SOMMITA = "sommita";

	public static final String MICROHABITAT_INDEFINITO = "indefinito";
	public static final String MICROHABITAT_ASSENTE = "assente";
	public static final String MICROHABITAT_RADURE = "radure";
	public static final String MICROHABITAT_GHIAIONI = "ghiaioniMacereti";
	public static final String MICROHABITAT_SCARPATE = "scarpataArgineTerrapieno";
	public static final String MICROHABITAT_STRUTTURE = "struttureAbbandonate";
	public static final String MICROHABITAT_GEOMOFROLOGICI = "oggettiGeomorfologiciRilevanti";
	public static final String MICROHABITAT_MURETTI = "murettiSecco";
	public static final String MICROHABITAT_SORGENTI = "sorgentiSorgive";
	public static final String MICROHABITAT_GROTTE = "grotteRipariNaturaliEvidenti";
	public static final String MICROHABITAT_POZZI = "pozziFontaniliChiuse";

	public static final String CORPI_IDRICI_INDEFINITO = "indefinito";
	public static final String CORPI_IDRICI_STAGNO = "stagnoLago";
	public static final String CORPI_IDRICI_FIUME = "fiume";
	public static final String CORPI_IDRICI_INVASI = "invasiArtificiali";
	public static final String CORPI_IDRICI_CANALI = "canaliArtificiali";
	public static final String CORPI_IDRICI_MARE = "mare";
	public static final String CORPI_IDRICI_ASSENTI = "assenti";

	public static final String MARGINI_INDEFINITO = "indefinito";
	public static final String MARGINI_ASSENTE = "assente";
	public static final String MARGINI_BOSCO_AGRARIO = "bosco-agrario";
	public static final String MARGINI_BOSCO_ARTIFICIALE = "bosco-artificiale";
	public static final String MARGINI_BOSCO_IDRICO = "bosco-corpoIdrico";
	public static final String MARGINI_AGRARIO_PRATI = "agrario-pratiPascoli";
	public static final String MARGINI_AGRARIO_ARTIFICAILE = "agrario-artificiale";
	public static final String MARGINI_AGRARIO_IDRICO = "agrario-corpoIdrico";
	public static final String MARGINI_IDRICO_ARTIFICIALE = "corpoIdrico-artificiale";
	public static final String MARGINI_IDRICO_PRATI = "corpoIdrico-pratiPascoli";

	public static final String BOSCHI_INDEFINITO = "indefinito";
	public static final String BOSCHI_ASSENTE = "boscoAssente";
	public static final String BOSCHI_CONIFERE_PINETE = "pinetePiniMediterranee";
	public static final String BOSCHI_CONIFERE_ALTRE = "altriBoschiDiConiferePuriOMisti";
	public static final String BOSCHI_CONIFERE_ARTIFICIALI = "piantagioniDiConifere";
	public static final String BOSCHI_CADUCIFOGLI_TIPO_CERRO = "boschiDiCerroFarnettoFragno";
	public static final String BOSCHI_CADUCIFOGLI_ALTRI = "altriBoschiCaducifogli";
	public static final String BOSCHI_IDROFILI = "boschiIdrofili";
	public static final String BOSCHI_SEMPREVERDI_ALTRI = "altriBoschiSempreverdi";
	public static final String BOSCHI_PIOPPETI_ARTIFICIALI = "pioppetiArtificiali";
	public static final String BOSCHI_LATIFOGLIE_ARTIFICIALI_ALTRI = "piantagioniDiAltreLatifoglie";
	public static final String BOSCHI_ARBUSTETI = "arbustetiDiClimaTemperato";
	public static final String BOSCHI_MACCHIA = "macchiaArbustetiMediterranei";
	public static final String BOSCHI_PRIVE_SOPRASSUOLO = "areeTemporaneamentePriveDiSoprasuolo";
	public static final String BOSCHI_ATPS = "ATPSPerCalamitaNaturali";

	public static final String PROPRIETA_PUBBLICA = "public";
	public static final String PROPRIETA_PRIVATA = "private";

	public static final String ACCESSO_INDEFINITO = "indefinito";
	public static final String ACCESSO_STRADA = "strada";
	public static final String ACCESSO_INACCESSIBILE = "inaccessibile";
	public static final String ACCESSO_SENTIERO = "sentiero";

	/**
	 * Matches one or two uppercase letters followed by a colon, such as "AS:" or "X:"; any match
	 * missing from the table below makes parseClassificazioneTesto stop splitting.
	 */
	private static Pattern patternPrefisso = Pattern.compile("([A-Z][A-Z]?:)");
	/**
	 * The position of each entry is the index of its part in the array returned by
	 * parseClassificazioneTesto: 0 is associazione, 5 is alleanza, 11 is superclasse.
	 */
	public static final SiglaNome[] prefissiNomeClassificazione = new SiglaNome[] {
	    new SiglaNome("AS:", "associazione"),
	    new SiglaNome("SA:", "subassociazione"),
		new SiglaNome("AG:", "aggruppamento"),
		new SiglaNome("VA:", "variante"),
		new SiglaNome("FA:", "facies"),
		new SiglaNome("AL:", "alleanza"),
		new SiglaNome("SL:", "suballeanza"),
		new SiglaNome("OR:", "ordine"),
		new SiglaNome("SO:", "subordine"),
		new SiglaNome("CL:", "classe"),
		new SiglaNome("SC:", "subclasse"),
		new SiglaNome("SS:", "superclasse"),
	};
	/**
	 * Descrive un nome (anche per esteso) di sintassonomia con la relativa
	 * sigla
	 */
	public static final class SiglaNome {
		public String sigla;
		public String nome;

		public SiglaNome(String sigla, String nome) {
			this.sigla = sigla;
			this.nome = nome;
		}
	}

	/**
	 * Each description is the readable text for its criterion; confronta gives the ordering rule
	 * for each constant.
	 */
	public enum SortBy {
		NONE("none"),
		DIRECORYINFO_CONTAINER_SEQNO("serial number"),
		DATA("date"),
		PLACE("place (town, place name)"),
		DIRECTORY_INFOCONTAINER_NAME("project name");

		private final String description;

		private SortBy(String description) {
			this.description = description;
		}
		
		public String getDescription() {
			return description;
		}
	}

	/**
	 * Starts with a non-null place, no cell and an empty classification list, which clone relies
	 * on when it refills the copy.
	 */
	public Sample() {
		// super() fatto di default

		localita = new Place();
		cellaPrincipale = null;
		classificazione = new ArrayList<Classification>();
	}
    /**
     * Starts from a new Sample, so when this place is null the copy keeps the fresh Place from the
     * constructor rather than null.
     */
    @Override
    public Sample clone() {
        Sample clone = new Sample();
        this.clonaCampiElementari(this, clone);
        if(localita != null)
            clone.localita = localita.clone();
        if(riferimentoPubblicazione != null)
            clone.riferimentoPubblicazione = riferimentoPubblicazione.clone();
        if(cellaPrincipale != null)
            clone.cellaPrincipale = cellaPrincipale.clone();
        if(directoryInfo != null)
            clone.directoryInfo = directoryInfo.clone();
        // The copy's list starts empty, so adding clones here keeps the same count and order.
        for(Classification x : this.classificazione) {
            clone.addClassification(x.clone());
        }
        return clone;
    }
	/**
	 * cella principale di questo rilievo (se presente)
	 */
	public Cell getCell() {
		return cellaPrincipale;
	}

	public void setCell(Cell cp) {
		cellaPrincipale = cp;
	}

	public DirectoryInfo getDirectoryInfo() {
		return directoryInfo;
	}

	public void setDirectoryInfo(DirectoryInfo directoryInfo) {
		this.directoryInfo = directoryInfo;
	}

	@PropertyDescription(name = "locality")
	public Place getPlace() {
		return localita;
	}

	public void setPlace(Place loc) {
		this.localita = loc;
	}

	@PropertyDescription(name = "publication")
	public PublicationRef getPublicationRef() {
		return riferimentoPubblicazione;
	}

	public void setPublicationRef(PublicationRef pr) {
		this.riferimentoPubblicazione = pr;
	}

	public void addClassification(Classification c) {
		classificazione.add(c);
	}

	/**
	 * The index is stepped back after each removal so the element that slides into slot i is
	 * tested too; every equal entry goes, not only the first.
	 */
	public void removeClassification(Classification c) {
		for (int i = 0; i < classificazione.size(); i++) {
			if (classificazione.get(i).equals(c)) {
				classificazione.remove(i--);
			}
		}
	}

	public void removeAllClassification() {
		// Removes from the end, so no element has to shift on each removal.
		while (classificazione.size() > 0)
			classificazione.remove(classificazione.size() - 1);
	}

	public int getClassificationCount() {
		return classificazione.size();
	}

	/**
	 * Follows ArrayList indexing: n outside 0..count-1 throws IndexOutOfBoundsException.
	 */
	public Classification getClassification(int n) {
		return classificazione.get(n);
	}

	/**
	 * Returns a new array, so later adds or removes do not change it, though the Classification
	 * objects are shared with the list.
	 */
	public Classification[] getClassification() {
		Classification[] cl = new Classification[classificazione.size()];
		for (int i = 0; i < classificazione.size(); i++) {
			cl[i] = classificazione.get(i);
		}
		return cl;
	}

	/**
	 * Returns the live list: changes made through it change this sample.
	 */
	public ArrayList<Classification> getClassificationList() {
		return classificazione;
	}

	/**
	 * The INSERISCI_ helpers take no buffer argument, so the buffer is registered first; id and
	 * pattern must come before the '>' is appended because they are attributes, and the child
	 * elements follow in the fixed order coded below.
	 */
	public String toXMLString(boolean iv) {
		StringBuffer out = new StringBuffer("<sample");
		SET_BUFFER(out);
		INSERISCI_ATTRIBUTO(iv, id, "id");
        INSERISCI_ATTRIBUTO(iv, pattern, "pattern");
		out.append(">");
		if (directoryInfo != null)
			out.append(directoryInfo.toXMLString(iv));
		if (riferimentoPubblicazione != null)
			out.append(riferimentoPubblicazione.toXMLString(iv));
		INSERISCI_ELEMENTO(iv, keywords, "keywords");
		INSERISCI_ELEMENTO(iv, date, "date");
		INSERISCI_ELEMENTO(iv, surveyer, "surveyer");
		INSERISCI_ELEMENTO(iv, community, "community");
		if (classificazione.size() > 0) {
			for (Classification c : classificazione) {
				out.append(c.toXMLString(iv));
			}
		}
		// luogo sempre presente
		out.append(localita.toXMLString(iv));
		INSERISCI_ELEMENTO(iv, arrivalTime, "arrivalTime");
		INSERISCI_ELEMENTO(iv, startTime, "startTime");
		INSERISCI_ELEMENTO(iv, stopTime, "stopTime");
		INSERISCI_ELEMENTO(iv, originalNote, "originalNote");
		INSERISCI_ELEMENTO(iv, note, "note");
		INSERISCI_ELEMENTO(iv, cellaPrincipale);
		out.append("</sample>");
		return out.toString();
	}

	/**
	 * No separator is added: id "R1" with no directory data gives "ID=R1", and a null id gives
	 * "ID=null".
	 */
	public String toString() {
		return new StringBuilder("ID=").append(id).append(
				directoryInfo != null ? directoryInfo.toString() : "")
				.toString();
	}

	/**
	 * Each nested object is trimmed only when present; classifications are trimmed one by one.
	 */
	public void trim() {
		super.trim();
		// super si occupa di trimmare i non oggetti

		if (localita != null)
			this.localita.trim();
		if (riferimentoPubblicazione != null)
			this.riferimentoPubblicazione.trim();
		if (cellaPrincipale != null)
			this.cellaPrincipale.trim();

		if (directoryInfo != null)
			directoryInfo.trim();
		for (Classification c : classificazione) {
			c.trim();
		}
	}

	/**
	 * Messages are joined with ", " through Util.coalesce, starting from the place's own check; an
	 * empty or null surveyer and date each add one message.
	 */
	public String check() {
		String risultato = localita.check();
		if (surveyer == null || surveyer.length() == 0)
			risultato = Util.coalesce(risultato, "manca il rilevatore", ", ");
		if (date == null || date.length() == 0)
			risultato = Util.coalesce(risultato, "manca la data", ", ");

		// The cell is checked only when it is set.
		if (cellaPrincipale != null) {
			risultato = Util.coalesce(risultato, cellaPrincipale.check(), ", ");
		}
		return risultato;
	}

	/**
	 * The argument is cast to Sample, so another Identifiable type throws ClassCastException; only
	 * this object's criteria are used, and the secondary one is tried only on a tie, so with both
	 * at the default it adds nothing.
	 */
	public int compareTo(Identifiable o) {
		int risposta = confronta(ordinamentoPrincipale, (Sample) o);
		if (risposta == 0) {
			risposta = confronta(ordinamentoSecondario, (Sample) o);
		}
		return risposta;
	}
	/**
	 * Effettua il confronto tra this e o, secondo i parametri passati
	 */
	private final int confronta(SortBy campo, Sample o) {
		int risposta = 0;
		// When either side lacks the directory data or the place, the pair counts as equal, so
		// such samples tie rather than go first or last.
		switch (campo) {
		case NONE:
			risposta = 0;
			break;
		case DIRECORYINFO_CONTAINER_SEQNO:
			if (directoryInfo == null || o.directoryInfo == null)
				risposta = 0;
			else
				risposta = Util.confronta(directoryInfo.getContainerSeqNo(),
						o.directoryInfo.getContainerSeqNo());
			break;
		case DATA:
			// Dates are compared as stored strings through Util.confronta.
			risposta = Util.confronta(date, o.date);
			break;
		// Town decides first; the place name breaks a tie on equal towns.
		case PLACE:
			if (localita == null || o.localita == null)
				risposta = 0;
			else {
				risposta = Util.confronta(localita.getTown(), o.localita
						.getTown());
				if (risposta == 0)
					risposta = Util.confronta(localita.getName(),
							o.localita.getName());
			}
			break;
		case DIRECTORY_INFOCONTAINER_NAME:
			if (directoryInfo == null || o.directoryInfo == null)
				risposta = 0;
			else
				risposta = Util.confronta(directoryInfo.getContainerName(),
						o.directoryInfo.getContainerName());
			break;
		}
		return risposta;

	}

	@PropertyDescription(detailLevel = 1, xpath = "@id")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@PropertyDescription(xpath = "@pattern")
	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getSurveyer() {
		return surveyer;
	}

	public void setSurveyer(String surveyer) {
		this.surveyer = surveyer;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	@PropertyDescription(detailLevel = 2)
	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	@PropertyDescription(detailLevel = 2)
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	@PropertyDescription(detailLevel = 2)
	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public String getOriginalNote() {
		return originalNote;
	}

	public void setOriginalNote(String originalNote) {
		this.originalNote = originalNote;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public SortBy getOrdinamentoPrincipale() {
		return ordinamentoPrincipale;
	}

	/**
	 * compareTo reads only the receiver's criteria, so samples sorted together need the same
	 * settings for a consistent order.
	 */
	public void setOrdinamentoPrincipale(SortBy ordinamentoPrincipale) {
		this.ordinamentoPrincipale = ordinamentoPrincipale;
	}

	public SortBy getOrdinamentoSecondario() {
		return ordinamentoSecondario;
	}

	public void setOrdinamentoSecondario(SortBy ordinamentoSecondario) {
		this.ordinamentoSecondario = ordinamentoSecondario;
	}

	/**
	 * Provo a spazzolare i dati per ricavare quanti più possibili parametri
	 * sulla classificazione
	 */
	public static final String[] parseClassificazioneTesto(String testo) {
		// Null is treated as empty text, which yields twelve empty strings.
		if (testo == null)
			testo = "";
		Matcher m = patternPrefisso.matcher(testo);
		// One slot per table entry, all set to "" so that unused ranks read as empty rather than
		// null.
		final String[] risposta = new String[prefissiNomeClassificazione.length];
		boolean nonGestibile = false;
		for (int i = 0; i < prefissiNomeClassificazione.length; i++)
			risposta[i] = "";
		String prefisso;
		int posizionePrefisso;
		// The first pass only checks that every prefix-like token is known; for example "XY: abc"
		// sets nonGestibile, and the whole text is returned in slot 0.
		while (m.find()) {
			prefisso = m.group(1);
			posizionePrefisso = -1;

			for (int i = 0; i < prefissiNomeClassificazione.length; i++) {
				if (prefissiNomeClassificazione[i].sigla.equals(prefisso)) {
					posizionePrefisso = i;
					break;
				}
			}
			if (posizionePrefisso == -1) {
				// prefisso su cui non ho previsto alcuna regola
				nonGestibile = true;
				break;
			}
		}

		if (!nonGestibile) {
			// parsing
			int[] posizione = new int[prefissiNomeClassificazione.length + 1];
			int partenza;
			int arrivo;
			posizione[prefissiNomeClassificazione.length] = testo.length();
			// indexOf finds only the first occurrence of each prefix, so the text after a repeated
			// prefix stays inside the segment that contains it; text before the first prefix
			// belongs to no segment.
			for (int i = 0; i < prefissiNomeClassificazione.length; i++)
				posizione[i] = testo.indexOf(prefissiNomeClassificazione[i].sigla);
			// A segment runs from just after its prefix to the nearest later prefix start or the
			// text end. For "AS: Fagetum AL: Fagion" (length 22), AS is at 0 and AL at 12, giving
			// slot 0 "Fagetum" and slot 5 "Fagion".
			for (int i = 0; i < prefissiNomeClassificazione.length; i++) {
				if (posizione[i] != -1) {
					partenza = posizione[i];
					// The text-length slot is always beyond any found prefix, so arrivo is always
					// lowered below this start value.
					arrivo = Integer.MAX_VALUE;
					for (int j = 0; j < posizione.length; j++) {
						if (posizione[j] > posizione[i] && posizione[j] < arrivo)
							arrivo = posizione[j];
					}

					risposta[i] = testo.substring(
                            partenza + prefissiNomeClassificazione[i].sigla.length(), arrivo).trim();
				}
			}
		} else
			risposta[0] = testo;
		return risposta;
	}

	/**
	 * nome della classificazione utile: quella di tipo "actual" oppure,
	 * in sua assenza, l'ultima presente
	 */
	@PropertyDescription(nome = "nome classificazione utile", name = "useful classification")
	public final String getFakeClassificazineUtileNome() {
		// An empty list gives "" instead of null.
		Classification c = getClassificazioneUtile();
		return c == null ? "" : c.getName();
	}

	/**
	 * per ora restituisce il nome della classificazione utile così com'è,
	 * senza esploderlo
	 */
	@PropertyDescription(nome = "nome esploso classificazione utile", name = "splitted classification name")
	public final String getFakeClassificazioneUtileNomeEsploso() {
		// Same value as getFakeClassificazineUtileNome; parseClassificazioneTesto is not applied
		// here.
		return getFakeClassificazineUtileNome();
	}

	/**
	 * Restituisce il typus di classificazione utile
	 */
	@PropertyDescription(nome = "typus classificazione utile", name = "typus useful classification")
	public final String getFakeClassificazioneUtileTypus() {
		// Uses the same selection as the name; "" when there is no classification.
		Classification c = getClassificazioneUtile();
		return c == null ? "" : c.getType();
	}

	@PropertyDescription(nome = "sinonimi classificazione", name="synonyms classification")
	public final String getClassificazioneSinonimi() {
		// Joins, in list order, the names of all classifications whose type is not "actual"; a
		// null type counts as not actual. With types actual, syn, syn and names A, B, C the result
		// is "B; C".
		StringBuilder sb = new StringBuilder("");
		Classification[] c = getClassification();
		if (c != null) {
			for (int i = 0; i < c.length; i++) {
				if (!"actual".equals(c[i].getType())) {
					if (sb.length() > 0)
						sb.append("; ");
					sb.append(c[i].getName());
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Returns the first "actual" entry, or the last entry when none is actual, or null for an
	 * empty list; for types [syn, actual, actual] it picks index 1, and for [syn, syn] it also
	 * picks index 1, the last.
	 */
	private final Classification getClassificazioneUtile() {
		Classification[] c = getClassification();
		Classification risposta = null;
		if (c != null && c.length != 0) {
			for (int i = 0; i < c.length; i++) {
				risposta = c[i];
				if ("actual".equals(c[i].getType())) {
					break;
				}
			}
		}
		return risposta;
	}

	/**
	 * Ordina i percorsi descritti per getter, anteponendo quelli di
	 * DirectoryInfo
	 */
	public static Comparator<DescribedPath> getDescribedPathSorter() {
		// Every "DirectoryInfo." is replaced by "0." before plain String comparison; since '0'
		// comes before letters, "DirectoryInfo.Name" becomes "0.Name" and sorts ahead of
		// "Place.Town".
		return new Comparator<DescribedPath>() {
			public int compare(DescribedPath o1, DescribedPath o2) {
				String path0 = o1.getGetterPath().replace("DirectoryInfo.", "0.");
				String path1 = o2.getGetterPath().replace("DirectoryInfo.", "0.");
				return path0.compareTo(path1);
			}
		};
	}
}
