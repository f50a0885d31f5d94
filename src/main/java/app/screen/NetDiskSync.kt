package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.baidu.TelsaLiaOperate
import menu.MindFileManager

/** Before the cloud login opens over the shelf, the grid goes back to its first row. */
suspend fun prepareGridForLogin(gridState: LazyGridState) {
    // Jumps to item 0 at once, with no scroll animation.
    gridState.scrollToItem(0)
}

/** With a cloud login saved, every map on the shelf (not the local-only ones) is checked with the cloud at once. */
suspend fun syncNetDisk() {
    val service = BookCache.getFileService()
    // Folders, deleted maps and local-only maps are skipped. The rest are checked one at a time,
    // in shelf order.
    MindFileManager.getInstance().books.items
        .filter { !it.isFolder && !it.isDeleted && !it.fLocalOnly }
        .forEach { service.runOperation(it, TelsaLiaOperate.Check, true) }
}
