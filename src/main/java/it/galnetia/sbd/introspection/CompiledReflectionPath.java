package it.galnetia.sbd.introspection;

import java.lang.reflect.Method;

/**
 * Contiene la descrizione di una catena di getter (metodi "get") per accedere a valori,
 * potenzialmente anche molto profondi, dell'oggetto-radice. In somma, contiene una catena
 * di getter, il setter da chiamare sull'ultimo oggetto raggiunto
 * e la classe del tipo accettato dal setter per il parametro.
 */
public class CompiledReflectionPath {
	/**
	 * gets: zero o più metodi di tipo "get" da chiamare a partire dall'oggetto di radice
	 * setter: il metodo "set" da chiamare, se esiste, sull'ultimo oggetto raggiunto
	 * lastParameterType: il tipo del parametro che il metodo setter richiede
	 */
	Method gets[]=null;
	/**
	 * Fields are package-private and all start null, so only code in this package fills them. A
	 * null setter means none exists.
	 */
	Method setter=null;
	Class<?> lastParameterType=null;
}
