/*
 * Runs one of two deferred jobs chosen by an integer kind, with six untyped arguments cast back to
 * the types that job expects. Kind 0 applies every pending book item to the shared file manager,
 * saves once, empties the list and hands five UI states to a link action on the UI thread. Any
 * other kind loads a bitmap from a path and, if it loads, starts a crop dialog setup in the given
 * coroutine scope.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import menu.BookItem
import menu.MindFileManager
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.BitmapUtils
import app.ui.editor.CropDialogSetup
import com.dalneren.utils.view.CropImage2State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.element.Content as ImageSource
import app.mindmap.ui.Mind
import kotlin.jvm.internal.Ref

internal class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
) : () -> Unit {
    /**
     * Each cast throws if an argument is not of the class the chosen kind expects in that
     * position, so callers must pass the arguments in exactly this order.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val list = first as SnapshotStateList<BookItem>
                val state = second as MutableState<*>
                val state1 = third as MutableState<*>
                val state2 = fourth as MutableState<*>
                val state3 = fifth as MutableState<*>
                val state4 = sixth as MutableState<*>
                val manager = MindFileManager.instance
                var changed = false
                // Iterates over a copy of the list, so the clear below cannot disturb the loop;
                // the manager is saved only when at least one item was applied, so an empty list
                // causes no save.
                val items = list.toList() as Iterable<*>
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as BookItem
                    manager.applyItem(item)
                    changed = true
                }
                if (changed) {
                    manager.save()
                }
                list.clear()
                Utils.runInUIThread(
                    AddPrevLevelLinkAction(
                        state as MutableState<DragData?>,
                        state1 as MutableState<Rect?>,
                        state2 as MutableState<Size?>,
                        state3 as MutableState<Offset?>,
                        state4 as MutableState<BookItem?>
                    )
                )
            }

            else -> {
                val path = first as String
                val scope = second as CoroutineScope
                val imagePath = third as Ref.ObjectRef<CropImage2State?>
                val imageSource = fourth as ImageSource
                val mind = fifth as Mind
                val scaledPath = sixth as Ref.ObjectRef<String>
                // When the file cannot be read as a bitmap the result is null, and no dialog is
                // started.
                val bitmap = BitmapUtils.getBitmapFromFile(path)
                if (bitmap != null) {
                    scope.launch {
                        CropDialogSetup(imagePath, imageSource, bitmap, mind, scaledPath)()
                    }
                }
            }
        }
    }
}
