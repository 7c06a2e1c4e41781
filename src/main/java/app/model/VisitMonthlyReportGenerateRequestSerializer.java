package app.model;

import com.ralmelor.waic.android.data.api.VisitMonthlyReportGenerateRequest$$serializer;

public final class VisitMonthlyReportGenerateRequestSerializer {
    /**
     * Returns the shared generated serializer instance for VisitMonthlyReportGenerateRequest
     * payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return VisitMonthlyReportGenerateRequest$$serializer.INSTANCE;
    }
}
