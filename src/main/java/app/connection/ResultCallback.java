/*
 * Single-method callback that receives a com.google.android.gms Result object.
 */
package app.connection;

public interface ResultCallback {
    void onResult(com.google.android.gms.common.api.Result result);
}
