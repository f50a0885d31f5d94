/*
 * Renders one bookshelf grid cell and keeps its per-cell state in step with the item and the file
 * transfer service. BookshelfItemContent is invoked as a composable function taking a BoxScope and
 * a Boolean. It remembers the cell's local state: thumbnail, title text, favorite flag, transfer
 * status and progress. It starts the size and content-state effects, hooks item.onChange, and
 * disposes the bundled content state. It then draws the card inside a shadowed, animated
 * container. BookshelfItemCard takes all of that state by position and lays out the cover or icon,
 * the overlays, the transfer indicator and the name or name editor.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.animateListItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.TextAlignment
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.defaultUITheme
import app.grid.BookshelfActions
import app.mind.download.DownloadStatus
import menu.BookItem
import menu.MindFileManager
import app.mindmap.ui.Mind
import unnamed.BookshelfEvent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.grid.gridItem
import app.resources.Res
import app.resources.item_icon
import app.resources.mark_icon
import app.resources.overlay_icon
import com.dalneren.utils.painter
import com.dalneren.utils.animator.ViewScaleAnimatedVisibility
import com.dalneren.utils.view.BasicTextEdtior
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import unnamed.itemIcon
import unnamed.scaledSpace

/**
 * Holds the grid-level states and callbacks that each cell shares with the grid; the per-cell
 * states are created inside invoke.
 */
