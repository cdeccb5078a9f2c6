// Plain stand-in for Compose's LayoutNode with just what app.semantics reads: its node chain
// (B_3), whose e is the chain's first node.
package androidx.compose.ui.node;

import D.k_2;

public final class a_2 {
    public final Chain B_3 = new Chain();

    public static final class Chain {
        public k_2 e;
    }
}
