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

/**
 * Composable item body for a bookshelf grid cell; it gathers per-item state and hands it all to
 * the card.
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
    private val allSelectionState: MutableState<AllSelection?>,
    private val filterState: MutableState<BookshelfFilter?>,
    private val itemsState: MutableState<List<BookItem>>,
    private val focusRequester: FocusRequester,
    private val visibilityScope: AnimatedVisibilityScope,
    private val key: Long,
    private val flagState: MutableState<Boolean>,
    private val progressState: MutableState<Float>,
    private val listState: MutableState<List<BookItem>>,
    private val editState: MutableState<Boolean>,
    private val currentItemState: MutableState<BookItem?>,
    private val paddingState: MutableState<Dp>,
) : @Composable BoxScope.(Boolean) -> Unit {
    
    @Composable
    override fun invoke(
        p1: BoxScope,
        p2: Boolean
    ) {
        // Reflects favorite changes for this item as they are emitted.
        val isFavorite = MindFileManager.instance().collectFavoriteAsState(item)

        // Copy of the shared thumbnail, held per item so the change handler can update it without
        // recreating the card.
        var thumbnail = remember { mutableStateOf(thumbnailState.value) }
        val changeCount = remember { mutableStateOf(0) }
        val title = remember { mutableStateOf(item.info.title) }
        // Built once; later title edits reach it only through the change handler, not by
        // recomposition with a new item.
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
                )
            )
        }

        // Restarts whenever a different item is bound to this cell, recomputing sizes for it.
        LaunchedEffect(item) {
            ItemSizeEffect(item, mind, sizeState, cellSizeState).run()
        }

        // Check if a transfer of this item is in progress
        val downloadInProgress = remember {
            // Both downloading and uploading count as a transfer in progress; any other status
            // starts as not in progress.
            val status = baiduFileService().downloadStatus(item)
            mutableStateOf(status == DownloadStatus.Downloading || status == DownloadStatus.Uploading)
        }
        // Current transfer progress of this item, read under the service's lock
        val progress = remember {
            val baiduService = baiduFileService()
            val progressMap = baiduService.progressMap
            val progressMutex = baiduService.progressMutex
            progressMutex.lock()
            val value = try {
                // A missing id reads as zero progress rather than failing; the lock keeps the
                // containsKey check and the read consistent with concurrent writers.
                if (progressMap.containsKey(item.id)) progressMap[item.id]!!.toFloat() else 0f
            } finally {
                // Unlocking in finally releases the lock even if the lookup throws, so other
                // readers of the progress map are never blocked.
                progressMutex.unlock()
            }
            mutableStateOf(value)
        }
        val downloadStatus = remember {
            mutableStateOf(baiduFileService().downloadStatus(item))
        }
        
        val itemContentState = remember {
            mutableStateOf(
                BookshelfItemContentState(mind, downloadStatus, downloadInProgress, progress, sizeState, cellSizeState, item)
            )
        }
        // Keyed on Unit, so it runs once for the life of this composition even if the item
        // changes.
        LaunchedEffect(Unit) {
            ContentStateEffect(item, mind, sizeState, cellSizeState, itemContentState).run()
        }

        // Called by the item when it changes
        item.onChange = remember(coroutineScope, item) {
            ItemChangeHandler(coroutineScope, item, thumbnailState, thumbnail, titleTextState, title, changeCount)
        }
        // Keyed on the item, so the disposer also runs when this cell is rebound to another item,
        // not only on removal.
        DisposableEffect(item, remember { ContentStateDisposer(itemContentState) })

        // Order matters: clipping comes before the background so the background takes the theme
        // shape, and the padding falls inside it.
        val modifier = lazyGridItemScope.animateListItem()
            .animateContentSize()
            .clip(defaultUITheme.backgroudShape)
            .background(defaultUITheme.baseBackgroundColor)
            .padding(vertical = defaultUITheme.padding * 2)
        ShadowBackground(
            modifier.onSizeChanged(remember { ItemSizeChangedHandler(shadowState) }),
            false,
            false,
            shadowColor = defaultUITheme.secondaryTextColor.copy(alpha = 0.3f).toArgb(),
        ) {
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
            )
        }
    }
}
