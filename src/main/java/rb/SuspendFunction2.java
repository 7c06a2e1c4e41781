package rb;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its R8 name: a composable lambda of (composer, changed flags). */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
