package time;

import java.time.Instant;

/**
 * Something that can be converted to an {@link Instant}.
 */
public interface InstantConvertible {

    /**
     * TimeInstant's version throws DateParseException for seconds outside Instant's range.
     */
    Instant toInstant();
}
