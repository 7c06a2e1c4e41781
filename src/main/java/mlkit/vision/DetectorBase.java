package mlkit.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import async.CompletionSource;
import async.MainExecutors;
import async.PendingResult;

import detection.VisionTask;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.TagLogger;

import models.ModelHandle;

import tokens.TokenSource;

import work.IndexedRunnable;

/**
 * Base for detectors: pins the model on construction and releases it once on close.
 */
public abstract class DetectorBase implements Closeable, LifecycleObserver {
    public static final TagLogger logger = new TagLogger("MobileVisionBase", 1, "");
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final ModelHandle detector;

    public final TokenSource taskQueue;

    public final Executor executor;

    public DetectorBase(VisionTask options, Executor executor) {
        this.detector = options;
        // The token from this source is passed to the preload call, so cancelling it in close
        // stops a pending load.
        this.taskQueue = new TokenSource(4);
        this.executor = executor;
        // The pin count is raised before the load is scheduled; close requires it to be positive.
        options.pinCount.incrementAndGet();
        TokenSource token = (TokenSource) taskQueue.token;
        PendingResult acquirePermitTask = options.runWhenLoaded(executor, NoOpTask.INSTANCE, token);
        ModelPreloadRegistrar failureListener = ModelPreloadRegistrar.INSTANCE;
        // Preload failures are only logged, so construction never fails because of them.
        acquirePermitTask.addFailureListener(MainExecutors.DEFAULT, failureListener);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes close idempotent; a second call does nothing.
        if (!this.closed.getAndSet(true)) {
            taskQueue.cancel();
            ModelHandle handle = this.detector;
            Executor releaseExecutor = this.executor;
            // Closing with no pin held means the counts are out of balance, so it throws instead
            // of releasing.
            if (handle.pinCount.get() <= 0) {
                throw new IllegalStateException();
            }
            CompletionSource completion = new CompletionSource();
            IndexedRunnable releaseTask = new IndexedRunnable(handle, 3, completion);
            handle.executorQueue.submit(releaseTask, releaseExecutor);
        }
    }
}
