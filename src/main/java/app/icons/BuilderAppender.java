/*
 * Static helpers for data-class hashCode and toString steps, plus one step that sets a layout
 * node's composite key hash and then runs a reconcile block through ComposeHelpers. Three other
 * names simply forward to setCompositeKeyHash.
 */
package app.icons;

/**
 * Stands in for an R8 class of outlined snippets of generated code (no library class behind it);
 * each static method is one snippet, written out.
 */
public final class BuilderAppender {

    private BuilderAppender() {
    }

    /** One step of a data class's hashCode: (hash of value + hash) * multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        // value must not be null, because hashCode is called on it directly. For example, the
        // String "a" (hash 97) with hash 0 and multiplier 31 gives 3007.
        return (value.hashCode() + hash) * multiplier;
    }

    /** Part of a data class's toString: appends first, label, second and the next label. */
    public static void appendFields(StringBuilder sb, int first, String label, int second, String nextLabel) {
        // Values are appended in argument order, so the labels must already contain their
        // separators. Ints are written in decimal.
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }

    /** Part of a data class's toString: appends four strings in order. */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Part of a layout node's setup: sets the node's composite key hash (Updater.set) and then
     * runs the node check (Updater.reconcile), both on the same composer.
     */
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer sameComposer,
            kotlin.jvm.functions.Function1 block) {
        // The set step always runs before the reconcile step; callers pass the same composer
        // twice, once for each step.
        app.state2.ComposeHelpers.set(hash, composer, setter);
        app.state2.ComposeHelpers.reconcile(sameComposer, block);
    }

    /** The same snippet as setCompositeKeyHash, under the name other callers use. */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer sameComposer,
            kotlin.jvm.functions.Function1 block) {
        // Same behaviour under another name, so any change to setCompositeKeyHash changes all
        // three aliases.
        setCompositeKeyHash(hash, composer, setter, sameComposer, block);
    }

    /** The same snippet as setCompositeKeyHash, under the name other callers use. */
    public static void updateHash(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer sameComposer,
            kotlin.jvm.functions.Function1 block) {
        setCompositeKeyHash(hash, composer, setter, sameComposer, block);
    }

    /** The same snippet as setCompositeKeyHash, under the name other callers use. */
    public static void appendKeyHash(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer sameComposer,
            kotlin.jvm.functions.Function1 block) {
        setCompositeKeyHash(hash, composer, setter, sameComposer, block);
    }
}
