/*
 * Stores the app-blocking settings in one private SharedPreferences file and mirrors the blocked
 * set, master switch and PIN presence in StateFlows that the UI can observe. init must run before
 * any method that touches prefs, because prefs is lateinit and is only assigned there. Each setter
 * writes through apply() and then pushes the new value into its flow. Temporary unlocks are kept
 * only in memory, so they are lost when the process ends.
 */
package com.lanvera.app.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object BlockedAppsManager {

    private const val PREFS_NAME = "focus_shield_prefs"
    private const val KEY_BLOCKED_PACKAGES = "blocked_packages"
    private const val KEY_MASTER_SWITCH = "master_protection"
    private const val KEY_PIN = "security_pin" // Optional PIN for unlocking

    private lateinit var prefs: SharedPreferences

    // StateFlows for reactive UI updates
    private val _blockedPackagesFlow = MutableStateFlow<Set<String>>(emptySet())
    val blockedPackagesFlow: StateFlow<Set<String>> = _blockedPackagesFlow.asStateFlow()

    /**
     * Defaults to true before init runs, matching the stored default, so protection starts on.
     */
    private val _masterProtectionFlow = MutableStateFlow(true)
    val masterProtectionFlow: StateFlow<Boolean> = _masterProtectionFlow.asStateFlow()

    private val _hasPinFlow = MutableStateFlow(false)
    val hasPinFlow: StateFlow<Boolean> = _hasPinFlow.asStateFlow()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Copies the stored set, so the flow does not hold the set instance that SharedPreferences
        // returned.
        _blockedPackagesFlow.value = (prefs.getStringSet(KEY_BLOCKED_PACKAGES, emptySet()) ?: emptySet()).toSet()
        _masterProtectionFlow.value = prefs.getBoolean(KEY_MASTER_SWITCH, true)
        // An empty stored PIN counts as no PIN.
        _hasPinFlow.value = !prefs.getString(KEY_PIN, null).isNullOrEmpty()
    }

    private const val KEY_MINDFUL_PAUSE = "mindful_pause"

    val SOCIAL_PACKAGES = setOf(
        "com.whatsapp",
        "com.instagram.android",
        "com.zhiliaoapp.musically", // TikTok
        "com.facebook.katana",
        "com.twitter.android",
        "com.google.android.youtube",
        "com.snapchat.android",
        "com.netflix.mediaclient",
        "com.discord"
    )

    /**
     * Reads prefs on every call and has no flow, so observers are not told of changes.
     */
    fun isMindfulPauseEnabled(): Boolean = prefs.getBoolean(KEY_MINDFUL_PAUSE, true)
    fun setMindfulPause(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_MINDFUL_PAUSE, enabled).apply()
    }

    /**
     * Only adds entries and never removes existing ones. For example, installed [com.whatsapp,
     * com.example.notes] adds only com.whatsapp.
     */
    fun blockAllSocial(installedPackages: List<String>) {
        val currentBlocked = _blockedPackagesFlow.value.toMutableSet()
        installedPackages.forEach {
            if (SOCIAL_PACKAGES.contains(it)) {
                currentBlocked.add(it)
            }
        }
        prefs.edit().putStringSet(KEY_BLOCKED_PACKAGES, currentBlocked).apply()
        // StateFlow skips emitting when the new set equals the old one, so a call that adds
        // nothing notifies no collectors.
        _blockedPackagesFlow.value = currentBlocked
    }

    /**
     * Maps a package to an absolute expiry in epoch milliseconds and is never written to prefs.
     */
    private val temporaryUnlocks = mutableMapOf<String, Long>() // Package -> Expiry Time

    fun setAppBlocked(packageName: String, blocked: Boolean) {
        val currentBlocked = _blockedPackagesFlow.value.toMutableSet()
        if (blocked) {
            currentBlocked.add(packageName)
        } else {
            currentBlocked.remove(packageName)
            // Stops a stale unlock from carrying over if the app is blocked again before the
            // unlock expires.
            temporaryUnlocks.remove(packageName) // Clear temp unlock when unblocked
        }
        prefs.edit().putStringSet(KEY_BLOCKED_PACKAGES, currentBlocked).apply()
        _blockedPackagesFlow.value = currentBlocked
    }

    fun grantTemporaryUnlock(packageName: String, minutes: Int = 5) {
        // With the default of 5 minutes, the expiry is now plus 300000 ms.
        val expiry = System.currentTimeMillis() + (minutes * 60 * 1000L)
        temporaryUnlocks[packageName] = expiry
    }

    /**
     * Checks in order: the master switch off unblocks everything, then a live temporary unlock,
     * then membership in the blocked set.
     */
    fun isAppBlocked(packageName: String): Boolean {
        if (!_masterProtectionFlow.value) return false
        
        // Check temporary unlock
        val expiry = temporaryUnlocks[packageName]
        if (expiry != null) {
            if (System.currentTimeMillis() < expiry) {
                return false // Currently unlocked
            } else {
                // Expired entries are dropped lazily here, only when the package is next checked.
                temporaryUnlocks.remove(packageName) // Expired
            }
        }

        return _blockedPackagesFlow.value.contains(packageName)
    }

    fun isMasterProtectionEnabled(): Boolean {
        return _masterProtectionFlow.value
    }

    fun setMasterProtectionEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_MASTER_SWITCH, enabled).apply()
        _masterProtectionFlow.value = enabled
    }

    fun getBlockedPackages(): Set<String> {
        return _blockedPackagesFlow.value
    }

    fun unblockAll() {
        prefs.edit().putStringSet(KEY_BLOCKED_PACKAGES, emptySet()).apply()
        temporaryUnlocks.clear()
        _blockedPackagesFlow.value = emptySet()
    }

    // --- Security / PIN ---
    
    fun setPin(pin: String) {
        prefs.edit().putString(KEY_PIN, pin).apply()
        _hasPinFlow.value = true
    }

    fun getPin(): String? {
        return prefs.getString(KEY_PIN, null)
    }

    /**
     * Reads prefs directly rather than hasPinFlow.
     */
    fun hasPin(): Boolean {
        val pin = prefs.getString(KEY_PIN, null)
        return !pin.isNullOrEmpty()
    }

    // Strict Mode
    private const val KEY_STRICT_MODE = "strict_mode"

    /**
     * Defaults to false when the key was never written.
     */
    fun isStrictMode(): Boolean {
        return prefs.getBoolean(KEY_STRICT_MODE, false)
    }

    fun setStrictMode(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_STRICT_MODE, enabled).apply()
    }

    fun removePin() {
        prefs.edit().remove(KEY_PIN).apply()
        _hasPinFlow.value = false
    }

    private const val KEY_LOCK_TYPE = "lock_type"
    
    fun verifyPin(input: String): Boolean {
        // When no PIN is stored, any input passes. Otherwise the input must match the stored
        // string exactly.
        val storedPin = getPin() ?: return true // No PIN set -> Always true
        return storedPin == input
    }
}
