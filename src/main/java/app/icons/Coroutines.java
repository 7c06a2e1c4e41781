package app.icons;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Wraps a block in a suspend lambda and runs it through the given data store. */
public abstract class Coroutines {

    /**
     * Wraps block in a suspend lambda and returns whatever scope.updateData returns, unchanged.
     */
    public static final Object callWithContext(
        DataStore scope,
        Function2 block,
        Continuation continuation) {

        // The datastore library's edit does the wrapping: block runs on a mutable copy of the
        // preferences inside scope.updateData.
        return PreferencesKt.edit(scope, block, continuation);
    }
}
