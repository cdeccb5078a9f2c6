// Stand-in for the build's renamed name of Compose's Spacer.
package e1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun d(modifier: Modifier, composer: Composer, changed: Int) = B.compose(composer) { Spacer(modifier) }
}
