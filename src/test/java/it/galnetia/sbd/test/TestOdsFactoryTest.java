/*
 * Tests TestOdsFactory, which builds model objects from spreadsheet sheets named after their
 * types. The first test reads testObjects.ods and follows a reference into another sheet. The
 * second writes a minimal ODS zip to check how text is taken from a cell.
 */
package it.galnetia.sbd.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.galnetia.sbd.obj.Specimen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/**
 * Legge testObjects.ods (nella radice del repository, la cartella di lavoro di Surefire) con TestOdsFactory.
 */
public class TestOdsFactoryTest {

	@Test
	public void costruisceUnOggettoCollegato() throws Exception {
		// A relative path, resolved against the working directory.
		TestOdsFactory tof = new TestOdsFactory("testObjects.ods");
		assertTrue(tof.getElencoPerTipo("Specimen").contains("completo"));

		// La colonna SpecieRef contiene "*SpecieRef.faggio", costruito dal foglio SpecieRef.
		Specimen specimen = (Specimen) tof.getOggetto("Specimen", "completo");
		assertEquals("Rossi M.", specimen.getLegitName());
		assertNotNull(specimen.getSpecieRef());
		// The referenced object's name and id come from the faggio row of the SpecieRef sheet.
		assertEquals("Fagus sylvatica L.", specimen.getSpecieRef().getName());
		assertEquals("1201", specimen.getSpecieRef().getId());
	}

	@Test
	public void testoConUnoSpanNelMezzo() throws Exception {
		File ods = File.createTempFile("span", ".ods");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ods))) {
			zip.putNextEntry(new ZipEntry("content.xml"));
			// Only content.xml is written. The first row is a filler; in the second row, the
			// second cell holds k, the key passed to getDescrizione, and the first cell holds the
			// text to return.
			zip.write(("<office:document-content xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
					+ " xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\" xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\">"
					+ "<table:table table:name=\"Place\"><table:table-row><table:table-cell/></table:table-row><table:table-row>"
					+ "<table:table-cell><text:p>Gualdo <text:span>Tadino</text:span> alto</text:p></table:table-cell>"
					+ "<table:table-cell><text:p>k</text:p></table:table-cell></table:table-row></table:table></office:document-content>").getBytes("UTF-8"));
		}
		// Text split by a span must be joined with its spaces kept: Gualdo, Tadino and alto give
		// Gualdo Tadino alto.
		assertEquals("Gualdo Tadino alto", new TestOdsFactory(ods.getPath()).getDescrizione("Place", "k"));
	}
}
