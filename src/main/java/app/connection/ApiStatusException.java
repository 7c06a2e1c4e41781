/*
 * Checked exception that keeps a Status; its message is the status code, then ": ", then the
 * status message, so code 8 with a null message reads "8: ".
 */
package app.connection;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
