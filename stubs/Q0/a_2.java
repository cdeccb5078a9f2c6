// Stand-in for the build's renamed name of kotlin.Function.
package Q0;

import kotlin.Function;

public interface a_2 extends Function<Object> {
}
