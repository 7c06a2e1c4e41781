package app.model;

import com.ralmelor.waic.android.data.api.SiteNotificationRecord$$serializer;

public final class SiteNotificationRecordSerializer {
    /**
     * Returns the shared generated serializer instance for SiteNotificationRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SiteNotificationRecord$$serializer.INSTANCE;
    }
}
