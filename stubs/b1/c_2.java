// Stand-in for the build's renamed name of Kotlin's Function1.
package b1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Unit> {
}
