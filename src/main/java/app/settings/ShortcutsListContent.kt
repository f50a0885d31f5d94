/*
 * Fills a lazy list with one item per name in the mind file index, after dropping names whose
 * entry is hidden or deleted. The filtered list is shared by the key, content type and item
 * content builders, so all three index the same positions. The query, shape, settings, spacing and
 * selection state pass straight through to ListItemContent.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.r1_2
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import menu.MindFileManager

class ShortcutsListContent(
    private val query: String,
    private val shape: RoundedCornerShape,
    private val settings: Mind,
    private val spacing: Float,
    private val selectedState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val names = MindFileManager.instance.index.names
        // Removal works on this copy while the loop walks the original names, so the iteration is
        // not disturbed. A name with no entry stays visible.
        val visible = names.toMutableList()
        // Entries that are hidden or deleted are left out of the list
        names.forEach { name ->
            val item = MindFileManager.instance.findEntry(name)
            // For names [a, b, c] with b hidden, visible becomes [a, c] and the list gets two
            // items. A hidden name listed twice is removed on each pass, so both copies go.
            if (item != null && (item.isHidden || item.isDeleted)) {
                visible.remove(name)
            }
        }
        val keySelector = r1_2(3)
        scope.items(
            count = visible.size,
            key = ListItemKey(keySelector, visible),
            contentType = ListItemContentType(visible),
            itemContent = ListItemContent(visible, query, shape, settings, spacing, selectedState),
        )
    }
}
