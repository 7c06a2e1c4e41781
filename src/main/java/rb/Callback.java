package rb;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under its R8 name: a click handler taking no arguments. */
public interface Callback extends Function0<Object>, a_2 {
}
