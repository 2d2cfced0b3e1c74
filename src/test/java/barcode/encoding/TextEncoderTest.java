/*
 * Checks TextEncoder against zxing's high-level encoder on X12-style input, and checks where it
 * stops or refuses input.
 */
package barcode.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import org.junit.Test;

public class TextEncoderTest {
    /**
     * Encodes from position 0 in a fresh context and returns only the codewords, ignoring pos and
     * newEncoding.
     */
    static String encode(String message) {
        EncodingContext context = new EncodingContext(message);
        new TextEncoder().encode(context);
        return context.codewords.toString();
    }

    @Test
    public void encodesX12AsZxingDoesAfterItsLatch() {
        String message = "ABC>DEF*GHI JKL";
        String zxing = HighLevelEncoder.encodeHighLevel(message);
        assertEquals(238, zxing.charAt(0));
        String ours = encode(message);
        // five chunks of two codewords fill a symbol of ten, so no unlatch follows
        assertEquals(10, ours.length());
        // zxing's first codeword, asserted above to be 238, is skipped, so only what follows it is
        // compared.
        assertEquals(zxing.substring(1, 1 + ours.length()), ours);
    }

    @Test
    public void lowercaseTextEndsX12AfterAChunkAndIsRefusedInsideOne() {
        EncodingContext context = new EncodingContext("ABCdefghijkl");
        new TextEncoder().encode(context);
        // Only the first three characters form a chunk before the lowercase run starts, and
        // newEncoding 0 is EncodingUtils.ASCII.
        assertEquals(3, context.pos);
        assertEquals(0, context.newEncoding);

        assertThrows(IllegalArgumentException.class, () -> encode("AbCDEF"));
    }
}
