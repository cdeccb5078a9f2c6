// Stand-in for the build's renamed name of material3's Surface. A set bit of the default mask
// leaves that parameter at its default.
@file:Suppress("UNUSED_PARAMETER")

package B

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object V0_2 {
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) { Surface(modifier ?: Modifier, shape, color(color)) { content(currentComposer, 0) } }
}
