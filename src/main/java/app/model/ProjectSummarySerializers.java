/*
 * Exposes the KSerializer for ProjectSummary by delegating to its companion's serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ProjectSummarySerializers {

    public final KSerializer serializer() {
        return ProjectSummary.Companion.serializer();
    }
}
