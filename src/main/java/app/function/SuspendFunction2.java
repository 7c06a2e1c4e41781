package app.function;

/** kotlin.jvm.functions.Function2 under the type name a Java copy gives it: a two-argument lambda. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
