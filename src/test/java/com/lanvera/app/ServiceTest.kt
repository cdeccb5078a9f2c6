/*
 * Feeds BlockAccessibilityService window-state events for given packages and checks its response:
 * it starts LockActivity, performs the home global action, or does nothing. Setup registers a home
 * launcher, installs and blocks WhatsApp, then creates and connects the service. open() sends one
 * event and returns the activity the service started, or null. Repeat events are ignored until a
 * reset package is seen, so the order of open() calls within a test matters.
 */
package com.lanvera.app

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.accessibility.AccessibilityEvent
import com.lanvera.app.Screen.texts
import com.lanvera.app.data.BlockedAppsManager
import com.lanvera.app.service.BlockAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    private lateinit var service: BlockAccessibilityService

    @Before
    fun connect() {
        Screen.clearUnlocks()
        // Registers a home-screen app so the service has a launcher package to recognise.
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.launcher"; name = "Home" } }
        shadowOf(Screen.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher)
        Screen.install("com.whatsapp", "WhatsApp")
        BlockedAppsManager.setAppBlocked("com.whatsapp", true)
        service = Robolectric.buildService(BlockAccessibilityService::class.java).create().get()
        // Building the service only runs onCreate, so the connection is made by hand.
        service.onServiceConnected()
    }

    private fun open(packageName: String): Intent? {
        service.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { this.packageName = packageName })
        // nextStartedActivity is null when the event started nothing.
        return shadowOf(service).nextStartedActivity
    }

    @Test
    fun blockedAppOpensTheLockScreen() {
        val intent = open("com.whatsapp")!!
        assertEquals(LockActivity::class.java.name, intent.component!!.className)
        assertEquals("com.whatsapp", intent.getStringExtra("BLOCKED_PACKAGE"))
        // The flags must match this exact combination, with no extra bits.
        assertEquals(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS,
            intent.flags,
        )
        // Starting LockActivity with the same intent shows WhatsApp's label in the block message.
        val lock = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        assertTrue("WhatsApp está bloqueado para proteger tu tiempo y productividad." in texts(lock))
    }

    @Test
    fun repeatsAreIgnoredUntilALauncherSystemUiOrTheAppItself() {
        open("com.whatsapp")
        for (reset in listOf("org.example.launcher", "com.android.systemui", "com.lanvera.app")) {
            // Blocked too, so only their being home keeps the lock screen away.
            BlockedAppsManager.setAppBlocked(reset, true)
            // Right after a lock, WhatsApp starts nothing again, and the reset package starts
            // nothing although it is blocked. After the reset, WhatsApp locks again.
            assertNull(open("com.whatsapp"))
            assertNull(open(reset))
            assertTrue(reset, open("com.whatsapp") != null)
        }
    }

    @Test
    fun strictModeSendsSettingsHome() {
        BlockedAppsManager.setStrictMode(true)
        // In strict mode Settings starts no activity and gets the home action instead.
        assertNull(open("com.android.settings"))
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun unblockedUnlockedOrUnprotectedAppsGetNothing() {
        assertNull(open("org.example.notes"))
        assertNull(open("com.android.settings"))
        // A temporary unlock lets WhatsApp through.
        BlockedAppsManager.grantTemporaryUnlock("com.whatsapp")
        assertNull(open("com.whatsapp"))
        BlockedAppsManager.setAppBlocked("org.example.notes", true)
        // With master protection off, a newly blocked Notes gets nothing, and no global action was
        // taken at any point.
        BlockedAppsManager.setMasterProtectionEnabled(false)
        assertNull(open("org.example.notes"))
        assertEquals(emptyList<Int>(), shadowOf(service).globalActionsPerformed)
    }
}
