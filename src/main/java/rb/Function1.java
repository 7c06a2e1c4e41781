package rb;

/** kotlin.jvm.functions.Function1 under its R8 name: a callback taking one argument. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
