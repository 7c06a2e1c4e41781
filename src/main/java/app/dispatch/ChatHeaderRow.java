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
}
