package app.semantics;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import b1.c_2;

import D.l_2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SemanticsKt {
   /**
    * Shared, thread-safe counter that starts at 0.
    */
   public static final AtomicInteger counter = new AtomicInteger(0);

   public static final l_2 appendSemantics(l_2 that, boolean mergeDescendants, c_2 properties) {
      // Returns a new chain from f. The element is chained onto that, not added to it in place.
      return that.f(new AppendedSemanticsElement(mergeDescendants, properties));
   }
}
