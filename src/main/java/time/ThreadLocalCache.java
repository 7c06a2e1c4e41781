/*
 * Static initialisation sets DEFAULT_INDEX to 0 and creates four ThreadLocal instances in a local
 * array.
 */
package time;

public abstract class ThreadLocalCache {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] cacheThreadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            cacheThreadLocals[i] = new ThreadLocal<>();
        }
    }
}
