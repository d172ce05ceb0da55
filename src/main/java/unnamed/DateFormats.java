package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Writes a ParsedDate with a pattern such as "HH:mm dd ", in the device's time zone.
 */
public class DateFormats {
    final DateTimeFormatter formatter;

    DateFormats(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public static DateFormats forPattern(String pattern) {
        return new DateFormats(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    public String format(ParsedDate date) {
        return formatter.format(date.time);
    }
}
