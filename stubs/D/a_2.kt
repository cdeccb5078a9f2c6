// Stand-in for the build's renamed name of Compose's Alignment.
package D

import androidx.compose.ui.Alignment

object a_2 {
    @JvmField val i: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Horizontal = Alignment.Start
    @JvmField val m: Alignment.Horizontal = Alignment.CenterHorizontally
}
