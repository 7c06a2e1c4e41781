package http2;

import io.Buffer;
import io.Sink;
import io.Timeout;

import java.io.InterruptedIOException;
import java.util.TimeZone;

import util.context.Durations;

/**
 * Buffers a stream's outgoing bytes and hands them to the connection once 16384 bytes are
 * buffered, on flush and on close.
 */
public final class FramingSink implements Sink {

    public final Http2Stream stream;

    public final boolean finished;

    public final Buffer buffer;

    public boolean closed;

    public FramingSink(Http2Stream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new Buffer();
    }

    /**
     * Sends at most what the stream's write budget allows, which may be less than the buffer, so
     * callers loop.
     */
    public final void writeData(boolean outFinished) {
        long toWrite;
        boolean lastFrame;
        Http2Stream owner = stream;
        synchronized (owner) {
            owner.writeTimeout.enter();
            try {
                // Blocks while the budget is used up, unless the sink is finished or closed or the
                // stream has an error code.
                while (owner.writeBytesTotal >= owner.writeBytesMaximum
                        && !finished
                        && !closed
                        && owner.getErrorCode() == null) {
                    try {
                        owner.wait();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag before raising InterruptedIOException.
                        Thread.currentThread().interrupt();
                        throw sneakyThrow(new InterruptedIOException());
                    }
                }
            } finally {
                owner.writeTimeout.exitAndThrowIfTimedOut();
            }
            owner.checkOutNotClosed();
            toWrite = Math.min(owner.writeBytesMaximum - owner.writeBytesTotal, buffer.size);
            // The budget is reserved under the lock, and the bytes are sent after the lock is
            // released.
            owner.writeBytesTotal += toWrite;
            // Only the chunk that empties the buffer carries the final flag.
            lastFrame = outFinished && toWrite == buffer.size;
        }
        stream.writeTimeout.enter();
        try {
            stream.connection.writeData(stream.id, lastFrame, buffer, toWrite);
        } finally {
            stream.writeTimeout.exitAndThrowIfTimedOut();
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        TimeZone timeZone = Durations.UTC;
        buffer.write(source, byteCount);
        // Full 16384-byte chunks are pushed at once. A smaller tail stays buffered until flush or
        // close.
        while (buffer.size >= 16384) {
            writeData(false);
        }
    }

    @Override
    public final void flush() {
        Http2Stream owner = stream;

        TimeZone timeZone = Durations.UTC;
        synchronized (owner) {
            owner.checkOutNotClosed();
        }
        // The connection is flushed after every chunk, not once at the end.
        while (buffer.size > 0) {
            writeData(false);
            stream.connection.flush();
        }
    }

    @Override
    public final Timeout timeout() {
        return stream.writeTimeout;
    }

    @Override
    public final void close() {
        TimeZone timeZone = Durations.UTC;
        boolean outFinished;
        Http2Stream owner = stream;
        synchronized (owner) {
            // A second close does nothing.
            if (closed) {
                return;
            }
            // When an error code is set, no final empty frame is sent.
            outFinished = (owner.getErrorCode() == null);
        }
        Http2Stream current = stream;
        if (!current.sink.finished) {
            if (buffer.size > 0L) {
                while (buffer.size > 0L) {
                    writeData(true);
                }
            } else if (outFinished) {
                // With an empty buffer, an empty data frame carrying the final flag ends the
                // stream.
                current.connection.writeData(current.id, true, null, 0L);
            }
        }
        Http2Stream lockOwner = stream;
        synchronized (lockOwner) {
            // Wakes writers blocked in writeData so they see closed.
            closed = true;
            lockOwner.notifyAll();
        }
        stream.connection.flush();
        stream.closeIfDone();
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
