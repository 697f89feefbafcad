/*
 * Builds a SimpleBotanicalData document that holds at least one object of every class, and parses
 * XML text back into such a document, so that tests can write, reread and compare it. crea
 * assembles the document from the helpers directoryInfo, luogo and cella. Each helper builds new
 * objects on every call, so the specimen, the sample, the blob and the document's place list never
 * hold the same instance. leggi runs the default SAX parser with SHSimpleBotanicalData as its
 * handler and returns the document the handler assembled.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.obj.*;
import it.galnetia.sbd.saxHandlers.SHSimpleBotanicalData;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Un documento con almeno un oggetto di ogni classe, e la sua rilettura.
 */
public class DocumentoCompleto {

	/**
	 * Blob payload that DocumentoTest compares byte for byte after rereading; it mixes
	 * non-printable values with characters that are markup in XML.
	 */
	static final byte[] BYTE = {0, 1, 2, (byte) 0xff, 'S', 'B', 'D', '<', '&'};

	/**
	 * Every list gets at least one entry, so a round trip through XML touches every writer and
	 * reader at least once.
	 */
	static SimpleBotanicalData crea() {
		SimpleBotanicalData sbd = new SimpleBotanicalData();
		sbd.setId("doc-1");
		Identity identita = new Identity();
		identita.setName("mario");
		identita.setPassword("segreta");
		identita.setSoftwareName("archiver");
		identita.setSoftwareVersion("5.1");
		sbd.setIdentity(identita);
		sbd.setService(new Service("cerca", true, Service.HINT_SYNTHETIC));
		Message messaggio = new Message(MessageType.WARNING);
		messaggio.setCode("W1");
		// Contains & and <, so writing must escape this text and reading must restore it
		// unchanged.
		messaggio.addText(new Text("it", "attenzione & <cura>"));
		messaggio.addText(new Text("en", "take care"));
		sbd.addMessage(messaggio);
		Rights diritti = new Rights();
		diritti.setName("mario");
		diritti.setContainer("erbario");
		diritti.setReadRights(Rights.FULL);
		diritti.setWriteRights(Rights.LIMITED);
		sbd.addRights(diritti);
		NameList nomi = new NameList();
		nomi.setType(NameList.CONTENT_FAMILY);
		nomi.addQualifiedName(new QualifiedName(QualifiedName.QUALIFICATION_EXACT, "Rosaceae"));
		sbd.addNameList(nomi);
		AttributeInfo ai = new AttributeInfo();
		ai.setName("colore");
		ai.setType("string");
		ai.setDescription("colore dei fiori");
		sbd.addAttributeInfo(ai);
		ContainerInfo ci = new ContainerInfo();
		ci.setContains("specimen");
		ci.setName("PERU");
		ci.setPublicName("Erbario di Perugia");
		sbd.addContainerInfo(ci);

		SpecieSpecification ss = new SpecieSpecification();
		ss.setId("12");
		ss.setHibridAt(SpecieSpecification.LIVELLO_SPECIE);
		ss.setGenusName("Mentha");
		ss.setSpecieName("piperita");
		ss.setSpecieAuthor("L.");
		ss.addSinonimo("Mentha x piperita");
		ss.setFamily("Lamiaceae");
		ss.setDirectoryInfo(directoryInfo("CHECKLIST"));
		sbd.addSpecieSpecification(ss);
		sbd.addSpecieRef(new SpecieRef("Mentha piperita", null));

		Specimen cartellino = new Specimen();
		cartellino.setId("7");
		cartellino.setLegitName("Rossi");
		cartellino.setLegitDate("2010-05-01");
		cartellino.setSpecieRef(new SpecieRef("Bellis perennis", null));
		cartellino.setPlace(luogo("Gubbio"));
		cartellino.setDirectoryInfo(directoryInfo("PERU"));
		sbd.addSpecimen(cartellino);

		Sample rilievo = new Sample();
		rilievo.setId("r1");
		rilievo.setDate("2010-06-20");
		rilievo.setSurveyer("Bianchi");
		rilievo.setPlace(luogo("Gualdo Tadino"));
		Classification cl = new Classification();
		cl.setType("actual");
		cl.setName("AS: Brometum erecti");
		rilievo.addClassification(cl);
		// The root cell gets a null column, so it has no row or column. It is a 1x2 rectangular
		// grid: the circle child sits at (0,0) and the mosaic child at (0,1), which DocumentoTest
		// reads back.
		Cell cella = cella(null, Cell.FORMA_RECTANGLE);
		cella.setNumberOfRows("1");
		cella.setNumberOfColumns("2");
		cella.setAbundanceScale(Cell.ABBONDANZA_BROWN_BLANQUET_2);
		cella.setShapeDimension1("10");
		cella.setShapeDimension2("20");
		cella.setFiglio(0, 0, cella("0", Cell.FORMA_CIRCLE));
		cella.setFiglio(0, 1, cella("1", Cell.FORMA_MOSAIC));
		rilievo.setCell(cella);
		sbd.addSample(rilievo);

		Publication pubblicazione = new Publication();
		pubblicazione.setTitle("Flora umbra");
		pubblicazione.setAuthor("Verdi");
		pubblicazione.addToponimo("Monte Cucco");
		pubblicazione.addArgomento("3");
		sbd.addPublication(pubblicazione);
		sbd.addPlace(luogo("Norcia"));
		Blob blob = new Blob();
		blob.setName("foto");
		blob.setMimeType("image/jpeg");
		blob.setDirectoryInfo(directoryInfo("FOTO"));
		blob.setBloccoDati(BYTE);
		sbd.addBlob(blob);
		Link link = new Link();
		link.setFromName("PERU");
		link.setFromSeqNo("7");
		link.setUrl("http://example.org/7");
		sbd.addLink(link);
		return sbd;
	}

