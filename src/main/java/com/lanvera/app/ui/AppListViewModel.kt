/*
 * A view model that loads the device's launchable apps on a background thread and combines them
 * with the search text, the filter choice and the blocked-package set from BlockedAppsManager into
 * a sorted list for the UI. Permission and setting flags are exposed as read-only state flows
 * backed by private mutable ones. Most user actions forward to BlockedAppsManager. Blocked status
 * in the list then updates through the manager's blocked-packages flow, without a reload. The init
 * block reads permissions and starts the first load, and refresh repeats both steps.
 */
package com.lanvera.app.ui

import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lanvera.app.data.AppInfo
import com.lanvera.app.data.BlockedAppsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListViewModel(application: Application) : AndroidViewModel(application) {
    
    /**
     * Holds the unfiltered result of the last load; its isBlocked flags are set only at load time,
     * so displayedApps recomputes them.
     */
    private val _rawInstalledApps = MutableStateFlow<List<AppInfo>>(emptyList())
    
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()
    
    /**
     * Any string other than BLOCKED or SOCIAL falls through to the else branch in displayedApps
     * and shows every app.
     */
    private val _selectedFilter = MutableStateFlow("ALL") // ALL, BLOCKED, SOCIAL
    val selectedFilter: StateFlow<String> = _selectedFilter.asStateFlow()
    
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    val masterProtection = BlockedAppsManager.masterProtectionFlow
    val hasPin = BlockedAppsManager.hasPinFlow
    
    /**
     * Read from the manager once at construction; afterwards only toggleStrictMode updates it, so
     * changes made through the manager elsewhere do not show here.
     */
    private val _strictMode = MutableStateFlow(BlockedAppsManager.isStrictMode())
    val strictMode: StateFlow<Boolean> = _strictMode.asStateFlow()
    
    /**
     * Kept in step the same way as strictMode, through toggleMindfulPause only.
     */
    private val _mindfulPause = MutableStateFlow(BlockedAppsManager.isMindfulPauseEnabled())
    val mindfulPause: StateFlow<Boolean> = _mindfulPause.asStateFlow()
    
    // Status parameters
    private val _accessibilityGranted = MutableStateFlow(false)
    val accessibilityGranted: StateFlow<Boolean> = _accessibilityGranted.asStateFlow()
    
    private val _overlayGranted = MutableStateFlow(false)
    val overlayGranted: StateFlow<Boolean> = _overlayGranted.asStateFlow()
    
    private val _batteryIgnored = MutableStateFlow(false)
    val batteryIgnored: StateFlow<Boolean> = _batteryIgnored.asStateFlow()

    // The final displayed list computed dynamically
    val displayedApps: Flow<List<AppInfo>> = combine(
        _rawInstalledApps,
        _searchQuery,
        _selectedFilter,
        BlockedAppsManager.blockedPackagesFlow
    ) { rawApps, query, filter, blockedPackages ->
        // Re-tag blocked properties from the current blocked package set
        val updatedApps = rawApps.map { app ->
            app.copy(isBlocked = blockedPackages.contains(app.packageName))
        }
        
        // Blocked apps sort first, then by lowercase name; for example, unblocked "alpha", blocked
        // "Zeta" and unblocked "Beta" come out as Zeta, alpha, Beta.
        updatedApps
            .filter { app ->
                // Search matching
                val matchesQuery = query.isBlank() ||
                        app.appName.contains(query, ignoreCase = true) ||
                        app.packageName.contains(query, ignoreCase = true)
                
                // Filter matching
                val matchesFilter = when (filter) {
                    "BLOCKED" -> app.isBlocked
                    "SOCIAL" -> BlockedAppsManager.SOCIAL_PACKAGES.contains(app.packageName)
                    else -> true // ALL
                }
                matchesQuery && matchesFilter
            }
            .sortedWith(compareByDescending<AppInfo> { it.isBlocked }.thenBy { it.appName.lowercase() })
    }

    init {
        checkPermissions()
        loadInstalledApps()
    }

    /**
     * Loads all installed launchable apps from the package manager.
     */
    private fun loadInstalledApps() {
        viewModelScope.launch {
            // Set again on each reload, so refresh shows the loading state a second time.
            _isLoading.value = true
            val apps = withContext(Dispatchers.IO) {
                val context = getApplication<Application>()
                val pm = context.packageManager
                
                // Extract launcher activities
                val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
                // An app with several launcher activities yields several entries here, which
                // distinctBy below reduces to the first one for each package.
                val launchableApps = pm.queryIntentActivities(mainIntent, 0)
                // Used only to set the initial isBlocked flags; displayedApps overrides them from
                // the live flow.
                val blockedPackages = BlockedAppsManager.getBlockedPackages()
                
                val installedList = launchableApps.mapNotNull { resolveInfo ->
                    val packageName = resolveInfo.activityInfo.packageName
                    // Skip our own app
                    if (packageName == context.packageName) return@mapNotNull null
                    
                    val appName = resolveInfo.loadLabel(pm).toString()
                    // Stays null when loadIcon throws, so AppInfo must accept a missing icon.
                    var icon: Drawable? = null
                    try {
                        icon = resolveInfo.loadIcon(pm)
                    } catch (e: Exception) {
                        // icon stays null
                    }
                    
                    AppInfo(
                        packageName = packageName,
                        appName = appName,
                        isBlocked = blockedPackages.contains(packageName),
                        icon = icon
                    )
                }.distinctBy { it.packageName }
                
                installedList
            }
            // Runs back on viewModelScope's main dispatcher after the IO work, so the list and the
            // loading flag change together for collectors.
            _rawInstalledApps.value = apps
            _isLoading.value = false
        }
    }

    /**
     * Verifies system security toggles.
     */
    fun checkPermissions() {
        val ctx = getApplication<Application>()
        _accessibilityGranted.value = PermissionsHelper.isAccessibilityServiceEnabled(ctx)
        _overlayGranted.value = PermissionsHelper.hasOverlayPermission(ctx)
        _batteryIgnored.value = PermissionsHelper.isBatteryOptimizationIgnored(ctx)
    }

    //  ACTIONS

    fun refresh() {
        // Permissions are rechecked first, because the user may have changed them in system
        // settings.
        checkPermissions()
        loadInstalledApps()
    }

    fun onSearchQueryChanged(newQuery: String) {
        _searchQuery.value = newQuery
    }

    fun setFilter(filter: String) {
        _selectedFilter.value = filter
    }

    fun toggleAppBlocked(packageName: String, blocked: Boolean) {
        BlockedAppsManager.setAppBlocked(packageName, blocked)
    }
    
    fun blockAllSocialMedia() {
        // Passes every loaded package name, not only social ones; before the first load finishes,
        // this list is empty.
        val allPackages = _rawInstalledApps.value.map { it.packageName }
        BlockedAppsManager.blockAllSocial(allPackages)
    }

    fun unblockAllApps() {
        BlockedAppsManager.unblockAll()
    }

    fun toggleMasterProtection(enabled: Boolean) {
        BlockedAppsManager.setMasterProtectionEnabled(enabled)
    }
    
    /**
     * Writes to the manager first and then mirrors the value locally, because the manager exposes
     * no flow for this setting.
     */
    fun toggleStrictMode(enabled: Boolean) {
        BlockedAppsManager.setStrictMode(enabled)
        _strictMode.value = enabled
    }
    
    fun toggleMindfulPause(enabled: Boolean) {
        BlockedAppsManager.setMindfulPause(enabled)
        _mindfulPause.value = enabled
    }

    fun setSecurityPin(pin: String) {
        BlockedAppsManager.setPin(pin)
    }

    fun removeSecurityPin() {
        BlockedAppsManager.removePin()
    }
}
