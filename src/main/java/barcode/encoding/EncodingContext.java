/*
 * Carries one message through the encoders: they read from pos, append to codewords and set
 * newEncoding, while updateSymbolInfo keeps symbolInfo large enough for the codewords written so
 * far.
 */
package barcode.encoding;

/**
 * The state of encoding one message: the position of the next character, the codewords written
 * so far, and the smallest Data Matrix symbol that holds them.
 */
public class EncodingContext {
   public final String message;
   /**
    * Index of the next unread character. Nothing here moves it, so the encoders advance it, and
    * getCurrentChar throws once it reaches the message length.
    */
   public int pos;
   public final StringBuilder codewords = new StringBuilder();
   /**
    * The encodation to switch to, or -1 while no switch is asked for.
    */
   public int newEncoding = -1;
   public SymbolInfo symbolInfo;

   public EncodingContext(String message) {
      this.message = message;
   }

   public int getCodewordCount() {
      return codewords.length();
   }

   public int getRemainingCharacters() {
      return message.length() - pos;
   }

   public boolean hasMoreCharacters() {
      return pos < message.length();
   }

   public char getCurrentChar() {
      return message.charAt(pos);
   }

   /**
    * Moves to the smallest symbol that holds the codewords written so far, when the current one
    * is too small.
    */
   public void updateSymbolInfo() {
      // symbolInfo is null on the first call, so a size is always picked. It is replaced only when
      // the count exceeds its capacity, so it never shrinks.
      if (symbolInfo == null || getCodewordCount() > symbolInfo.dataCapacity) {
         symbolInfo = new SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(getCodewordCount()).getDataCapacity());
      }
   }

   /**
    * A Data Matrix symbol size, by the number of data codewords it holds.
    */
   public static class SymbolInfo {
      public final int dataCapacity;

      public SymbolInfo(int dataCapacity) {
         this.dataCapacity = dataCapacity;
      }
   }
}
