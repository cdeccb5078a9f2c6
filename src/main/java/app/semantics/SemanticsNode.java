package app.semantics;

import D.k_2;

import androidx.compose.ui.node.a_2;

/**
 * A semantics node found in a layout node: the node that holds the properties, whether
 * descendants merge into it, its layout node and its own configuration.
 */
public final class SemanticsNode {
   public final k_2 outerSemanticsNode;
   public final boolean mergingEnabled;
   public final a_2 layoutNode;
   public final SemanticsConfiguration unmergedConfig;

   public SemanticsNode(k_2 outerSemanticsNode, boolean mergingEnabled, a_2 layoutNode, SemanticsConfiguration unmergedConfig) {
      this.outerSemanticsNode = outerSemanticsNode;
      this.mergingEnabled = mergingEnabled;
      this.layoutNode = layoutNode;
      this.unmergedConfig = unmergedConfig;
   }
}
