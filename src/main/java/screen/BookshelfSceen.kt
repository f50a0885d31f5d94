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
import app.screen.GridContent
import app.screen.ActionButtonLambda
import app.screen.ClearSelectionAction
import app.screen.SelectAllAction
import app.screen.ShowCountDialogAction
import androidx.compose.material.TextButton
import com.dalneren.utils.UtilsString
import com.dalneren.utils.view.PrimaryText
import app.grid.BookshelfActions
import app.screen.ReorderListener
import app.screen.StartSelectionAction
import menu.MindFileManager
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.view.defaultUITheme
import menu.BookItem
import unnamed.BookshelfEvent

/**
 * The bookshelf: the action row of a multiple selection and the grid of the current folder's
 * maps, under a top row with the "+" popup (AddMindmapPopupContent: new map, new folder, import,
 * export), beside the side panel (BookshelfContent: the filters All, Templates, History, Favorites
 * and Recycle bin, the counter and the help entries). Each grid cell (ShelfItemsContent) shows a
 * map's cover or icon, its badges and name; a tap opens the map, or lists the folder in place.
 * A long press on a cell drags it to another place in the folder; let go where it began, it starts
 * the multiple selection (select all in the top row); its copy and
 * move keep the picks for the top row's paste into the folder shown then (ClearSelectionAction),
 * its delete asks to confirm with the count (ShowCountDialogAction) and sends them to the bin.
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
    // Read once per composition; the colours and sizes below are taken from it.
    val theme = defaultUITheme

    // what the shelf lists, and in which order
    val filter = remember { mutableStateOf(AllSelection.all) }
    val sortOrder = remember { mutableStateOf(BookshelfFilter.Default) }
    val query = remember { mutableStateOf("") }
    // Null means the shelf's top level; the drag target below then uses the default parent.
    val folder = remember { mutableStateOf<BookItem?>(null) }
    val items = remember { mutableStateOf(listOf<BookItem>()) }
    // the book the "+" menu made last; a new one lists the shelf again
    val selectedBook = remember { mutableStateOf<BookItem?>(null) }
    // the side panel's listing request, selected index and edit state (a filter click resets them)
    val refreshing = remember { mutableStateOf(0) }
    val panelSelection = remember { mutableStateOf(0) }
    val panelEdit = remember { mutableStateOf(0) }
    // the shown folder's count, name and path, as a paste lists them (the count change lists it again)
    val shelfCount = remember { mutableStateOf(0) }
    val shelfTitle = remember { mutableStateOf("") }
    val shelfPath = remember { mutableStateOf<String?>(null) }

    // selection and editing
    val selectionMode = remember { mutableStateOf(false) }
    val editMode = remember { mutableStateOf(false) }
    val selection = remember { mutableStateListOf<BookItem>() }
    val transfer = remember { mutableStateListOf<BookItem>() }
    val pasting = remember { mutableStateOf(false) }
    val confirming = remember { mutableStateOf(false) }
    val moving = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    // a map added to the shelf's index elsewhere (an import from a photo or markdown) lists it again too
    LaunchedEffect(filter.value, folder.value, selectedBook.value, refreshing.value, shelfCount.value, deleting.value, menu.MindFileManager.instance.changes.intValue) {
        // Only the keys above start a new listing. sortOrder and query are read when one of them
        // changes, so a change to those alone does not list the shelf again.
        BookCache.applySort(sortOrder, items, query, folder, sortOrder.value, filter.value)
    }
    // the delete button asks to confirm with the number of picked maps (the dialog's other states
    // are carried only)
    val dialogTitle = remember { mutableStateOf<String?>(null) }
    val dialogButtons = remember { mutableStateOf<Array<String?>>(arrayOf()) }
    val cancelVisible = remember { mutableStateOf(true) }
    val thirdVisible = remember { mutableStateOf(false) }
    // Keyed on confirming, so the flag is reset at once. If it stayed true, the next delete press
    // would set the same value and the effect would not run again.
    LaunchedEffect(confirming.value) {
        // Both flags must be set: confirming alone, without a delete, opens nothing.
        if (confirming.value && deleting.value) {
            confirming.value = false
            ShowCountDialogAction(selection, deleting, dialogTitle, dialogButtons, cancelVisible, thirdVisible)()
        }
    }

    val showAddPopup = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The minimum cell width: Adaptive fits as many columns of at least this width as the row
    // holds.
    val cellSize = remember { mutableStateOf(theme.padding * 20) }

    // the grid cells' shared state: the cover shown while a map has none, the name editor, a drag
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // a long press on a cell drags it: passing another cell moves the map there in the folder
    // listed (ReorderListener, kept on disk); a long press let go where it began starts the
    // multiple selection with that map instead (StartSelectionAction)
    val shelf = remember { mutableStateOf<BookItem?>(null) }
    // Dragging reorders only under the All filter; under any other filter shelf is null.
    LaunchedEffect(folder.value, filter.value) {
        shelf.value = if (filter.value == AllSelection.all) folder.value ?: MindFileManager.instance.defaultParent() else null
    }
    val movedIndex = remember { mutableStateOf<Int?>(null) }
    val actions: BookshelfActions = rememberReorderableLazyGridState(
        onMove = remember { ReorderListener(shelf, items, movedIndex, refreshing) },
        gridState = gridState,
        onDragEnd = remember {
            { from: Int, to: Int ->
                if (from == to) items.value.getOrNull(from)?.let { StartSelectionAction(it, selectionMode, selection)() }
            }
        },
    )
    // A 1×1 ARGB bitmap, so the cover state is never empty before a real cover is set.
    val cover = remember { mutableStateOf(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).asImageBitmap()) }
    val titleSelected = remember { mutableStateOf(false) }
    val cellPixels = remember { mutableStateOf(IntSize.Zero) }
    val shadow = remember { mutableStateOf(0f) }
    val renaming = remember { mutableStateOf<BookItem?>(null) }
    val editing = remember { mutableStateOf(false) }
    val textWidth = remember { mutableStateOf(0f) }
    val dragging = remember { mutableStateOf(false) }
    val dragItem = remember { mutableStateOf<BookItem?>(null) }
    val dragOffset = remember { mutableStateOf(Dp(0f)) }

    // the side panel's width, counter, menus and the state of its animated section
    val panelWidth = remember { mutableStateOf<Dp>(theme.padding * 24) }
    val counter = remember { mutableStateOf<Any?>(0) }
    val panelSort = remember { mutableStateOf<Any?>(null) }
    val detailsOpen = remember { mutableStateOf<Any?>(false) }
    val menuOpen = remember { mutableStateOf<Any?>(false) }
    val panelVisible = remember { mutableStateOf(false) }
    // Rebuilt only when scope or gridState changes. The colours passed in stay as first given, and
    // the state holders are read inside the panel.
    val panel = remember(scope, gridState) {
        BookshelfContent(
            panelWidth, scope, gridState, theme.baseBackgroundColor, filter, refreshing, panelSelection, panelEdit,
            theme.primaryColor, counter, theme.primaryColor, panelSort, detailsOpen, menuOpen, panelVisible
        )
    }

    // The search field in the top row; the maps a search finds are what the shelf lists
    val search = remember(scope) { app.screen.BookshelfSearchField(mind, scope, items, refreshing) }
    Row(Modifier.fillMaxSize().testTag("bookshelf")) {
        // BookshelfContent is the panel's composable body as a function (see its invoke)
        AnimatedVisibility(!selectionMode.value, content = panel as @Composable AnimatedVisibilityScope.() -> Unit)
        Column(Modifier.weight(1f)) {
            Row(Modifier.fillMaxWidth().height(theme.topToolbarHeight), verticalAlignment = Alignment.CenterVertically) {
                AnimatedVisibility(!selectionMode.value, Modifier.weight(1f)) { search.Field(this) }
                Spacer(Modifier.weight(1f))
                // maps taken by copy or move go into the shown folder
                if (transfer.isNotEmpty() && !selectionMode.value) {
                    // Remembered on mind only. The action holds the state holders themselves, so
                    // it sees their later values.
                    TextButton(remember(mind) { ClearSelectionAction(mind, folder, pasting, shelfCount, shelfTitle, shelfPath, transfer) }) {
                        PrimaryText(UtilsString.paste())
                    }
                }
                AnimatedVisibility(selectionMode.value) {
                    TextButton(remember { SelectAllAction(selection, items) }) {
                        ActionButtonLambda(0, selection, items).invoke(this)
                    }
                }
                AnimatedVisibility(!selectionMode.value) {
                    // Built anew on each composition; showAddPopup and selectedBook carry its
                    // state between them.
                    AddMindmapPopupContent(mind, gridState, showAddPopup, selectedBook, scope).invoke(this)
                }
            }
            AnimatedVisibility(selectionMode.value) {
                // the picks of the grid's check boxes are acted on; copy and move keep them in transfer
                ShelfActionRow(
                    selection as androidx.compose.runtime.snapshots.SnapshotStateList<Any>, selectionMode, editMode,
                    transfer as androidx.compose.runtime.snapshots.SnapshotStateList<Any>,
                    pasting, confirming, moving, deleting
                ).invoke(this)
            }
            // reorderable(actions) ties the long-press drag to this grid's state.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(cellSize.value),
                state = gridState,
                modifier = Modifier.fillMaxSize().testTag("bookshelf_grid").reorderable(actions),
                content = GridContent(
                    items, actions, mind, scope, this@BookshelfSceen, cover, titleSelected,
                    renaming, focusManager, cellSize, cellPixels, shadow, gridState, onScene,
                    folder, selection, selectionMode, filter, sortOrder, focusRequester,
                    animatedScope, theme.primaryColor, editing, textWidth, items, dragging, dragItem,
                    dragOffset
                ),
            )
        }
    }
}
