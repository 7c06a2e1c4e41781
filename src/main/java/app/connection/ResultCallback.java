package app.connection;

/**
 * Receives the result of an api call when it completes.
 */
public interface ResultCallback {
    void onResult(api.CallResult result);
}
