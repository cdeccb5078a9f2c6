package app.semantics;

import D.k_2;

import X.k0_2;


/**
 * applySemantics adds no properties and leaves the receiver unchanged.
 */
public final class EmptySemanticsNode extends k_2 implements k0_2 {
   public EmptySemanticsNode() {
   }

   @Override
   public final void applySemantics(SemanticsConfiguration properties) {
   }
}
