/*
 * Final subtype of ApiStatusException that hands its Status straight to the parent constructor.
 */
package app.connection;

import com.google.android.gms.common.api.Status;

public final class ApiStatusFailureException extends ApiStatusException {
    public ApiStatusFailureException(Status status) {
        super(status);
    }
}
