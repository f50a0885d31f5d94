/*
 * Selection callback that looks up the item at the given index and stores it as the host config's
 * three-finger click feature. It also mirrors it into the shared state and then calls apply().
 */
package app.settings

import app.mindmap.ui.BoardItem
import app.mindmap.ui.Mind
import androidx.compose.runtime.MutableState

class SelectSecondItemAction(
    private val items: List<BoardItem>,
    private val host: Mind,
    private val selected: MutableState<BoardItem>
) : Function2<Int, String, Unit> {
    override fun invoke(index: Int, name: String) {
        // An index outside the list gives null, so nothing changes.
        items.getOrNull(index)?.let {
            with(host.userConfig) {
                threeFingerClickFeature = it; selected.value = it; apply()
            }
        }
    }
}
