// Stand-in for the build's renamed name of kotlin.Unit.
package Q0

object j_2 {
    @JvmField val a = Unit
}
