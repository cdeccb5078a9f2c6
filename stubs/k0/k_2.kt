// Stand-in for the build's renamed name of Compose's FontWeight constants.
package k0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val k = FontWeight.SemiBold
    @JvmField val l = FontWeight.Bold
    @JvmField val m = FontWeight.W700
}
