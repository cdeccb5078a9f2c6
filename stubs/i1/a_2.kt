// Stand-in for the build's renamed name of Kotlin's float range: the range 0f..0f.
package i1

class a_2 : ClosedFloatingPointRange<Float> by range {
    override fun equals(other: Any?) = other is a_2
    override fun hashCode() = range.hashCode()
    override fun toString() = range.toString()
}

private val range = 0f..0f
