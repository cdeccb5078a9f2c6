// Stand-in for Compose's SemanticsModifierNode: W applies the node's properties; T and U are
// shouldClearDescendantSemantics and shouldMergeDescendantSemantics, false unless a node says so.
package X;

import app.semantics.SemanticsConfiguration;

public interface k0_2 {
    void W(SemanticsConfiguration properties);

    default boolean T() {
        return false;
    }

    default boolean U() {
        return false;
    }
}
