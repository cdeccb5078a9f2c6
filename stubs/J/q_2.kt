// Stand-in for the build's renamed name of Compose's Color: White and copy(alpha), as raw values.
package J

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField val c = Color.White.value.toLong()

    @JvmStatic fun b(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
