/*
 * Shared Invoker whose invoke throws whatever ChatHeaderRow.unsupported builds from its first
 * argument, ignoring the second.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import app.invoke.Invoker;

public final class ThrowingInvokerA implements Invoker {
    public static final ThrowingInvokerA INSTANCE;

    static {
        INSTANCE = new ThrowingInvokerA();
        // Class loading also seals a chain that wraps LeafType(1) in four RootType attachments,
        // nested with 2, 3 and 4.
        TypeChains.seal(ChatHeaderRow.attach(RootType.class, TypeChains.nest(ChatHeaderRow.attach(RootType.class, TypeChains.nest(ChatHeaderRow.attach(RootType.class, TypeChains.nest(ChatHeaderRow.attach(RootType.class, new LeafType(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(final Object o, final Object o2) {
        throw ChatHeaderRow.unsupported(o);
    }
}
