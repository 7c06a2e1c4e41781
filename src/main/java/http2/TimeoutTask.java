package http2;

import okio.AsyncTimeout;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class TimeoutTask extends AsyncTimeout {

    public final Http2Stream stream;

    public TimeoutTask(Http2Stream stream) {
        this.stream = stream;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void timedOut() {
        // The stream is cancelled first, and the ping below checks whether the connection is
        // alive.
        stream.closeLater(ErrorCode.CANCEL);
        Http2Connection connection = this.stream.getConnection();
        // No new ping is sent while one is already awaiting its pong. Otherwise the pong must
        // arrive within one second from now.
        connection.sendDegradedPingLater$okhttp();
    }

    public final void exitAndThrowIfTimedOut() {
        // Throws SocketTimeoutException("timeout") when exit() reports that the deadline passed.
        if (exit()) {
            throw sneakyThrow(newTimeoutException(null));
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
