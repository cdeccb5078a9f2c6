// Stand-in for the build's renamed name of Compose's TextAlign, by its value (3 is Center).
package q0

import androidx.compose.ui.text.style.TextAlign

class j_2(value: Int) {
    val align = TextAlign.values()[value - 1]
}
