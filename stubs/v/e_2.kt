// Stand-in for the build's renamed name of Compose's CircleShape and RoundedCornerShape(x.dp).
package v

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
