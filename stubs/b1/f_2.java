// Stand-in for the build's renamed name of Kotlin's Function3.
package b1;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public interface f_2 extends Function3 {
}
