/*
 * Frames each write in HTTP/1.1 chunked form on the connection sink reached through the codec's
 * c.U field. Closing appends the terminating chunk once, detaches the timeout R and sets the
 * codec's d to 3. After that, S marks the sink closed, so flush does nothing and w throws.
 */
package zc;

import ld.h_2;
import ld.n_2;
import ld.s_2;
import ld.w_2;

/**
 * Sink zapisu dla chunked transfer encoding.
 * Kazdy write dostaje wlasny chunk z naglowkiem dlugosci w hex.
 */
public final class b_2 implements s_2 {
   public final g_2 T;
   public final h_2 R;
   public boolean S;

   public b_2(g_2 codec) {
      this.T = codec;
      this.R = new h_2(((n_2) codec.c.U).R.e());
   }

   @Override
   public final synchronized void close() {
      // A second close returns early, so the terminator is written only once.
      if (this.S) {
         return;
      } else {
         this.S = true;
         n_2 sink = (n_2) this.T.c.U;
         // The string 0 CRLF CRLF is the zero-length last chunk followed by the empty trailer line
         // that ends a chunked body.
         sink.F("0\r\n\r\n");
         h_2 timeout = this.R;
         w_2 previous = timeout.e;
         timeout.e = w_2.d;
         previous.a();
         previous.b();
         this.T.d = 3;
      }
   }

   @Override
   public final w_2 e() {
      return this.R;
   }

   @Override
   public final synchronized void flush() {
      if (this.S) {
         return;
      } else {
         n_2 sink = (n_2) this.T.c.U;
         sink.flush();
      }
   }

   @Override
   public final void w(ld.c_2 source, long byteCount) {
      if (this.S) {
         throw new IllegalStateException("closed");
      } else if (byteCount == 0L) {
         return;
      } else {
         n_2 sink = (n_2) this.T.c.U;
         if (sink.T) {
            throw new IllegalStateException("closed");
         } else {
            // Header chunka: "<size hex>\r\n".
            sink.S.T(byteCount);
            sink.d();
            sink.F("\r\n");

            // Payload chunka + CRLF terminator.
            sink.w(source, byteCount);
            sink.F("\r\n");
         }
      }
   }
}
