/*
 * Describes a progress bar's range with value equality. Every instance has its current value fixed
 * at 0.0 and steps at 0, so two instances differ only by their range.
 */
package app.semantics;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class ProgressBarRangeInfo {
   /**
    * Shared instance whose range is the single point 0.0..0.0.
    */
   public static final ProgressBarRangeInfo Companion = new ProgressBarRangeInfo(RangesKt.rangeTo(0.0F, 0.0F));
   public final ClosedFloatingPointRange<Float> range;
   public final int steps;

   public ProgressBarRangeInfo(ClosedFloatingPointRange<Float> range) {
      this.range = range;
      this.steps = 0;
      if (Float.isNaN(0.0F)) {
         throw new IllegalArgumentException("current must not be NaN".toString());
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgressBarRangeInfo)) {
         return false;
      } else {
         ProgressBarRangeInfo info = (ProgressBarRangeInfo) other;
         // Only range and steps are compared because the current value is the same constant for
         // all instances.
         if (!this.range.equals(info.range)) {
            return false;
         } else {
            return this.steps == info.steps;
         }
      }
   }

   @Override
   public int hashCode() {
      // The fixed current value still takes part in the hash, giving (range hash + hash of 0.0
      // times 31) times 31 plus steps, in the same field order that toString prints.
      int currentHash = Float.hashCode(0.0F) * 31;
      return (this.range.hashCode() + currentHash) * 31 + this.steps;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ProgressBarRangeInfo(current=0.0, range=");
      builder.append(this.range);
      builder.append(", steps=");
      builder.append(this.steps);
      builder.append(')');
      return builder.toString();
   }
}
