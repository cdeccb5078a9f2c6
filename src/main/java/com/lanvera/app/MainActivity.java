/*
 * Hosts the main screen, backed by one AppListViewModel taken from this activity's ViewModelStore,
 * so the same instance survives configuration changes. onCreate sets Compose content that renders
 * MainScreen inside the app theme with that view model. onResume asks the view model to refresh
 * each time the activity comes back to the foreground.
 */
package com.lanvera.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lanvera.app.ui.AppListViewModel;
import com.lanvera.app.ui.MainScreenKt;
import com.lanvera.app.ui.theme.ThemeKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends ComponentActivity {
   public static final int $stable = 8;
   /**
    * The delegate is created once in the constructor. The view model itself is only looked up or
    * built on the first getValue call.
    */
   private final Lazy viewModel$delegate;

   /**
    * The three producers run lazily, at first access, not here. The view model store is not
    * available until the activity is attached to its application, so getViewModel must not be
    * called before onCreate.
    */
   public MainActivity() {
      // No custom extras producer is supplied. The extras lambda below therefore always falls
      // through to the activity's default creation extras.
      final Function0<CreationExtras> extrasProducer = null;
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppListViewModel.class), new Function0<ViewModelStore>() {
         @Override
         public ViewModelStore invoke() {
            return MainActivity.this.getViewModelStore();
         }
      }, new Function0<ViewModelProvider.Factory>() {
         @Override
         public ViewModelProvider.Factory invoke() {
            return MainActivity.this.getDefaultViewModelProviderFactory();
         }
      }, new Function0<CreationExtras>() {
         @Override
         public CreationExtras invoke() {
            CreationExtras extras;
            if (extrasProducer != null) {
               extras = extrasProducer.invoke();
               if (extras != null) {
                  return extras;
               }
            }

            extras = MainActivity.this.getDefaultViewModelCreationExtras();
            return extras;
         }
      });
   }

   /**
    * ViewModelLazy caches the result and the store keeps it across recreation. Every call during
    * the activity's life therefore returns the same instance.
    */
   final AppListViewModel getViewModel() {
      return (AppListViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-908997711, true, new Function2<Composer, Integer, Unit>() {
         @Override
         public Unit invoke(Composer $composer, Integer $changed) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if (($changed & 0xb) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-908997711, $changed, -1, "com.lanvera.app.MainActivity.onCreate.<anonymous> (MainActivity.kt:17)");
               }

               ThemeKt.LanveRaTheme(ComposableLambdaKt.composableLambda($composer, -2075958948, true, new Function2<Composer, Integer, Unit>() {
                  @Override
                  public Unit invoke(Composer $composer, Integer $changed) {
                     if (($changed & 0xb) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                     } else {
                        if (ComposerKt.isTraceInProgress()) {
                           ComposerKt.traceEventStart(-2075958948, $changed, -1, "com.lanvera.app.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:18)");
                        }

                        // Passing null with a default mask of 2 leaves MainScreen's second
                        // parameter at its declared default value. The view model is the only
                        // argument supplied.
                        MainScreenKt.MainScreen(MainActivity.this.getViewModel(), null, $composer, 8, 2);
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
    * This runs on first start and on every return to the foreground, so the list is reloaded after
    * the user leaves and comes back. Loading only in onCreate would keep showing data from when
    * the activity was first built.
    */
   @Override
   public void onResume() {
      super.onResume();
      this.getViewModel().refresh();
   }
}
