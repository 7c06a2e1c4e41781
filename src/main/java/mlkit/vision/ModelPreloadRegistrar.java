/*
 * Serves as the failure listener that DetectorBase attaches to its preload task, logging the error
 * under the MobileVisionBase tag. It also serves as a Firebase component factory.
 */
package mlkit.vision;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloadRegistrar implements OnFailureListener, ComponentFactory {
    public static final ModelPreloadRegistrar INSTANCE = new ModelPreloadRegistrar();
    public static final ModelPreloadRegistrar fallbackRegistrar = new ModelPreloadRegistrar();

    @Override
    public Object create(ComponentContainer container) {
        Set registrations = container.setOf(DurationScaler.class);
        ModelPreloadRegistrar listener = new ModelPreloadRegistrar();
        new HashMap<>();
        new HashMap<>();
        // With no DurationScaler registrations the new instance is returned; a non-empty set ends
        // in a ClassCastException.
        Iterator iterator = registrations.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
        return listener;
    }

    @Override
    public void onFailure(Exception e) {
        DetectorBase.logger.e("MobileVisionBase", "Error preloading model resource", e);
    }
}
