/*
 * Renders the permissions banner item. It reads the three permission states and passes them to
 * PermissionsBanner along with three callbacks that open the matching settings through
 * PermissionsHelper, using the captured context. Because the states are read here, a change to any
 * of them recomposes this item.
 */
package com.lanvera.app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.lazy.LazyItemScope

internal class PermissionsBannerItem(
    private val isAccessibilityEnabled: State<Boolean>,
    private val hasOverlayPermission: State<Boolean>,
    private val isBatteryIgnored: State<Boolean>,
    private val context: Context
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked bits equal 16 and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2070139145,
                    changed,
                    -1,
                    "com.lanvera.app.ui.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:139)"
                )
            }
            // New callback lambdas are created on each run of this body, and each one calls
            // PermissionsHelper with the context only when it is invoked.
            PermissionsBanner(
                isAccessibilityEnabled.value,
                hasOverlayPermission.value,
                isBatteryIgnored.value,
                { PermissionsHelper.openAccessibilitySettings(context) },
                { PermissionsHelper.openOverlaySettings(context) },
                { PermissionsHelper.requestIgnoreBatteryOptimizations(context) },
                composer,
                0x0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
