/*
 * Converts an epoch second plus a nanosecond adjustment into a java.time.Instant. Seconds outside
 * Instant's range throw DateTimeException. Otherwise the adjustment is split by floor division
 * into whole seconds and a non-negative nanosecond part. A total that overflows or passes
 * Instant's limits is clamped to Instant.MIN or Instant.MAX.
 */
package time;

import java.time.DateTimeException;
import java.time.Instant;

public final class TimeInstant implements InstantConvertible {

    public final long epochSecond;

    public final int nanoAdjustment;

    /**
     * The parameter order is nanoAdjustment first, then epochSecond.
     */
    public TimeInstant(int nanoAdjustment, long epochSecond) {
        this.epochSecond = epochSecond;
        this.nanoAdjustment = nanoAdjustment;
    }

    @Override
    public final Instant toInstant() {
        long minSeconds = Instant.MIN.getEpochSecond();
        long epochSecond = this.epochSecond;
        if (epochSecond < minSeconds || epochSecond > Instant.MAX.getEpochSecond()) {
            throw new DateTimeException(
                    "The parsed date is outside the range representable by Instant (Unix epoch second " + epochSecond + ")");
        }
        long nanos = nanoAdjustment;
        // Floor division of the nanoseconds by one second
        long extraSeconds = nanos / 1000000000L;
        // XOR with the positive constant is negative only when nanos is negative. When there is
        // also a remainder, the truncated quotient is lowered by one: -1 ns gives quotient 0,
        // which becomes -1 second.
        if ((nanos ^ 0x3b9aca00L) < 0L && extraSeconds * 1000000000L != nanos) {
            extraSeconds += -1L;
        }
        long seconds = epochSecond + extraSeconds;
        Instant instant;
        if ((epochSecond ^ seconds) < 0L && (extraSeconds ^ epochSecond) >= 0L) {
            // The sum overflowed, so clamp to the bound on the side of the overflow
            instant = epochSecond > 0L ? Instant.MAX : Instant.MIN;
        } else if (seconds < -31557014167219200L) {
            // A total beyond Instant's limits is clamped instead of throwing.
            instant = Instant.MIN;
        } else if (seconds > 31556889864403199L) {
            instant = Instant.MAX;
        } else {
            // Example: nanos -1 leaves remainder -1. The mask then adds one second's worth, which
            // gives 999999999 ns, while seconds was already lowered by one.
            long nanoRemainder = nanos % 1000000000L;
            // Floor modulo, so the nanosecond part is never negative
            instant = Instant.ofEpochSecond(seconds, (int) (nanoRemainder
                    + (((nanoRemainder ^ 0x3b9aca00L) & (-nanoRemainder | nanoRemainder)) >> 63 & 0x3b9aca00L)));
        }
        return instant;
    }
}
