package it.galnetia.sbd.introspection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Descrive un getter con nomi e descrizioni in lingua inglese e italiana.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyDescription {
	/**
	 * Per campi da usare solo a fini interni, non da parte degli utenti.
	 * 
	 * @return se true la proprietà non viene rilevata
	 */
	public boolean notForUser() default false;
	/**
	 * Il nome alternativo in inglese della proprietà.
	 */
	public String name() default "";
	/**
	 * Il nome alternativo in italiano della proprietà.
	 */
	public String nome() default "";
	/**
	 * Eventuale descrizione del metodo, in inglese.
	 */
	public String description() default "";
	/**
	 * Eventuale descrizione del metodo, in italiano.
	 */
	public String descrizione() default "";
	/**
	 * Proprietà non utilizzabile per la ricerca; il getter viene considerato
	 * anche in assenza del setter corrispondente.
	 * 
	 * @return se true la proprietà non è utilizzabile per le ricerche
	 */
	public boolean notForSearch() default false;
	/**
	 * Proprietà utilizzabile solo per la ricerca.
	 * 
	 * @return se true la proprietà serve solo per la ricerca
	 */
	public boolean onlySearch() default false;

	/**
	 * Se indicato sostituisce l'xpath relativo ricavato dal nome del getter.
	 * 
	 * @return l'xpath relativo al containing object
	 */
	public String xpath() default "";

	/**
	 * Livello di dettaglio della proprietà: 0 per le proprietà principali, valori maggiori per
	 * quelle di dettaglio.
	 */
	public int detailLevel() default 0;
}
