// Stand-in for the build's renamed name of material3's Text. A set bit of the last argument (the
// default mask) leaves that parameter at Text's default; the callers give only these ones.
@file:Suppress("UNUSED_PARAMETER")

package B

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object C1 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compose(composer) {
        Text(
            text,
            modifier ?: Modifier,
            if (default and 4 != 0) Color.Unspecified else color(color),
            if (default and 8 != 0) TextUnit.Unspecified else fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
        )
    }
}
