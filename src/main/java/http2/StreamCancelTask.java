/*
 * Deferred handling of a pushed stream on a connection, chosen by kind. Kind 0 and every kind
 * other than 1 write RST_STREAM with CANCEL and then remove the stream id from the connection's
 * push requests, ignoring an IOException from the write. Kind 1 only removes the id and writes
 * nothing. Every branch first dereferences pushObserver, and every removal happens while holding
 * the connection's monitor.
 */
package http2;

import functions.Callback;

import java.io.IOException;
import java.util.List;

import lang.Unit;

public final class StreamCancelTask implements Callback {

    public final int kind;

    public final Http2Connection connection;

    public final int streamId;

    /**
     * Always selects kind 2, the reset-then-remove branch.
     */
    public StreamCancelTask(Http2Connection connection, int streamId, List responseHeaders, boolean inFinished) {
        this.kind = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    /**
     * kind is given explicitly here. Any value other than 0 or 1 runs the same branch as 2.
     */
    public StreamCancelTask(Http2Connection connection, int streamId, Object ignored, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            Http2Connection connection = this.connection;
            int streamId = this.streamId;
            // getClass only dereferences pushObserver, so a null observer throws
            // NullPointerException before anything is written.
            connection.pushObserver.getClass();
            try {
                // The call below declares no IOException; this keeps the catch legal
                if (false) {
                    throw (IOException) null;
                }
                connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                // If rstStream throws, this removal is skipped, because the catch lies outside the
                // block.
                synchronized (connection) {
                    connection.pushRequests.remove(streamId);
                }
            } catch (IOException unused) {
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Http2Connection connection2 = this.connection;
            int streamId2 = this.streamId;
            // Nothing is sent on this path; only the push request entry is removed.
            connection2.pushObserver.getClass();
            synchronized (connection2) {
                connection2.pushRequests.remove(streamId2);
            }
            return Unit.INSTANCE;
        }
        default: {
            Http2Connection connection3 = this.connection;
            int streamId3 = this.streamId;
            connection3.pushObserver.getClass();
            try {
                // The call below declares no IOException; this keeps the catch legal
                if (false) {
                    throw (IOException) null;
                }
                connection3.writer.rstStream(streamId3, ErrorCode.CANCEL);
                synchronized (connection3) {
                    connection3.pushRequests.remove(streamId3);
                }
            } catch (IOException unused2) {
            }
            return Unit.INSTANCE;
        }
        }
    }
}
