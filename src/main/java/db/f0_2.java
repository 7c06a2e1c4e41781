/*
 * A static holder for kotlin.Unit's single instance.
 */
package db;

/** kotlin.Unit under its R8 name: {@link #a} is Unit.INSTANCE. */
public final class f0_2 {
    /**
     * This is the same object that db.Unit's fields hold.
     */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private f0_2() {
    }
}
