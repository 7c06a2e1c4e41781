/*
 * Installs one of two pointer-input handlers that run the stored callback through an
 * ActionInvoker. Page 0 passes ActionInvoker(1, value) as the second argument of c3_2.d, along
 * with 13; any other page passes ActionInvoker(5, value) as the third argument, along with 7.
 */
package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.motion.c3_2;

public final class PointerInputHandler implements PointerInputEventHandler {
   public final Function0 value;
   public final int page;

   public PointerInputHandler(int page, Function0 value) {
      this.page = page;
      this.value = value;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      switch (this.page) {
         case 0:
            Object result;
            result = c3_2.d(scope, new ActionInvoker(1, this.value), null, continuation, 13);
            // If c3_2.d suspended, its marker is passed back so the coroutine can resume later;
            // any finished result is replaced by Unit.
            if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               result = Unit.INSTANCE;
            }

            return result;
         default:
            Object detected = c3_2.d(scope, null, new ActionInvoker(5, this.value), continuation, 7);
            return detected == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? detected : Unit.INSTANCE;
      }
   }
}
