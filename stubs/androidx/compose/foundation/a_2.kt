// Stand-in for the build's renamed name of Compose's background and clickable modifiers.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

    @JvmStatic fun d(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
}
