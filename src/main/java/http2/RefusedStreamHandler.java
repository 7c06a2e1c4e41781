/*
 * A connection listener that refuses each incoming stream by closing it at once with
 * REFUSED_STREAM and no cause.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class RefusedStreamHandler extends Http2Connection.Listener {

    @Override
    public final void onStream(Http2Stream stream) throws IOException {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
