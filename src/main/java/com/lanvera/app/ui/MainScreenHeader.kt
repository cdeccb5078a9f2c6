/*
 * Draws the main screen header as a composable lambda. An outer row holds a column. The column's
 * first child is a row with the bold app name, an 8dp gap and a rounded status chip. Its second
 * child is a small slate400 tagline. The chip's colour and its content, drawn by
 * MasterProtectionStatus, both follow masterProtection, and because the state is read during
 * composition, each change recomposes these scopes. Every layout node is built with the same
 * sequence of group, node and key-hash calls, and these must open and close in strict nesting
 * order.
 */
package com.lanvera.app.ui

import B.C1
import B.V0_2
import J.q_2
import V.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.lanvera.app.ui.theme.amber500
import com.lanvera.app.ui.theme.emerald500
import com.lanvera.app.ui.theme.emerald600
import com.lanvera.app.ui.theme.slate400
import q.P_2
import q.r_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class MainScreenHeader(
    private val masterProtection: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked change bits equal 2 and the composer allows
        // skipping. For example, changed = 2 gives 2 and 0xb = 2 and may skip, while changed = 3
        // gives 3 and always runs the body.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are recorded only while a trace is active, and this start is matched by
            // the traceEventEnd at the bottom under the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1037170615,
                    changed,
                    -1,
                    "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:81)"
                )
            }
            // The outer row and the title row both use start arrangement with vertical centring,
            // and all three nodes share the plain Modifier.
            val centerVertically = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val arrangementStart = Arrangement.Start

            // Outer row holding the title column
            val outerRowPolicy = P_2.a(arrangementStart, centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            // The key hash and composition locals are read at this point in the group nesting, so
            // their values depend on the groups opened just above.
            val outerRowKeyHash = composer.compoundKeyHash
            val outerRowLocals = composer.currentCompositionLocalMap
            // This one node factory creates the outer row, column and title row nodes.
            val nodeFactory = X.i_2.b
            val outerRowContent = a0_2.i(modifier)
            composer.startReusableNode()
            // A node is created only on first insertion, and later compositions reuse the node
            // already at this slot.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The setters are kept in locals because the column and title row pass the same
            // measure-policy and locals setters.
            val outerRowUpdater = Updater<X.j_2>(composer)
            val measurePolicySetter = X.i_2.e
            outerRowUpdater.set(outerRowPolicy, measurePolicySetter)
            val localsSetter = X.i_2.d
            outerRowUpdater.set(outerRowLocals, localsSetter)
            val keyHashSetter = X.i_2.f
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compound key hash, so an unchanged recomposition skips this write.
            if (composer.inserting || composer.rememberedValue() != outerRowKeyHash) {
                B.a_2.o(outerRowKeyHash, composer, outerRowKeyHash, keyHashSetter)
            }
            B.a_2.p(0, outerRowContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)

            // Column: title row above the tagline
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = a0_2.i(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Unlike the outer row, which uses an Updater directly, the column hands its policy,
            // locals and setters to one call and checks the key hash on the composer that call
            // returns.
            val columnComposer = B.a_2.g(composer, columnPolicy, measurePolicySetter, columnLocals, localsSetter)
            if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                B.a_2.o(columnKeyHash, columnComposer, columnKeyHash, keyHashSetter)
            }
            B.a_2.p(0, columnContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)

            // Title row: app name, spacer and status chip
            composer.startReplaceableGroup(693286680)
            val titleRowPolicy = P_2.a(arrangementStart, centerVertically, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val titleRowKeyHash = composer.compoundKeyHash
            val titleRowLocals = composer.currentCompositionLocalMap
            val titleRowContent = a0_2.i(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The title row follows the same pattern as the column, with its own key hash and
            // locals.
            val titleRowComposer = B.a_2.g(composer, titleRowPolicy, measurePolicySetter, titleRowLocals, localsSetter)
            if (titleRowComposer.inserting || titleRowComposer.rememberedValue() != titleRowKeyHash) {
                B.a_2.o(titleRowKeyHash, titleRowComposer, titleRowKeyHash, keyHashSetter)
            }
            B.a_2.p(0, titleRowContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
            // W700 is the bold weight, and together with 22sp it makes the name the largest text
            // in the header.
            val bold = FontWeight.W700
            val titleSize = 22.sp
            C1.b(
                "LanveRa", null, q_2.c, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 200070, 0, 131026
            )
            // This 8dp-wide modifier is the gap between the name and the chip.
            e1.a_2.d(modifier.width(8.dp), composer, 6)
            // The chip has 12dp rounded corners. The colour passed in is emerald600 when
            // masterProtection is true and amber500 otherwise. The content lambda is keyed
            // 1247282768, which is the same key MasterProtectionStatus uses for its trace start.
            V0_2.a(
                null,
                RoundedCornerShape(12.dp),
                q_2.b(0.2f, if (masterProtection.value) emerald600 else amber500),
                0L,
                0.0f,
                0.0f,
                null,
                composableLambda(composer, 1247282768, true, MasterProtectionStatus(masterProtection)),
                composer,
                12582912,
                121
            )
            // These close the title row innermost first, so the tagline that follows becomes the
            // column's second child.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The tagline uses 11sp and the default weight in slate400, keeping it well below the
            // 22sp title.
            val taglineSize = 11.sp
            C1.b(
                "Sin Anuncios \u2022 100% Privado \u2022 Bloqueo Real", null, slate400, taglineSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058
            )
            // This closes the column, and the block below then closes the outer row the same way.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // This ends the trace started at the top, under the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

// Content of the status chip next to the app name
internal class MasterProtectionStatus(
    private val masterProtection: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the header: the masked bits must equal 2 and the composer must allow
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1247282768,
                    changed,
                    -1,
                    "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:95)"
                )
            }
            // Label and colour come from the same state. True gives the filled-circle ACTIVO in
            // emerald500, while false gives the hollow-circle PAUSADO in amber500, so only the
            // false case matches the chip's amber500.
            val label = if (masterProtection.value) "\u25cf ACTIVO" else "\u25cb PAUSADO"
            val color = if (masterProtection.value) emerald500 else amber500
            val fontSize = 11.sp
            val fontWeight = FontWeight.Bold
            // Padding of 8dp horizontally and 4dp vertically spaces the label inside the chip.
            C1.b(
                label, Modifier.padding(8.dp, 4.dp), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 199728, 0, 131024
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
