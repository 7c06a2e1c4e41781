/*
 * Exposes the KSerializer for ProjectStats by delegating to its companion's serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ProjectStatsSerializers {

    public final KSerializer serializer() {
        return ProjectStats.Companion.serializer();
    }
}
