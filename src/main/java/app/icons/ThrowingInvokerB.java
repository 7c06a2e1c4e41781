/*
 * Shared Invoker whose invoke throws whatever ChatHeaderRow.unsupported builds from its first
 * argument, ignoring the second.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import app.invoke.Invoker;

public final class ThrowingInvokerB implements Invoker {
    public static final ThrowingInvokerB INSTANCE;

    static {
        INSTANCE = new ThrowingInvokerB();
        // Class loading also seals LeafType(1) wrapped in three RootType attachments, nested with
        // 2 and 3.
        TypeChains.seal(ChatHeaderRow.attach(RootType.class, TypeChains.nest(ChatHeaderRow.attach(RootType.class, TypeChains.nest(ChatHeaderRow.attach(RootType.class, new LeafType(1)), 2)), 3)));
    }

    @Override
    public final void invoke(final Object o, final Object o2) {
        throw ChatHeaderRow.unsupported(o);
    }
}
