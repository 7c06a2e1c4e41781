package app.ui;

import app.icons.Launcher;
import app.lang.Unit;
import app.result.ResultLauncher;

public final class LauncherCallback extends Launcher
{
    public final TargetState launcher;
    
    public LauncherCallback(final TargetState launcher) {
        this.launcher = launcher;
    }
    
    /**
     * Forwards to the current launcher. It throws IllegalStateException while TargetState.launcher
     * is still null, so an early launch fails rather than vanishing.
     */
    public final void launch(final Object o) {
        final ResultLauncher resultLauncher = this.launcher.launcher;
        final Unit instance;
        if (resultLauncher != null) {
            resultLauncher.launch(o);
            instance = Unit.INSTANCE;
        }
        else {
            instance = null;
        }
        if (instance == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
