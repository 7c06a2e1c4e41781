package app.connection;

/**
 * Supplies the api features a caller needs before it can proceed.
 */
public interface FeatureProvider {
    api.Feature[] getRequiredFeatures();
}
