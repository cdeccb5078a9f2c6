package app.semantics;

import D.k_2;

import X.k0_2;

import b1.c_2;

import app.semantics.i_2;

/**
 * The applier is fixed, and each W call runs it on the given properties.
 */
public final class SemanticsLambdaNode extends k_2 implements k0_2 {
   public final c_2 applier;

   public SemanticsLambdaNode(c_2 applier) {
      super();
      this.applier = applier;
   }

   @Override
   public final void W(i_2 properties) {
      this.applier.invoke(properties);
   }
}
