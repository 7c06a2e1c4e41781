/*
 * Connects a Task success callback to a Kotlin one-argument function. onSuccess passes the result
 * object on unchanged and ignores whatever the handler returns.
 */
package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener of the QR scan screen's barcode tasks: hands the task's result to the wrapped
 * handler. {@link #kind} tells the call sites apart (8 for a picked image, 9 for a camera frame);
 * both forward the result the same way.
 */
public final class SuccessAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 handler;

    public SuccessAdapter(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        // kind is not read here, so both call sites behave the same.
        handler.invoke(result);
    }
}
