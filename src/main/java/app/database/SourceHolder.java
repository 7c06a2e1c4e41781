/*
 * Wraps one source object; CursorGrouper's Set constructor reads its field.
 */
package app.database;

public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
