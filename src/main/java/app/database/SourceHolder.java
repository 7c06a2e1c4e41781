package app.database;

import app.source.Source;

/**
 * Wraps one Source so a set of holders can be passed to CursorGrouper.
 */
public final class SourceHolder {
    public final Source source;

    /**
     * The source is stored as given, with no null check.
     */
    public SourceHolder(Source source) {
        this.source = source;
    }
}
