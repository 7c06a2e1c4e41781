package app.connection;

public interface ConnectionDefaults {
    /**
     * One shared EmptyCallback instance, created when this interface initializes.
     */
    public static final EmptyCallback EMPTY_CALLBACK = new EmptyCallback();
}
