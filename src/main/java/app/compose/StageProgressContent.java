/*
 * Draws details for one DealForecastRecord, using a ResourceProvider for its labels. Pages 0 and
 * 1, chosen through the four-argument constructor, call ContentRenderer.ForecastDetailsSection
 * with fixed flags. Page 2, set by the two-argument constructor and reached by any page above 1,
 * lays out its own node showing the probability as a percentage, a progress indicator, and
 * labelled stage and confidence rows. That body checks the changed flags first and skips to the
 * group end when the composer declines to run it.
 */
package app.compose;

import app.callbacks.RecordCallback;
import app.model.DealForecastRecord;
import app.resources.ResourceProvider;
import h2.i5;
import h2.s3_2;
import androidx.compose.material3.Typography;
import h2.v5_2;

public final class StageProgressContent implements rb.e_2 {
   /**
    * The forecast record whose probability, stage and confidence are shown.
    */
   public final DealForecastRecord probabilityLabel;
   /**
    * Supplies the strings for the row titles and for the stage and confidence values.
    */
   public final ResourceProvider confidenceLabel;
   public final int page;

   public StageProgressContent(DealForecastRecord probabilityLabel, ResourceProvider confidenceLabel) {
      this.page = 2;
      this.probabilityLabel = probabilityLabel;
      this.confidenceLabel = confidenceLabel;
   }

   public StageProgressContent(DealForecastRecord probabilityLabel, ResourceProvider confidenceLabel, int changed, int page) {
      this.page = page;
      this.probabilityLabel = probabilityLabel;
      this.confidenceLabel = confidenceLabel;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      androidx.compose.runtime.Composer composer;
      switch (this.page) {
         case 0: {
            composer = (androidx.compose.runtime.Composer)composerObj;
            int flags = l2.q_2.D(1);
            ContentRenderer.ForecastDetailsSection(this.probabilityLabel, this.confidenceLabel, composer, flags);
            break;
         }
         case 1: {
            composer = (androidx.compose.runtime.Composer)composerObj;
            int flags = l2.q_2.D(1);
            ContentRenderer.ForecastDetailsSection(this.probabilityLabel, this.confidenceLabel, composer, flags);
            break;
         }
         default:
            composer = (androidx.compose.runtime.Composer)composerObj;
            int changed = (Integer)changedObj;
            // For changed = 2 the first argument is false and the low bit is 0; a false result
            // leaves the earlier output in place.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Column holding the percentage, a progress bar and the stage and confidence rows.
               androidx.compose.ui.Modifier modifier = c3.n_2.a;
               androidx.compose.ui.Modifier padded = k1.c_2.A(modifier, 14);
               androidx.compose.ui.layout.MeasurePolicy measurePolicy = k1.s_2.a(k1.i_2.g(8), c3.b_2.d0, composer, 6);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier materialized = c3.a_2.c(padded, composer);
               kotlin.jvm.functions.Function0 factory = c4.g_2.b;
               // When inserting, a new node is created from factory; on recomposition the existing
               // node is reused. endNode below closes it in both cases, so every child call must
               // stay between the two.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // Passes the measure policy, locals, key hash and modifier to l2.q_2.B with the
               // matching c4.g_2 targets before any child is emitted.
               l2.q_2.B(measurePolicy, composer, c4.g_2.f);
               l2.q_2.B(locals, composer, c4.g_2.e);
               l2.q_2.B(keyHash, composer, c4.g_2.g);
               l2.q_2.x(composer, c4.g_2.h);
               l2.q_2.B(materialized, composer, c4.g_2.d);
               DealForecastRecord record = this.probabilityLabel;
               // Shows the probability followed by a percent sign, so 65 becomes "65%", in the
               // headlineSmall style of the Typography read from the composition.
               i5.b(record.getProbability() + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography)composer.consume(v5_2.a)).getHeadlineSmall(), composer, 0, 0, 131070);
               // The RecordCallback is kept across recompositions. It is rebuilt only when
               // changedInstance reports a different record or rememberedValue returns l2.k_2.a,
               // so the progress bar reads the current record.
               boolean recordChanged = composer.changedInstance(record);
               Object progress = composer.rememberedValue();
               if (recordChanged || progress == l2.k_2.a) {
                  progress = new RecordCallback(7, record);
                  composer.updateRememberedValue(progress);
               }

               s3_2.b((kotlin.jvm.functions.Function0)progress, k1.x1_2.c(modifier, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48, 124);
               ResourceProvider resources = this.confidenceLabel;
               // Stage and confidence values are turned into text by ContentRenderer.stageLabel
               // and confidenceLabel, with the same resources used for the row titles.
               ContentRenderer.LabelValueRow(resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_stage), ContentRenderer.stageLabel(record.getStage(), resources), composer, 0);
               ContentRenderer.LabelValueRow(resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_confidence), ContentRenderer.confidenceLabel(record.getConfidence(), resources), composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return db.f0_2.a;
      }

      // Pages 0 and 1 break out of the switch and return here.
      return db.f0_2.a;
   }
}
