package unnamed;

import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * A point in time read by DateParsers, seen in the device's time zone. toString gives the shared
 * DateParsers form back.
 */
public class ParsedDate implements Comparable<ParsedDate> {
    final ZonedDateTime time;

    ParsedDate(ZonedDateTime time) {
        this.time = time.withZoneSameInstant(ZoneId.systemDefault());
    }

    /**
     * 1 for January to 12 for December.
     */
    public int getMonthOfYear() {
        return time.getMonthValue();
    }

    @Override
    public int compareTo(ParsedDate another) {
        return time.toInstant().compareTo(another.time.toInstant());
    }

    @Override
    public String toString() {
        return DateParsers.FORMAT.format(time);
    }
}