class BookshelfItemContent(
    private val item: BookItem,
    private val mind: Mind,
    private val coroutineScope: CoroutineScope,
    private val sharedTransitionScope: SharedTransitionScope,
    private val thumbnailState: MutableState<ImageBitmap>,
    private val isSelectedState: MutableState<Boolean>,
    private val selectedItemState: MutableState<BookItem?>,
    private val focusManager: FocusManager,
    private val sizeState: MutableState<Dp>,
    private val cellSizeState: MutableState<IntSize>,
    private val lazyGridItemScope: LazyGridItemScope,
    private val shadowState: MutableState<Float>,
    private val actions: BookshelfActions,
    private val gridState: LazyGridState,
    private val onEvent: (BookshelfEvent) -> Unit,
    private val index: Int,
    private val titleState: MutableState<BookItem?>,
    private val selection: SnapshotStateList<BookItem>,
    private val selectedState: MutableState<Boolean>,
    private val allSelectionState: MutableState<AllSelection>,
    private val filterState: MutableState<BookshelfFilter>,
    private val itemsState: MutableState<List<BookItem>>,
    private val focusRequester: FocusRequester,
    private val visibilityScope: AnimatedVisibilityScope,
    private val key: Color,
    private val flagState: MutableState<Boolean>,
    private val progressState: MutableState<Float>,
    private val listState: MutableState<List<BookItem>>,
    private val editState: MutableState<Boolean>,
    private val currentItemState: MutableState<BookItem?>,
    private val paddingState: MutableState<Dp>,
) : @Composable (BoxScope, Boolean) -> Unit {
    
    // Neither p1 nor p2 is read; every value comes from the constructor fields or is remembered
    // here.
    @Composable
    override fun invoke(
        p1: BoxScope,
        p2: Boolean
    ) {
        // The favorite state reaches the card as isVisible, where it decides whether the mark and
        // overlay icons are drawn.
        val isFavorite = MindFileManager.instance().collectFavoriteAsState(item)

        // Remembered without a key, so it copies thumbnailState only at first composition; later
        // updates reach it through LaunchUpdateAction, which gets both states.
        var thumbnail = remember { mutableStateOf(thumbnailState.value) }
        // Only LaunchUpdateAction receives this counter.
        val changeCount = remember { mutableStateOf(0) }
        val title = remember { mutableStateOf(item.info.title) }
        // Remembered without a key, so the text, click handlers and Done action are built from the
        // item present at first composition and kept afterwards.
        val titleTextState = remember {
            mutableStateOf(
                TextState(
                    text = item.info.title.toString(),
                    textColor = defaultUITheme.textColor.toArgb(),
                    textSize = defaultUITheme.textSize,
                    maxLines = 1,
                    textAlignment = TextAlignment.Center,
                    textSelector = ItemTextClickHandler(item, isSelectedState, selectedItemState, focusManager),
                    onLongClick = ItemTextLongClickHandler(focusManager),
                ).apply { imeAction = ImeAction.Done }
            )
        }
        // The name editor's done key renames the item
        titleTextState.value.onActionDone = remember(item) {
            // The assignment repeats on every recomposition, but remember(item) hands back the
            // same handler object until a different item is bound.
            RenameItemAction(item, titleTextState, title, selectedItemState, focusManager)
        }

        LaunchedEffect(item) {
            // Restarts whenever a different item is bound to this cell, recomputing the sizes it
            // writes into sizeState and cellSizeState.
            ItemSizeEffect(item, mind, sizeState, cellSizeState).run()
        }

        // Check if a transfer of this item is in progress
        val downloadInProgress = remember {
            // The service is asked once, so later status changes reach this flag only through code
            // holding the state object; it is true for Downloading and Uploading alone.
            val status = baiduFileService().downloadStatus(item)
            mutableStateOf(status == DownloadStatus.Downloading || status == DownloadStatus.Uploading)
        }
        // Current transfer progress of this item, read under the service's lock
        val progress = remember {
            val baiduService = baiduFileService()
            val progressMap = baiduService.progressMap
            val progressMutex = baiduService.progressMutex
            // Holding the lock across containsKey and the read keeps the two consistent with
            // writers using the same lock. The finally block releases it even if the read throws.
            // Example: an id missing from the map gives 0f; a stored 37 gives 37.0f.
            progressMutex.lock()
            val value = try {
                if (progressMap.containsKey(item.id)) progressMap[item.id]!!.toFloat() else 0f
            } finally {
                progressMutex.unlock()
            }
            mutableStateOf(value)
        }
        // Unlike the two states above, this one is keyed on item, so binding another item queries
        // the service again.
        val downloadStatus = remember(item) {
            mutableStateOf(baiduFileService().downloadStatus(item))
        }
        
        // Bundles the transfer and size states with the item so that ContentStateEffect and
        // ContentStateDisposer work on one shared object.
        val itemContentState = remember(item) {
            mutableStateOf(
                BookshelfItemContentState(mind, downloadStatus, downloadInProgress, progress, sizeState, cellSizeState, item)
            )
        }
        // Keyed on the item, so it restarts whenever a different item is bound to this cell.
        LaunchedEffect(item) {
            ContentStateEffect(item, mind, sizeState, cellSizeState, itemContentState).run()
        }

        // Called by the item when it changes
        item.onChange = remember(coroutineScope, item) {
            // Reassigned on each recomposition, but the remembered action is the same instance
            // until the scope or item changes. It receives both thumbnail states, the text state,
            // the title and the counter.
            LaunchUpdateAction(coroutineScope, item, thumbnailState, thumbnail, titleTextState, title, changeCount)
        }
        // The remembered disposer is passed as the effect body itself. It runs on entry, and its
        // result is disposed when item changes or the cell leaves composition.
        DisposableEffect(item, remember(item) { ContentStateDisposer(itemContentState) })

        // Clipping comes before the background so the fill follows the theme shape. Padding comes
        // after it, so the spacing sits inside the filled area.
        val modifier = lazyGridItemScope.animateListItem()
            .animateContentSize()
            .clip(defaultUITheme.backgroudShape)
            .background(defaultUITheme.baseBackgroundColor)
            .padding(vertical = defaultUITheme.padding * 2)
        // The size handler is remembered without a key and writes into shadowState. The two false
        // arguments are passed positionally to ShadowBackground.
        ShadowBackground(
            modifier.onSizeChanged(remember { ItemSizeChangedHandler(shadowState) }),
            false,
            false,
            shadowColor = defaultUITheme.secondaryTextColor.copy(alpha = 0.3f).toArgb(),
        ) {
            // A new card object is built on each recomposition and invoked at once. Arguments bind
            // by position, so for example selectedItemState becomes pendingItem, progressState
            // becomes textWidth, and editState becomes isDragging.
            BookshelfItemCard(
                actions,
                item,
                coroutineScope,
                focusManager,
                mind,
                gridState,
                onEvent,
                index,
                titleState,
                selection,
                selectedState,
                allSelectionState,
                filterState,
                itemsState,
                focusRequester,
                sharedTransitionScope,
                visibilityScope,
                sizeState,
                key,
                thumbnail,
                thumbnailState,
                isFavorite,
                downloadStatus,
                downloadInProgress,
                progress,
                selectedItemState,
                title,
                flagState,
                titleTextState,
                progressState,
                listState,
                editState,
                currentItemState,
                paddingState,
            )()
        }
    }
}

/**
 * One cell of the bookshelf grid: the cover or icon with its overlays, and the item name below it.
 */
