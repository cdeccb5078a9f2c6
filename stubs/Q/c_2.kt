// Stand-in for the build's renamed name of Compose's Modifier.clip.
package Q

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object c_2 {
    @JvmStatic fun j(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
