/*
 * Callback pair for a connection coming up and for its suspension with an int cause.
 */
package app.connection;

public interface ConnectionCallbacks {
    void onConnected();
    void onConnectionSuspended(int cause);
}
