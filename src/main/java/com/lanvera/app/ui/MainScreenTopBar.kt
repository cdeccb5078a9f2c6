/*
 * Draws a switch in the top bar's row scope. Its checked value mirrors masterProtection, and its
 * change callback goes to the view model's toggleMasterProtection. Reading the state in this body
 * ties this lambda's recomposition to that state.
 */
package com.lanvera.app.ui

import B.M_2
import B.f1_2
import J.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.lanvera.app.ui.theme.emerald500
import com.lanvera.app.ui.theme.slate700
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MainScreenTopBar(
    private val masterProtection: State<Boolean>,
    private val viewModel: AppListViewModel
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Mask 0x51 with target 16 decides skipping. For example, changed = 16 may skip when the
        // composer allows it, while changed = 17 gives 17 and always recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -333707906,
                    changed,
                    -1,
                    "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:113)"
                )
            }
            val checked = masterProtection.value
            val switchColors = M_2.l(
                q_2.c,
                emerald500,
                slate700,
                composer,
                196662,
                65500
            )
            // The 12dp end padding keeps the switch away from the bar's trailing edge.
            val switchModifier = Modifier.padding(end = 12.dp)
            // The switch's position comes only from the value read above, so it changes on screen
            // only after masterProtection's value changes.
            f1_2.a(
                checked,
                viewModel::toggleMasterProtection,
                switchModifier,
                null,
                false,
                switchColors,
                null,
                composer,
                0x180,
                0x58
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
