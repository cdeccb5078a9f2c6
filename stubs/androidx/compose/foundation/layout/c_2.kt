// Stand-in for the build's renamed name of Compose's size modifiers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a = Modifier.fillMaxWidth()

    @JvmStatic fun b(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic fun f(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic fun h(modifier: Modifier, width: Float) = modifier.width(width.dp)
}
