/*
 * Returns the shared INSTANCE of LeadRequest$$serializer, imported from another package, as a
 * KSerializer.
 */
package app.model;

import com.ralmelor.waic.android.data.api.LeadRequest$$serializer;

public final class LeadRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return LeadRequest$$serializer.INSTANCE;
    }
}
