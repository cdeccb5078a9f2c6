// Stand-in for the build's outlined helpers (renamed B.a_2); with compose(), which runs a
// @Composable body in the composer that lowered code hands over, and color(), which makes a Color
// of the raw value that lowered code passes.
package B

import X.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy

@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 1)

@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, content: @Composable () -> T) =
    (content as (Composer, Int) -> T)(composer, 1)

internal fun color(value: Long) = Color(value.toULong())

object a_2 {

    @JvmStatic fun o(hash: Int, composer: Composer, value: Int, setter: j_2.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    @JvmStatic fun p(
        changed: Int,
        materializer: (SkippableUpdater<j_2>, Composer, Int) -> Unit,
        updater: SkippableUpdater<j_2>,
        composer: Composer,
        key: Int,
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic fun g(
        composer: Composer,
        policy: MeasurePolicy,
        setPolicy: j_2.(MeasurePolicy) -> Unit,
        locals: CompositionLocalMap,
        setLocals: j_2.(CompositionLocalMap) -> Unit,
    ): Composer {
        val updater = Updater<j_2>(composer)
        updater.set(policy, setPolicy)
        updater.set(locals, setLocals)
        return composer
    }
}
