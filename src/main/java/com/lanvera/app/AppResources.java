/*
 * Holds integer resource identifiers, grouped by resource kind into static nested holder classes.
 * The outer class and each holder have a private constructor, so none of them can be instantiated
 * and the values are reached only through their static fields.
 */
package com.lanvera.app;

public final class AppResources {
   private AppResources() {
   }

   public static final class drawable {
      public static int ic_shield = 2130968582;

      private drawable() {
      }
   }

   public static final class string {
      public static int accessibility_service_description = 2131230720;
      public static int app_name = 2131230722;

      private string() {
      }
   }

   public static final class style {
      public static int Theme_LanveRa = 2131296264;

      private style() {
      }
   }

   public static final class xml {
      public static int accessibility_service_config = 2131427328;

      private xml() {
      }
   }
}
