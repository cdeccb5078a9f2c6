/*
 * Holds an accessibility action as a label paired with the function to run, and gives it value
 * semantics: two instances are equal when both label and action are equal, and null is allowed for
 * either.
 */
package app.semantics;

import kotlin.Function;

import java.util.Objects;

public final class AccessibilityAction {
   public final String label;
   public final Function<Object> action;

   public AccessibilityAction(String str, Function<Object> function) {
      this.label = str;
      this.action = function;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction action = (AccessibilityAction) other;
         if (!Objects.equals(this.label, action.label)) {
            return false;
         } else {
            return Objects.equals(this.action, action.action);
         }
      }
   }

   @Override
   public int hashCode() {
      String label = this.label;
      int actionHash = 0;
      int labelHash;
      if (label != null) {
         labelHash = label.hashCode();
      } else {
         labelHash = 0;
      }
      Function<Object> action = this.action;
      if (action != null) {
         actionHash = action.hashCode();
      }

      // Combines the two hashes as labelHash*31+actionHash, with null counting as 0; for example,
      // a null label and a null action hash to 0, which matches equals treating two all-null
      // instances as equal.
      return labelHash * 31 + actionHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AccessibilityAction(label=");
      builder.append(this.label);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(')');
      return builder.toString();
   }
}
