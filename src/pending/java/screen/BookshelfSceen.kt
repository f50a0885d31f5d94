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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.screen.ShelfActionRow
import app.grid.BookshelfActions
import app.mindmap.ui.Mind
import app.screen.AddMindmapPopupContent
import app.screen.AllSelection
import app.screen.BookCache
import app.screen.BookshelfContent
import app.screen.BookshelfFilter
import app.screen.ShelfItemsContent
import com.dalneren.utils.view.defaultUITheme
import menu.BookItem
import unnamed.BookshelfEvent

/**
 * The bookshelf: the side panel with the shelf's filters, the "+" entry that creates maps and
 * folders, the action row of a multiple selection, and the grid of the folder's maps. Tapping a map
 * opens it and sends [onScene] the map screen.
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
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val theme = defaultUITheme

    // what the shelf lists, and in which order
    val filter = remember { mutableStateOf(AllSelection.all) }
    val sortOrder = remember { mutableStateOf(BookshelfFilter.Default) }
    val query = remember { mutableStateOf("") }
    val folder = remember { mutableStateOf<BookItem?>(null) }
    val items = remember { mutableStateOf(listOf<BookItem>()) }
    LaunchedEffect(filter.value, folder.value) {
        BookCache.applySort(sortOrder, items, query, folder, sortOrder.value)
    }

    // side panel
    val panelVisible = remember { mutableStateOf(true) }
    val panelWidth = remember { mutableStateOf(theme.padding * 40) }
    // the filters' scroll request, last index and page, as the side panel's loads keep them
    val refreshing = remember { mutableStateOf(0) }
    val lastIndex = remember { mutableStateOf(0) }
    val page = remember { mutableStateOf(0) }
    val counter = remember { mutableStateOf<Any?>(0) }
    val detailsOpen = remember { mutableStateOf<Any?>(false) }
    val menuOpen = remember { mutableStateOf<Any?>(false) }
    val panelExtras = remember { mutableStateOf(false) }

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
    val selectedBook = remember { mutableStateOf<BookItem?>(null) }

    // the grid cells' shared state
    val actions = remember { BookshelfActions(gridState) }
    val thumbnail = remember { mutableStateOf<ImageBitmap?>(null) }
    val textSelected = remember { mutableStateOf(false) }
    val cellSize = remember { mutableStateOf(theme.padding * 20) }
    val cellPixels = remember { mutableStateOf(IntSize.Zero) }
    val shadow = remember { mutableStateOf(0f) }
    val pendingItem = remember { mutableStateOf<BookItem?>(null) }
    val editing = remember { mutableStateOf(false) }
    val textWidth = remember { mutableStateOf(0f) }
    val dragging = remember { mutableStateOf(false) }
    val dragItem = remember { mutableStateOf<BookItem?>(null) }
    val dragOffset = remember { mutableStateOf(Dp(0f)) }

    Row(Modifier.fillMaxSize().testTag("bookshelf")) {
        AnimatedVisibility(
            panelVisible.value,
            content = remember(scope, gridState) {
                BookshelfContent(
                    panelWidth, scope, gridState, theme.primaryColor, filter, refreshing,
                    lastIndex, page, theme.textColor,
                    counter, theme.primaryColor, sortOrder as MutableState<Any?>, detailsOpen, menuOpen,
                    panelExtras
                )
            } as @Composable AnimatedVisibilityScope.() -> Unit
        )
        Column(Modifier.weight(1f)) {
            Row(Modifier.fillMaxWidth().height(theme.topToolbarHeight), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                AddMindmapPopupContent(mind, gridState, showAddPopup, selectedBook, scope).invoke(animatedScope)
            }
            AnimatedVisibility(
                selectionMode.value,
                content = ShelfActionRow(
                    transfer, selectionMode, editMode, selection as androidx.compose.runtime.snapshots.SnapshotStateList<Any>,
                    pasting, confirming, moving, deleting
                ) as @Composable AnimatedVisibilityScope.() -> Unit
            )
            LazyVerticalGrid(
                columns = GridCells.Adaptive(cellSize.value),
                state = gridState,
                modifier = Modifier.fillMaxSize().testTag("bookshelf_grid"),
            ) {
                val shown = items.value
                items(shown.size, key = { shown[it].id }) { index ->
                    ShelfItemsContent(
                        shown, actions, mind, scope, this@BookshelfSceen, thumbnail, textSelected,
                        selectedBook, focusManager, cellSize, cellPixels, shadow, gridState, onScene,
                        pendingItem, selection, selectionMode, filter, sortOrder, items, focusRequester,
                        animatedScope, theme.primaryColor, editing, textWidth, items, dragging, dragItem,
                        dragOffset
                    ).invoke(this, index)
                }
            }
        }
    }
}
