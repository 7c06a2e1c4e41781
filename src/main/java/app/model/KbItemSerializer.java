/*
 * Returns the KSerializer supplied by KbItem's Companion object.
 */
package app.model;


public final class KbItemSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return KbItem.Companion.serializer();
    }
}
