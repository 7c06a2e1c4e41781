/*
 * Shared Invoker whose invoke throws whatever ChatHeaderRow.unsupported builds from its first
 * argument, ignoring the second.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import app.invoke.Invoker;

public final class ThrowingInvokerD implements Invoker {
    public static final ThrowingInvokerD INSTANCE;

    static {
        INSTANCE = new ThrowingInvokerD();
        // Class loading also seals LeafType(1) wrapped in two RootType attachments, nested with 2.
        TypeChains.seal(ChatHeaderRow.attach(RootType.class, TypeChains.nest(ChatHeaderRow.attach(RootType.class, new LeafType(1)), 2)));
    }

    @Override
    public final void invoke(final Object o, final Object o2) {
        throw ChatHeaderRow.unsupported(o);
    }
}
