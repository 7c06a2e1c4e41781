/*
 * The two shared instances differ only in the name placed in the error: invoke never returns and
 * always throws IllegalStateException, for example "CompositionLocal defaultSpec not present" from
 * DEFAULT.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Default-value factories of the spec composition locals in DefaultSpecHolder and
 * AlternateSpecHolder. Neither has a value of its own: reading a spec local that no
 * CompositionLocalProvider supplies fails, as for any required local.
 */
public final class SpecFactory implements Function0<Object> {
    public static final SpecFactory DEFAULT = new SpecFactory("defaultSpec");
    public static final SpecFactory ALTERNATE = new SpecFactory("alternateSpec");

    private final String name;

    private SpecFactory(String name) {
        this.name = name;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
