// Stand-in for the build's renamed name of Compose's ComposeUiNode.
package X;

import androidx.compose.ui.node.ComposeUiNode;

public interface j_2 extends ComposeUiNode {
}
