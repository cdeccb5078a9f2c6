/*
 * Hands the application context to the BlockedAppsManager singleton at process start, before any
 * activity or service is created.
 */
package com.lanvera.app;

import android.app.Application;

import com.lanvera.app.data.BlockedAppsManager;

public final class LanveRaApp extends Application {
   public static final int $stable = 0;

   @Override
   public void onCreate() {
      super.onCreate();
      BlockedAppsManager.INSTANCE.init(this);
   }
}
