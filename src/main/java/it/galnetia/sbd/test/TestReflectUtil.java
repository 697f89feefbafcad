/*
 * Times reflective property access on a Sample against plain setter calls and prints each result
 * in milliseconds or microseconds. The phases run in order and all share one Sample: field-list
 * lookup, ten path-based sets, ten direct setter calls, compiling ten paths, then invoking the
 * compiled paths. Each timed block repeats the same five property paths twice, so every timed
 * phase does comparable work.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.introspection.CompiledReflectionPath;
import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.introspection.ReflectUtil;
import it.galnetia.sbd.obj.Cell;
import it.galnetia.sbd.obj.DirectoryInfo;
import it.galnetia.sbd.obj.Place;
import it.galnetia.sbd.obj.Sample;
import it.galnetia.sbd.obj.Specimen;

public class TestReflectUtil {

	public static void main(String[] x) throws Exception {
		
		// Millisecond clock for the field-list lookups; the later phases use nanoTime for finer
		// resolution.
		long start = System.currentTimeMillis();
		// Only the elapsed time of the Specimen lookup is printed; its result is replaced by the
		// Sample list two lines below.
		DescribedPath[] al = PropertyFinder.getInjectedFieldList(Specimen.class);
		long stop = System.currentTimeMillis();
		System.out.println("------------------------------------------------------- "+(stop-start)+" millisec");

		start = System.currentTimeMillis();
		al = PropertyFinder.getInjectedFieldList(Sample.class);
		stop = System.currentTimeMillis();
		
		System.out.println("Recupero elenco campi --------------------------------- "+(stop-start)+" millisec");
		
		for (int i=0; i<al.length; i++) System.out.println(i+"  "+al[i]);
		
		// The direct-setter block dereferences getCell(), getDirectoryInfo() and getPlace(), so
		// these nested objects must exist before timing starts.
		Sample s = new Sample();
		s.setCell(new Cell());
		s.setDirectoryInfo(new DirectoryInfo());
		s.setPlace(new Place());
		
		start = System.nanoTime();
		// Paths use dotted property names, such as "Cell.ShapeName", to reach a property of a
		// nested object.
		ReflectUtil.setViaReflection(s, "Cell.ShapeName", "square");
		ReflectUtil.setViaReflection(s, "Date", "2010-06-20");
		ReflectUtil.setViaReflection(s, "DirectoryInfo.Note", "note");
		ReflectUtil.setViaReflection(s, "DirectoryInfo.ContainerName", "VEGASPIX");
		ReflectUtil.setViaReflection(s, "Place.Town", "Gualdo Tadino");
		ReflectUtil.setViaReflection(s, "Cell.ShapeName", "square");
		ReflectUtil.setViaReflection(s, "Date", "2010-06-20");
		ReflectUtil.setViaReflection(s, "DirectoryInfo.Note", "note");
		ReflectUtil.setViaReflection(s, "DirectoryInfo.ContainerName", "VEGASPIX");
		ReflectUtil.setViaReflection(s, "Place.Town", "Gualdo Tadino");
		stop = System.nanoTime();
		
		// Nanoseconds are divided by 1000 to get microseconds, then by the 10 calls to get a
		// per-call average. For example, 250000 ns gives 250, then 25 microsec. Integer division
		// drops any remainder.
		System.out.println("Impostazione proprieta via reflection ----------------- "+((stop-start)/1000/10)+" microsec");		
		
		start = System.nanoTime();
		s.getCell().setShapeName("square");
		s.setDate("2010-06-20");
		s.getDirectoryInfo().setNote("note");
		s.getDirectoryInfo().setContainerName("VEGASPIX");
		s.getPlace().setTown("Gualdo Tadino");
		s.getCell().setShapeName("square");
		s.setDate("2010-06-20");
		s.getDirectoryInfo().setNote("note");
		s.getDirectoryInfo().setContainerName("VEGASPIX");
		s.getPlace().setTown("Gualdo Tadino");
		stop = System.nanoTime();
		
		System.out.println("Impostazione proprieta via setter --------------------- "+((stop-start)/1000/10)+" microsec");		
		
		start = System.nanoTime();
		
		// One slot per call, so csp[i] matches the i-th path listed here and is invoked in the
		// same order below.
		CompiledReflectionPath[] csp = new CompiledReflectionPath[10];
		
		csp[0] = ReflectUtil.compileSetViaReflection(s, "Cell.ShapeName", "square");
		csp[1] = ReflectUtil.compileSetViaReflection(s, "Date", "2010-06-20");
		csp[2] = ReflectUtil.compileSetViaReflection(s, "DirectoryInfo.Note", "note");
		csp[3] = ReflectUtil.compileSetViaReflection(s, "DirectoryInfo.ContainerName", "VEGASPIX");
		csp[4] = ReflectUtil.compileSetViaReflection(s, "Place.Town", "Gualdo Tadino");
		csp[5] = ReflectUtil.compileSetViaReflection(s, "Cell.ShapeName", "square");
		csp[6] = ReflectUtil.compileSetViaReflection(s, "Date", "2010-06-20");
		csp[7] = ReflectUtil.compileSetViaReflection(s, "DirectoryInfo.Note", "note");
		csp[8] = ReflectUtil.compileSetViaReflection(s, "DirectoryInfo.ContainerName", "VEGASPIX");
		csp[9] = ReflectUtil.compileSetViaReflection(s, "Place.Town", "Gualdo Tadino");
		
		stop = System.nanoTime();
		
		System.out.println("Compilazione dei cammini dei setter ------------------- "+((stop-start)/1000/10)+" microsec");

		start = System.nanoTime();
		
		// Each compiled path is invoked with the same value it was compiled with, so the results
		// match the earlier phases.
		ReflectUtil.invokeCompiled(s, csp[0], "square");
		ReflectUtil.invokeCompiled(s, csp[1], "2010-06-20");
		ReflectUtil.invokeCompiled(s, csp[2], "note");
		ReflectUtil.invokeCompiled(s, csp[3], "VEGASPIX");
		ReflectUtil.invokeCompiled(s, csp[4], "Gualdo Tadino");
		ReflectUtil.invokeCompiled(s, csp[5], "square");
		ReflectUtil.invokeCompiled(s, csp[6], "2010-06-20");
		ReflectUtil.invokeCompiled(s, csp[7], "note");
		ReflectUtil.invokeCompiled(s, csp[8], "VEGASPIX");
		ReflectUtil.invokeCompiled(s, csp[9], "Gualdo Tadino");
		
		stop = System.nanoTime();
		
		System.out.println("Invocazione dei cammini dei setter -------------------- "+((stop-start)/1000/10)+" microsec");

	}

}
