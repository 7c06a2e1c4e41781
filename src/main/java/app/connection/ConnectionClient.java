package app.connection;

import java.util.Set;

import nodes.VirtualNodeProvider;

/**
 * Operations a connectable client exposes: scopes, lifecycle, state queries, features,
 * authentication and listeners.
 */
public interface ConnectionClient {
    Set getRequiredScopes();

    void setTag(String tag);

    String getEndpointName();

    void connect();

    void disconnect();

    boolean isConnected();

    boolean isAvailable();

    int getConnectionState();

    api.Feature[] getFeatures();

    boolean requiresSignIn();

    void requestAuth(client.AuthRequest authRequest, Set scopes);

    void registerCallbacks(client.ClientCallbacks callbacks);

    /**
     * The listener is typed as VirtualNodeProvider.
     */
    void attachListener(VirtualNodeProvider listener);
}
