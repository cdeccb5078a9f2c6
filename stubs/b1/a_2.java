// Stand-in for the build's renamed name of Kotlin's Function0.
package b1;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
