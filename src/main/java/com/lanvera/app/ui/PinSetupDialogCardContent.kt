/*
 * Renders the PIN setup card as a Compose composition driven by four MutableState holders shared
 * with the rest of the dialog: a confirming flag, the first PIN, the confirmation PIN and an error
 * message. The typed invoke builds one outer column holding a title, a hint, a row of four dots,
 * an optional error line, a 4×3 keypad and a bottom row of buttons. Each layout node is opened
 * with startReplaceableGroup and startReusableNode calls and must be closed by endNode and
 * endReplaceableGroup calls in reverse order. Each keypad key gets a remembered click handler
 * built from its label, onSavePin and the shared state holders, so presses act on the same state
 * this body reads for the title, dots and error. The bottom row wires onRemovePin, only when
 * currentHasPin is true, and onDismiss to its two slots.
 */
package com.lanvera.app.ui

import B.C1
import B.M_2


import J.q_2

import V.a0_2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.lanvera.app.ui.theme.ColorKt

import kotlin.jvm.internal.Lambda

import q.P_2
import q.r_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


// Card content of the PIN setup dialog: title, entered-digit dots, error text, keypad and action buttons.
internal class `MainScreenKt$PinSetupDialog$1$1`(
    private val isConfirmingDelegate: MutableState<Boolean>,
    private val confirmPinValueDelegate: MutableState<String>,
    private val pinValueDelegate: MutableState<String>,
    private val errorMsgDelegate: MutableState<String?>,
    private val onSavePin: (String) -> Unit,
    private val currentHasPin: Boolean,
    private val onRemovePin: () -> Unit,
    private val onDismiss: () -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Untyped three-argument entry point: it casts the arguments to ColumnScope, Composer and a Number
     * converted to Int, forwards them to the typed invoke, and always returns Unit. An argument
     * of any other type fails its cast with a ClassCastException.
     */
    override fun invoke(p10: Any?, p20: Any?, p30: Any?): Any? {
        invoke(p10 as ColumnScope, p20 as Composer, (p30 as Number).toInt())
        return Unit
    }

    /**
     * Composes the card body under the given composer, where changed carries the caller's change
     * bits and decides whether the whole body may be skipped.
     */
    fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the bits of changed selected by mask 81 equal exactly 16
        // and the composer is skipping. For example, changed = 16 while skipping jumps straight to
        // skipToGroupEnd, while changed = 17, or any value when not skipping, runs the body.
        if ((changed and 81) != 16 || !composer.skipping) {
            // Trace events are emitted only while a trace is in progress, and the matching
            // traceEventEnd at the end repeats the same check.
            if (isTraceInProgress()) {
                traceEventStart(-767729320, changed, -1, "com.lanvera.app.ui.PinSetupDialog.<anonymous>.<anonymous> (MainScreen.kt:469)")
            }
            val centerHorizontally = Alignment.CenterHorizontally
            val section = Modifier
            val paddedModifier = section.padding(24.dp)
            // Group keys are fixed per call site. Every startReplaceableGroup here must be
            // balanced by an endReplaceableGroup in reverse order, or the composer's slot table is
            // left inconsistent.
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = r_2.a(Arrangement.Top, centerHorizontally, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val nodeFactory = X.i_2.b
            val columnContent = a0_2.i(paddedModifier)
            // invalidApplier is called when the composer's applier is not an Applier, and the same
            // guard precedes every node created below.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created from nodeFactory only on first insertion; on recomposition useNode
            // reuses the existing node, which is why the Updater writes that follow still run
            // every time.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = composer
            val setMeasurePolicy = X.i_2.e
            Updater<X.j_2>(columnUpdater).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = X.i_2.d
            Updater<X.j_2>(columnUpdater).set(columnLocalMap, setLocalMap)
            val setKeyHash = X.i_2.f
            // The key hash is written only on insertion or when the stored value differs from
            // compoundKeyHash, so a recomposition with an unchanged hash skips B.a_2.o.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                B.a_2.o(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash)
            }
            B.a_2.p(0, columnContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
            // PinSetupDialog$lambda$24 reads the confirming flag: true selects the confirmation
            // title and false selects the initial setup title.
            if (MainScreenKt.`PinSetupDialog$lambda$24`(isConfirmingDelegate)) {
                C1.b("Confirma tu PIN", null, q_2.c, 18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            } else {
                C1.b("Configura tu PIN de 4 dígitos", null, q_2.c, 18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
            }
            val slate400 = ColorKt.getSlate400()
            // The hint below the title follows the same flag, so the title and hint always switch
            // together.
            if (MainScreenKt.`PinSetupDialog$lambda$24`(isConfirmingDelegate)) {
                C1.b("Vuelve a ingresar el mismo PIN", section.padding(vertical = 8.dp), slate400, 12.sp, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130544)
            } else {
                C1.b("Se te pedirá este PIN para desbloquear apps bloqueadas", section.padding(vertical = 8.dp), slate400, 12.sp, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130544)
            }
            // The dots show the confirmation value while confirming and the first entry otherwise,
            // so during confirmation the first PIN is not reflected in the dots.
            val pin = if (MainScreenKt.`PinSetupDialog$lambda$24`(isConfirmingDelegate)) MainScreenKt.`PinSetupDialog$lambda$21`(confirmPinValueDelegate) else MainScreenKt.`PinSetupDialog$lambda$18`(pinValueDelegate)
            // gap (16f) is reused for the dots' vertical spacing, each dot's size, the spacing
            // between keypad keys in a row and the spacer before the buttons.
            val dotsArrangement = Arrangement.spacedBy(14.dp)
            val gap = 16f
            val dotsModifier = section.padding(vertical = gap.dp)
            composer.startReplaceableGroup(693286680)
            val top = Alignment.Top
            val dotsPolicy = P_2.a(dotsArrangement, top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val dotsKeyHash = composer.compoundKeyHash
            val dotsLocalMap = composer.currentCompositionLocalMap
            val dotsContent = a0_2.i(dotsModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Unlike the other nodes, the dots row passes its policy, local map and both setters
            // to a single B.a_2.g call instead of two Updater.set calls.
            val dotsUpdater = B.a_2.g(composer, dotsPolicy, setMeasurePolicy, dotsLocalMap, setLocalMap)
            if (dotsUpdater.inserting || dotsUpdater.rememberedValue() != dotsKeyHash) {
                B.a_2.o(dotsKeyHash, dotsUpdater, dotsKeyHash, setKeyHash)
            }
            B.a_2.p(0, dotsContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
            composer.startReplaceableGroup(-837857917)
            // backgroundShape is shared by the dots and the keypad keys.
            val backgroundShape = RectangleShape
            // One dot per PIN digit, highlighted for digits already entered.
            for (i in 0 until 4) {
                // Worked example: for pin "37", dots 0 and 1 use Indigo500 and dots 2 and 3 use
                // Slate700. An empty pin fills none, and any length of 4 or more fills all four.
                val filled = i < pin.length
                val dotColor = if (filled) ColorKt.getIndigo500() else ColorKt.getSlate700()
                q.n_2.a(section.size(gap.dp).clip(CircleShape).background(color(dotColor), backgroundShape), composer, 0)
            }
            // The closing sequence here is end group, end group, endNode, end group, end group.
            // Every node below closes with the same shape, and this order must be kept.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Wrapping the optional error in its own group keeps the groups that follow at the
            // same positions whether or not the error is shown.
            composer.startReplaceableGroup(-707514283)
            // The error line is composed only when PinSetupDialog$lambda$27 returns non-null; the
            // ?: "" fallback applies only to the second read.
            if (MainScreenKt.`PinSetupDialog$lambda$27`(errorMsgDelegate) != null) {
                val s = MainScreenKt.`PinSetupDialog$lambda$27`(errorMsgDelegate) ?: ""
                val rose500 = ColorKt.getRose500()
                C1.b(s, section.padding(bottom = 12.dp), rose500, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
            }
            composer.endReplaceableGroup()
            // The layout is four rows of three labels. The blank label in the last row is the only
            // one without a click handler, and "⌫" is treated like any other label here, so its
            // meaning lies in the handler that receives it.
            val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "⌫"))
            val keypadArrangement = Arrangement.spacedBy(10.dp)
            composer.startReplaceableGroup(-483455358)
            val keypadPolicy = r_2.a(keypadArrangement, centerHorizontally, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val keypadKeyHash = composer.compoundKeyHash
            val keypadLocalMap = composer.currentCompositionLocalMap
            val keypadContent = a0_2.i(section)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val keypadUpdater = composer
            Updater<X.j_2>(keypadUpdater).set(keypadPolicy, setMeasurePolicy)
            Updater<X.j_2>(keypadUpdater).set(keypadLocalMap, setLocalMap)
            if (keypadUpdater.inserting || keypadUpdater.rememberedValue() != keypadKeyHash) {
                B.a_2.o(keypadKeyHash, keypadUpdater, keypadKeyHash, setKeyHash)
            }
            B.a_2.p(0, keypadContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
            composer.startReplaceableGroup(-837815275)
            // Each row becomes its own horizontal node spaced by gap, and the loop opens and
            // closes the same group sequence for every row.
            for (row in rows as List<List<String>>) {
                val rowArrangement = Arrangement.spacedBy(gap.dp)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = P_2.a(rowArrangement, top, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowContent = a0_2.i(section)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val rowUpdater = composer
                Updater<X.j_2>(rowUpdater).set(rowPolicy, setMeasurePolicy)
                Updater<X.j_2>(rowUpdater).set(rowLocalMap, setLocalMap)
                if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                    B.a_2.o(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
                }
                B.a_2.p(0, rowContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
                composer.startReplaceableGroup(1331515201)
                for (key in row) {
                    // Blank labels take the spacer branch, whose group key differs from the key
                    // branch's, so the composer never mixes a key's remembered handler with a
                    // spacer slot.
                    if (key.length == 0) {
                        // Empty slot keeps the keypad grid aligned.
                        composer.startReplaceableGroup(-1672739051)
                        e1.a_2.d(section.size(56.dp), composer, 6)
                        composer.endReplaceableGroup()
                        continue
                    }
                    composer.startReplaceableGroup(-1672522950)
                    // The key is sized with the same section.size(56.dp) call as the spacer, so
                    // blank and real slots take the same space.
                    val keyBackground = section.size(56.dp).clip(CircleShape).background(color(ColorKt.getSlate900()), backgroundShape)
                    composer.startReplaceableGroup(1331531099)
                    // The handler is rebuilt only when key or onSavePin changed or nothing is
                    // remembered yet. The four state holders are passed in but are not part of
                    // this check.
                    val invalid = composer.changed(key) or composer.changed(onSavePin)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        // The handler receives the label, onSavePin and all four state holders, so
                        // a press is handled with access to the same state this body reads on the
                        // next recomposition.
                        val handler = PinKeyPressAction(key, onSavePin, isConfirmingDelegate, confirmPinValueDelegate, pinValueDelegate, errorMsgDelegate)
                        composer.updateRememberedValue(handler)
                        remembered = handler
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onKeyClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    // onKeyClick is combined with keyBackground into the modifier passed to the
                    // box node that holds the label.
                    val keyModifier = keyBackground.clickable(onClick = onKeyClick)
                    val center = Alignment.Center
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = q.n_2.c(center, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxContent = a0_2.i(keyModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = composer
                    Updater<X.j_2>(boxUpdater).set(boxPolicy, setMeasurePolicy)
                    Updater<X.j_2>(boxUpdater).set(boxLocalMap, setLocalMap)
                    if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                        B.a_2.o(boxKeyHash, boxUpdater, boxKeyHash, setKeyHash)
                    }
                    B.a_2.p(0, boxContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
                    // The label shown is the key string itself, for example "5" or "⌫".
                    C1.b(key, null, q_2.c, 18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                // Closes the per-row key loop group and then the row node with the same sequence
                // used for the dots row.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closes the row loop group and then the keypad column node.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // This spacer separates the keypad from the button row using gap.
            e1.a_2.d(section.height(gap.dp), composer, 6)
            val fillMaxWidth = Modifier.fillMaxWidth()
            val spaceBetween = Arrangement.SpaceBetween
            composer.startReplaceableGroup(693286680)
            val buttonsPolicy = P_2.a(spaceBetween, top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val buttonsKeyHash = composer.compoundKeyHash
            val buttonsLocalMap = composer.currentCompositionLocalMap
            val buttonsContent = a0_2.i(fillMaxWidth)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val buttonsUpdater = composer
            Updater<X.j_2>(buttonsUpdater).set(buttonsPolicy, setMeasurePolicy)
            Updater<X.j_2>(buttonsUpdater).set(buttonsLocalMap, setLocalMap)
            if (buttonsUpdater.inserting || buttonsUpdater.rememberedValue() != buttonsKeyHash) {
                B.a_2.o(buttonsKeyHash, buttonsUpdater, buttonsKeyHash, setKeyHash)
            }
            B.a_2.p(0, buttonsContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)
            // With an existing PIN, the first slot holds the button bound to onRemovePin;
            // otherwise a placeholder fills it. The two branches use different group keys, so
            // toggling currentHasPin swaps one for the other without reusing the other branch's
            // slots.
            if (currentHasPin) {
                composer.startReplaceableGroup(-198593662)
                M_2.h(onRemovePin, null, false, null, null, null, null, null, null, `ComposableSingletons$MainScreenKt`.INSTANCE.`getLambda_12$app_release`(), composer, 805306368)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-198399540)
                e1.a_2.d(section.width(1.dp), composer, 6)
                composer.endReplaceableGroup()
            }
            // onDismiss is wired regardless of currentHasPin.
            M_2.h(onDismiss, null, false, null, null, null, null, null, null, `ComposableSingletons$MainScreenKt`.INSTANCE.`getLambda_13$app_release`(), composer, 805306368)
            // Closes the button row first and then the outer column; the final two ends match the
            // groups opened at the start of invoke.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached only in the skip case, where skipToGroupEnd leaves the previously composed card
        // as it was.
        composer.skipToGroupEnd()
    }
}
