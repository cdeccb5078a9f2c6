// Stand-in for the build's renamed name of Kotlin's Function2.
package b1;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public interface e_2 extends Function2 {
}
