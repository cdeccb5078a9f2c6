// Stand-in for the build's renamed name of material3's Button, Card, HorizontalDivider,
// OutlinedButton, TextButton, CardDefaults.cardColors and SwitchDefaults.colors.
// A set bit of a default mask leaves that parameter at its default; the callers give only these.
@file:Suppress("UNUSED_PARAMETER")

package B

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object M_2 {
    /**
     * enabled is ignored, so this button always takes clicks, unlike material3's Button, which
     * takes none when enabled is false. Elevation, border and padding stay at their defaults.
     */
    @JvmStatic fun a(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: @Composable RowScope.() -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = compose(composer) { Button(onClick, modifier, shape = shape, colors = colors, content = content) }

    @JvmStatic fun b(
        modifier: Modifier, shape: Shape, colors: CardColors, elevation: CardElevation?, border: BorderStroke?,
        content: (ColumnScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = compose(composer) { Card(modifier, shape, colors) { content(this, currentComposer, 0) } }

    /**
     * thickness is ignored, so the divider keeps material3's default thickness.
     */
    @JvmStatic fun c(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int) =
        compose(composer) { HorizontalDivider(modifier, color = color(color)) }

    @JvmStatic fun f(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: @Composable RowScope.() -> Unit,
        composer: Composer, changed: Int,
    ) = compose(composer) { OutlinedButton(onClick, modifier, shape = shape, colors = colors, content = content) }

    /**
     * Only onClick and content reach TextButton; modifier, enabled, shape and colors are dropped.
     */
    @JvmStatic fun h(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: @Composable RowScope.() -> Unit,
        composer: Composer, changed: Int,
    ) = compose(composer) { TextButton({ onClick() }, content = content) }

    @JvmStatic fun k(containerColor: Long, composer: Composer, changed: Int) =
        composeValue(composer) { CardDefaults.cardColors(containerColor = color(containerColor)) }

    @JvmStatic fun l(
        checkedThumbColor: Long, checkedTrackColor: Long, uncheckedTrackColor: Long,
        composer: Composer, changed: Int, default: Int,
    ) = composeValue(composer) {
        val defaults = SwitchDefaults.colors()
        SwitchDefaults.colors(
            checkedThumbColor = color(checkedThumbColor),
            checkedTrackColor = color(checkedTrackColor),
            uncheckedTrackColor = if (default and 32 != 0) defaults.uncheckedTrackColor else color(uncheckedTrackColor),
        )
    }
}
