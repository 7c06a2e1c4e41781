/*
 * Wraps an OkHttp Http2Reader together with the handler its frames are delivered to. Each
 * nextFrame call therefore needs only the settings flag.
 */
package http2;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.Http2Reader;

/**
 * OkHttp's HTTP/2 frame reader (Http2Reader) as the reader task uses it. The frames it reads go to
 * the handler it was made with (the connection's own reader runnable); the task that asks for the
 * next frame only drives the loop.
 */
public final class FrameReader implements Closeable {
    private final Http2Reader reader;
    private final Http2Reader.Handler handler;

    public FrameReader(Http2Reader reader, Http2Reader.Handler handler) {
        this.reader = reader;
        this.handler = handler;
    }

    /** Reads one frame; false at the end of the input. */
    public boolean nextFrame(boolean requireSettings, ReaderTask task) throws IOException {
        // The frame is dispatched to the stored handler before this returns. Any IOException from
        // the reader propagates to the caller.
        return reader.nextFrame(requireSettings, handler);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
