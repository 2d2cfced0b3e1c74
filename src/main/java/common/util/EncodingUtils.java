/*
 * Holds the encodation ids and the look-ahead that picks among them. lookAhead adds up each
 * character's cost in every encodation, in twelfths of a codeword. It decides early once four
 * characters are seen and one encodation clearly wins; otherwise it compares the rounded totals at
 * the end of the message.
 */
package common.util;

/**
 * Helpers of the Data Matrix encoders.
 */
public final class EncodingUtils {
   public static final int ASCII = 0;
   public static final int C40 = 1;
   public static final int TEXT = 2;
   public static final int X12 = 3;
   public static final int EDIFACT = 4;
   public static final int BASE256 = 5;

   public static void throwIllegalChar(char c) {
      throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ")");
   }

   /**
    * The look-ahead test of ISO/IEC 16022 annex P: the encodation best suited to the message from
    * pos on, starting in currentEncoding (one of the constants above).
    */
   public static int lookAhead(CharSequence message, int pos, int currentEncoding) {
      // With nothing left to read, including pos past the end, the current encodation is kept.
      if (pos >= message.length()) {
         return currentEncoding;
      }
      // Counts are in twelfths of a codeword, so that halves, thirds and quarters add up exactly.
      int[] counts;
      // The starting counts are switching costs. From ASCII it costs one codeword to latch to any
      // other encodation, plus a quarter more for BASE256. From another encodation it costs one
      // codeword back to ASCII and two for the rest, except the current one, which is free.
      if (currentEncoding == ASCII) {
         counts = new int[] {0, 12, 12, 12, 12, 15};
      } else {
         counts = new int[] {12, 24, 24, 24, 24, 27};
         counts[currentEncoding] = 0;
      }
      for (int p = pos; ; p++) {
         // At the end, each total is rounded up to whole codewords. ASCII wins ties; BASE256,
         // EDIFACT, TEXT and X12 must each beat all the others strictly, checked in that order;
         // C40 is what remains.
         if (p == message.length()) {
            for (int mode = ASCII; mode <= BASE256; mode++) {
               counts[mode] = roundUp(counts[mode]);
            }
            if (counts[ASCII] <= min(counts, ASCII)) {
               return ASCII;
            }
            for (int mode : new int[] {BASE256, EDIFACT, TEXT, X12}) {
               if (counts[mode] < min(counts, mode)) {
                  return mode;
               }
            }
            return C40;
         }
         char c = message.charAt(p);
         boolean extended = c > 127;
         // Example for "1234" from ASCII: the ASCII count goes 6, 12, 18, 24, while C40, TEXT and
         // X12 reach 44. At the fourth character, 24 + 12 = 36 is at most 44, so ASCII is returned
         // before the end.
         if (c >= '0' && c <= '9') {
            counts[ASCII] += 6;
         } else {
            // A non-digit can't share a codeword, so a pending half codeword is rounded up first.
            counts[ASCII] = roundUp(counts[ASCII]) + (extended ? 24 : 12);
         }
         boolean digitSpaceOrCapital = c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
         boolean x12Native = digitSpaceOrCapital || c == '\r' || c == '*' || c == '>';
         counts[C40] += digitSpaceOrCapital ? 8 : extended ? 32 : 16;
         counts[TEXT] += c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') ? 8 : extended ? 32 : 16;
         counts[X12] += x12Native ? 8 : extended ? 52 : 40;
         counts[EDIFACT] += c >= ' ' && c <= '^' ? 9 : extended ? 51 : 39;
         counts[BASE256] += 12;

         // No early decision is taken before four characters from pos have been counted.
         if (p - pos + 1 < 4) {
            continue;
         }
         if (counts[ASCII] + 12 <= min(counts, ASCII)) {
            return ASCII;
         }
         if (counts[BASE256] + 12 <= counts[ASCII] || counts[BASE256] + 12 < min(counts, BASE256)) {
            return BASE256;
         }
         for (int mode : new int[] {EDIFACT, TEXT, X12}) {
            if (counts[mode] + 12 < min(counts, mode)) {
               return mode;
            }
         }
         int c40 = counts[C40] + 12;
         if (c40 < counts[ASCII] && c40 < counts[BASE256] && c40 < counts[EDIFACT] && c40 < counts[TEXT]) {
            if (counts[C40] < counts[X12]) {
               return C40;
            }
            // On a tie with X12, the characters after p are scanned. The first terminator or
            // separator that comes before any character outside digits, space and capitals chooses
            // X12; otherwise C40 wins, including at the end of the message.
            if (counts[C40] == counts[X12]) {
               // X12 only when a terminator or separator comes before a character it can't take.
               for (int q = p + 1; q < message.length(); q++) {
                  char t = message.charAt(q);
                  if (t == '\r' || t == '*' || t == '>') {
                     return X12;
                  }
                  if (t != ' ' && !(t >= '0' && t <= '9') && !(t >= 'A' && t <= 'Z')) {
                     break;
                  }
               }
               return C40;
            }
         }
      }
   }

   /**
    * Rounds up to a multiple of 12, so 13 becomes 24 and 24 stays 24.
    */
   private static int roundUp(int twelfths) {
      return (twelfths + 11) / 12 * 12;
   }

   /**
    * The smallest count of the encodations other than mode.
    */
   private static int min(int[] counts, int mode) {
      int min = Integer.MAX_VALUE;
      for (int other = ASCII; other <= BASE256; other++) {
         if (other != mode) {
            min = Math.min(min, counts[other]);
         }
      }
      return min;
   }
}
