package app.dispatch;

/**
 * Stands in for an R8 class of outlined snippets of generated code (no library class behind it);
 * each static method is one snippet, written out.
 */
public final class ChatHeaderRow {

    private ChatHeaderRow() {
    }

    /** One step of a data class's hashCode: (hash of value + hash) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** The start of a material icon's path: a new PathBuilder moved to (x, y). */
    public static camera.surface.PathBuilder startPath(float x, float y) {
        camera.surface.PathBuilder builder = new camera.surface.PathBuilder(3);
        builder.moveTo(x, y);
        return builder;
    }
}
