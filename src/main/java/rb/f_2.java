package rb;

/** kotlin.jvm.functions.Function3 under its R8 name: a callback taking three arguments. */
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
