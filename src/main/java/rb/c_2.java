package rb;

/** kotlin.jvm.functions.Function1 under its R8 name: a callback taking one argument. */
public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
