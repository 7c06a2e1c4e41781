/*
 * Callable that does nothing and returns null; DetectorBase hands it to callAfterLoad so the call
 * only triggers model loading.
 */
package mlkit.vision;

import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.GmsLogger;

public final class NoOpTask implements Callable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final Object call() {
        GmsLogger logger = DetectorBase.logger;
        return null;
    }
}
