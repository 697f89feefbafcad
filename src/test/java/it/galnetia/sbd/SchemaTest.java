/*
 * Checks the schema-derived metadata and validation: the described enumerated values for each
 * element and language, the annotated property paths that PropertyFinder lists for model classes,
 * and AnalizzatoreDOM's validation against the XSD of both an object and a file.
 */
package it.galnetia.sbd;

import static org.junit.Assert.*;

import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.obj.Blob;
import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.SimpleBotanicalData;
import it.galnetia.sbd.obj.SpecieSpecification;
import it.galnetia.sbd.obj.Specimen;
import it.galnetia.sbd.test.AnalizzatoreDOM;

import java.util.ArrayList;

import org.junit.Test;

public class SchemaTest {

	@Test
	public void valoriEnumeratiDescritti() {
		ArrayList<ValoreEnumeratoDescritto> forme = InformazioniTipiEnumerati.getElementiDescritti("shapeName", "it");
		assertEquals(5, forme.size());
		assertEquals(Cell.FORMA_RECTANGLE, forme.get(0).enumerato);
		assertEquals("rettangolo", forme.get(0).descrizione);
		assertEquals("limited access", InformazioniTipiEnumerati.getElementiDescritti("accessRight", "en").get(1).descrizione);
		// An element without an enumeration, here type, gives null.
		assertNull(InformazioniTipiEnumerati.getElementiDescritti("type", "it"));
	}

	@Test
	public void elencoProprietaAnnotate() throws Exception {
		for (Class<?> classe : new Class<?>[] {Sample.class, Specimen.class, SpecieSpecification.class, Blob.class}) {
			DescribedPath[] proprieta = PropertyFinder.getInjectedFieldList(classe);
			assertTrue(proprieta.length > 5);
			for (DescribedPath dp : proprieta) {
				// Every path needs an Italian label (getNome) and an English label (getName), and
				// neither may contain the text null.
				assertFalse(dp.getXpath(), dp.getNome().contains("null") || dp.getName().contains("null"));
			}
		}
		DescribedPath[] rilievo = PropertyFinder.getInjectedFieldList(Sample.class);
		// Sample paths begin with the DirectoryInfo block. A label joins the parent's description
		// and the property's description with a comma; for example, Place.Town gives località,
		// comune.
		assertTrue(rilievo[0].getGetterPath().startsWith("DirectoryInfo."));
		for (DescribedPath dp : rilievo) {
			if (dp.getGetterPath().equals("Cell.ShapeName")) assertEquals(5, dp.values.length);
			if (dp.getGetterPath().equals("Cell.AbundanceScale")) assertEquals(Cell.ABBONDANZA_BROWN_BLANQUET, dp.values[0].enumerato);
			if (dp.getGetterPath().equals("Place.Town")) assertEquals("località, comune", dp.getNome());
		}
		for (DescribedPath dp : PropertyFinder.getInjectedFieldList(Specimen.class)) {
			if (dp.getGetterPath().equals("DirectoryInfo.Note")) assertEquals("specimen record information, record notes", dp.getName());
		}
	}

	@Test
	public void validazione() throws Exception {
		// The XSD is located relative to AnalizzatoreDOM's class. The same analyzer is reused, and
		// the third check needs errors[0] to mention ignoto, so each analysis must start a new
		// error list.
		AnalizzatoreDOM analizzatore = new AnalizzatoreDOM(AnalizzatoreDOM.class.getResource("../simpleBotanicalData.xsd").toString());
		SimpleBotanicalData sbd = DocumentoCompleto.crea();
		analizzatore.analizza(sbd);
		assertEquals(0, analizzatore.getErrorcount());

		// square is not one of the five shape values, so validation reports it.
		sbd.getSample(0).getCell().setShapeName("square");
		analizzatore.analizza(sbd);
		assertTrue(analizzatore.getErrori()[0].contains("square"));

		sbd = DocumentoCompleto.crea();
		sbd.getSpecimen(0).setOriginalName("x");
		// Setting originalName first makes the element appear in the XML, so the replace finds it
		// and swaps in an undeclared element; this also covers validation by file path.
		analizzatore.analizzaFile(scriviTemporaneo(sbd.toXMLString(false).replace("<originalName>x</originalName>", "<ignoto/>")));
		assertTrue(analizzatore.getErrori()[0].contains("ignoto"));
	}

	/**
	 * The file is deleted when the JVM exits; the text is written as UTF-8 bytes.
	 */
	private static String scriviTemporaneo(String xml) throws Exception {
		java.io.File file = java.io.File.createTempFile("sbd", ".xml");
		file.deleteOnExit();
		java.nio.file.Files.write(file.toPath(), xml.getBytes("UTF-8"));
		return file.getPath();
	}
}
