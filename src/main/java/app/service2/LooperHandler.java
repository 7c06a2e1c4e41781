/*
 * A Handler that posts to whichever Looper it is given, optionally with a callback for incoming
 * messages. The int overload still binds to the passed looper, not the main one.
 */
package app.service2;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, int i) {
        super(looper);
        switch (i) {
            case 1:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
