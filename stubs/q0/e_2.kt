// Stand-in for the build's renamed name of Compose's n.sp.
package q0

import androidx.compose.ui.unit.sp

object e_2 {
    @JvmStatic fun r(size: Int) = size.sp
}
