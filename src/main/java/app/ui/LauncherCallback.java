package app.ui;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultLauncher;

import app.icons.Launcher;

import kotlin.Unit;

public final class LauncherCallback extends Launcher
{
    public final ActivityResultLauncherHolder launcher;
    
    public LauncherCallback(final ActivityResultLauncherHolder launcher) {
        this.launcher = launcher;
    }
    
    /**
     * Forwards to the current launcher. It throws IllegalStateException while the holder's launcher
     * is still null, so an early launch fails rather than vanishing.
     */
    public final void launch(final Object o) {
        final ActivityResultLauncher resultLauncher = this.launcher.getLauncher();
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
