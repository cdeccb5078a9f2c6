// Stand-in for the build's renamed dark-scheme colours of material3: fields a..z are the roles
// that the theme takes from darkColorScheme(), in alphabetical order.
package C

import androidx.compose.material3.darkColorScheme

object b_2 {
    /**
     * Each field holds Color.value's 64 bits as a Long, read from darkColorScheme() called with no
     * arguments, so every role keeps the library's default dark colour.
     */
    private val dark = darkColorScheme()
    @JvmField val a = dark.errorContainer.value.toLong()
    @JvmField val b = dark.inverseOnSurface.value.toLong()
    @JvmField val c = dark.inversePrimary.value.toLong()
    @JvmField val d = dark.inverseSurface.value.toLong()
    @JvmField val e = dark.onError.value.toLong()
    @JvmField val f = dark.onErrorContainer.value.toLong()
    @JvmField val g = dark.onPrimaryContainer.value.toLong()
    @JvmField val h = dark.onSecondary.value.toLong()
    @JvmField val i = dark.onSecondaryContainer.value.toLong()
    @JvmField val j = dark.onSurfaceVariant.value.toLong()
    @JvmField val k = dark.onTertiary.value.toLong()
    @JvmField val l = dark.onTertiaryContainer.value.toLong()
    @JvmField val m = dark.outline.value.toLong()
    @JvmField val n = dark.outlineVariant.value.toLong()
    @JvmField val o = dark.scrim.value.toLong()
    @JvmField val p = dark.secondaryContainer.value.toLong()
    @JvmField val q = dark.surfaceBright.value.toLong()
    @JvmField val r = dark.surfaceContainer.value.toLong()
    @JvmField val s = dark.surfaceContainerHigh.value.toLong()
    @JvmField val t = dark.surfaceContainerHighest.value.toLong()
    @JvmField val u = dark.surfaceContainerLow.value.toLong()
    @JvmField val v = dark.surfaceContainerLowest.value.toLong()
    @JvmField val w = dark.surfaceDim.value.toLong()
    @JvmField val x = dark.surfaceVariant.value.toLong()
    @JvmField val y = dark.tertiary.value.toLong()
    @JvmField val z = dark.tertiaryContainer.value.toLong()
}
