package unnamed;

import android.text.Html;

public class HtmlUtils {
    /**
     * Returns the text content of input with the markup removed and entities decoded.
     */
    public static String stripHtml(String input) {
        return Html.fromHtml(input).toString();
    }
}
