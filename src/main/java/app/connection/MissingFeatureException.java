package app.connection;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final api.Feature feature;

    public MissingFeatureException(api.Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
