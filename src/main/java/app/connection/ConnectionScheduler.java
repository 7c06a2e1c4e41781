package app.connection;

import android.os.Looper;

import scheduling.Dispatcher;

public final class ConnectionScheduler {
    public static final ConnectionScheduler sharedInstance;
    public final Dispatcher dispatcher;

    static {
        // The shared instance is built once at class load with a new Dispatcher.
        Dispatcher dispatcher = new Dispatcher();
        Looper mainLooper = Looper.getMainLooper();
        sharedInstance = new ConnectionScheduler(dispatcher, mainLooper);
    }

    /**
     * Only the dispatcher is stored.
     */
    public ConnectionScheduler(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
