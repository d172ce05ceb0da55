/*
 * Finds how much of a message fits in wrapLength pixels, charging xOffset for the space after each
 * word, and returns the fitting text together with a Float width.
 */
package unnamed;

import android.graphics.Paint;

public class TextWrapper {

    static final Paint textPaint = new Paint();

    public static Object[] wrapText(String message, Paint messagePaint, float xOffset, float wrapLength) {

        String[] words = message.split("\\s");
        float spaceWidth = xOffset;
        float linewidth = wrapLength;
        String line = "";
        Object[] result = null;
        final int wordsLength = words.length;

        for(int i = 0; i < wordsLength; i++) {
            String word = words[i];

            float wordWidth = messagePaint.measureText(word);

            linewidth -= wordWidth;
            if (linewidth <= 0) {
                // Example: with wrapLength 100, xOffset 5 and word widths 30, 40, 40, the room
                // falls to 20 after two words and the third word takes it to -20, so this returns
                // the first two words with 25.
                result = new Object[] {line, linewidth + wordWidth + xOffset};
                break;
            } else {
                line += word + " ";
                linewidth -= spaceWidth;
            }
        }

        if (result == null) {
            if  (messagePaint.measureText(message) <= wrapLength) {
                // Float.MIN_VALUE is the smallest positive float, not a negative number.
                result = new Object[] {message, Float.MIN_VALUE};
            } else {
                result = new Object[] {line, linewidth};
            }
        }
        return result;
    }
}
