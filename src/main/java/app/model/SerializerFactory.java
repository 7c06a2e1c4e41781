package app.model;

import com.ralmelor.waic.android.data.api.CustomerVisitRecord$$serializer;
import com.ralmelor.waic.android.data.api.LeadRecord$$serializer;
import com.ralmelor.waic.android.data.api.OpportunityRadarSourceRecord$$serializer;

import java.util.LinkedHashMap;

import base.NoResult;
import functions.Callback;
import platform.PlatformDefaults;
import platform.PlatformLocals;
import runtime.LocalKey;
import runtime.StateKey;
import saveable.SaveableLocals;
import saveable.SaveableStore;
import ui.UiLocals;

/**
 * One Callback class whose index picks what invoke produces. The index is fixed at construction
 * and never changes.
 */
public final class SerializerFactory implements Callback {
    public final int index;

    public SerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indexes 0, 1, 4, 5, 6 and 9 return the same kind of f_2 wrapper around o2_2. Each
            // one is a separate new instance.
            case 0:
                return new kotlinx.serialization.internal.f_2(kotlinx.serialization.internal.o2_2.INSTANCE);
            case 1:
                return new kotlinx.serialization.internal.f_2(kotlinx.serialization.internal.o2_2.INSTANCE);
            case 2:
                return new kotlinx.serialization.internal.f_2(CustomerVisitRecord$$serializer.INSTANCE);
            case 3:
                return new kotlinx.serialization.internal.f_2(LeadRecord$$serializer.INSTANCE);
            case 4:
                return new kotlinx.serialization.internal.f_2(kotlinx.serialization.internal.o2_2.INSTANCE);
            case 5:
                return new kotlinx.serialization.internal.f_2(kotlinx.serialization.internal.o2_2.INSTANCE);
            case 6:
                return new kotlinx.serialization.internal.f_2(kotlinx.serialization.internal.o2_2.INSTANCE);
            case 7:
                return new kotlinx.serialization.internal.f_2(OpportunityRadarSourceRecord$$serializer.INSTANCE);
            case 8:
                kotlinx.serialization.internal.o2_2 stringSerializer = kotlinx.serialization.internal.o2_2.INSTANCE;
                // The same serializer is passed for both arguments of z0_2.
                return new kotlinx.serialization.internal.z0_2(stringSerializer, stringSerializer);
            case 9:
                return new kotlinx.serialization.internal.f_2(kotlinx.serialization.internal.o2_2.INSTANCE);
            case 10: {
                // reading the field initializes its holder class
                LocalKey platformLocal = PlatformLocals.current;
                return PlatformDefaults.DEFAULT;
            }
            case 11: {
                // Index 11 only triggers initialization and always returns null.
                StateKey uiLocal = UiLocals.current;
                return null;
            }
            case 12:
                // A fresh store backed by a new, empty LinkedHashMap on every call.
                return new SaveableStore(new LinkedHashMap());
            case 13: {
                // Index 13 only triggers initialization and always returns null.
                LocalKey saveableLocal = SaveableLocals.current;
                return null;
            }
            default:
                // Any index outside 0 to 13 returns the shared NoResult marker.
                return NoResult.INSTANCE;
        }
    }
}
