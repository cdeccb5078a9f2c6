/*
 * Immutable row of an app's package, display label, blocked flag and optional icon.
 */
package com.lanvera.app.data

import android.graphics.drawable.Drawable

data class AppInfo(
    val packageName: String,
    val appName: String,
    val isBlocked: Boolean,
    val icon: Drawable? = null
)
