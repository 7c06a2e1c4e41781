package http2;

import functions.Callback;

import java.io.IOException;

import lang.Unit;

public final class WindowUpdateTask implements Callback {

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
            // A failed write closes the whole connection, and all its streams, with
            // PROTOCOL_ERROR.
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        // Returns Unit even after a failure.
        return Unit.INSTANCE;
    }
}
