package app.ui;

import app.state2.LocalHolder;

public abstract class DefaultSpecHolder {
    /**
     * A process-wide holder created with SpecFactory.DEFAULT; every reader shares this one
     * instance.
     */
    public static final LocalHolder defaultSpec = new LocalHolder(SpecFactory.DEFAULT);
}
