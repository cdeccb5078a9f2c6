// Stand-in for the build's renamed name of Compose's modifierMaterializerOf.
package V;

import X.j_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a0_2 {
    private a0_2() {
    }

    public static Function3<SkippableUpdater<j_2>, Composer, Integer, Unit> i(Modifier modifier) {
        // The raw cast only relabels the updater's node type as j_2; erasure means nothing is
        // checked here.
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
