/*
 * Warns when camera frames seem to reach a detector as Bitmaps. It keeps the arrival times of the
 * last five Bitmap frames and logs a warning when those five fit inside five seconds, at most once
 * every five seconds.
 */
package mlkit.vision;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class FrameFormatChecker {
    public static final GmsLogger logger = new GmsLogger("StreamingFormatChecker", "");
    public final LinkedList<Long> timestamps = new LinkedList<>();
    public long lastWarningTime = -1L;

    public final void checkFrame(InputImage inputImage) {
        // Only frames with format -1 (Bitmap input) are tracked
        if (inputImage.getFormat() == -1) {
            long now = SystemClock.elapsedRealtime();
            timestamps.add(now);
            if (timestamps.size() > 5) {
                timestamps.removeFirst();
            }
            if (timestamps.size() == 5) {
                Long first = timestamps.peekFirst();
                Preconditions.checkNotNull(first);
                // Example: Bitmap frames at 0, 1000, 2000, 3000 and 4000 ms give a span of 4000,
                // which is under 5000, so a warning is logged at 4000. A frame at 5000 again fills
                // the window but falls inside the five-second quiet period, so the next warning
                // comes no earlier than 9000.
                if (now - first < 5000L) {
                    if (lastWarningTime == -1L || now - lastWarningTime >= TimeUnit.SECONDS.toMillis(5L)) {
                        lastWarningTime = now;
                        GmsLogger warningLogger = logger;
                        // w() checks Log.WARN for the tag first, so nothing is formatted unless
                        // warnings are enabled for it.
                        warningLogger.w("StreamingFormatChecker",
                                "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                    }
                }
            }
        }
    }
}
