/*
 * Shows a full-screen lock for the package named in the BLOCKED_PACKAGE intent extra. That name is
 * held in Compose state, so both onCreate and later onNewIntent deliveries feed the same screen.
 * The lock screen offers two actions. Unlock asks BlockedAppsManager for a temporary unlock of
 * that package, passing 5, and then closes. Leave launches the home screen and finishes. Back
 * presses take the leave path as well.
 */
package com.lanvera.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.lanvera.app.data.BlockedAppsManager;
import com.lanvera.app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LockActivity extends ComponentActivity {
   public static final int $stable = 8;
   /**
    * Never null: onCreate turns a missing extra into "", and onNewIntent keeps the old value
    * instead of taking null. Held as Compose state, so a new package redraws the lock screen.
    */
   MutableState<String> blockedPackage = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

   /**
    * Sends the user to the launcher rather than back to what was under this activity. The finish()
    * call then removes the lock from its task, so it does not linger behind the home screen.
    */
   final void goToHomeScreen() {
      Intent homeIntent = new Intent("android.intent.action.MAIN");
      homeIntent.addCategory("android.intent.category.HOME");
      // FLAG_ACTIVITY_NEW_TASK
      homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.startActivity(homeIntent);
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The extra may be absent. In that case an empty name is shown, and any unlock request is
      // made for the empty string.
      String extra = this.getIntent().getStringExtra("BLOCKED_PACKAGE");
      if (extra == null) {
         extra = "";
      }

      this.blockedPackage.setValue(extra);
      // The callback is registered with this activity as lifecycle owner and is enabled from the
      // start. It therefore replaces the default back handling, which would just finish the
      // activity and reveal whatever it covers.
      this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            LockActivity.this.goToHomeScreen();
         }
      });
      // The theme wraps LockScreen, and LockScreen reads blockedPackage during composition.
      // Writing that state, as onNewIntent does, recomposes the screen with the new name.
      ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1056418611, true, new Function2<Composer, Integer, Unit>() {
         @Override
         public Unit invoke(Composer $composer, Integer $changed) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if (($changed & 0xb) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1056418611, $changed, -1, "com.lanvera.app.LockActivity.onCreate.<anonymous> (LockActivity.kt:48)");
               }

               ThemeKt.LanveRaTheme(ComposableLambdaKt.composableLambda($composer, 2071587448, true, new Function2<Composer, Integer, Unit>() {
                  @Override
                  public Unit invoke(Composer $composer, Integer $changed) {
                     if (($changed & 0xb) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                     } else {
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventStart(2071587448, $changed, -1, "com.lanvera.app.LockActivity.onCreate.<anonymous>.<anonymous> (LockActivity.kt:49)");
                        }

                        // Both callbacks read blockedPackage when they are invoked, not when they
                        // are composed. An unlock therefore applies to whichever package is
                        // current at click time.
                        LockActivityKt.LockScreen(LockActivity.this.blockedPackage.getValue(), new Function0<Unit>() {
                           @Override
                           public Unit invoke() {
                              // The grant is recorded before finish(), so it is already in place
                              // when the activity closes and the previous screen comes back.
                              BlockedAppsManager.INSTANCE.grantTemporaryUnlock(LockActivity.this.blockedPackage.getValue(), 5);
                              LockActivity.this.finish();
                              return Unit.INSTANCE;
                           }
                        }, new Function0<Unit>() {
                           @Override
                           public Unit invoke() {
                              LockActivity.this.goToHomeScreen();
                              return Unit.INSTANCE;
                           }
                        }, $composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventEnd();
                        }
                     }

                     return Unit.INSTANCE;
                  }
               }), $composer, 6);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            return Unit.INSTANCE;
         }
      }));
   }

   /**
    * The platform calls this instead of creating a new instance when a new intent is delivered to
    * this existing activity. Setting the state redraws the screen with the newly named package.
    */
   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      String extra = intent.getStringExtra("BLOCKED_PACKAGE");
      String newPackage = extra;
      if (extra == null) {
         newPackage = this.blockedPackage.getValue();
      }

      this.blockedPackage.setValue(newPackage);
   }
}
