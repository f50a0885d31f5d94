package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cardstyle.MapText
import app.mindmap.ui.Mind
import com.dalneren.utils.view.defaultUITheme

// The item parts ShortcutsListContent hands its lazy list: key, content type and row, each by index
// into the visible names.

class ListItemKey(private val selector: (Any?) -> Any?, private val names: List<String>) : (Int) -> Any {
    /**
     * The key is the selector's key for the name, or the index when the selector returns null;
     * keys must stay unique within one lazy list.
     */
    override fun invoke(index: Int): Any = selector(names[index]) ?: index
}

class ListItemContentType(private val names: List<String>) : (Int) -> Any? {
    /**
     * Null puts every row in one content type, so the list may reuse any row's composition for
     * another.
     */
    override fun invoke(index: Int): Any? = null
}

/** One name of the list, the query highlighted in it; a tap selects it. */
class ListItemContent(
    private val names: List<String>,
    private val query: String,
    private val shape: RoundedCornerShape,
    private val settings: Mind,
    private val spacing: Float,
    private val selectedState: MutableState<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val name = names[index]
        // A row is tinted when its name equals the selected value, so two equal names are tinted
        // together.
        Box(
            Modifier.padding(vertical = spacing.dp).clip(shape)
                .background(if (selectedState.value == name) defaultUITheme.primaryColor.copy(alpha = .1f) else Color.Transparent)
        ) {
            // A tap stores the name itself as the selection, not its index.
            MapText(name, query, 1f) { selectedState.value = name }
        }
    }
}
