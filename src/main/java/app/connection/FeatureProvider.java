/*
 * Single-method interface that reports the array of Feature objects an implementer requires.
 */
package app.connection;

public interface FeatureProvider {
    com.google.android.gms.common.Feature[] getRequiredFeatures();
}
