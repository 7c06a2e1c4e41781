package rb;

/** kotlin.jvm.functions.Function2 under its R8 name: a callback taking two arguments (a composable's restart lambda takes the composer and its changed flags). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
