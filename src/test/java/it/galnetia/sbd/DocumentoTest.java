/*
 * Exercises the document model end to end using the full document from DocumentoCompleto. It
 * covers writing and rereading XML, deep cloning with equals and trim, the printer that writes to
 * two streams, reading alternative element forms, ordering, rejection of a wrong version, and the
 * check messages of samples, specimens and cells.
 */
package it.galnetia.sbd;

import static org.junit.Assert.*;

import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.Classification;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.obj.Specimen;
import it.galnetia.sbd.obj.SurveyedSpecie;
import it.galnetia.sbd.obj.WrongVersion;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class DocumentoTest {

	@Test
	public void scritturaERilettura() throws Exception {
		String xml = DocumentoCompleto.crea().toXMLString(false);
		SimpleBotanicalData letto = DocumentoCompleto.leggi(xml);
		// Comparing the rewritten XML with the first output catches any field the reader drops or
		// changes, without listing the fields one by one.
		assertEquals(xml, letto.toXMLString(false));
		assertArrayEquals(DocumentoCompleto.BYTE, letto.getBlob(0).getBloccoDati());
		Cell cella = letto.getSample(0).getCell();
		assertEquals("20", cella.getShapeDimension2());
		assertEquals(Cell.FORMA_MOSAIC, cella.getFiglio(0, 1).getShapeName());
		// The reader must link each child cell back to the same parent instance.
		assertSame(cella, cella.getFiglio(0, 1).getPadre());
		assertEquals("giallo", letto.getSpecimen(0).getDirectoryInfo().getAttribute().get(0).getValue());
	}

	@Test
	public void cloneEqualsTrim() {
		SimpleBotanicalData sbd = DocumentoCompleto.crea();
		SimpleBotanicalData copia = sbd.clone();
		assertNotSame(sbd, copia);
		assertEquals(sbd, copia);

		Sample rilievo = sbd.getSample(0);
		Sample copiaRilievo = rilievo.clone();
		// Changing a nested level in the clone leaves the original at 80, which shows that the
		// clone copies child cells instead of sharing them.
		copiaRilievo.getCell().getFiglio(0, 0).getLevel(0).setCoverage(" 50 ");
		assertFalse(rilievo.equals(copiaRilievo));
		assertEquals("80", rilievo.getCell().getFiglio(0, 0).getLevel(0).getCoverage());
		copiaRilievo.getPlace().setTown(" Gubbio ");
		// trim reaches into the place and into child-cell levels: " Gubbio " becomes Gubbio and "
		// 50 " becomes 50.
		copiaRilievo.trim();
		assertEquals("Gubbio", copiaRilievo.getPlace().getTown());
		assertEquals("50", copiaRilievo.getCell().getFiglio(0, 0).getLevel(0).getCoverage());
	}

	@Test
	public void stampanteConCopia() throws Exception {
		SimpleBotanicalData sbd = DocumentoCompleto.crea();
		ByteArrayOutputStream principale = new ByteArrayOutputStream(), copia = new ByteArrayOutputStream();
		// Both streams must receive identical text. Even though only a specimen and a sample are
		// printed, the reread document carries Util.SBD_VERSION.
		SimpleBotanicalDataPrinter stampante = new SimpleBotanicalDataPrinter(principale, copia, false);
		stampante.print(sbd.getSpecimen(0));
		stampante.print(sbd.getSample(0));
		stampante.close();
		assertEquals(principale.toString("UTF-8"), copia.toString("UTF-8"));
		SimpleBotanicalData letto = DocumentoCompleto.leggi(principale.toString("UTF-8"));
		assertEquals(Util.SBD_VERSION, letto.getVersion());
		assertEquals(sbd.getSpecimen(0), letto.getSpecimen(0));
		assertEquals(sbd.getSample(0), letto.getSample(0));
	}

	@Test
	public void letturaDiNomiSempliciEDiLivelliDelRilievo() throws Exception {
		// Uses a plain name element beside a qualifiedName, and puts a level and a note directly
		// inside sample with no cell element. Both names land in one list of size 2, and the level
		// is reached through getCell().
		SimpleBotanicalData letto = DocumentoCompleto.leggi("<simpleBotanicalData version=\"5.1\">"
				+ "<nameList contains=\"family\"><name>Asteraceae</name><qualifiedName>Poaceae</qualifiedName></nameList>"
				+ "<sample><level><coverage>40</coverage></level><note>nota</note></sample></simpleBotanicalData>");
		assertEquals(2, letto.getNameList(0).size());
		assertEquals("Asteraceae", letto.getNameList(0).getName(0));
		assertEquals("nota", letto.getSample(0).getNote());
		assertEquals("40", letto.getSample(0).getCell().getLevel(0).getCoverage());
	}

	@Test
	public void ordinamentiSimmetrici() {
		Classification a = new Classification(), b = new Classification();
		a.setType("syntaxonomic");
		a.setName("A");
		b.setType("other");
		b.setName("B");
		// Swapping the operands of Classification.compareTo must flip the sign of the result, and
		// two empty SurveyedSpecie must compare as 0.
		assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
		assertTrue(a.compareTo(b) != 0);
		assertEquals(0, new SurveyedSpecie().compareTo(new SurveyedSpecie()));
	}

	@Test(expected = WrongVersion.class)
	public void versioneErrata() throws Exception {
		// Changing only the version attribute of otherwise valid XML makes the reader throw
		// WrongVersion.
		String xml = DocumentoCompleto.crea().toXMLString(false).replace("version=\"5.1\"", "version=\"4.0\"");
		DocumentoCompleto.leggi(xml);
	}

	@Test
	public void controlliDelRilievo() {
		Sample rilievo = new Sample();
		// An empty sample lists every missing field in one comma-separated message, in the order
		// place name, surveyor, date. The full sample returns null.
		assertEquals("manca il nome della località, manca il rilevatore, manca la data", rilievo.check());
		rilievo = DocumentoCompleto.crea().getSample(0);
		assertNull(rilievo.check());
		rilievo.getPlace().setPointSource(null);
		assertEquals("sono presenti le coordinate man non la loro sorgente", rilievo.check());
		assertEquals("manca il nome della località, manca il nome della specie, manca il legit", new Specimen().check());
		Cell griglia = new Cell();
		griglia.setNumberOfRows("1");
		griglia.setNumberOfColumns("2");
		// A 1x2 grid with only one of its two children set still passes check.
		griglia.setFiglio(0, 0, new Cell());
		assertNull(griglia.check());

		// The text is split at prefixes such as AS: and AL:, and each name goes to its own slot
		// (AS to 0, AL to 5); unused slots hold empty strings. Text with an unknown prefix stays
		// whole in slot 0.
		String[] parti = Sample.parseClassificazioneTesto("AS: Brometum erecti AL: Bromion");
		assertEquals("Brometum erecti", parti[0]);
		assertEquals("Bromion", parti[5]);
		assertEquals("", parti[1]);
		assertEquals("XY: ignoto", Sample.parseClassificazioneTesto("XY: ignoto")[0]);
	}
}
