/*
 * Exposes the KSerializer for CustomerVisitRecord by delegating to its companion's serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class CustomerVisitRecordSerializers {

    public final KSerializer serializer() {
        return CustomerVisitRecord.Companion.serializer();
    }
}
