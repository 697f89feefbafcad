/*
 * Checks that InputStreamMisuratore counts the bytes it reads from a ten-byte stream, whether they
 * are read one at a time, into a whole array, or into an array with an offset.
 */
package it.galnetia.entwash.nucleo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class InputStreamMisuratoreTest {

	@Test
	public void contaIByteLetti() throws Exception {
		InputStreamMisuratore misuratore = new InputStreamMisuratore(new ByteArrayInputStream(new byte[10]));
		misuratore.read();
		misuratore.read(new byte[4]);
		misuratore.read(new byte[8], 0, 3);
		// After 1 + 4 + 3 bytes only two remain, so this read returns 2 and the count reaches
		// exactly 10.
		misuratore.read(new byte[8]);
		assertEquals(10, misuratore.getbytesLetti());
	}
}
