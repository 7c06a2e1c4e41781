/*
 * Returns the KSerializer supplied by the Companion of VisitMonthlyReportGenerateRequest.
 */
package app.model;


public final class VisitMonthlyReportGenerateRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return VisitMonthlyReportGenerateRequest.Companion.serializer();
    }
}
