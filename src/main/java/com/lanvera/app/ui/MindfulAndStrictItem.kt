/*
 * Draws a card holding a title and two rule rows, each with a label, a description and a control
 * tied to a boolean State. invoke builds cardContent and hands it, wrapped by composableLambda, to
 * M_2.b along with cardShape and cardColors. Inside cardContent each layout node is opened by a
 * fixed run of group starts, node creation or reuse and property writes, then closed in reverse,
 * so starts and ends must stay balanced. Toggling a control only calls the view model, and what
 * the control shows always comes from the State passed in.
 */
package com.lanvera.app.ui

import B.C1
import B.M_2
import B.f1_2


import J.q_2

import V.a0_2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda

import com.lanvera.app.ui.theme.indigo500
import com.lanvera.app.ui.theme.rose500
import com.lanvera.app.ui.theme.slate200
import com.lanvera.app.ui.theme.slate400
import com.lanvera.app.ui.theme.slate700
import com.lanvera.app.ui.theme.slate800

import kotlin.jvm.internal.Lambda

import q.P_2
import q.Q_2
import q.r_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp



/**
 * The two States are kept unread here. mindfulPauseDelegate feeds the first row,
 * strictModeDelegate feeds the second, and viewModel receives both toggles.
 */
internal class MindfulAndStrictItem(
    private val mindfulPauseDelegate: State<Boolean>,
    private val viewModel: AppListViewModel,
    private val strictModeDelegate: State<Boolean>,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the changed flags report nothing new and the composer is
        // in skipping mode. In that case skipToGroupEnd in the else branch steps over the group so
        // the composition stays aligned.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing happens only while a trace is running, and every traceEventStart here is
                // paired with the traceEventEnd at the end of this branch.
                traceEventStart(1925906605, changed, -1, "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:176)")
            }

            // A local delegated property calls getValue on each access, so the State is actually
            // read where mindfulPause and strictMode are used, inside cardContent, not at this
            // line.
            val mindfulPause by mindfulPauseDelegate
            val strictMode by strictModeDelegate

            // Card body: a title, then one row per rule with its texts and a switch
            val cardContent: (ColumnScope, Composer, Int) -> Unit = { _, cardComposer, cardChanged ->
                if ((cardChanged and 81) == 16 && cardComposer.skipping) {
                    cardComposer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1745278331, cardChanged, -1, "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:181)")
                    }

                    val rootModifier = Modifier
                    // Only the outer column gets paddedModifier. The calls after the title and
                    // between the rows start again from the bare rootModifier.
                    val paddedModifier = rootModifier.padding(16.dp)

                    // Outer column
                    cardComposer.startReplaceableGroup(-483455358)
                    val topArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    // The two text columns later build their own policies from the same
                    // topArrangement and startAlignment, so changing these values changes all
                    // three columns.
                    val columnPolicy = r_2.a(topArrangement, startAlignment, cardComposer, 0)
                    cardComposer.startReplaceableGroup(-1323940314)
                    // The key hash and composition locals are taken for the current position
                    // before the node opens, then written into it through the updater below.
                    val columnKeyHash = cardComposer.compoundKeyHash
                    val columnLocalMap = cardComposer.currentCompositionLocalMap
                    val nodeFactory = X.i_2.b
                    val columnContent = a0_2.i(paddedModifier)
                    // This guard runs before any node work: a composer whose applier is not an
                    // Applier is reported through invalidApplier.
                    if (cardComposer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    cardComposer.startReusableNode()
                    // On first composition a new node comes from nodeFactory. On recomposition the
                    // node already at this position is reused, and only the updates below touch
                    // it.
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val columnUpdater = cardComposer
                    val setMeasurePolicy = X.i_2.e
                    Updater<X.j_2>(columnUpdater).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = X.i_2.d
                    Updater<X.j_2>(columnUpdater).set(columnLocalMap, setLocalMap)
                    val setKeyHash = X.i_2.f
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so a recomposition at an unchanged position skips the write.
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                        B.a_2.o(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash)
                    }
                    // The rows below call invoke and then startReplaceableGroup(2058660585)
                    // separately, but here one call takes both roles. The four closing calls at
                    // the end of cardContent count on the group it leaves open.
                    B.a_2.p(0, columnContent, SkippableUpdater<X.j_2>(cardComposer), cardComposer, 2058660585)

                    val titleSize = 15.sp
                    val boldWeight = FontWeight.Bold
                    val white = q_2.c
                    // white is also the first colour passed to both M_2.l calls for the rule
                    // controls, so changing it affects more than the title.
                    C1.b("Reglas de Bloqueo Inteligente", null, white, titleSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 200070, 0, 131026)

                    e1.a_2.d(rootModifier.height(12.dp), cardComposer, 6)

                    // These three values are computed once and shared by both rule rows, so the
                    // two rows are laid out the same way.
                    val fillWidth = Modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val spaceBetween = Arrangement.SpaceBetween

                    // Mindful pause row
                    cardComposer.startReplaceableGroup(693286680)
                    val mindfulRowPolicy = P_2.a(spaceBetween, centerVertically, cardComposer, 54)
                    cardComposer.startReplaceableGroup(-1323940314)
                    val mindfulRowKeyHash = cardComposer.compoundKeyHash
                    val mindfulRowLocalMap = cardComposer.currentCompositionLocalMap
                    val mindfulRowContent = a0_2.i(fillWidth)
                    if (cardComposer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val mindfulRowUpdater = B.a_2.g(cardComposer, mindfulRowPolicy, setMeasurePolicy, mindfulRowLocalMap, setLocalMap)
                    if (mindfulRowUpdater.inserting || mindfulRowUpdater.rememberedValue() != mindfulRowKeyHash) {
                        B.a_2.o(mindfulRowKeyHash, mindfulRowUpdater, mindfulRowKeyHash, setKeyHash)
                    }
                    // The group opened on the next line and the node started above are closed by
                    // the four calls right after f1_2.a, in the order end, endNode, end, end.
                    mindfulRowContent.invoke(SkippableUpdater<X.j_2>(cardComposer), cardComposer, 0)
                    cardComposer.startReplaceableGroup(2058660585)

                    val mindfulTextsModifier = Q_2.a()
                    cardComposer.startReplaceableGroup(-483455358)
                    val mindfulTextsPolicy = r_2.a(topArrangement, startAlignment, cardComposer, 0)
                    cardComposer.startReplaceableGroup(-1323940314)
                    val mindfulTextsKeyHash = cardComposer.compoundKeyHash
                    val mindfulTextsLocalMap = cardComposer.currentCompositionLocalMap
                    val mindfulTextsContent = a0_2.i(mindfulTextsModifier)
                    if (cardComposer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val mindfulTextsUpdater = B.a_2.g(cardComposer, mindfulTextsPolicy, setMeasurePolicy, mindfulTextsLocalMap, setLocalMap)
                    if (mindfulTextsUpdater.inserting || mindfulTextsUpdater.rememberedValue() != mindfulTextsKeyHash) {
                        B.a_2.o(mindfulTextsKeyHash, mindfulTextsUpdater, mindfulTextsKeyHash, setKeyHash)
                    }
                    B.a_2.p(0, mindfulTextsContent, SkippableUpdater<X.j_2>(cardComposer), cardComposer, 2058660585)
                    val semiBoldWeight = FontWeight.SemiBold
                    // The label and description differ in colour (slate200 against slate400), in
                    // size (14 against 12) and in whether a weight is passed. semiBoldWeight is
                    // reused by the strict row's label.
                    C1.b("\uD83E\uDDD8 Pausa Consciente (15s)", null, slate200, 14.sp, null, semiBoldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 200070, 0, 131026)
                    C1.b("Pide 15s de respiración antes de dar 5 min de gracia", null, slate400, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 3462, 0, 131058)
                    // These four closes end the mindful text column, so the control that follows
                    // becomes its sibling inside the row rather than a child of the column.
                    cardComposer.endReplaceableGroup()
                    cardComposer.endNode()
                    cardComposer.endReplaceableGroup()
                    cardComposer.endReplaceableGroup()

                    // mindfulPause is read here, within the card's composition. The callback only
                    // forwards the new boolean to viewModel.toggleMindfulPause, so the shown value
                    // changes only once mindfulPauseDelegate holds the new value.
                    f1_2.a(mindfulPause, { enabled -> viewModel.toggleMindfulPause(enabled) }, null, null, false, M_2.l(white, indigo500, 0L, cardComposer, 54, 65532), null, cardComposer, 0, 92)
                    cardComposer.endReplaceableGroup()
                    cardComposer.endNode()
                    cardComposer.endReplaceableGroup()
                    cardComposer.endReplaceableGroup()

                    // This call is placed after the mindful row closes and before the strict row
                    // opens, so it sits in the outer column between the two rows.
                    M_2.c(rootModifier.padding(vertical = 10.dp), 0.0f, slate700, cardComposer, 390)

                    // Strict mode row
                    cardComposer.startReplaceableGroup(693286680)
                    // This repeats the mindful row's sequence with its own key hash and local map,
                    // since those are taken for this new position.
                    val strictRowPolicy = P_2.a(spaceBetween, centerVertically, cardComposer, 54)
                    cardComposer.startReplaceableGroup(-1323940314)
                    val strictRowKeyHash = cardComposer.compoundKeyHash
                    val strictRowLocalMap = cardComposer.currentCompositionLocalMap
                    val strictRowContent = a0_2.i(fillWidth)
                    if (cardComposer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val strictRowUpdater = B.a_2.g(cardComposer, strictRowPolicy, setMeasurePolicy, strictRowLocalMap, setLocalMap)
                    if (strictRowUpdater.inserting || strictRowUpdater.rememberedValue() != strictRowKeyHash) {
                        B.a_2.o(strictRowKeyHash, strictRowUpdater, strictRowKeyHash, setKeyHash)
                    }
                    strictRowContent.invoke(SkippableUpdater<X.j_2>(cardComposer), cardComposer, 0)
                    cardComposer.startReplaceableGroup(2058660585)

                    val strictTextsModifier = Q_2.a()
                    cardComposer.startReplaceableGroup(-483455358)
                    val strictTextsPolicy = r_2.a(topArrangement, startAlignment, cardComposer, 0)
                    cardComposer.startReplaceableGroup(-1323940314)
                    val strictTextsKeyHash = cardComposer.compoundKeyHash
                    val strictTextsLocalMap = cardComposer.currentCompositionLocalMap
                    val strictTextsContent = a0_2.i(strictTextsModifier)
                    if (cardComposer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val strictTextsUpdater = B.a_2.g(cardComposer, strictTextsPolicy, setMeasurePolicy, strictTextsLocalMap, setLocalMap)
                    if (strictTextsUpdater.inserting || strictTextsUpdater.rememberedValue() != strictTextsKeyHash) {
                        B.a_2.o(strictTextsKeyHash, strictTextsUpdater, strictTextsKeyHash, setKeyHash)
                    }
                    strictTextsContent.invoke(SkippableUpdater<X.j_2>(cardComposer), cardComposer, 0)
                    cardComposer.startReplaceableGroup(2058660585)
                    C1.b("\uD83D\uDEE1\uFE0F Modo Estricto Anti-Trampas", null, slate200, 14.sp, null, semiBoldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 200070, 0, 131026)
                    C1.b("Bloquea Ajustes del sistema para evitar desactivar la app", null, slate400, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 3462, 0, 131058)
                    cardComposer.endReplaceableGroup()
                    cardComposer.endNode()
                    cardComposer.endReplaceableGroup()
                    cardComposer.endReplaceableGroup()

                    // This follows the same pattern as the mindful control, reading strictMode and
                    // forwarding to viewModel.toggleStrictMode, with rose500 in place of
                    // indigo500.
                    f1_2.a(strictMode, { enabled -> viewModel.toggleStrictMode(enabled) }, null, null, false, M_2.l(white, rose500, 0L, cardComposer, 54, 65532), null, cardComposer, 0, 92)
                    cardComposer.endReplaceableGroup()
                    cardComposer.endNode()
                    cardComposer.endReplaceableGroup()
                    cardComposer.endReplaceableGroup()

                    // These closes match the outer column opened first. They must stay last before
                    // the trace end, or groups opened above would be left unbalanced.
                    cardComposer.endReplaceableGroup()
                    cardComposer.endNode()
                    cardComposer.endReplaceableGroup()
                    cardComposer.endReplaceableGroup()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // This value is built with the outer composer, while cardContent itself only ever uses
            // the cardComposer it is handed.
            val cardShape = RoundedCornerShape(16.dp)
            val cardColors = M_2.k(slate800, composer, 6)
            // composableLambda wraps cardContent under key 1745278331, the same number its own
            // trace start uses.
            M_2.b(
                Modifier.fillMaxWidth(),
                cardShape,
                cardColors,
                null,
                null,
                composableLambda(composer, 1745278331, true, cardContent),
                composer,
                196614,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
