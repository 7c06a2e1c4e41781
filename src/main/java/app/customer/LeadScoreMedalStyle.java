/*
 * Immutable value holding a medal's fill, track, progress and content colours plus its progress
 * fraction, with value-based equals, hashCode and toString. Two styles built from the same band
 * and clamped score compare equal under equals.
 */
package app.customer;

public final class LeadScoreMedalStyle {
   public final long fill;
   public final long track;
   public final long progress;
   public final long content;
   /**
    * Fraction of the ring to fill. LeadScoreMedal builds it as the clamped score over 100, so it
    * lies in 0..1.
    */
   public final float percent;

   public LeadScoreMedalStyle(float percent, long fill, long track, long progress, long content) {
      this.fill = fill;
      this.track = track;
      this.progress = progress;
      this.content = content;
      this.percent = percent;
   }

   @Override
   public final boolean equals(Object other) {
      // Colours are compared field by field with sameColor, stopping at the first mismatch;
      // percent is checked last.
      if (this == other) {
         return true;
      } else if (!(other instanceof LeadScoreMedalStyle)) {
         return false;
      } else {
         LeadScoreMedalStyle style = (LeadScoreMedalStyle) other;
         if (!app.color.ColorConstants.sameColor(this.fill, style.fill)) {
            return false;
         } else if (!app.color.ColorConstants.sameColor(this.track, style.track)) {
            return false;
         } else if (!app.color.ColorConstants.sameColor(this.progress, style.progress)) {
            return false;
         } else if (!app.color.ColorConstants.sameColor(this.content, style.content)) {
            return false;
         } else {
            // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from
            // -0.0f.
            return Float.compare(this.percent, style.percent) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int marker = app.color.ColorConstants.hashSeed;
      // The hash starts from the fill's hash times 31. It then folds in track, progress and
      // content through mixHash with multiplier 31, and adds the percent hash last. These are the
      // same five fields equals compares.
      int hash = app.dispatch.ChatHeaderRow.mixHash(app.dispatch.ChatHeaderRow.mixHash(app.dispatch.ChatHeaderRow.mixHash(Long.hashCode(this.fill) * 31, 31, this.track), 31, this.progress), 31, this.content);
      return Float.hashCode(this.percent) + hash;
   }

   @Override
   public final String toString() {
      String fillText = app.color.ColorConstants.describe(this.fill);
      String trackText = app.color.ColorConstants.describe(this.track);
      String progressText = app.color.ColorConstants.describe(this.progress);
      String contentText = app.color.ColorConstants.describe(this.content);
      StringBuilder builder = new StringBuilder("LeadScoreMedalStyle(fill=").append(fillText).append(", track=").append(trackText).append(", progress=");
      app.icons.BuilderAppender.appendAll(builder, progressText, ", content=", contentText, ", percent=");
      return builder.append(this.percent).append(")").toString();
   }
}
