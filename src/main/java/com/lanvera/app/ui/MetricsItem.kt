/*
 * Renders one lazy-list item: a full-width row of two metric cards spaced 12dp apart. The first
 * card reports blockedCount, with its hint and colour chosen by whether the count is zero. The
 * second reports whether a PIN exists and, when tapped, sets showPinDialog to true. That click
 * lambda is stored in the composition, so the same instance is passed on every recomposition.
 */
package com.lanvera.app.ui

import V.a0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.lanvera.app.ui.theme.amber500
import com.lanvera.app.ui.theme.emerald500
import com.lanvera.app.ui.theme.rose500
import com.lanvera.app.ui.theme.slate400
import q.P_2
import q.Q_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * blockedCount is a plain value fixed at construction. hasPin is read as state, and showPinDialog
 * is only written.
 */
internal class MetricsItem(
    private val blockedCount: Int,
    private val hasPin: State<Boolean>,
    private val showPinDialog: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip rule as the other lazy items: the masked bits must equal 16 and the composer
        // must allow skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    285393540,
                    changed,
                    -1,
                    "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:152)"
                )
            }
            val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
            val spacing = Arrangement.spacedBy(12.dp)

            // Row with the blocked apps card and the PIN card
            composer.startReplaceableGroup(693286680)
            // The cards are top-aligned, with 12dp between them.
            val rowPolicy = P_2.a(spacing, Alignment.Top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val nodeFactory = X.i_2.b
            val rowContent = a0_2.i(fillMaxWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<X.j_2>(composer)
            rowUpdater.set(rowPolicy, X.i_2.e)
            rowUpdater.set(rowLocals, X.i_2.d)
            val keyHashSetter = X.i_2.f
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                B.a_2.o(rowKeyHash, composer, rowKeyHash, keyHashSetter)
            }
            // The content modifier is invoked directly here, and the children group 2058660585 is
            // opened explicitly right after it.
            rowContent.invoke(SkippableUpdater<X.j_2>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // For example, blockedCount 0 gives "0 activas", the hint "Toca una app abajo" and
            // slate400, while 3 gives "3 activas", "Protegiendo tu foco" and rose500. This card
            // passes null as its click argument.
            MetricCard(
                "Apps Bloqueadas",
                blockedCount.toString() + " activas",
                if (blockedCount != 0) "Protegiendo tu foco" else "Toca una app abajo",
                if (blockedCount <= 0) slate400 else rose500,
                Q_2.a(),
                null,
                composer,
                0x6,
                0x20
            )
            // All three PIN values follow one state: true gives "4 Dígitos", "Toca para cambiar"
            // and emerald500, and false gives "Sin PIN", "Toca para configurar" and amber500.
            val pinValue = if (hasPin.value) "4 Dígitos" else "Sin PIN"
            val pinHint = if (hasPin.value) "Toca para cambiar" else "Toca para configurar"
            val pinColor = if (hasPin.value) emerald500 else amber500
            val pinModifier = Q_2.a()
            // The first composition finds Composer.Empty, builds the lambda and stores it. Later
            // compositions reuse the stored lambda, which keeps the showPinDialog instance
            // captured the first time.
            composer.startReplaceableGroup(557956812)
            var onPinClick = composer.rememberedValue()
            if (onPinClick === Composer.Empty) {
                onPinClick = { showPinDialog.value = true }
                composer.updateRememberedValue(onPinClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            MetricCard(
                "Seguridad PIN",
                pinValue,
                pinHint,
                pinColor,
                pinModifier,
                onPinClick as () -> Unit,
                composer,
                0x30006,
                0x0
            )
            // Groups close in reverse order: first the children group, then the row node, then the
            // -1323940314 group and finally the 693286680 group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
