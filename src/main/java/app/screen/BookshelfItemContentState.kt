package app.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.mind.download.DownloadStatus
import app.mindmap.ui.Mind
import menu.BookItem
import kotlin.math.roundToInt

/**
 * A shelf cell's transfer state of [item]: [refresh] reads the item's status and progress from the
 * file service into the cell's states, and again each time the service tells of a transfer of the
 * item (a BookListener while the cell is shown); after [dispose] it reads no more.
 */
class BookshelfItemContentState(
    private val mind: Mind,
    private val downloadStatus: MutableState<DownloadStatus>,
    private val inProgress: MutableState<Boolean>,
    private val progress: MutableState<Float>,
    private val sizeState: MutableState<Dp>,
    private val cellSizeState: MutableState<IntSize>,
    private val item: BookItem,
) : app.baidu.BookListener() {
    /**
     * dispose sets this flag. A listener call that arrives after the cell has left then writes
     * nothing into its states.
     */
    private var disposed = false

    /**
     * This is called for every item's transfer. Only the id is compared, and the status and
     * progress are then read again from the service.
     */
    override fun onProgress(item: BookItem, progress: Float, status: DownloadStatus) {
        if (item.id == this.item.id) refresh()
    }

    fun refresh() {
        if (disposed) return
        val service = baiduFileService()
        val status = service.downloadStatus(item)
        downloadStatus.value = status
        // Only a download or an upload counts as in progress, and any other status clears the
        // flag.
        inProgress.value = status == DownloadStatus.Downloading || status == DownloadStatus.Uploading
        // progressMap is read under the service's lock. The unlock sits in finally, so a throw
        // while reading does not leave the lock held.
        service.progressMutex.lock()
        try {
            // An item with no progress entry shows 0.
            progress.value = service.progressMap[item.id] ?: 0f
        } finally {
            service.progressMutex.unlock()
        }
    }

    fun dispose() {
        disposed = true
        // After removal, this cell gets no more onProgress calls.
        app.mind.download.ListenerRegistry.listeners.remove(this)
    }
}

/** Once a shelf cell is composed, its transfer state is read and follows the transfers (see [BookshelfItemContentState.refresh]). */
class ContentStateEffect(
    private val item: BookItem,
    private val mind: Mind,
    private val sizeState: MutableState<Dp>,
    private val cellSizeState: MutableState<IntSize>,
    private val state: MutableState<BookshelfItemContentState>,
) {
    suspend fun run() {
        // The current state is read before registering, so the cell shows its status at once
        // instead of waiting for the next transfer event.
        state.value.refresh()
        app.mind.download.ListenerRegistry.listeners.add(state.value)
    }
}

/** When a shelf cell leaves, or shows another item, its transfer state reads no more. */
class ContentStateDisposer(
    private val state: MutableState<BookshelfItemContentState>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * This runs when the effect leaves composition or its keys change. It disposes whichever state
     * the MutableState holds at that moment.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult = p1.onDispose { state.value.dispose() }
}

/**
 * For the item bound to a shelf cell: the cell's size in [cellSizeState] is that of [sizeState],
 * and a map's cover, drawn once (its first page at that size, Renderer.renderThumbnail), goes to
 * the cell through the item's onChange, so the cell shows the cover in place of the icon.
 */
class ItemSizeEffect(
    private val item: BookItem,
    private val mind: Mind,
    private val sizeState: MutableState<Dp>,
    private val cellSizeState: MutableState<IntSize>,
) {
    suspend fun run() {
        // The side is the Dp's number, rounded. For example, 120.6 gives 121, so the cell is 121
        // by 121.
        val side = sizeState.value.value.roundToInt()
        cellSizeState.value = IntSize(side, side)
        // A folder, or an item with no file, gets the size but no cover and no onChange call.
        if (item.fFolder || item.fileOrNull() == null) return
        // The cover is drawn only once. An item that already has one skips the render and only
        // notifies the cell.
        if (item.cover == null) {
            val bitmap = android.graphics.Bitmap.createBitmap(side, side, android.graphics.Bitmap.Config.ARGB_8888).asImageBitmap()
            // If rendering gives null, the cover stays null and onChange is not called, so a later
            // run tries again.
            item.cover = app.mindmap.ui.Renderer.renderThumbnail(item, bitmap, side, side) ?: return
        }
        item.onChange?.invoke()
    }
}

/** A shelf cell's measured height goes to [shadowState] (the height its shadow is drawn for). */
class ItemSizeChangedHandler(private val shadowState: MutableState<Float>) : (IntSize) -> Unit {
    override fun invoke(p1: IntSize) {
        // Only the height is kept.
        shadowState.value = p1.height.toFloat()
    }
}

/** The shelf cell tagged [tag] selects its [item]. */
class ItemTagAction(
    private val tag: String,
    private val item: BookItem,
    private val selectedItem: MutableState<BookItem?>,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = item
    }
}

/** The cloud file service whose transfer status the shelf cells show. */
internal fun baiduFileService(): app.baidu.BaiduFileService = app.baidu.BaiduFileService.instance

/** A tap on a cell's transfer badge checks the item with the cloud again (CheckEntryAction). */
internal fun BookItem.entry() {
    CheckEntryAction(this).invoke()
}
