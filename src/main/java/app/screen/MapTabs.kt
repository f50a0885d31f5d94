package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.mindmap.ui.MindListenerHub
import app.mindmap.ui.MindMap
import app.resources.Card
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme
import kotlinx.coroutines.launch
import menu.BookItem
import menu.MindFileManager
import unnamed.BookshelfEvent

/**
 * The map screen's tab row: a tab (ItemsIndexedContent) for each map opened (openTabs). A tap on a
 * tab opens its map; a tap on the selected tab edits the map's name, which the map takes when the
 * editor closes; a tab's remove icon closes it (CloseTabAction: the last one shows the bookshelf).
 * MindMapChangedAction brings the row up to date whenever the open map changes.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.MapTabs(
    mind: Mind,
    animScope: AnimatedVisibilityScope,
    onScene: (BookshelfEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val selected = remember { mutableStateOf<BookItem?>(null) }
    // set anew on every change of the open map, so a renamed map's tab shows its new name
    val tabs = remember { mutableStateOf<List<BookItem>>(emptyList(), neverEqualPolicy()) }
    val tabIndex = remember { mutableStateOf(-1) }
    val titleState = remember { mutableStateOf(TextState(maxLines = 1, imeAction = ImeAction.Done)) }
    val showState = remember { mutableStateOf(false) }
    val editState = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // Every call builds a new MindMapChangedAction. Only selected, tabs, tabIndex, titleState and
    // listState outlive it; the other states are made fresh for that call.
    val changed = { mindMap: MindMap ->
        MindMapChangedAction(
            mindMap, mind, scope, selected, tabs, tabIndex, titleState, mutableStateOf<MapPage?>(null),
            mutableStateOf(false), mutableStateOf(false), mutableStateOf<Card?>(null),
            mutableStateOf(false), mutableStateOf(false), listState,
        )()
    }
    // This fills the row once for the map open when the row appears. The listener below covers
    // only later changes.
    LaunchedEffect(mind) { changed(mind.map) }
    DisposableEffect(mind) {
        val listener = object : MindListener() {
            override fun onMindMapChanged(mindMap: MindMap, mind: Mind) {
                // The update runs in the row's own scope, which is cancelled when the row leaves
                // the composition.
                scope.launch { changed(mindMap) }
            }
        }
        MindListenerHub.addListener(listener)
        // The listener is removed on dispose, so the hub neither keeps nor updates a row that is
        // gone.
        onDispose { MindListenerHub.removeListener(listener) }
    }
    // a tapped tab's map is opened
    LaunchedEffect(selected.value) {
        // The identity check keeps a tab whose map is already open from opening that map again.
        selected.value?.let { if (it !== mind.map.getBookItem()) mind.selectBook(it, true) }
    }
    // the name typed into the selected tab's editor renames its map once the editor closes
    LaunchedEffect(showState.value) {
        val item = selected.value
        val name = titleState.value.text.trim()
        // This runs on every open and close of the editor. Only a close with a trimmed, non-empty,
        // different name renames the map; for example, "  Plan " against "Plan" does nothing.
        if (!showState.value && item != null && name.isNotEmpty() && name != item.info.title) {
            MindFileManager.getInstance().updateTitle(item, name)
            // The row is rebuilt at once, so the tab shows the new title.
            changed(mind.map)
        }
    }
    LazyRow(modifier.height(defaultUITheme.topToolbarHeight), listState) {
        // Tabs are keyed by item id, so the state each tab remembers stays with its map rather
        // than its position when tabs close.
        itemsIndexed(tabs.value, key = { _, item -> item.id }) { index, _ ->
            ItemsIndexedContent(
                tabs.value, mind, focusManager, scope, selected, tabs, remember { mutableStateOf(120.dp) },
                focusRequester, showState, editState, remember { mutableStateOf(index) }, this@MapTabs,
                { CloseTabAction(mind, it, onScene, tabs)() }, animScope, titleState, tabIndex, index,
            )
        }
    }
}
