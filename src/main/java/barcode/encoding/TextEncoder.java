/*
 * Encodes input characters as small values, groups them three at a time and writes each full group
 * with writeNextChunk. After each group, a look-ahead can end the mode early and switch to ASCII.
 * finish rewinds past any characters still buffered, so a later encoder handles them. It may also
 * append one codeword and then sets ASCII as the default next encoding.
 */
package barcode.encoding;

import common.util.EncodingUtils;

public final class TextEncoder extends ChunkEncoder {
   @Override
   public int encodeChar(char c, StringBuilder sb) {
      char val;
      if(c != '\r') {
         if(c != ' ') {
            if(c != '*') {
               if(c != '>') {
                  if(c >= '0' && c <= '9') {
                     val = (char)(c - 48 + 4);
                  } else {
                     if(c < 'A' || c > 'Z') {
                        EncodingUtils.throwIllegalChar(c);
                        throw null;
                     }

                     val = (char)(c - 65 + 14);
                  }
               } else {
                  val = 2;
               }
            } else {
               val = 1;
            }
         } else {
            val = 3;
         }
      } else {
         val = 0;
      }

      sb.append(val);
      return 1;
   }

   @Override
   public int getChunkSize() {
      return 3;
   }

   @Override
   public void encode(EncodingContext context) {
      StringBuilder buffer = new StringBuilder();

      while(context.hasMoreCharacters()) {
         char c = context.getCurrentChar();
         ++context.pos;
         this.encodeChar(c, buffer);
         // A group is written only when the buffer length reaches a multiple of three.
         if(buffer.length() % this.getChunkSize() == 0) {
            writeNextChunk(context, buffer);
            // stop here when the look-ahead suggests another encoding
            if(EncodingUtils.lookAhead(context.message, context.pos, EncodingUtils.X12) != EncodingUtils.X12) {
               context.newEncoding = EncodingUtils.ASCII;
               break;
            }
         }
      }

      finish(context, buffer);
   }

   @Override
   public void finish(EncodingContext context, StringBuilder buffer) {
      context.updateSymbolInfo();
      int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
      // Moves pos back by the one or two leftover buffered values, so those characters are read
      // again.
      context.pos -= buffer.length();
      // Adds the codeword unless the remaining characters equal the free capacity and both are at
      // most one. With 1 remaining and 1 free, nothing is appended.
      if(context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
         context.codewords.append('\u00fe');
      }

      if(context.newEncoding < 0) {
         context.newEncoding = EncodingUtils.ASCII;
      }
   }
}
