package rb;

/** kotlin.jvm.functions.Function2 under its R8 name: a callback taking two arguments. */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
