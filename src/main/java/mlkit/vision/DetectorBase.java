/*
 * Base for ML Kit detectors that keeps a model task loaded for its lifetime. The constructor pins
 * the task and schedules a no-op call after load, which starts loading and logs any failure on the
 * main thread. close, which also runs on the owner's ON_DESTROY, cancels that pending call and
 * unpins the task.
 */
package mlkit.vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.sdkinternal.MLTask;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DetectorBase implements Closeable, LifecycleObserver {
    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final MLTask detector;

    public final CancellationTokenSource taskQueue;

    public final Executor executor;

    public DetectorBase(MLTask options, Executor executor) {
        this.detector = options;
        this.taskQueue = new CancellationTokenSource();
        this.executor = executor;
        options.pin();
        // The token lets close cancel the preload call if it has not run yet.
        CancellationToken token = taskQueue.getToken();
        Task acquirePermitTask = options.callAfterLoad(executor, NoOpTask.INSTANCE, token);
        ModelPreloadRegistrar failureListener = ModelPreloadRegistrar.INSTANCE;
        acquirePermitTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes close idempotent: only the first call cancels and unpins, so a later
        // explicit close after ON_DESTROY does nothing.
        if (!this.closed.getAndSet(true)) {
            taskQueue.cancel();
            MLTask handle = this.detector;
            Executor releaseExecutor = this.executor;
            // Closing with no pin held means the counts are out of balance, so unpin throws instead
            // of releasing.
            handle.unpin(releaseExecutor);
        }
    }
}
