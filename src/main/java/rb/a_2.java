package rb;

/** kotlin.jvm.functions.Function0 under its R8 name: a callback taking no arguments. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
