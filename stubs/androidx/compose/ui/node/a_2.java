// Plain stand-in for Compose's LayoutNode with just what app.semantics reads: its node chain
// (nodes), whose head is the chain's first node.
package androidx.compose.ui.node;

import D.k_2;

public final class a_2 {
    public final Chain nodes = new Chain();

    public static final class Chain {
        public k_2 head;
    }
}
