/*
 * Forwards to OkHttp's closeQuietly, so closing a source hands no checked exception to the caller.
 */
package util.context;

import java.io.Closeable;

/** OkHttp's closeQuietly (okhttp3.internal.Util) under the name the HTTP/2 reader task gives it. */
public final class ByteTables {
    private ByteTables() {
    }

    /** Closes the source, ignoring any exception except a RuntimeException. */
    public static void closeQuietly(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
