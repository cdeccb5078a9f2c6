package app.semantics;

import D.k_2;

import X.k0_2;


import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The applier is fixed, and each applySemantics call runs it on the given properties.
 */
public final class SemanticsLambdaNode extends k_2 implements k0_2 {
   public final Function1<? super SemanticsPropertyReceiver, Unit> applier;

   public SemanticsLambdaNode(Function1<? super SemanticsPropertyReceiver, Unit> applier) {
      super();
      this.applier = applier;
   }

   @Override
   public final void applySemantics(SemanticsConfiguration properties) {
      this.applier.invoke(properties);
   }
}
