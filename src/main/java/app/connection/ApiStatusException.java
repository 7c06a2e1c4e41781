package app.connection;

import com.google.android.gms.common.api.Status;

/**
 * The message is status.R, a colon, then status.S, or nothing after the colon when S is null.
 */
public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.R + ": " + (status.S == null ? "" : status.S));
        this.status = status;
    }
}
