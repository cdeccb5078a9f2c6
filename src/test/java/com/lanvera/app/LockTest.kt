/*
 * Robolectric tests that drive LockActivity and its LockScreen through Screen's click, text and
 * typing helpers. They cover the texts shown, the package kept across new intents, going home by
 * button or back press, and the three unlock paths: mindful pause off, after the countdown, and
 * with a PIN. Before each test, unlocks are cleared, WhatsApp is installed under its package and
 * blocked. A separate test checks the colours the theme gives MaterialTheme.
 */
package com.lanvera.app

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import com.lanvera.app.ui.theme.ColorKt
import com.lanvera.app.ui.theme.ThemeKt
import com.lanvera.app.Screen.click
import com.lanvera.app.Screen.texts
import com.lanvera.app.Screen.type
import com.lanvera.app.data.BlockedAppsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LockTest {
    /**
     * The package travels in the BLOCKED_PACKAGE extra.
     */
    private val lockIntent = Intent(Screen.app, LockActivity::class.java).putExtra("BLOCKED_PACKAGE", "com.whatsapp")

    @Before
    fun blockWhatsApp() {
        Screen.clearUnlocks()
        Screen.install("com.whatsapp", "WhatsApp")
        BlockedAppsManager.setAppBlocked("com.whatsapp", true)
    }

    private fun lock(intent: Intent = lockIntent) = Robolectric.buildActivity(LockActivity::class.java, intent).setup()

    private fun assertWentHome(activity: LockActivity) {
        // The started intent must carry the home category with NEW_TASK as its only flag, and the
        // activity must be finishing.
        val home = shadowOf(Screen.app).nextStartedActivity
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME) && home.flags == Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun themeGivesMaterialThemeTheDarkScheme() {
        var scheme: ColorScheme? = null
        val content: @Composable () -> Unit = { scheme = MaterialTheme.colorScheme }
        // The content only records the colour scheme. It is passed to LanveRaTheme as a
        // ComposableLambda with the current composer and 0.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ThemeKt.LanveRaTheme(content as ComposableLambda, currentComposer, 0)
        }
        Screen.settle { scheme != null }
        val dark = darkColorScheme()
        // Primary, background and error must be the three theme colours, while the other three
        // checked slots keep the dark scheme's defaults.
        val expected = listOf(ColorKt.getIndigo500(), ColorKt.getSlate900(), ColorKt.getRose500()).map { Color(it.toULong()) }
        assertEquals(expected + listOf(dark.onPrimaryContainer, dark.surfaceDim, dark.surfaceContainer), scheme!!.run {
            listOf(primary, background, error, onPrimaryContainer, surfaceDim, surfaceContainer)
        })
    }

    @Test
    fun showsTheBlockedAppAndKeepsItsPackageWhenANewIntentLacksIt() {
        val controller = lock()
        val activity = controller.get()
        assertTrue(texts(activity).containsAll(listOf("Enfoque Activo", "WhatsApp está bloqueado para proteger tu tiempo y productividad.", "«El autocontrol es la base de todo logro duradero.»")))
        // An intent without the extra keeps the old package, one with it replaces the package, and
        // a fresh activity without it starts with "".
        controller.newIntent(Intent())
        assertEquals("com.whatsapp", activity.blockedPackage.value)
        controller.newIntent(Intent().putExtra("BLOCKED_PACKAGE", "org.example.notes"))
        assertEquals("org.example.notes", activity.blockedPackage.value)
        assertEquals("", lock(Intent(Screen.app, LockActivity::class.java)).get().blockedPackage.value)
    }

    @Test
    fun homeButtonAndBackGoToTheLauncher() {
        val activity = lock().get()
        click(activity, "Regresar al Inicio")
        assertWentHome(activity)
        val other = lock().get()
        other.onBackPressedDispatcher.onBackPressed()
        assertWentHome(other)
    }

    @Test
    fun withMindfulPauseOffTheUnlockGrantsFiveMinutesAtOnce() {
        // With the pause off, the unlock button is there from the start; one click unblocks the
        // app and finishes the activity.
        BlockedAppsManager.setMindfulPause(false)
        val activity = lock().get()
        click(activity, "Desbloquear 5 min de gracia")
        assertFalse(BlockedAppsManager.isAppBlocked("com.whatsapp"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withMindfulPauseOnTheUnlockComesAfterTheCountdown() {
        val activity = lock().get()
        // Mindful pause is not turned off here, so the pause button shows and the unlock does not.
        assertFalse("Desbloquear 5 min de gracia" in texts(activity))
        click(activity, "Pausa Consciente (15s)")
        // 15 shows at once because the button sets it before the timer ticks.
        assertTrue("Respira profundo... (15 s)" in texts(activity))
        // Sixteen seconds of main looper time let the 15 s timer reach onFinish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        click(activity, "Desbloquear 5 min de gracia")
        assertFalse(BlockedAppsManager.isAppBlocked("com.whatsapp"))
    }

    @Test
    fun withAPinTheUnlockAsksForIt() {
        BlockedAppsManager.setMindfulPause(false)
        BlockedAppsManager.setPin("1234")
        val activity = lock().get()
        type(activity, "9999")
        click(activity, "Desbloquear 5 min de gracia")
        // A wrong PIN shows the error and keeps the app blocked and the activity open; the right
        // one finishes it.
        assertTrue("PIN incorrecto" in texts(activity))
        assertTrue(BlockedAppsManager.isAppBlocked("com.whatsapp"))
        assertFalse(activity.isFinishing)
        type(activity, "1234")
        click(activity, "Desbloquear 5 min de gracia")
        assertTrue(activity.isFinishing)
    }
}
