package app.semantics;

import D.k_2;

import X.f_2;
import X.k0_2;
import X.m_2;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.a_2;

import java.util.Objects;

public final class SemanticsNodeFinder {
   public final a_2 node;

   public SemanticsNodeFinder(a_2 node) {
      this.node = node;
   }

   /**
    * Returns a SemanticsNode for the first k0_2 node in the layout node's chain. Throws
    * NullPointerException when there is none.
    */
   public final SemanticsNode findSemanticsNode() {
      a_2 layoutNode = this.node;
      k_2 current = layoutNode.nodes.head;
      k_2 found = null;
      // Bit 8 in aggregateChildKindSet means this node or a later one in the chain carries the wanted kind. Without it
      // the search is skipped.
      if ((current.aggregateChildKindSet & 8) != 0) {
         // Walk the node chain, descending into delegating nodes, until a k0_2 node is found
         search:
         for (; current != null; current = current.child) {
            // Bit 8 in kindSet means this node itself carries the kind.
            if ((current.kindSet & 8) != 0) {
               k_2 candidate = current;
               MutableVector<k_2> stack = null;

               while (candidate != null) {
                  if (candidate instanceof k0_2) {
                     found = candidate;
                     // The labelled break leaves both loops, so the earliest match in chain order
                     // wins.
                     break search;
                  }

                  // A delegating node is searched through its own chain of delegates.
                  if ((candidate.kindSet & 8) != 0 && candidate instanceof m_2) {
                     k_2 child = ((m_2) candidate).delegate;
                     int count = 0;

                     for (; child != null; child = child.child) {
                        if ((child.kindSet & 8) != 0) {
                           // A single matching delegate becomes the next candidate without using
                           // the stack. With two or more, all go on the stack.
                           if (++count == 1) {
                              candidate = child;
                           } else {
                              if (stack == null) {
                                 // The stack is created only when needed, with room for 16 nodes
                                 // to start.
                                 stack = new MutableVector<>(new k_2[16], 0);
                              }

                              if (candidate != null) {
                                 stack.add(candidate);
                                 candidate = null;
                              }

                              stack.add(child);
                           }
                        }
                     }

                     if (count == 1) {
                        continue;
                     }
                  }

                  // The next candidate comes via f_2.pop from the pending nodes, and the stack may
                  // still be null here.
                  candidate = f_2.pop(stack);
               }
            }

            // Stops once no later node carries bit 8.
            if ((current.aggregateChildKindSet & 8) == 0) {
               break;
            }
         }
      }

      Objects.requireNonNull(found);
      k_2 owner = found.node;
      SemanticsConfiguration configuration = new SemanticsConfiguration();
      // The result always gets a new, empty SemanticsConfiguration and false for its second
      // argument, whatever the found node holds.
      return new SemanticsNode(owner, false, layoutNode, configuration);
   }
}
