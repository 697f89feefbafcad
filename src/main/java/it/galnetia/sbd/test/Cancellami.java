/*
 * Console entry point that passes one fixed path to PropertyFinder.cerca and prints the nome of
 * each returned SchemaAnnotation after two dashed separator lines.
 */
package it.galnetia.sbd.test;

import it.galnetia.sbd.introspection.PropertyFinder;
import it.galnetia.sbd.introspection.SchemaAnnotation;

import java.util.ArrayList;

public class Cancellami
{
	public static void main(String[] args)
	{
		System.out.println("---------------------------------------------");
		ArrayList<SchemaAnnotation> annotazioniDaSchema = PropertyFinder.cerca("/Sample/Place/ProtectedArea@type");
		System.out.println("---------------------------------------------");
		for(SchemaAnnotation sa : annotazioniDaSchema)
		{
			// Prints one line per annotation, in the list's order; an empty list prints nothing
			// after the separators.
			System.out.println(sa.nome);
		}
	}
}
