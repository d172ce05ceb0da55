/*
 * Parses the server's ISO 8601 offset timestamps into ParsedDate through one shared, stateless
 * instance; text that does not match makes ZonedDateTime.parse throw DateTimeParseException.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Reads the server's timestamps, ISO 8601 with an offset, e.g. "2026-03-03T14:05:00Z".
 */
public class DateParsers {
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private static final DateParsers DEFAULT = new DateParsers();

    public static DateParsers defaultParser() {
        return DEFAULT;
    }

    public ParsedDate parse(String text) {
        return new ParsedDate(ZonedDateTime.parse(text, FORMAT));
    }
}
