package http2;

import functions.Callback;

import java.io.IOException;

import kotlinx.serialization.internal.e0_2;

import lang.Unit;

public final class ResetTask implements Callback {

    /**
     * 0 sends a stream reset. Any other value runs the call from the second constructor.
     */
    public final int kind;

    public final int streamId;

    public final Object target;

    public final Object payload;

    public ResetTask(Http2Connection connection, int streamId, ErrorCode errorCode) {
        this.kind = 0;
        this.target = connection;
        this.streamId = streamId;
        this.payload = errorCode;
    }

    public ResetTask(int streamId, String str, e0_2 holder) {
        this.kind = 1;
        this.streamId = streamId;
        this.target = str;
        this.payload = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            Http2Connection connection = (Http2Connection) target;
            int streamId = this.streamId;
            ErrorCode errorCode = (ErrorCode) payload;
            try {
                // The call below declares no IOException; this keeps the catch legal
                if (false) {
                    throw (IOException) null;
                }
                // The reset uses the caller's code. Only a failed write switches the connection
                // close to PROTOCOL_ERROR.
                connection.writer.rstStream(streamId, errorCode);
            } catch (IOException e) {
                ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                connection.close(errorCode2, errorCode2, e);
            }
            return Unit.INSTANCE;
        }
        default: {
            String str = (String) target;
            e0_2 holder = (e0_2) payload;
            // The stream id and both stored objects are passed unchanged, and the result is
            // returned as is.
            return e0_2.d(streamId, str, holder);
        }
        }
    }
}
