/*
 * Adapts EditorDisposableEffect to the lambda shape that Compose's DisposableEffect expects. It
 * captures the IME listener, the visibility, scale and range states, the page, the mind and the
 * current card. Invoking it builds an effect result from those captured values.
 */
package app.cardstyle

import action.ModifyCardMapData
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.resources.Card
import app.cardstyle.CardStateUtils.EditorDisposableEffect
import app.cardstyle.CardStateUtils.ImeInsetsListener

internal class DisposableEffectFactory(
    private val effect: ImeInsetsListener,
    private val visible: MutableState<Boolean>,
    private val model: MapPage,
    private val mind: Mind,
    private val scaleState: MutableState<Boolean>,
    private val rangeState: MutableState<ModifyCardMapData>,
    private val stateRef: State<Card>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The scope argument is unused. Every call constructs a new EditorDisposableEffect from
        // the same captured arguments.
        return EditorDisposableEffect(effect, visible, model, mind, scaleState, rangeState, stateRef)
    }
}
