/*
 * Drives MainActivity's Compose screen in Robolectric through the Screen helpers, which click,
 * type and toggle by visible text and then run the main looper until the UI settles. Each test
 * builds the activity through the shared controller and waits in start() until the app rows
 * appear. It then acts on the screen and checks either the texts shown or the state kept by
 * BlockedAppsManager. Setup installs two launchable apps before any activity exists, so the list
 * loaded at start sees them. Tests that need another starting state change BlockedAppsManager or
 * the preferences before calling start().
 */
package com.lanvera.app

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.lanvera.app.Screen.click
import com.lanvera.app.Screen.switchAfter
import com.lanvera.app.Screen.texts
import com.lanvera.app.Screen.toggle
import com.lanvera.app.Screen.type
import com.lanvera.app.data.BlockedAppsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.CountDownLatch

/**
 * The tall window set by the qualifiers lets rows far down the screen be laid out, so Screen.nodes
 * can reach them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MainScreenTest {
    /**
     * Runs before each test. It clears unlocks that an earlier test left in memory, then installs
     * WhatsApp and Notes as the baseline two rows.
     */
    @Before
    fun installApps() {
        Screen.clearUnlocks()
        Screen.install("com.whatsapp", "WhatsApp")
        Screen.install("org.example.notes", "Notes")
    }

    /**
     * Lazy, so one controller serves both start() and later lifecycle calls such as
     * pause().resume(). JUnit makes a new instance per test, so each test gets its own activity.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java) }

    private fun start(): MainActivity {
        val activity = controller.setup().get()
        // Rows show their package name, so waiting for "com.whatsapp" waits until the background
        // app list has loaded. Otherwise settle fails after its 200 rounds.
        Screen.settle { "com.whatsapp" in texts(activity) }
        return activity
    }

    private fun MainActivity.shows(text: String) = text in texts(this)

    /**
     * Keeps only the three known package names, in screen order, so a list such as [zeta, notes,
     * whatsapp] checks both which rows show and their order.
     */
    private fun MainActivity.appsShown() = texts(this).filter { it == "com.whatsapp" || it == "org.example.notes" || it == "org.example.zeta" }

    @Test
    fun startLoadsTheSavedStateAndShowsTheMainScreen() {
        // Writes the saved state straight into the preferences: WhatsApp blocked and master
        // protection off.
        Screen.app.getSharedPreferences("focus_shield_prefs", Context.MODE_PRIVATE).edit()
            .putStringSet("blocked_packages", setOf("com.whatsapp")).putBoolean("master_protection", false).commit()
        // Runs the application's onCreate again so the values just written are the ones loaded, as
        // the PAUSADO label and "1 activas" below require.
        Screen.app.onCreate()
        val activity = start()
        assertTrue(texts(activity).containsAll(listOf("LanveRa", "○ PAUSADO", "1 activas", "WhatsApp", "Notes")))
        // The first switch after the WhatsApp package text is that row's own switch.
        assertEquals(ToggleableState.On, switchAfter(activity, "com.whatsapp").config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun listHasOneRowPerLaunchableAppBlockedFirstThenByNameAndLeavesOutTheAppItself() {
        // Installing Notes a second time must still give a single Notes row.
        Screen.install("org.example.notes", "Notes")
        Screen.install("org.example.zeta", "Zeta")
        BlockedAppsManager.setAppBlocked("org.example.zeta", true)
        val activity = start()
        // Zeta is blocked, so it comes first. Notes comes before WhatsApp by name, since N sorts
        // before W.
        assertEquals(listOf("org.example.zeta", "org.example.notes", "com.whatsapp"), activity.appsShown())
        assertFalse(activity.shows("com.lanvera.app"))
    }

    @Test
    fun loadingIndicatorShowsUntilTheAppsAreLoaded() {
        // The list loads on Dispatchers.IO: while all 64 of its threads are held, it stays loading.
        val released = CountDownLatch(1)
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { released.await() } }
        // The indicator animates without end: frames must wait for the clock, or idling never ends.
        ShadowChoreographer.setPaused(true)
        // Builds the activity directly instead of calling start(), which would wait for rows that
        // cannot load yet.
        val activity = controller.setup().get()
        // The progress indicator is recognised by its ProgressBarRangeInfo semantics property.
        val loading = { Screen.nodes(activity).any { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        assertTrue(loading() && !activity.shows("com.whatsapp"))
        // Frees the 64 held IO threads so the load can run and the rows appear.
        released.countDown()
        Screen.settle { activity.shows("com.whatsapp") }
        assertFalse(loading())
    }

    @Test
    fun searchMatchesNameOrPackageAndTheClearControlEmptiesIt() {
        val activity = start()
        // type sets the text of the first editable node, the search field; "whats" leaves only
        // WhatsApp.
        type(activity, "whats")
        assertEquals(listOf("com.whatsapp"), activity.appsShown())
        // "org.example" matches by package name only, since neither label contains it.
        type(activity, "org.example")
        assertEquals(listOf("org.example.notes"), activity.appsShown())
        type(activity, "nothing like it")
        assertTrue(activity.shows("No se encontraron apps"))
        // The clear control is found by its content description, and both rows come back in
        // blocked-then-name order.
        click(activity, "Limpiar búsqueda")
        assertEquals(listOf("org.example.notes", "com.whatsapp"), activity.appsShown())
    }

    @Test
    fun filtersShowAllBlockedOrSocialApps() {
        BlockedAppsManager.setAppBlocked("org.example.notes", true)
        val activity = start()
        // The Bloqueadas chip carries the blocked count in its label, here 1 for Notes.
        click(activity, "Bloqueadas (1)")
        assertEquals(listOf("org.example.notes"), activity.appsShown())
        // Of the two installed apps, only WhatsApp counts as social.
        click(activity, "Redes")
        assertEquals(listOf("com.whatsapp"), activity.appsShown())
        click(activity, "Todas")
        assertEquals(listOf("org.example.notes", "com.whatsapp"), activity.appsShown())
    }

    @Test
    fun rowSwitchBlocksAndUnblocksTheAppAndTheCountFollows() {
        val activity = start()
        // toggle flips the first switch after the WhatsApp package text, which is its row switch,
        // and the active count follows at once.
        toggle(activity, "com.whatsapp")
        assertTrue(BlockedAppsManager.isAppBlocked("com.whatsapp"))
        assertTrue(activity.shows("1 activas"))
        toggle(activity, "com.whatsapp")
        assertFalse(BlockedAppsManager.isAppBlocked("com.whatsapp"))
        assertTrue(activity.shows("0 activas"))
    }

    @Test
    fun blockSocialBlocksTheInstalledSocialAppsAndUnblockAllClearsThem() {
        val activity = start()
        // Only installed social apps are added, so the set is just WhatsApp and Notes stays out.
        click(activity, "Bloquear Redes")
        assertEquals(setOf("com.whatsapp"), BlockedAppsManager.getBlockedPackages())
        click(activity, "Desbloquear Todo")
        assertEquals(emptySet<String>(), BlockedAppsManager.getBlockedPackages())
    }

    @Test
    fun masterSwitchPausesProtection() {
        BlockedAppsManager.setAppBlocked("com.whatsapp", true)
        val activity = start()
        // The master switch is the first switch after its subtitle text.
        toggle(activity, "Sin Anuncios • 100% Privado • Bloqueo Real")
        assertTrue(activity.shows("○ PAUSADO"))
        // While paused, isAppBlocked is false but WhatsApp stays in the blocked set, as the true
        // result after resuming shows.
        assertFalse(BlockedAppsManager.isAppBlocked("com.whatsapp"))
        toggle(activity, "Sin Anuncios • 100% Privado • Bloqueo Real")
        assertTrue(activity.shows("● ACTIVO"))
        assertTrue(BlockedAppsManager.isAppBlocked("com.whatsapp"))
    }

    @Test
    fun rulesSwitchesSaveMindfulPauseAndStrictMode() {
        val activity = start()
        // Mindful pause starts on and strict mode starts off, so one toggle each turns them to
        // false and true.
        toggle(activity, "\uD83E\uDDD8 Pausa Consciente (15s)")
        toggle(activity, "\uD83D\uDEE1\uFE0F Modo Estricto Anti-Trampas")
        assertFalse(BlockedAppsManager.isMindfulPauseEnabled())
        assertTrue(BlockedAppsManager.isStrictMode())
        assertEquals(ToggleableState.On, switchAfter(activity, "\uD83D\uDEE1\uFE0F Modo Estricto Anti-Trampas").config[SemanticsProperties.ToggleableState])
    }

    /**
     * Clicks each keypad label in turn, one click per digit or backspace.
     */
    private fun MainActivity.press(vararg keys: String) = keys.forEach { click(this, it) }

    @Test
    fun pinCardSetsAndRemovesThePin() {
        val activity = start()
        click(activity, "Seguridad PIN")
        assertTrue(activity.shows("Configura tu PIN de 4 dígitos"))
        // Four digits move the dialog from setup to the confirm step.
        activity.press("1", "2", "3", "4")
        assertTrue(activity.shows("Confirma tu PIN"))
        // A matching confirm saves the PIN and closes the dialog, and the card then shows 4
        // Dígitos.
        activity.press("1", "2", "3", "4")
        assertTrue(BlockedAppsManager.verifyPin("1234"))
        assertTrue(activity.shows("4 Dígitos"))
        assertFalse(activity.shows("Confirma tu PIN"))
        click(activity, "Seguridad PIN")
        // Eliminar PIN is offered only while a PIN exists. After removal the card reads Sin PIN.
        click(activity, "Eliminar PIN")
        assertFalse(BlockedAppsManager.hasPin())
        assertTrue(activity.shows("Sin PIN"))
        click(activity, "Seguridad PIN")
        assertFalse(activity.shows("Eliminar PIN"))
        // Cancelar closes the setup dialog without saving anything.
        click(activity, "Cancelar")
        assertFalse(activity.shows("Configura tu PIN de 4 dígitos"))
    }

    @Test
    fun pinMismatchRestartsAndBackspaceEditsTheEntry() {
        val activity = start()
        click(activity, "Seguridad PIN")
        // The first entry 1234 and the confirm 1243 differ, so the mismatch message shows and the
        // dialog returns to the first step.
        activity.press("1", "2", "3", "4", "1", "2", "4", "3")
        assertTrue(activity.shows("Los PINs no coinciden. Intenta de nuevo."))
        assertTrue(activity.shows("Configura tu PIN de 4 dígitos"))
        // Entering 1 and 2 and then backspace leaves 1, and the message goes away.
        activity.press("1", "2", "⌫")
        assertFalse(activity.shows("Los PINs no coinciden. Intenta de nuevo."))
        // Pressing 3, 4 and 5 completes 1345. The confirm keys 1, 3, 4, backspace, 5 give only
        // 135, three digits, so nothing is saved.
        activity.press("3", "4", "5", "1", "3", "4", "⌫", "5")
        assertFalse(BlockedAppsManager.hasPin())
        // Backspace leaves 13, then 4 and 5 make 1345, which matches and is saved.
        activity.press("⌫", "4", "5")
        assertTrue(BlockedAppsManager.verifyPin("1345"))
    }

    @Test
    fun bannerOpensEachSettingsScreenAndGoesOnceAllIsGranted() {
        val activity = start()
        assertTrue(activity.shows("Permisos necesarios"))
        // The three Activar buttons are clicked in screen order, and the action of each click's
        // started intent is recorded.
        val actions = (0..2).map { click(activity, "Activar", it); shadowOf(Screen.app).nextStartedActivity.action }
        assertEquals(
            listOf(
                Settings.ACTION_ACCESSIBILITY_SETTINGS,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            ),
            actions,
        )
        // Grants all three: this app's accessibility service is enabled in secure settings,
        // overlays are allowed, and battery optimization is ignored.
        Settings.Secure.putString(Screen.app.contentResolver, "enabled_accessibility_services", "com.lanvera.app/com.lanvera.app.service.BlockAccessibilityService")
        Settings.Secure.putInt(Screen.app.contentResolver, "accessibility_enabled", 1)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(Screen.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations("com.lanvera.app", true)
        // Pausing and resuming makes the activity check the permissions again, after which the
        // banner is gone.
        controller.pause().resume()
        assertFalse(activity.shows("Permisos necesarios"))
    }
}
