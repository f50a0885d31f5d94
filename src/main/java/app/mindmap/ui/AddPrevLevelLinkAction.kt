package app.mindmap.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import app.clipboard.ClipboardPaster
import app.resources.Card
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.shareFile
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.system.ClipBoard
import com.dalneren.utils.toValidFileName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.BookItem
import menu.MindFileManager

/**
 * Behaviour is chosen by kind, and first and second are cast to different types per kind; passing
 * the wrong pair throws ClassCastException at invoke time, not at construction.
 */
class AddPrevLevelLinkAction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 frees the map and then wipes and releases the editor's canvas bitmap
                // before asking for a redraw of the whole view (null).
                val mindMap = first as MindMap
                val controller = second as CardController
                mindMap.free()
                val editor = controller.editor
                editor.canvasHolder.bitmap?.let {
                    val canvas = it.createCanvas()
                    canvas.clean()
                    canvas.destory()
                }
                editor.drawCallback?.invoke(null)
            }
            1 -> {
                val mind = first as Mind
                val book = second as BookItem
                try {
                    // Busy is set before any file work and cleared in finally, so an exception
                    // from export or sharing never leaves the mind stuck busy.
                    mind.setBusy(true)
                    val cp = if (Utils.isDesktop()) {
                        "${File.currentRooPath()}/mind/files"
                    } else {
                        "${File.currentRooPath()}/mind/temp"
                    }
                    // The title is made file-name safe, so two books with titles that sanitise
                    // alike write to the same path and the later export overwrites the earlier.
                    val fileName = "${book.mapInfo.title.toValidFileName()}.mh"
                    val fp = "${cp}/${fileName}"
                    fp.checkAndCreateParent()
                    XLog.dbg("bookshelf export save to mind: ${fp}")
                    // The analytics event is sent whether or not the export succeeded; only
                    // sharing depends on the result.
                    val res = MindFileManager.getInstance().exportToFile(book, fp)
                    EventAnalysis.getInstance()?.sendEvent("export_mind")
                    if (res) {
                        XLog.dbg("save to mind success: ${fp} @ ${fp.fileExists()}")
                        SystemUtils.shareFile(ComposeContext.getCompose(), fp)
                    } else {
                        XLog.dbg("save to mind failed: $fp")
                    }
                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                } finally {
                    mind.setBusy(false)
                }
            }
            2 -> {
                // The passed function runs before the pointer is read, so any state it changes is
                // seen by the coordinate mapping below.
                val function = first as () -> Unit
                val mind = second as Mind
                function.invoke()
                // Pointer position mapped into map coordinates
                val pointerX = LastPoint.point.getX()
                val transformation = mind.getTransformation()
                // Example: offset 100, pointer 50, scale 2 gives map x = (100 + 50) / 2 = 75.
                var x = (transformation.offsetX + pointerX) / transformation.scaleX
                val pointerY = LastPoint.point.getY()
                val transformationY = mind.getTransformation()
                var y = (transformationY.offsetY + pointerY) / transformationY.scaleY
                mind.selectedCard()?.let { it: Card ->
                    val textModel = it.textModel
                    val owner = textModel.card
                    // With a selected card (the one pasteAt pastes into), the point is made relative
                    // to that card's owner by subtracting its location and its transformation offset.
                    x = x - owner.x - owner.transformation.offsetX
                    y = y - textModel.card.y - textModel.card.transformation.offsetY
                }
                val board = ClipBoard.get()
                // A paste is tried first only when the clipboard changed since the last copy; if
                // that paste succeeds the copied contents are not pasted.
                if (board != null && board.beforeCopyContent() != board.last()) {
                    XLog.dbg("clipboard before: ${board.beforeCopyContent()}")
                    XLog.dbg("clipboard last: ${board.last()}")
                    if (ClipboardPaster.paste(mind)) {
                        return
                    }
                }
                // If no copied contents are pasted at the point, the clipboard is pasted as a
                // fallback, even if it was already tried above.
                if (!mind.selection.pasteAt(Offset(x, y))) {
                    ClipboardPaster.paste(mind)
                }
            }
            else -> {
                // Any other kind scrolls the list to the top in a new coroutine on the given
                // scope.
                val scope = first as CoroutineScope
                val state = second as LazyListState
                scope.launch {
                    state.scrollToItem(0)
                }
            }
        }
    }
}
