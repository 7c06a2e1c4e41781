/*
 * When invoked, writes a WINDOW_UPDATE frame that grants increment more bytes to streamId on the
 * connection. An IOException from the write closes the connection and its streams with
 * PROTOCOL_ERROR, keeping the exception as the cause. It always returns Unit.
 */
package http2;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class WindowUpdateTask implements Function0 {

    public final Http2Connection connection;

    public final int streamId;

    public final long increment;

    public WindowUpdateTask(Http2Connection connection, int streamId, long increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            connection.getWriter().windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close$okhttp(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
