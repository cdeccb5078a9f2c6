/*
 * Stateless checks and shortcuts for three permissions the blocker relies on: drawing overlays,
 * the accessibility service, and exemption from battery optimization. Each check reads system
 * state at call time, and each open method starts a settings screen with FLAG_ACTIVITY_NEW_TASK so
 * it can be called from a non-activity context.
 */
package com.lanvera.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanvera.app.service.BlockAccessibilityService;

import kotlin.text.StringsKt;

public final class PermissionsHelper {
    public static final int $stable = 0;
    public static final PermissionsHelper INSTANCE = new PermissionsHelper();

    private PermissionsHelper() {
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        // Builds the package/class form that the enabled-services setting uses, for example
        // p/com.lanvera.app.service.BlockAccessibilityService for a package p.
        String service = context.getPackageName() + "/" + BlockAccessibilityService.class.getCanonicalName();
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        boolean enabled = false;
        if (enabledServices == null) {
            return false;
        }
        // The secure setting lists enabled services separated by colons, so each entry is checked
        // in turn.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabledServices);
        while (splitter.hasNext()) {
            String componentNameString = splitter.next();
            // An entry also matches when it merely starts with this app's package name, so any
            // service of this app counts.
            if (!componentNameString.equalsIgnoreCase(service)
                    && !StringsKt.startsWith(componentNameString, context.getPackageName(), false)) {
                continue;
            }
            // Even with a matching entry, the result is true only when the global accessibility
            // switch reads 1; the loop stops at the first match either way.
            if (Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled", 0) == 1) {
                enabled = true;
            }
            break;
        }
        return enabled;
    }

    public static boolean isBatteryOptimizationIgnored(Context context) {
        Object systemService = context.getSystemService("power");
        // When the power service is not a PowerManager, the method returns true, as if the app
        // were already exempt.
        return (systemService instanceof PowerManager ? (PowerManager) systemService : null) != null ? ((PowerManager) systemService).isIgnoringBatteryOptimizations(context.getPackageName()) : true;
    }

    public static void openAccessibilitySettings(Context context) {
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openOverlaySettings(Context context) {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void requestIgnoreBatteryOptimizations(Context context) {
        try {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Intent fallback = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }
}