class BookshelfItemCard (
    val state: BookshelfActions,
    val item: BookItem,
    val scope: CoroutineScope,
    val focusManager: FocusManager,
    val controller: Mind,
    val gridState: LazyGridState,
    val onItemClick: (BookshelfEvent) -> Unit,
    val index: Int,
    val selectedItem: MutableState<BookItem?>,
    val selectedItems: SnapshotStateList<BookItem>,
    val selectionMode: MutableState<Boolean>,
    val loadState: MutableState<AllSelection>,
    val menuState: MutableState<BookshelfFilter>,
    val items: MutableState<List<BookItem>>,
    val focusRequester: FocusRequester,
    val sharedTransitionScope: SharedTransitionScope,
    val visibilityScope: AnimatedVisibilityScope,
    val cellSize: MutableState<Dp>,
    val fallbackColor: Color,
    val coverBitmap: MutableState<ImageBitmap>,
    val thumbBitmap: MutableState<ImageBitmap>,
    val isVisible: State<Boolean>,
    val downloadStatus: MutableState<DownloadStatus>,
    val expanded: MutableState<Boolean>,
    val progress: MutableState<Float>,
    val pendingItem: MutableState<BookItem?>,
    val title: MutableState<String>,
    val isEditing: MutableState<Boolean>,
    val textState: MutableState<TextState>,
    val textWidth: MutableState<Float>,
    val selectedList: MutableState<List<BookItem>>,
    val isDragging: MutableState<Boolean>,
    val dragItem: MutableState<BookItem?>,
    val dragOffset: MutableState<Dp>

    ) {

  /**
   * Puts the cell column in a centered row that carries the grid-item modifier built from the
   * actions. A floating menu is added below it for the item currently pressed.
   */
  @Composable operator fun invoke() {
    Row(
        Modifier.gridItem(state),
        horizontalArrangement = Arrangement.Center
    ) {
        // Test tag unique per item id; an id of 42 yields "map_item_42".
        val tag = "map_item_${item.id}"
        val tagAction = remember(tag, item) { ItemTagAction(tag, item, selectedItem) }
        Column(
            Modifier
                .testTag(tag)
                .clip(RoundedCornerShape(defaultUITheme.radius * 2))
                .clickable(
                    onClick = remember(state, item, scope, focusManager, controller, gridState, onItemClick) {
                        // The tap handler is remembered on state, item, scope, focusManager,
                        // controller, gridState and onItemClick only. The other arguments are
                        // state holders whose contents it reads when it runs.
                        ItemTapAction(
                            state, selectedItems, item, scope, selectionMode, selectedItem, loadState,
                            menuState, items, focusRequester, controller, onItemClick, pendingItem,
                            isEditing, focusManager, gridState, selectedList
                        )
                    }
                )
                .pointerInput(focusManager, index, remember(focusManager, index) {
                    // The handler object is remembered per focusManager and index. pointerInput is
                    // keyed on the same values, so its pointer block restarts when either changes.
                    ContextMenuPointerHandler(
                        index, pendingItem, isEditing, isDragging, items, dragItem, dragOffset,
                        focusManager, focusRequester
                    )
                })
        ) {
            // Bottom-aligned frame holding the picture with every overlay stacked on top of it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = defaultUITheme.padding / 2)
                    .wrapContentHeight(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Box(contentAlignment = Alignment.TopCenter) {
                    // Items flagged iconOnly show a tinted generic icon at 80% of the cell; a
                    // 100.dp cell gives an 80.dp icon. Other items show the shared cover image.
                    if (item.iconOnly) {
                        Box(
                            Modifier
                                .padding(bottom = scaledSpace(2f))
                                .size(cellSize.value)
                                .wrapContentSize(Alignment.Center),
                            contentAlignment = Alignment.Center
                        ) {
                            // When the theme's primary color is close to white, the theme default
                            // color is used instead of the fallback color, presumably so the icon
                            // stays visible.
                            Icon(
                                painter = Res.drawable.item_icon.painter(),
                                contentDescription = item.info.name.toString(),
                                modifier = Modifier.size(cellSize.value * 0.8f),
                                tint = if (defaultUITheme.primaryColorCloseToWhite) defaultUITheme.appDefaultColor else fallbackColor
                            )
                            // Light veil over the icon in the dark theme
                            if (defaultUITheme.dark) {
                                Box(
                                    Modifier
                                        .clip(RoundedCornerShape(defaultUITheme.radius * 2))
                                        .background(Color.White.copy(alpha = 0.15f))
                                        .fillMaxSize()
                                ) {}
                            }
                        }
                    } else {
                        ShadowBackground {
                            // Receives both bitmaps and the cell size; the item's cover takes part
                            // in the shared transition with visibilityScope.
                            SharedBookImage(item, sharedTransitionScope, visibilityScope, coverBitmap, thumbBitmap, cellSize)()
                        }
                    }
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                        // Selection mark
                        if (selectionMode.value) {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
                                // Matched by id rather than by object, so a different BookItem
                                // instance with the same id still shows as checked.
                                val checked = selectedItems.any { it.id == item.id }
                                SelectionCheckbox(
                                    Modifier.itemIcon(),
                                    remember(item) { AddUniqueEntryAction(selectedItems, item) },
                                    checked
                                )
                            }
                        }
                        // Action icons
                        if (loadState.value != AllSelection.recycle && isVisible.value && !selectionMode.value) {
                            Row(Modifier.width(cellSize.value)) {
                                // The weighted spacer pushes the icon box to the trailing edge of
                                // a row as wide as the cell.
                                Spacer(Modifier.weight(1f))
                                Box {
                                    PureIcon(
                                        Res.drawable.mark_icon.painter(),
                                        remember(item) { ItemMarkClick(item) },
                                        modifier = Modifier.itemIcon(),
                                        tint = if (item.marked) fallbackColor else defaultUITheme.iconColor
                                    )
                                    // Drawn after the mark in the same Box, so this icon is
                                    // layered on top of it.
                                    PureIcon(
                                        Res.drawable.overlay_icon.painter(),
                                        remember(item) { ItemOverlayClick(item) },
                                        modifier = Modifier.itemIcon(),
                                        tint = defaultUITheme.baseBackgroundColor
                                    )
                                }
                            }
                        }
                        // Download state
                        Column(verticalArrangement = Arrangement.Bottom) {
                            Row(Modifier.width(cellSize.value)) {
                                val status = downloadStatus.value
                                // The indicator shows for Waiting, Downloading, Uploading and
                                // Latest; every other status hides it with a scale animation.
                                val visible = status == DownloadStatus.Waiting ||
                                    status == DownloadStatus.Downloading ||
                                    status == DownloadStatus.Uploading ||
                                    downloadStatus.value == DownloadStatus.Latest
                                ViewScaleAnimatedVisibility(visible) {
                                    ScaleAnimatedIconContent(item, downloadStatus, expanded, fallbackColor, progress)
                                }
                            }
                        }
                    }
                }
            }
            // Takes the column's leftover height, so the name stays below the picture area.
            Spacer(Modifier.weight(1f))
            // The name: an editor for the pending item, plain text otherwise
            if (pendingItem.value != null && pendingItem.value == item) {
                // Keyed on Unit, so the flag is set once when the editor enters composition. The
                // DisposableEffect below clears it when the editor leaves.
                LaunchedEffect(Unit) {
                    isEditing.value = true
                }
                DisposableEffect(Unit) {
                    onDispose { isEditing.value = false }
                }
                // Changes are not handled here; the editor works on the remembered TextState. The
                // width reported by onGloballyPositioned includes the paddings that follow it in
                // the chain.
                BasicTextEdtior(
                    textState.value,
                    Modifier
                        .onGloballyPositioned { textWidth.value = it.size.width.toFloat() }
                        .padding(top = defaultUITheme.padding)
                        .padding(horizontal = defaultUITheme.padding * 2)
                        .width(cellSize.value)
                        .focusRequester(focusRequester),
                    onValueChange = {}
                )
            } else {
                // Shows up to two lines with an ellipsis.
                PrimaryText(
                    title.value,
                    with(sharedTransitionScope) {
                        // The shared-element key must match the counterpart on the other screen;
                        // an id of 42 gives "map42_name".
                        Modifier
                            .animateContentSize()
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(defaultUITheme.radius * 2))
                            .background(Color.Transparent)
                            .padding(top = defaultUITheme.padding)
                            .padding(horizontal = defaultUITheme.padding * 2)
                            .sharedElement(rememberSharedContentState("map${item.id}_name"), visibilityScope)
                    },
                    defaultUITheme.textColor,
                    TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // The menu of this cell, while a secondary press keeps it open (BookCache.openContextMenu)
        if (isDragging.value && dragItem.value == item) {
            // The menu is drawn only for the cell whose item equals dragItem, and only while
            // isDragging is true.
            with(MenuItemContent(isDragging, item)) { invoke() }
        }
    }
  }
}
