package app.compose;

import app.callbacks.RecordCallback;
import app.model.DealForecastRecord;
import app.resources.ResourceProvider;
import h2.i5;
import h2.s3_2;
import h2.u5_2;
import h2.v5_2;

/**
 * Pages 0 and 1 re-invoke ForecastDetailsSection; page 2 draws the forecast body itself.
 */
public final class StageProgressContent implements rb.e_2 {
   public final DealForecastRecord probabilityLabel;
   public final ResourceProvider confidenceLabel;
   public final int page;

   /**
    * This constructor always selects page 2.
    */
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
      l2.f0_2 composer;
      switch (this.page) {
         case 0: {
            composer = (l2.f0_2)composerObj;
            int flags = l2.q_2.D(1);
            ContentRenderer.ForecastDetailsSection(this.probabilityLabel, this.confidenceLabel, composer, flags);
            break;
         }
         case 1: {
            composer = (l2.f0_2)composerObj;
            int flags = l2.q_2.D(1);
            ContentRenderer.ForecastDetailsSection(this.probabilityLabel, this.confidenceLabel, composer, flags);
            break;
         }
         default:
            composer = (l2.f0_2)composerObj;
            int changed = (Integer)changedObj;
            // Skips via composer.S() when nothing changed, as in the other content lambdas.
            if (composer.P(changed & 1, (changed & 3) != 2)) {
               // Column holding the percentage, a progress bar and the stage and confidence rows.
               c3.n_2 modifier = c3.n_2.a;
               c3.q_2 padded = k1.c_2.A(modifier, 14);
               // Children are spaced by 8 and the column is padded by 14.
               k1.u_2 measurePolicy = k1.s_2.a(k1.i_2.g(8), c3.b_2.d0, composer, 6);
               int keyHash = Long.hashCode(composer.T);
               l2.j1_2 locals = composer.l();
               c3.q_2 materialized = c3.a_2.c(padded, composer);
               c4.f_2 factory = c4.g_2.b;
               // Node creation must precede the l2.q_2.B setters and be closed by composer.p(true)
               // below; breaking that pairing corrupts the composition.
               composer.a0();
               // composer.S is true while inserting, so a new node is created; otherwise the
               // existing one is reused.
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.k0();
               }

               l2.q_2.B(measurePolicy, composer, c4.g_2.f);
               l2.q_2.B(locals, composer, c4.g_2.e);
               l2.q_2.B(keyHash, composer, c4.g_2.g);
               l2.q_2.x(composer, c4.g_2.h);
               l2.q_2.B(materialized, composer, c4.g_2.d);
               DealForecastRecord record = this.probabilityLabel;
               // The probability is printed with a percent sign, e.g. 65 shows as "65%".
               i5.b(record.probability + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((u5_2)composer.j(v5_2.a)).f, composer, 0, 0, 131070);
               // The cached progress callback is rebuilt only when record changes or nothing is
               // cached yet; otherwise the remembered one is reused.
               boolean recordChanged = composer.h(record);
               Object progress = composer.M();
               if (recordChanged || progress == l2.k_2.a) {
                  progress = new RecordCallback(7, record);
                  composer.h0(progress);
               }

               // The bar fills full width; 48 and 124 are fixed flags for this call.
               s3_2.b((rb.a_2)progress, k1.x1_2.c(modifier, 1.0F), 0L, 0L, 0, 0.0F, null, composer, 48, 124);
               ResourceProvider resources = this.confidenceLabel;
               ContentRenderer.LabelValueRow(resources.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_stage), ContentRenderer.stageLabel(record.stage, resources), composer, 0);
               ContentRenderer.LabelValueRow(resources.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_confidence), ContentRenderer.confidenceLabel(record.confidence, resources), composer, 0);
               composer.p(true);
            } else {
               composer.S();
            }

            return db.f0_2.a;
      }

      return db.f0_2.a;
   }
}
