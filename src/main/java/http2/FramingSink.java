/*
 * Sends a stream's outgoing body through its connection, sending each chunk only as far as the
 * stream's write window allows. writeData waits on the stream's monitor while the window is used
 * up, reserves the bytes under that lock, and then writes them outside the lock inside the
 * stream's write timeout. close sends what is left, marking the last chunk as end of stream, or
 * sends an empty final frame when nothing is buffered and no error code is set. It then marks the
 * sink closed, wakes waiters, flushes the connection and lets the stream cancel itself if needed.
 */
package http2;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.TimeZone;

import okhttp3.internal.Util;
import okhttp3.internal.http2.Http2Stream;

/**
 * Buffers a stream's outgoing bytes and hands them to the connection once 16384 bytes are
 * buffered, on flush and on close.
 */
public final class FramingSink implements Sink {

    public final Http2Stream stream;

    /**
     * When true, writeData does not wait for window space.
     */
    public final boolean finished;

    public final Buffer buffer;

    /**
     * Set under the stream's lock by close. It makes a repeated close return early and ends the
     * waiting loop in writeData.
     */
    public boolean closed;

    public FramingSink(Http2Stream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new Buffer();
    }

    public final void writeData(boolean outFinished) throws IOException {
        long toWrite;
        boolean lastFrame;
        Http2Stream owner = stream;
        synchronized (owner) {
            owner.getWriteTimeout$okhttp().enter();
            try {
                // Waits while the window is used up. A notifyAll on the stream, as done in close,
                // wakes the loop to check again. A set error code also ends the wait, and
                // checkOutNotClosed runs next.
                while (owner.getWriteBytesTotal() >= owner.getWriteBytesMaximum()
                        && !finished
                        && !closed
                        && owner.getErrorCode$okhttp() == null) {
                    try {
                        owner.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        // Restores the thread's interrupt flag before raising
                        // InterruptedIOException.
                        throw sneakyThrow(new InterruptedIOException());
                    }
                }
            } finally {
                // In a finally block, so the timeout is exited even when the wait is interrupted.
                owner.getWriteTimeout$okhttp().exitAndThrowIfTimedOut();
            }
            owner.checkOutNotClosed$okhttp();
            // Example: maximum 65535, total 60000 and 10000 buffered bytes give toWrite 5535.
            // lastFrame then stays false even when outFinished is true, because bytes remain.
            toWrite = Math.min(owner.getWriteBytesMaximum() - owner.getWriteBytesTotal(), buffer.size());
            owner.setWriteBytesTotal$okhttp(owner.getWriteBytesTotal() + toWrite);
            lastFrame = outFinished && toWrite == buffer.size();
        }
        // The reserved count was already added to the total under the lock, so the slow network
        // write runs without holding it.
        stream.getWriteTimeout$okhttp().enter();
        try {
            stream.getConnection().writeData(stream.getId(), lastFrame, buffer, toWrite);
        } finally {
            stream.getWriteTimeout$okhttp().exitAndThrowIfTimedOut();
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        TimeZone timeZone = Util.UTC;
        buffer.write(source, byteCount);
        // Sends chunks while 16384 or more bytes are buffered. A smaller remainder waits for flush
        // or close.
        while (buffer.size() >= 16384) {
            writeData(false);
        }
    }

    @Override
    public final void flush() throws IOException {
        Http2Stream owner = stream;

        TimeZone timeZone = Util.UTC;
        synchronized (owner) {
            owner.checkOutNotClosed$okhttp();
        }
        // Repeats until the buffer is empty, flushing the connection after each chunk.
        while (buffer.size() > 0) {
            writeData(false);
            stream.getConnection().flush();
        }
    }

    @Override
    public final Timeout timeout() {
        return stream.getWriteTimeout$okhttp();
    }

    @Override
    public final void close() throws IOException {
        TimeZone timeZone = Util.UTC;
        boolean outFinished;
        Http2Stream owner = stream;
        synchronized (owner) {
            if (closed) {
                return;
            }
            outFinished = (owner.getErrorCode$okhttp() == null);
        }
        Http2Stream current = stream;
        // Nothing is written if the stream's sink is already finished.
        if (!current.getSink$okhttp().getFinished()) {
            if (buffer.size() > 0L) {
                while (buffer.size() > 0L) {
                    writeData(true);
                }
            } else if (outFinished) {
                // With nothing buffered, a null buffer and a zero count still send the final frame
                // that ends the stream.
                current.getConnection().writeData(current.getId(), true, null, 0L);
            }
        }
        Http2Stream lockOwner = stream;
        synchronized (lockOwner) {
            closed = true;
            // Wakes any writer blocked in writeData so that it sees closed.
            lockOwner.notifyAll();
        }
        stream.getConnection().flush();
        stream.cancelStreamIfNecessary$okhttp();
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
