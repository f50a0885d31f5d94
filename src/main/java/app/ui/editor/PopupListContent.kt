/*
 * Builds a popup column of clickable entries: one leading entry, one per depth level of the
 * current map, and one trailing entry, with dividers between them. The number of entries comes
 * from the deepest card found in the current map. Each entry's click handler is a PopupItemAction
 * that receives its index, that depth, and the shared editor states passed into the constructor.
 */
package app.ui.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.layout.Direction
import app.resources.Actions
import app.resources.Badge
import app.resources.Res.string as CommonStrings
import app.resources.Icons
import app.resources.ViewFactories
import app.mindmap.ui.ItemDepth
import app.mindmap.ui.Mind
import com.dalneren.utils.string
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.CoroutineScope

class PopupListContent(
    private val owner: Mind,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val hoverState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .padding(vertical = defaultUITheme.padding)
                .clip(RoundedCornerShape(defaultUITheme.dialogRadius)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // maxDepth is the largest ItemDepth.depthOf value, in Direction.Down, over the cards
            // of the current map's maps; with no current map or an empty list it falls back to 0.
            val maxDepth = owner.currentMap()?.maps
                ?.maxOfOrNull { ItemDepth.depthOf(it.card, Direction.Down) } ?: 0
            val lastIndex = maxDepth + 1
            for (i in 0..lastIndex) {
                // Entries are indexed 0..maxDepth+1. For maxDepth 2 that gives four entries: index
                // 0 shows the Actions string, 1 and 2 show Icons, the number and Badge, and 3
                // shows ViewFactories. With maxDepth 0 only the Actions and ViewFactories entries
                // appear, because the i == 0 branch is checked first.
                val label = when {
                    i == 0        -> string(CommonStrings.Actions)
                    i > maxDepth  -> string(CommonStrings.ViewFactories)
                    else          -> string(CommonStrings.Icons) + i.toString() + string(CommonStrings.Badge)
                }

                // The mutable states are not remember keys, so a new action is built only when the
                // index, depth, owner, scope or list state change.
                val itemAction = remember(i, maxDepth, owner, scope, listState) {
                    PopupItemAction(i, maxDepth, owner, expandedState, selectedState, hoverState, focusState, scope, listState)
                }
                Box(
                    modifier = Modifier
                        .clickable(onClick = itemAction)
                        .padding(vertical = defaultUITheme.padding * 1.5f)
                        .widthIn(min = 100.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    PrimaryText(
                        text = label,
                        modifier = Modifier
                            .padding(horizontal = 2 * defaultUITheme.padding)
                            .fillMaxWidth(),
                    )
                }
                // draw divider, except after last item
                if (i <= maxDepth) {
                    BaseDivider(Modifier)
                }
            }
        }
    }
}
