/*
 * Watches window changes through an accessibility service and opens LockActivity when a package
 * that BlockedAppsManager reports as blocked comes to the front. On connect it gathers the
 * home-screen packages, which are ignored along with this app itself. In strict mode the settings
 * app is sent home at once. A package name and a timestamp remember the last lock shown, so the
 * burst of events from one app switch launches the lock screen once.
 */
package com.lanvera.app.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.accessibility.AccessibilityEvent;

import com.lanvera.app.LockActivity;
import com.lanvera.app.data.BlockedAppsManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class BlockAccessibilityService extends AccessibilityService {
    public static final int $stable = 8;
    /**
     * Package that last triggered the lock screen; it is cleared when the user reaches home or
     * this app, so going back to a blocked app locks it again without waiting.
     */
    private String lastBlockedPackageHandled;
    private long lastHandledTimestamp;
    private final Set<String> homePackages = new LinkedHashSet<>();

    private final void updateHomePackages() {
        homePackages.clear();
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        // Collects every activity that answers the home intent with the default category, so each
        // such launcher counts as home.
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                String packageName = activityInfo.packageName;
                if (packageName != null) {
                    homePackages.add(packageName);
                }
            }
        }
        // These two packages are added as home even when the query does not return them.
        homePackages.add("com.android.systemui");
        homePackages.add("com.google.android.apps.nexuslauncher");
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        updateHomePackages();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only react to window state changes
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        CharSequence packageName = event.getPackageName();
        String packageName2 = packageName != null ? packageName.toString() : null;
        if (packageName2 == null) {
            return;
        }
        String thePackageName = packageName2;
        if (thePackageName.equals(getApplicationContext().getPackageName()) || homePackages.contains(thePackageName)) {
            this.lastBlockedPackageHandled = null;
            return;
        }
        BlockedAppsManager blockedAppsManager = BlockedAppsManager.INSTANCE;
        // Checked before the blocked list, so in strict mode the settings app is left even when it
        // is not blocked.
        if (blockedAppsManager.isStrictMode() && thePackageName.equals("com.android.settings")) {
            // Leave the settings app by going to the home screen
            performGlobalAction(GLOBAL_ACTION_HOME);
            return;
        }
        if (blockedAppsManager.isAppBlocked(thePackageName)) {
            long now = System.currentTimeMillis();
            // Ignore repeated events for the same package within a short interval
            if (Objects.equals(this.lastBlockedPackageHandled, thePackageName) && now - this.lastHandledTimestamp < 1500) {
                return;
            }
            this.lastBlockedPackageHandled = thePackageName;
            this.lastHandledTimestamp = now;
            Intent intent = new Intent(this, LockActivity.class);
            intent.putExtra("BLOCKED_PACKAGE", thePackageName);
            // A service has no task of its own, so NEW_TASK is needed; the other flags reuse an
            // existing lock screen instead of stacking new ones and keep it out of recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
            return;
        }
        if (!Objects.equals(this.lastBlockedPackageHandled, thePackageName)) {
            this.lastBlockedPackageHandled = null;
        }
    }

    @Override
    public void onInterrupt() {
    }
}
