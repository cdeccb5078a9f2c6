package com.lanvera.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Test helpers: installs apps as the device would, and reads and drives a Compose screen through its semantics. */
object Screen {
    val app get() = RuntimeEnvironment.getApplication() as LanveRaApp

    /** Temporary unlocks live in memory, so they outlast a test: each test starts without them. */
    fun clearUnlocks() = com.lanvera.app.data.BlockedAppsManager.unblockAll()

    /** Installs a launchable app with its label. */
    fun install(packageName: String, label: String) {
        val appInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; name = label }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = appInfo })
        val resolve = ResolveInfo().apply {
            nonLocalizedLabel = label
            activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main"; applicationInfo = appInfo }
        }
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve)
    }

    /** Runs the main looper until [done] holds, letting background work finish. */
    fun settle(done: () -> Boolean = { true }) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(5)
        }
        error("screen did not settle")
    }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every semantics node of the activity and of an open dialog. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        settle()
        val views = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        return views.flatMap(::roots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> =
        if (node.layoutInfo.isDeactivated) emptyList() else listOf(node) + node.children.flatMap(::all)

    /** The texts that one node shows: its text, its field's text and its descriptions. */
    private fun texts(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap(::texts)

    private fun holds(n: SemanticsNode, text: String) = text in texts(n)

    /** Clicks the [index]th node that holds [text], or the clickable node around it. */
    fun click(activity: Activity, text: String, index: Int = 0) {
        var node: SemanticsNode? = nodes(activity).filter { holds(it, text) }[index]
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The first switch after the node that holds [text]. */
    fun switchAfter(activity: Activity, text: String): SemanticsNode {
        val nodes = nodes(activity)
        return nodes.drop(nodes.indexOfFirst { holds(it, text) }).first { SemanticsProperties.ToggleableState in it.config }
    }

    fun toggle(activity: Activity, text: String) {
        switchAfter(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    fun type(activity: Activity, text: String) {
        nodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }
}
