/*
 * Callback that applies the style as the background type of each card, marks each card cached, and
 * merges all card bounds into one rectangle. It then refreshes the view model's search for that
 * rectangle and sets the visible state.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardAlignment
import com.dalneren.utils.Rect
import com.dalneren.utils.view.px

internal class UnionBoundsAction(
    private val shapes: List<Card>,
    private val style: CardAlignment,
    private val viewModel: Mind,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val bounds = Rect()
        for (shape in shapes) {
            shape.bgType = style
            bounds.union(shape.bounds)
            shape.cached = true
        }
        // The merged area is grown on every side by 8 dp, converted to pixels, before it is handed
        // to refreshSearch.
        bounds.outset(8.dp.px)
        viewModel.refreshSearch(true, bounds)
        visibleState.value = true
    }
}
