// Stand-in for the build's renamed name of material3's Switch. A set bit of the default mask
// leaves that parameter at its default.
@file:Suppress("UNUSED_PARAMETER")

package B

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f1_2 {
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: SwitchColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) { Switch(checked, onCheckedChange, modifier ?: Modifier, colors = colors) }
}
