// Stand-in for the build's renamed name of Kotlin's String.startsWith.
package l1

object c_2 {
    @JvmStatic fun X(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
