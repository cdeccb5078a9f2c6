// Stand-in for the build's renamed name of Compose's Color(argb) and RectangleShape.
package J

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object A_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun b(argb: Long) = Color(argb).value.toLong()
}
