// Stand-in for the build's renamed name of kotlin.jvm.internal.Lambda.
package c1;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class l_2 extends Lambda {
    protected l_2(int arity) {
        super(arity);
    }
}
