/*
 * Checks the blocking overlay that BlockOverlayManager adds as a window, reading its TextViews and
 * Buttons straight from Robolectric's window-manager shadow. Tests show an overlay, click its
 * buttons and advance the main looper's clock for the mindful-pause countdown. hide() runs after
 * each test so no window carries into the next one.
 */
package com.lanvera.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.lanvera.app.data.BlockedAppsManager
import com.lanvera.app.overlay.BlockOverlayManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OverlayTest {
    /**
     * The views currently added to the window manager, one entry per shown overlay.
     */
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(Screen.app.getSystemService(Context.WINDOW_SERVICE)).views

    /**
     * Walks the view tree and collects every TextView, Buttons included, since Button extends
     * TextView.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fails unless there is exactly one overlay window holding exactly one button with that text.
     */
    private fun button(text: String) = texts(windows.single()).filterIsInstance<Button>().single { it.text == text }

    @Before
    fun clearUnlocks() = Screen.clearUnlocks()

    @After
    fun hide() = BlockOverlayManager.hide()

    @Test
    fun showsOneWindowWithTheLabelOrThePackageName() {
        Screen.install("com.whatsapp", "WhatsApp")
        BlockOverlayManager.show(Screen.app, "com.whatsapp") {}
        // A second show for the same package still leaves a single window.
        BlockOverlayManager.show(Screen.app, "com.whatsapp") {}
        assertTrue(texts(windows.single()).any { it.text == "WhatsApp está bloqueado para proteger tu tiempo y productividad." })
        // An uninstalled package has no label, so the message uses the package name, and the
        // window count is still one.
        BlockOverlayManager.show(Screen.app, "org.example.gone") {}
        assertTrue(texts(windows.single()).any { it.text == "org.example.gone está bloqueado para proteger tu tiempo y productividad." })
        BlockOverlayManager.hide()
        assertEquals(0, windows.size)
    }

    @Test
    fun homeButtonHidesStartsTheLauncherAndTellsTheCaller() {
        var told = false
        BlockOverlayManager.show(Screen.app, "com.whatsapp") { told = true }
        button("Regresar al Inicio").performClick()
        assertTrue(told)
        assertEquals(0, windows.size)
        // A started intent in the home category shows that the launcher was opened.
        assertTrue(shadowOf(Screen.app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun mindfulPauseCountsDownThenGrantsFiveMinutes() {
        BlockedAppsManager.setAppBlocked("com.whatsapp", true)
        BlockOverlayManager.show(Screen.app, "com.whatsapp") {}
        val pause = button("Pausa Consciente (15s)")
        pause.performClick()
        // Advances the clock 5 s into the 15 s pause, during which the button is disabled and
        // counts down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Respira profundo... (11 s)", pause.text)
        assertFalse(pause.isEnabled)
        // Eleven more seconds make 16 in total, past the 15 s, and the button turns into the grace
        // unlock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("Desbloquear 5 min de gracia", pause.text)
        // The second click grants the unlock: WhatsApp is no longer reported blocked and the
        // overlay closes.
        pause.performClick()
        assertFalse(BlockedAppsManager.isAppBlocked("com.whatsapp"))
        assertEquals(0, windows.size)
    }

    @Test
    fun noPauseButtonWithMindfulPauseOff() {
        BlockedAppsManager.setMindfulPause(false)
        BlockOverlayManager.show(Screen.app, "com.whatsapp") {}
        // With mindful pause off, the home button is the only one.
        assertEquals(listOf("Regresar al Inicio"), texts(windows.single()).filterIsInstance<Button>().map { it.text })
    }
}
