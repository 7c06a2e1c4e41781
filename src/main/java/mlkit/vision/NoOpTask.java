package mlkit.vision;

import java.util.concurrent.Callable;

import logging.TagLogger;

/**
 * Callable with no work, used as the task to run once the model has loaded; always returns null.
 */
public final class NoOpTask implements Callable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final Object call() {
        TagLogger logger = DetectorBase.logger;
        return null;
    }
}
