/*
 * A semantics node whose properties come from a stored applier, run against the given
 * configuration on each applySemantics call, with two flags reported through the getters that say
 * whether descendant semantics are merged into it or cleared.
 */
package app.semantics;

import D.k_2;

import X.k0_2;


import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsModifierNode extends k_2 implements k0_2 {
   /**
    * Unlike clearDescendants, this flag and the applier are not final and can be changed after
    * construction.
    */
   public boolean mergeDescendants;
   public final boolean clearDescendants;
   public Function1<? super SemanticsPropertyReceiver, Unit> applier;

   public SemanticsModifierNode(boolean mergeDescendants, boolean clearDescendants, Function1<? super SemanticsPropertyReceiver, Unit> applier) {
      this.mergeDescendants = mergeDescendants;
      this.clearDescendants = clearDescendants;
      this.applier = applier;
   }

   @Override
   public final boolean getShouldClearDescendantSemantics() {
      return this.clearDescendants;
   }

   @Override
   public final boolean getShouldMergeDescendantSemantics() {
      return this.mergeDescendants;
   }

   @Override
   public final void applySemantics(SemanticsConfiguration properties) {
      this.applier.invoke(properties);
   }
}
