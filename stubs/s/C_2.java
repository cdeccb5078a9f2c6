// Stand-in for the build's renamed name of Compose's scroll-position callback: a Function0 that
// gives the current value.
package s;

public interface C_2 extends b1.a_2 {
}
