/*
 * Holds one of three deferred actions, picked by the constructor through kind, and runs it when
 * invoke is called. Kind 0 discards bytes from a buffer, resets a stream with CANCEL and drops its
 * push request. Kind 1 returns a token mismatch message. Kind 2 moves an index held in mutable
 * state according to a float offset. The constructors give the fields index, count, source and
 * target a different meaning for each kind.
 */
package http2;

import functions.Callback;

import io.Buffer;

import java.io.IOException;

import lang.Unit;

import parsing.TokenType;

import app.state2.MutableState2;
import state.OffsetState;

public final class CancelTask implements Callback {

    /**
     * Selects the branch of invoke. The constructors set 0, 1 or 2, and any value other than 0 or
     * 1 runs the index-stepping branch.
     */
    public final int kind;

    public final int index;

    public final int count;

    public final Object source;

    public final Object target;

    public CancelTask(Http2Connection connection, int streamId, Buffer source, int byteCount,
            boolean inFinished) {
        // inFinished is unused
        this.kind = 0;
        this.source = connection;
        this.index = streamId;
        this.target = source;
        this.count = byteCount;
    }

    public CancelTask(TokenType tokenType, String input, int start, int length) {
        this.kind = 1;
        this.source = tokenType;
        this.target = input;
        this.index = start;
        this.count = length;
    }

    public CancelTask(int index, int count, MutableState2 mutableState2, OffsetState offsetState) {
        this.kind = 2;
        this.index = index;
        this.count = count;
        this.source = offsetState;
        this.target = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            Http2Connection connection = (Http2Connection) source;
            int streamId = this.index;
            Buffer buffer = (Buffer) target;
            int byteCount = this.count;
            try {
                // The calls below declare no IOException; this keeps the catch legal
                if (false) {
                    throw (IOException) null;
                }
                // getClass only dereferences pushObserver, so a null observer throws
                // NullPointerException before any bytes are skipped.
                connection.pushObserver.getClass();
                // Consumes and discards byteCount bytes from the buffer before the reset frame is
                // written.
                buffer.skip((long) byteCount);
                connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                synchronized (connection) {
                    connection.pushRequests.remove(streamId);
                }
            } catch (IOException unused) {
            }
            return Unit.INSTANCE;
        }
        case 1:
            // count is a length, not an end index: index 2 and count 3 give characters 2 to 4 of
            // the input.
            return "Expected " + ((TokenType) source).description + " but got "
                    + ((String) target).subSequence(index, count + index).toString();
        default: {
            int current = index;
            int last = count;
            OffsetState offsetState = (OffsetState) source;
            MutableState2 mutableState2 = (MutableState2) target;
            // A large enough offset steps to the next or previous index, kept within 0..last
            if (offsetState.getOffset() < -48.0F) {
                // Example: index 3, last 3 and offset -60 give 4, which is above last, so 3 is
                // stored. Offset 60 with index 0 gives -1, so 0 is stored.
                mutableState2.setValue(++current <= last ? current : last);
            } else if (offsetState.getOffset() > 48.0F) {
                mutableState2.setValue(--current < 0 ? 0 : current);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
