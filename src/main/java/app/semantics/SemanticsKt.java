package app.semantics;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SemanticsKt {
   /**
    * Shared, thread-safe counter that starts at 0.
    */
   public static final AtomicInteger counter = new AtomicInteger(0);

   public static final Modifier appendSemantics(Modifier that, boolean mergeDescendants, Function1<? super SemanticsPropertyReceiver, Unit> properties) {
      // Returns a new chain from then. The element is chained onto that, not added to it in place.
      return that.then(new AppendedSemanticsElement(mergeDescendants, properties));
   }
}
