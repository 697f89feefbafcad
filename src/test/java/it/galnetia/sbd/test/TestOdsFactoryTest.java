package it.galnetia.sbd.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.galnetia.sbd.obj.Specimen;

import org.junit.Test;

/**
 * Legge testObjects.ods (nella radice del repository, la cartella di lavoro di Surefire) con TestOdsFactory.
 */
public class TestOdsFactoryTest {

	@Test
	public void costruisceUnOggettoCollegato() throws Exception {
		TestOdsFactory tof = new TestOdsFactory("testObjects.ods");
		assertTrue(tof.getElencoPerTipo("Specimen").contains("completo"));

		// La colonna SpecieRef contiene "*SpecieRef.faggio", costruito dal foglio SpecieRef.
		Specimen specimen = (Specimen) tof.getOggetto("Specimen", "completo");
		assertEquals("Rossi M.", specimen.getLegitName());
		assertNotNull(specimen.getSpecieRef());
		assertEquals("Fagus sylvatica L.", specimen.getSpecieRef().getName());
		assertEquals("1201", specimen.getSpecieRef().getId());
	}
}
