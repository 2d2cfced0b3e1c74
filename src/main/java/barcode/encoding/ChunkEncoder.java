/*
 * Declares the per-character, per-chunk and ending steps of an encoder that works on an
 * EncodingContext, plus the one packing step they share.
 */
package barcode.encoding;

/**
 * An encoder that turns characters into values and writes them in chunks of codewords.
 */
public abstract class ChunkEncoder {
   /**
    * Appends the values of c to sb and returns how many were appended.
    */
   public abstract int encodeChar(char c, StringBuilder sb);

   /**
    * How many values make one chunk.
    */
   public abstract int getChunkSize();

   /**
    * Works on the shared context; TextEncoderTest shows this step advancing pos and setting
    * newEncoding when it stops.
    */
   public abstract void encode(EncodingContext context);

   /**
    * Ends the encoding, with the values in buffer not yet written.
    */
   public abstract void finish(EncodingContext context, StringBuilder buffer);

   /**
    * Writes the first three values v1, v2, v3 of the buffer as the two codewords of
    * 1600 * v1 + 40 * v2 + v3 + 1, high byte first, and removes them from the buffer.
    */
   public static void writeNextChunk(EncodingContext context, StringBuilder buffer) {
      // The buffer must hold at least three values. Example: values 1, 2, 3 give 1600 + 80 + 3 + 1
      // = 1684, written as 6 and 148. Values below 40 keep the sum at most 64000, so the high byte
      // stays below 256.
      int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
      context.codewords.append((char) (value / 256)).append((char) (value % 256));
      buffer.delete(0, 3);
   }
}
