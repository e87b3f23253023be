/*
 * Builds lookup tables between bytes and hexadecimal text when the class loads. hexByteLookup
 * turns a byte into its two lowercase hex characters, and hexDigitValues turns a character code
 * into its digit value. Other tables built in the same block stay local and are not published.
 */
package text;

public abstract class HexTables {
    public static final long[] hexDigitValues;
    public static final int[] hexByteLookup = new int[256];

    static {
        int upperDigitIndex = 0;
        for (int value = 0; value < 256; value++) {
            int[] lookup = hexByteLookup;
            String digits = "0123456789abcdef";
            // Packs the high-nibble digit into bits 8 to 15 and the low-nibble digit into bits 0
            // to 7, so 0xA5 becomes 'a' << 8 | '5'.
            lookup[value] = (digits.charAt(value >> 4) << 8) | digits.charAt(value & 15);
        }
        int[] upperByteLookup = new int[256];
        for (int value = 0; value < 256; upperByteLookup[value] = "0123456789ABCDEF".charAt(value & 15) | ("0123456789ABCDEF".charAt(value >> 4) << 8), value++) {
        }
        int[] digitInts = new int[256];
        for (int index = 0; index < 256; index++) {
            digitInts[index] = -1;
        }
        int lowerIndex = 0;
        int lowerValue = 0;
        while (lowerIndex < 16) {
            digitInts["0123456789abcdef".charAt(lowerIndex)] = lowerValue;
            lowerIndex++;
            lowerValue++;
        }
        int upperValue = 0;
        while (upperDigitIndex < 16) {
            digitInts["0123456789ABCDEF".charAt(upperDigitIndex)] = upperValue;
            upperDigitIndex++;
            upperValue++;
        }
        long[] digitValues = new long[256];
        // Every code that is not a hex digit keeps -1, and upper and lower case map to the same
        // value, so both 'f' and 'F' give 15.
        for (int index = 0; index < 256; index++) {
            digitValues[index] = -1;
        }
        int lowerLongIndex = 0;
        long lowerLongValue = 0;
        while (lowerLongIndex < 16) {
            digitValues["0123456789abcdef".charAt(lowerLongIndex)] = lowerLongValue;
            lowerLongIndex++;
            lowerLongValue++;
        }
        int upperLongIndex = 0;
        long upperLongValue = 0;
        while (upperLongIndex < 16) {
            digitValues["0123456789ABCDEF".charAt(upperLongIndex)] = upperLongValue;
            upperLongIndex++;
            upperLongValue++;
        }
        hexDigitValues = digitValues;
    }
}
