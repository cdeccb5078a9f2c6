// Stand-in for Compose's SemanticsModifierNode: applySemantics applies the node's properties;
// the two getters are false unless a node says so.
package X;

import app.semantics.SemanticsConfiguration;

public interface k0_2 {
    void applySemantics(SemanticsConfiguration properties);

    default boolean getShouldClearDescendantSemantics() {
        return false;
    }

    default boolean getShouldMergeDescendantSemantics() {
        return false;
    }
}
