/*
 * Contract for a client connection: connect and disconnect, queries for connection state,
 * availability and features, scope and sign-in requirements, auth requests, and registration of
 * callbacks for connection progress and for sign-out.
 */
package app.connection;

import java.util.Set;

import com.google.android.gms.common.internal.BaseGmsClient;

public interface ConnectionClient {
    Set getRequiredScopes();

    void setTag(String tag);

    String getEndpointName();

    void connect();

    void disconnect();

    boolean isConnected();

    boolean isAvailable();

    int getConnectionState();

    com.google.android.gms.common.Feature[] getFeatures();

    boolean requiresSignIn();

    void requestAuth(com.google.android.gms.common.internal.IAccountAccessor authRequest, Set scopes);

    void registerCallbacks(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

    /**
     * The listener is typed as the sign-out callbacks.
     */
    void attachListener(BaseGmsClient.SignOutCallbacks listener);
}
