/*
 * Checks the names GestoreScale registers for abundance scales, and its conversions between
 * abundance codes and percentages in both directions.
 */
package it.galnetia.sbd;

import it.galnetia.sbd.scale.sample.GestoreScale;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class GestoreScaleTest {

	@Test
	public void elencoDelleScale() {
		ArrayList<String> nomi = GestoreScale.getAvailableNames();
		for (String nome : new String[] {"braun-blanquet-2", "braun-blanquet-mab", "pignatti", "vandermaarel", "presence", "percentage", "counter", "none"})
			assertTrue(nome, nomi.contains(nome));
		assertEquals(8, GestoreScale.buildForName("braun-blanquet-2").getElementi().size());
	}

	@Test
	public void conversioneNeiDueSensi() {
		// On braun-blanquet-2, code 2 gives 15 percent and 15 gives back 2, while a tiny
		// percentage gives r. On braun-blanquet-mab, 2a.3 converts like 2a, and
		// toAbbondazaSoltanto drops the .3. Zero percent ends up as "." after toAbbondazaSoltanto,
		// and an unknown code gives NaN.
		assertEquals(15f, GestoreScale.toPercentuale("braun-blanquet-2", "2"), 0);
		assertEquals("2", GestoreScale.toAbbondanza(GestoreScale.buildForName("braun-blanquet-2"), 15f));
		assertEquals("r", GestoreScale.toAbbondanza(GestoreScale.buildForName("braun-blanquet-2"), 0.001f));
		assertEquals(8.75f, GestoreScale.toPercentuale("braun-blanquet-mab", "2a.3"), 0);
		assertEquals("2a", GestoreScale.toAbbondanza(GestoreScale.buildForName("braun-blanquet-mab"), 8.75f));
		assertEquals("2a", GestoreScale.toAbbondazaSoltanto("braun-blanquet-mab", "2a.3"));
		assertEquals(".", GestoreScale.toAbbondazaSoltanto("braun-blanquet-2",
				GestoreScale.toAbbondanza(GestoreScale.buildForName("braun-blanquet-2"), 0f)));
		assertTrue(Float.isNaN(GestoreScale.toPercentuale("braun-blanquet-2", "x")));
	}
}
