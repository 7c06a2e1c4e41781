package http2;

import common.StringBuilders;

import io.AsyncTimeout;

import java.io.IOException;
import java.net.SocketTimeoutException;

import jobs.ConnectionJob;

import tasks.TaskScheduler;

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
        Http2Connection connection = this.stream.connection;
        synchronized (connection) {
            long pongCount = connection.pongsReceived;
            long pingCount = connection.pingsSent;
            // A ping is already awaiting its pong, so no new one is sent.
            if (pongCount < pingCount) {
                return;
            }
            connection.pingsSent = pingCount + 1L;
            // The pong must arrive within one second from now.
            connection.pongDeadline = System.nanoTime() + 1000000000;
        }
        TaskScheduler.schedule(connection.writerQueue,
                StringBuilders.concat(new StringBuilder(), connection.name, " ping"),
                new ConnectionJob(2, connection));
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
