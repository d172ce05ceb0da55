package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text with the first occurrence of a word in the given colour.
 */
public class TextHighlighter {

    public static void highlight(TextView textView, String text, String word, int color) {
        Spannable spannable = new SpannableString(text);
        int start = text.indexOf(word);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + word.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
