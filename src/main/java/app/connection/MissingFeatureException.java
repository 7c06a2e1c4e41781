/*
 * Unchecked exception holding one Feature; getMessage prefixes "Missing " to String.valueOf of the
 * feature, so a null feature gives "Missing null".
 */
package app.connection;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final com.google.android.gms.common.Feature feature;

    public MissingFeatureException(com.google.android.gms.common.Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
