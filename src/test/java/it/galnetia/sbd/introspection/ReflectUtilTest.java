/*
 * Tests ReflectUtil: reading and writing properties through dot-separated getter paths, compiling
 * a path on one object and replaying it on another, rejecting paths that have no usable setter,
 * and listing the class names in a package folder.
 */
package it.galnetia.sbd.introspection;

import static org.junit.Assert.*;

import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.Place;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.saxHandlers.SbdHandler;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ReflectUtilTest {

	/**
	 * Its only setter takes a double, so a String value finds no matching setter.
	 */
	public static class Quota {
		public void setMetri(double metri) {
		}
	}

	/**
	 * The Sample already holds a cell and a place, so paths through Cell and Place have objects to
	 * reach.
	 */
	private static Sample rilievo() {
		Sample s = new Sample();
		s.setCell(new Cell());
		s.setPlace(new Place());
		return s;
	}

	@Test
	public void impostazioneELetturaPerPercorso() throws Exception {
		Sample s = rilievo();
		ReflectUtil.setViaReflection(s, "Cell.ShapeName", Cell.FORMA_CIRCLE);
		ReflectUtil.setViaReflection(s, "Date", "2010-06-20");
		assertEquals(Cell.FORMA_CIRCLE, ReflectUtil.getViaReflection(s, new String[] {"Cell", "ShapeName"}));
		assertEquals("2010-06-20", s.getDate());

		// Compiling against s sets nothing on s; replaying the compiled path on altro writes the
		// new value there, so s keeps a null town.
		CompiledReflectionPath percorso = ReflectUtil.compileSetViaReflection(s, "Place.Town", "Gubbio");
		Sample altro = rilievo();
		ReflectUtil.invokeCompiled(altro, percorso, "Gualdo Tadino");
		assertEquals("Gualdo Tadino", altro.getPlace().getTown());
		assertNull(s.getPlace().getTown());
	}

	@Test
	public void proprietaSenzaSetter() {
		try {
			ReflectUtil.setViaReflection(rilievo(), "Cell.QualifiedName", "x");
			fail();
		} catch (IllegalArgumentException ex) {
			assertTrue(ex.getMessage().contains("QualifiedName"));
		}
		try {
			// Padre is rejected while the path is compiled, before any invocation.
			ReflectUtil.compileSetViaReflection(rilievo(), "Padre", "x");
			fail();
		} catch (IllegalArgumentException ex) {
		}
		try {
			ReflectUtil.setViaReflection(new Quota(), "metri", "12");
			fail();
		} catch (IllegalArgumentException ex) {
		}
		try {
			// SbdHandler names the unknown property in the exception message.
			SbdHandler.impostaProprieta(new Place(), "comune", "Gubbio");
			fail();
		} catch (IllegalArgumentException ex) {
			assertTrue(ex.getMessage().contains("comune"));
		}
	}

	@Test
	public void elencoDaUnaCartellaConSpazioESottopacchetto() throws Exception {
		// The folder name contains a space, so the path found from the URL must be decoded. The
		// sub folder must not be listed, only A from A.class.
		File pacchetto = new File(Files.createTempDirectory("con spazio").toFile(), "pk");
		new File(pacchetto, "sub").mkdirs();
		new File(pacchetto, "A.class").createNewFile();
		ClassLoader prima = Thread.currentThread().getContextClassLoader();
		// A loader with a null parent sees only the temporary folder. The finally block restores
		// the previous context loader so that later tests run unaffected.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {pacchetto.getParentFile().toURI().toURL()}, null));
		try {
			assertEquals(Arrays.asList("A"), ReflectUtil.getClassNamesFromPackage("pk"));
		} finally {
			Thread.currentThread().setContextClassLoader(prima);
		}
	}
}
