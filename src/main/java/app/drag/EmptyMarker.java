package app.drag;

/**
 * Singleton marker object.
 */
public final class EmptyMarker {
    /**
     * Shared instance; compare against it by identity.
     */
    public static final EmptyMarker Instance = new EmptyMarker();
}
