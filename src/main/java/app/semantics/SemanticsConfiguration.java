/*
 * Collects the semantics properties that a node applies: each set call stores its value under its
 * key in a map that keeps the order of first insertion.
 */
package app.semantics;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The semantics properties that a node applies, by key.
 */
public final class SemanticsConfiguration implements SemanticsPropertyReceiver {
   public final Map<SemanticsPropertyKey<?>, Object> properties = new LinkedHashMap<>();

   @Override
   public <T> void set(SemanticsPropertyKey<T> key, T value) {
      // A repeated key replaces the value but keeps its first position.
      this.properties.put(key, value);
   }
}
