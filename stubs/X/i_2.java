// Stand-in for the build's renamed ComposeUiNode.Companion: the real node constructor and setters.
package X;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    // Raw casts only relabel the node type as j_2; the setters stay the library's own.
    public static final Function2<j_2, CompositionLocalMap, Unit> d = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<j_2, MeasurePolicy, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<j_2, Integer, Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private i_2() {
    }
}
