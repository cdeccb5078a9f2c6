// Stand-in for the build's renamed name of Compose's Arrangement.spacedBy(space.dp).
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class f_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
