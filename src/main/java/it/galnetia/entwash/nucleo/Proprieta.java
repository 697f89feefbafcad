package it.galnetia.entwash.nucleo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Le impostazioni del programma, lette da it/galnetia/entwash/entwash.properties; una proprieta'
 * di sistema con lo stesso nome ha la precedenza.
 */
public class Proprieta {

	private static final Properties proprieta = new Properties();

	static {
		try (InputStream in = Proprieta.class.getResourceAsStream("/it/galnetia/entwash/entwash.properties")) {
			proprieta.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String recupera(String chiave) {
		return System.getProperty(chiave, proprieta.getProperty(chiave));
	}
}
