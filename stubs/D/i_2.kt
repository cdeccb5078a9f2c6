// Stand-in for the build's renamed name of Compose's Modifier companion.
package D

import androidx.compose.ui.Modifier

object i_2 {
    @JvmField val b: Modifier = Modifier
}
