package screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.testTag
import app.screen.AddMindmapPopupContent
import app.screen.ShelfActionRow
import app.mindmap.ui.Mind
import app.screen.AllSelection
import app.screen.BookCache
import app.screen.BookshelfContent
import app.screen.BookshelfFilter
import app.screen.LoadEntryAction
import androidx.compose.foundation.clickable
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import menu.BookItem
import unnamed.BookshelfEvent

/**
 * The bookshelf: the action row of a multiple selection and the grid of the current folder's
 * maps, under a top row with the "+" popup (AddMindmapPopupContent: new map, new folder, import,
 * export), beside the side panel (BookshelfContent: the filters All, Templates, History, Favorites
 * and Recycle bin, the counter and the help entries). The grid's full cell (ShelfItemsContent)
 * joins it as it comes into the build.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun SharedTransitionScope.BookshelfSceen(
    mind: Mind,
    animatedScope: AnimatedVisibilityScope,
    gridState: LazyGridState,
    backgroundColor: Animatable<Color, AnimationVector4D>,
    onScene: (BookshelfEvent) -> Unit,
) {
    val theme = defaultUITheme

    // what the shelf lists, and in which order
    val filter = remember { mutableStateOf(AllSelection.all) }
    val sortOrder = remember { mutableStateOf(BookshelfFilter.Default) }
    val query = remember { mutableStateOf("") }
    val folder = remember { mutableStateOf<BookItem?>(null) }
    val items = remember { mutableStateOf(listOf<BookItem>()) }
    // the book the "+" menu made last; a new one lists the shelf again
    val selectedBook = remember { mutableStateOf<BookItem?>(null) }
    // the side panel's listing request, selected index and edit state (a filter click resets them)
    val refreshing = remember { mutableStateOf(0) }
    val panelSelection = remember { mutableStateOf(0) }
    val panelEdit = remember { mutableStateOf(0) }
    LaunchedEffect(filter.value, folder.value, selectedBook.value, refreshing.value) {
        BookCache.applySort(sortOrder, items, query, folder, sortOrder.value, filter.value)
    }

    // selection and editing
    val selectionMode = remember { mutableStateOf(false) }
    val editMode = remember { mutableStateOf(false) }
    val selection = remember { mutableStateListOf<BookItem>() }
    val transfer = remember { mutableStateListOf<Any>() }
    val pasting = remember { mutableStateOf(false) }
    val confirming = remember { mutableStateOf(false) }
    val moving = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }

    val showAddPopup = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val cellSize = remember { mutableStateOf(theme.padding * 20) }

    // the open folder's count, name and path, as a tap on a folder lists it again
    val count = remember { mutableStateOf(0) }
    val title = remember { mutableStateOf("") }
    val path = remember { mutableStateOf<String?>(null) }

    // the side panel's width, counter, menus and the state of its animated section
    val panelWidth = remember { mutableStateOf<Dp>(theme.padding * 24) }
    val counter = remember { mutableStateOf<Any?>(0) }
    val panelSort = remember { mutableStateOf<Any?>(null) }
    val detailsOpen = remember { mutableStateOf<Any?>(false) }
    val menuOpen = remember { mutableStateOf<Any?>(false) }
    val panelVisible = remember { mutableStateOf(false) }
    val panel = remember(scope, gridState) {
        BookshelfContent(
            panelWidth, scope, gridState, theme.baseBackgroundColor, filter, refreshing, panelSelection, panelEdit,
            theme.primaryColor, counter, theme.primaryColor, panelSort, detailsOpen, menuOpen, panelVisible
        )
    }

    Row(Modifier.fillMaxSize().testTag("bookshelf")) {
        // BookshelfContent is the panel's composable body as a function (see its invoke)
        AnimatedVisibility(!selectionMode.value, content = panel as @Composable AnimatedVisibilityScope.() -> Unit)
        Column(Modifier.weight(1f)) {
            Row(Modifier.fillMaxWidth().height(theme.topToolbarHeight), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                AnimatedVisibility(!selectionMode.value) {
                    AddMindmapPopupContent(mind, gridState, showAddPopup, selectedBook, scope).invoke(this)
                }
            }
            AnimatedVisibility(selectionMode.value) {
                ShelfActionRow(
                    transfer, selectionMode, editMode, selection as androidx.compose.runtime.snapshots.SnapshotStateList<Any>,
                    pasting, confirming, moving, deleting
                ).invoke(this)
            }
            LazyVerticalGrid(
                columns = GridCells.Adaptive(cellSize.value),
                state = gridState,
                modifier = Modifier.fillMaxSize().testTag("bookshelf_grid"),
            ) {
                val shown = items.value
                items(shown.size, key = { shown[it].id }) { index ->
                    // The item's name; the full cell (BookshelfItemContent) is still pending.
                    val book = shown[index]
                    PrimaryText(
                        book.info.title,
                        Modifier.testTag("map_item_${book.id}").clickable {
                            LoadEntryAction(mind, folder, items, count, title, path, book).invoke()
                            // a map opens on the map screen; a folder is listed in place
                            if (!book.fFolder) onScene(BookshelfEvent.map)
                        }.padding(theme.padding * 2),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
