/*
 * Wraps an int role code with value equality and a readable name: codes 0 through 6 map to Button,
 * Checkbox, Switch, RadioButton, Tab, Image and DropdownList, and any other code prints as
 * Unknown.
 */
package app.semantics;

public final class Role {
   public final int value;

   public Role(int value) {
      this.value = value;
   }

   public static final boolean matches(int first, int second) {
      return first == second;
   }

   @Override
   public boolean equals(Object other) {
      // Equality needs only matching codes, and a non-Role or null argument yields false.
      boolean isRole = other instanceof Role;
      boolean result = false;
      if (isRole) {
         Role role = (Role) other;
         if (this.value == role.value) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public String toString() {
      // Tests each known code in order; for example, 4 fails four checks and prints Tab, while -1
      // or 7 prints Unknown.
      int role = this.value;
      String name;
      if (matches(role, 0)) {
         name = "Button";
      } else if (matches(role, 1)) {
         name = "Checkbox";
      } else if (matches(role, 2)) {
         name = "Switch";
      } else if (matches(role, 3)) {
         name = "RadioButton";
      } else if (matches(role, 4)) {
         name = "Tab";
      } else if (matches(role, 5)) {
         name = "Image";
      } else if (matches(role, 6)) {
         name = "DropdownList";
      } else {
         name = "Unknown";
      }

      return name;
   }
}
