// Stand-in for the build's renamed name of Kotlin's listOf.
package R0

object s_2 {
    @JvmStatic fun <T> V(vararg elements: T): List<T> = listOf(*elements)
}
