/*
 * Times how long PropertyFinder takes to collect the DescribedPath entries of a class, given by
 * name as the sole argument or else Sample. It prints them as a table whose first three columns
 * are padded to the widest value of each.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.introspection.DescribedPath;
import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.obj.Sample;

public class RecuperoInformazioni {
	
	public static void main(String args[]) throws Exception{
		long start = System.currentTimeMillis();
		Class<?> bersaglio;
		
		if (args.length == 1){
			bersaglio = Class.forName(args[0]);
		}else{
			bersaglio = Sample.class;
		}
		
		DescribedPath[] al = PropertyFinder.getInjectedFieldList(bersaglio);		 
		long end = System.currentTimeMillis();
		System.out.println("oggetto: " + bersaglio.getCanonicalName());
		System.out.println("tempo: " + (end-start));
		
		// determiniamo la lunghezza massima delle varie stringhe
		int maxToString = 0;
		int maxXpath = 0;
		int maxSimpleName = 0;
		// This first pass finds the widest toString, xpath and simple type name, so the second
		// pass can pad each column.
		for (int i = 0; i < al.length; i++){
			if (al[i].toString().length() > maxToString)
				maxToString = al[i].toString().length();
			if (al[i].getXpath().length() > maxXpath)
				maxXpath = al[i].getXpath().length();
			if (al[i].tipoJava.getSimpleName().length() > maxSimpleName)
				maxSimpleName = al[i].tipoJava.getSimpleName().length();
		}
		

		for (int i=0; i<al.length; i++){
			// Widths are spliced into the pattern, so a widest xpath of 12 gives %-12s, which
			// left-aligns each value in that column.
			String testo = String.format("%-"+maxToString+"s %-"+maxXpath+"s %-"+maxSimpleName+"s  \u276e%s \u2588 %s\u276f %s", al[i].toString(), al[i].getXpath(), al[i].tipoJava.getSimpleName(), al[i].getNome(), al[i].getName(), al[i].getDescrizione() );
			System.out.println( testo );
		}
	}

}
