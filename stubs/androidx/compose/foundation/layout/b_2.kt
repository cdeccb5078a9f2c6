// Stand-in for the build's renamed name of Compose's padding modifiers (every default is 0.dp, so
// the default masks change nothing).
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic fun e(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic fun f(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun g(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = f(modifier, horizontal, vertical)

    @JvmStatic fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
