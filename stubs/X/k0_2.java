// Stand-in for Compose's SemanticsModifierNode: W applies the node's properties; T and U are
// shouldClearDescendantSemantics and shouldMergeDescendantSemantics, false unless a node says so.
package X;

import app.semantics.i_2;

public interface k0_2 {
    void W(i_2 properties);

    default boolean T() {
        return false;
    }

    default boolean U() {
        return false;
    }
}
