/*
 * Declares an abstract hook for starting a request. Subclasses decide what launch does with the
 * untyped input.
 */
package app.icons;

/**
 * Something that starts a request for an input; LauncherCallback forwards it to the current
 * activity result launcher.
 */
public abstract class Launcher {
    public abstract void launch(Object input);
}
