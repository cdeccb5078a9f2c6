// Stand-in for the build's renamed name of material3's ButtonDefaults.
package B

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer

object k_2 {
    /**
     * Only the one colour given reaches buttonColors or outlinedButtonColors; their other colours
     * keep the library defaults.
     */
    @JvmStatic fun a(containerColor: Long, composer: Composer) = composeValue(composer) {
        ButtonDefaults.buttonColors(containerColor = color(containerColor))
    }

    @JvmStatic fun b(contentColor: Long, composer: Composer) = composeValue(composer) {
        ButtonDefaults.outlinedButtonColors(contentColor = color(contentColor))
    }
}
