package app.connection;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class ConnectionUtils {

    static {
        // builds a weak-keyed set that is not kept
        Collections.newSetFromMap(new WeakHashMap());
    }

}
