/*
 * Syncs tab and page UI states after the mind map changes: it selects the map's book item, takes
 * the tab index from openTabs, and refreshes the title, page, navigation flags and selected card,
 * then clears two flags. When the item was not yet in the displayed tabs, it scrolls the tab row
 * to it in a coroutine.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.resources.Card
import com.dalneren.utils.XLog
import com.dalneren.utils.view.TextState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.BookItem

class MindMapChangedAction(
    private val mindMap: MindMap,
    private val mind: Mind,
    private val scope: CoroutineScope,
    private val selectedItem: MutableState<BookItem?>,
    private val tabs: MutableState<List<BookItem>>,
    private val tabIndex: MutableState<Int>,
    private val titleState: MutableState<TextState>,
    private val currentPage: MutableState<MapPage?>,
    private val hasNext: MutableState<Boolean>,
    private val hasPrevious: MutableState<Boolean>,
    private val selectedCard: MutableState<Card?>,
    private val flagA: MutableState<Boolean>,
    private val flagB: MutableState<Boolean>,
    private val listState: LazyListState
) {
    operator fun invoke() {
        val cursor = mind.cursor
        val item = mindMap.bookItem
        var isNewTab = false
        var newTabIndex = -1
        if (item != null) {
            selectedItem.value = item
            // Checked before tabs is rebuilt from openTabs further down.
            isNewTab = !tabs.value.contains(item)
            
            // This is -1 when openTabs lacks the item, which also suppresses the scroll.
            newTabIndex = openTabs.indexOf(item)
            tabIndex.value = newTabIndex
            XLog.dbg("onMindMapChanged: ${item.info.title}")
            titleState.value = titleState.value.copy(text = item.info.title)
        }
        currentPage.value = mind.currentPage()
        tabs.value = openTabs.distinctBy { it.id }.toMutableList()
        // True while index is below items.size, so index 2 of 3 items still reports a next item,
        // while index 3 of 3 does not.
        hasNext.value = cursor.index < cursor.items.size
        hasPrevious.value = cursor.index > 0
        selectedCard.value = mind.selectedCard()
        flagA.value = false
        flagB.value = false
        
        // scroll the tab row to a tab that was not shown yet
        if (isNewTab && newTabIndex >= 0) {
            scope.launch {
                try {
                    listState.scrollToItem(newTabIndex)
                } catch (e: Exception) {}
            }
        }
    }
}
