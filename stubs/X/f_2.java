// Stand-in for Compose's MutableVector.pop() on a node stack that may be null.
package X;

import D.k_2;

import androidx.compose.runtime.collection.MutableVector;

public final class f_2 {
    private f_2() {
    }

    public static k_2 pop(MutableVector<k_2> stack) {
        return stack == null || stack.getSize() == 0 ? null : stack.removeAt(stack.getSize() - 1);
    }
}
