// Stand-in for the build's renamed name of a material3 composition local (its value is unused).
package B

import androidx.compose.material3.LocalContentColor

object G_2 {
    @JvmField val a = LocalContentColor
}
