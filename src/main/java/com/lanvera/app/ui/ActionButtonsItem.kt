/*
 * Draws a row of two action controls whose callbacks call blockAllSocialMedia and unblockAllApps
 * on the view model, with spacing built from Arrangement.spacedBy(10.dp). invoke opens the row node with the same
 * group, node and updater sequence used by the card item, places the two calls inside it, then
 * closes everything in reverse. Each control gets its own shape from the shared cornerSize, its
 * own colours object and a content lambda read from ComposableSingletons$MainScreenKt.
 */
package com.lanvera.app.ui

import B.M_2


import V.a0_2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

import com.lanvera.app.ui.theme.indigo600
import com.lanvera.app.ui.theme.slate400

import kotlin.jvm.internal.Lambda

import q.P_2
import q.Q_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp



/**
 * The class keeps only the view model. Both callbacks reach it through the local model, and only
 * when they are invoked, never during composition.
 */
internal class ActionButtonsItem(
    private val viewModel: AppListViewModel,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The skip rule is the same as in the card item: the body is skipped only when the changed
        // flags show no change and the composer is skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1498636876, changed, -1, "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:258)")
            }

            val fillWidth = Modifier.fillMaxWidth()
            val startArrangement = Arrangement.Start
            val spacing = Arrangement.spacedBy(10.dp)
            val model = viewModel

            // Row holding the two action buttons
            composer.startReplaceableGroup(693286680)
            val rowPolicy = P_2.a(spacing, Alignment.Top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val nodeFactory = X.i_2.b
            val rowContent = a0_2.i(fillWidth)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the row node from nodeFactory, and later passes reuse
            // the existing one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = composer
            Updater<X.j_2>(rowUpdater).set(rowPolicy, X.i_2.e)
            Updater<X.j_2>(rowUpdater).set(rowLocalMap, X.i_2.d)
            val setKeyHash = X.i_2.f
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                B.a_2.o(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
            }
            // This call leaves a group open, and the first of the four closing calls after the
            // second control ends it.
            B.a_2.p(0, rowContent, SkippableUpdater<X.j_2>(composer), composer, 2058660585)

            val blockColors = B.k_2.a(indigo600, composer)
            // One cornerSize feeds both blockShape and unblockShape, so the two controls always
            // share the same corner value.
            val cornerSize = 12f
            val blockShape = RoundedCornerShape(cornerSize.dp)
            val blockModifier = Q_2.a()
            val singletons = `ComposableSingletons$MainScreenKt`.INSTANCE
            M_2.a(
                { model.blockAllSocialMedia() },
                blockModifier,
                false,
                blockShape,
                blockColors,
                null,
                null,
                null,
                null,
                singletons.`getLambda_1$app_release`(),
                composer,
                805306368,
                484,
            )

            val unblockColors = B.k_2.b(slate400, composer)
            val unblockShape = RoundedCornerShape(cornerSize.dp)
            val unblockModifier = Q_2.a()
            // The second control uses a different call, M_2.f, with unblockColors built from
            // slate400 and its content from getLambda_2. Its callback runs unblockAllApps.
            M_2.f(
                { model.unblockAllApps() },
                unblockModifier,
                false,
                unblockShape,
                unblockColors,
                null,
                null,
                null,
                null,
                singletons.`getLambda_2$app_release`(),
                composer,
                805306368,
            )

            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
