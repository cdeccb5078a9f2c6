/*
 * Keeps a scroll axis's current and maximum positions as functions, so readers see live values,
 * plus a flag for reversed scrolling.
 */
package app.semantics;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
   public final Function0<?> value;
   public final Function0<?> maxValue;
   public final boolean reverseScrolling;

   public ScrollAxisRange(Function0<?> value, Function0<?> maxValue, boolean reverseScrolling) {
      this.value = value;
      this.maxValue = maxValue;
      this.reverseScrolling = reverseScrolling;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ScrollAxisRange(value=");
      // Each toString call invokes both functions afresh, and their results must be Numbers or the
      // cast throws ClassCastException.
      builder.append(((Number) this.value.invoke()).floatValue());
      builder.append(", maxValue=");
      builder.append(((Number) this.maxValue.invoke()).floatValue());
      builder.append(", reverseScrolling=");
      builder.append(this.reverseScrolling);
      builder.append(')');
      return builder.toString();
   }
}
