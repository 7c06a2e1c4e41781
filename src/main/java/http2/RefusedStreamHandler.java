package http2;

public final class RefusedStreamHandler extends StreamHandler {

    @Override
    public final void onStream(Http2Stream stream) {
        // Every incoming stream is closed at once with REFUSED_STREAM.
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
