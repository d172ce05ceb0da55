package unnamed;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

/**
 * The current time, whose timestamp prints in the form DateParsers reads.
 */
public class TimeUtil {
    final ParsedDate timestamp;

    TimeUtil(ParsedDate timestamp) {
        this.timestamp = timestamp;
    }

    public static TimeUtil now() {
        return new TimeUtil(new ParsedDate(ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS)));
    }

    public ParsedDate getTimestamp() {
        return timestamp;
    }
}
