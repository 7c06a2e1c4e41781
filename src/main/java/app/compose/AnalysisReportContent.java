/*
 * Renders one of two composable bodies chosen by page, from a BusinessUiState and a
 * ResourceProvider. Page 0 shows the selected bid analysis through LocalMonthlyReport when one
 * exists, and otherwise a surface section titled with the analysis-report string. Any other page
 * shows the forecast details for the selected deal forecast. Both bodies apply the same
 * changed-bit test and call composer.S when it fails.
 */
package app.compose;

import app.leadform.ReportLambda;
import app.model.BidAnalysisRecord;
import app.resources.ResourceProvider;
import app.state.BusinessUiState;

public final class AnalysisReportContent implements kotlin.jvm.functions.Function2 {
   public final BusinessUiState value;
   public final ResourceProvider activeLabel;
   public final int page;

   public AnalysisReportContent(BusinessUiState value, ResourceProvider activeLabel, int page) {
      this.page = page;
      this.value = value;
      this.activeLabel = activeLabel;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      // page chooses the body; code is then reused to hold the changed flags.
      int code = this.page;
      switch (code) {
         case 0: {
            l2.ComposerRef composer = l2.ComposerRef.of(composerObj);
            code = (Integer)changedObj;
            // The body runs when composer.P accepts the low changed bit and whether the low two
            // bits differ from 2; for example, changed = 2 gives P(0, false).
            if (composer.P(code & 1, (code & 3) != 2)) {
               BidAnalysisRecord analysis = this.value.getSelectedBidAnalysis();
               Object shown;
               // shown records whether an analysis was rendered: it stays null when none is
               // selected and is non-null after LocalMonthlyReport, and the next branch keys off
               // it.
               if (analysis == null) {
                  // Each branch passes its own key to composer.X and ends with composer.p(false),
                  // so the rendered and empty paths keep the same call shape.
                  composer.X(851737879);
                  composer.p(false);
                  shown = null;
               } else {
                  composer.X(851737880);
                  ContentRenderer.LocalMonthlyReport(analysis, composer, 0);
                  composer.p(false);
                  shown = db.f0_2.a;
               }

               // Without a selected analysis, the report section is shown instead.
               if (shown == null) {
                  composer.X(-1496542116);
                  ResourceProvider resources = this.activeLabel;
                  // The section content is a ReportLambda built on the same resources, passed
                  // through w2.i_2.d with a fixed key.
                  ContentRenderer.showSurfaceSection(resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_analysis_report), w2.i_2.d(-301652008, new ReportLambda(resources, 4), composer), composer, 384);
                  composer.p(false);
               } else {
                  composer.X(-1496545929);
                  composer.p(false);
               }
            } else {
               composer.S();
            }

            return db.f0_2.a;
         }
         default: {
            l2.ComposerRef composer = l2.ComposerRef.of(composerObj);
            code = (Integer)changedObj;
            if (composer.P(code & 1, (code & 3) != 2)) {
               ContentRenderer.ForecastDetailsSection(this.value.getSelectedDealForecast(), this.activeLabel, composer, 0);
            } else {
               composer.S();
            }

            return db.f0_2.a;
         }
      }
   }
}
