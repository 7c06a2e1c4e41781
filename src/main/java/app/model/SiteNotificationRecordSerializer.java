package app.model;


public final class SiteNotificationRecordSerializer {
    /**
     * Returns the shared generated serializer instance for SiteNotificationRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SiteNotificationRecord.Companion.serializer();
    }
}
