/*
 * Robolectric tests of BlockedAppsManager's stored state. They check that settings written before
 * Application.onCreate runs again read back afterwards, how blocking, temporary unlocks and master
 * protection combine, and how the PIN is set, checked and removed. The manager is a single object,
 * and Screen.clearUnlocks runs before each test.
 */
package com.lanvera.app

import com.lanvera.app.data.BlockedAppsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val manager = BlockedAppsManager

    @Before
    fun clearUnlocks() = Screen.clearUnlocks()

    @Test
    fun savedStateSurvivesANewStart() {
        manager.setAppBlocked("com.whatsapp", true)
        manager.setMasterProtectionEnabled(false)
        manager.setStrictMode(true)
        manager.setMindfulPause(false)
        manager.setPin("4321")
        // Starting the app again must leave the flows and getters showing the values written
        // above.
        Screen.app.onCreate()
        assertEquals(setOf("com.whatsapp"), manager.blockedPackagesFlow.value)
        assertFalse(manager.masterProtectionFlow.value)
        assertTrue(manager.isStrictMode())
        assertFalse(manager.isMindfulPauseEnabled())
        assertTrue(manager.hasPinFlow.value)
        assertTrue(manager.verifyPin("4321"))
    }

    @Test
    fun blockingRules() {
        manager.setAppBlocked("org.example.notes", true)
        // notes was already blocked and chess is not added, so not every listed package gets
        // blocked.
        manager.blockAllSocial(listOf("com.whatsapp", "org.example.notes", "org.example.chess"))
        assertEquals(setOf("org.example.notes", "com.whatsapp"), manager.getBlockedPackages())
        manager.setAppBlocked("org.example.notes", false)
        assertFalse(manager.isAppBlocked("org.example.notes"))

        // A default grant unblocks the app; a second grant with -1 leaves it blocked again.
        manager.grantTemporaryUnlock("com.whatsapp")
        assertFalse(manager.isAppBlocked("com.whatsapp"))
        manager.grantTemporaryUnlock("com.whatsapp", -1)
        assertTrue(manager.isAppBlocked("com.whatsapp"))
        // With master protection off, even a blocked app reports as not blocked.
        manager.setMasterProtectionEnabled(false)
        assertFalse(manager.isAppBlocked("com.whatsapp"))

        manager.setPin("1234")
        // unblockAll empties the set and turns master protection off, but the PIN stays.
        manager.unblockAll()
        assertEquals(emptySet<String>(), manager.getBlockedPackages())
        assertFalse(manager.isMasterProtectionEnabled())
        assertTrue(manager.hasPin())
    }

    @Test
    fun pinIsSetCheckedAndRemoved() {
        assertFalse(manager.hasPin())
        // With no PIN, any input verifies.
        assertTrue(manager.verifyPin("anything"))
        manager.setPin("1234")
        assertTrue(manager.hasPin() && manager.hasPinFlow.value)
        assertTrue(manager.verifyPin("1234"))
        assertFalse(manager.verifyPin("4321"))
        manager.removePin()
        assertFalse(manager.hasPin() || manager.hasPinFlow.value)
    }
}