	/**
	 * Only the container name varies between calls. The single attribute, colore with value
	 * giallo, is the value DocumentoTest reads from the specimen.
	 */
	static DirectoryInfo directoryInfo(String contenitore) {
		DirectoryInfo di = new DirectoryInfo();
		di.setContainerName(contenitore);
		di.setContainerSeqNo("7");
		di.setOwnerReadRights(Rights.FULL);
		di.setInsertionName("mario");
		di.setInsertionTimeStamp("2010-06-20T10:00:00");
		Attribute colore = new Attribute();
		colore.setName("colore");
		colore.setValue("giallo");
		di.addAttribute(colore);
		return di;
	}

	/**
	 * The name is "Monte " + comune; for example, luogo("Norcia") gives the name Monte Norcia and
	 * the town Norcia. The coordinates come with a point source because Sample.check complains
	 * about coordinates that have no source.
	 */
	static Place luogo(String comune) {
		Place luogo = new Place();
		luogo.setName("Monte " + comune);
		luogo.setTown(comune);
		luogo.setLatitude("43.2");
		luogo.setLongitude("12.6");
		luogo.setPointSource("gps");
		return luogo;
	}

	/**
	 * A null colonna makes a root cell with no position; any other value makes a child in row 0 at
	 * that column. Every cell gets one level A with coverage 80 holding one surveyed species, and
	 * cloneEqualsTrim later edits that level in a copy.
	 */
	static Cell cella(String colonna, String forma) {
		Cell cella = new Cell();
		cella.setShapeName(forma);
		if (colonna != null) {
			cella.setRow("0");
			cella.setColumn(colonna);
		}
		Level livello = new Level();
		livello.setId("A");
		livello.setCoverage("80");
		SurveyedSpecie specie = new SurveyedSpecie();
		specie.setSpecieRefName("Bromus erectus");
		specie.setAbundance("3");
		livello.addSurveyedSpecie(specie);
		cella.addLevel(livello);
		return cella;
	}

	/**
	 * A new handler is made for each call, so separate parses never share state. The text is read
	 * through a StringReader, which means it arrives as characters rather than encoded bytes.
	 */
	static SimpleBotanicalData leggi(String xml) throws Exception {
		SHSimpleBotanicalData handler = new SHSimpleBotanicalData();
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler.getSimpleBotanicalData();
	}
}
