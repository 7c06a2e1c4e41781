/*
 * When invoked, writes an acknowledging ping (ack flag true) whose two payload ints are the stored
 * streamId and length. If that write throws IOException, the connection is closed.
 */
package http2;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class DataAckTask implements Function0 {

    public final Http2Connection connection;

    public final int streamId;

    public final int length;

    public DataAckTask(Http2Connection connection, int streamId, int length) {
        this.connection = connection;
        this.streamId = streamId;
        this.length = length;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        int length = this.length;
        try {
            connection.getWriter().ping(true, streamId, length);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            // The same PROTOCOL_ERROR code is given for the connection and its streams, and the
            // write failure is passed as the cause.
            connection.close$okhttp(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
