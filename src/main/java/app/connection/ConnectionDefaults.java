package app.connection;

public interface ConnectionDefaults {
    /**
     * The library's one shared NoOptions instance.
     */
    public static final com.google.android.gms.common.api.Api.ApiOptions.NoOptions EMPTY_CALLBACK = com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS;
}
