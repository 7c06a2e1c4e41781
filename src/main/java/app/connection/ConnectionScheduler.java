package app.connection;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public final class ConnectionScheduler {
    public static final ConnectionScheduler sharedInstance;
    public final ApiExceptionMapper dispatcher;

    static {
        // The shared instance is built once at class load with a new ApiExceptionMapper.
        ApiExceptionMapper dispatcher = new ApiExceptionMapper();
        Looper mainLooper = Looper.getMainLooper();
        sharedInstance = new ConnectionScheduler(dispatcher, mainLooper);
    }

    /**
     * Only the dispatcher is stored.
     */
    public ConnectionScheduler(ApiExceptionMapper dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
