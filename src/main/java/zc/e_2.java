/*
 * Passes body bytes straight to the connection sink reached through the codec's c.U field, with no
 * framing. Closing writes nothing: it only detaches the timeout R and sets the codec's d to 3, and
 * S then makes w throw.
 */
package zc;

import ld.h_2;
import ld.n_2;
import ld.s_2;
import ld.w_2;

/**
 * Sink zapisu body.
 * Bajty przekazywane bez modyfikacji do sinka polaczenia.
 */
public final class e_2 implements s_2 {
   public final g_2 T;
   public final h_2 R;
   public boolean S;

   public e_2(g_2 codec) {
      this.T = codec;
      this.R = new h_2(((n_2) codec.c.U).R.e());
   }

   @Override
   public final void close() {
      // Repeated close calls return early, so the timeout swap happens only once.
      if (this.S) {
         return;
      } else {
         this.S = true;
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
   public final void flush() {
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
      } else {
         uc.e_2.a(source.S, 0L, byteCount);
         n_2 sink = (n_2) this.T.c.U;
         sink.w(source, byteCount);
      }
   }
}
