package app.ui;

import app.state2.LocalHolder;

public abstract class AlternateSpecHolder {
    /**
     * A process-wide holder created with SpecFactory.ALTERNATE; every reader shares this one
     * instance.
     */
    public static final LocalHolder alternateSpec =
            new LocalHolder(SpecFactory.ALTERNATE);
}
