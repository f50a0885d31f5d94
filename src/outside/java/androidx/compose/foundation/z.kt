/*
 * Packs five unrelated callbacks into one function object: the selector a picks the branch, b and
 * c are values captured at construction, and the argument p supplies per-call input. The first
 * four branches cast their inputs and forward them to helpers. The last one takes a file-picker
 * result and routes the first picked path to a bookshelf-replace dialog, a password dialog, a
 * background import or a toast. Wrong runtime types for b, c or p show up as cast failures only
 * when invoked.
 */
package androidx.compose.foundation

import androidx.compose.foundation.text.selection.f
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.i
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.FileImportTask
import com.dalneren.utils.dialog.showMessageDialog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.dialog.updatePopupSize
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.stringBlock
import generated.StringRes
import generated.constInvokeText
import generated.pleaseEnterPassword
import kotlinx.coroutines.CoroutineScope
import mindmap.Mind
import app.screen.ReplaceBookshelfAction

class z(
    val a: Int,
    val b: Any?,
    val c: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Generic type arguments such as MutableState<Rect?> are not checked at runtime; only the
        // outer type is.
        @Suppress("UNCHECKED_CAST")
        return when (a) {
            0 -> BorderModifierNode.a(b as Path, c as Brush, p as ContentDrawScope)
            1 -> f(b as Density, c as MutableState<Rect?>, p as DpSize)
            2 -> i(b as CoroutineScope, c as SheetState, p as Float)
            3 -> updatePopupSize(b as MutableState<Any?>, c as MutableState<IntSize>, p as IntSize)
            else -> {
                // Every selector other than 0 to 3 lands here, expecting a Mind, a nullable-string
                // state and a list of picked paths.
                val mind = b as Mind
                val state = c as MutableState<String?>
                val pickedFiles = p as List<*>
                // Only the first path is used; an empty list or a null first entry makes the
                // branch do nothing.
                val filePath = pickedFiles.firstOrNull() as String?
                if (filePath != null) {
                    XLog.dbg("pick file: $filePath")
                    val file = filePath.toFile()
                    when {
                        // Checked first, and on the file name alone: "minds_backup.json" asks to
                        // replace the bookshelf, but "data.json" inside a "minds" folder does not.
                        file.fileName.endsWith(".json") && file.fileName.contains("minds") -> {
                            showMessageDialog(
                                text = "确定要替换书架文件吗?",
                                showCancel = true,
                                action = ReplaceBookshelfAction(filePath, 0),
                                autoDismiss = true,
                            )
                        }
                        filePath.endsWith(".map") || filePath.endsWith(".mh") || filePath.endsWith(".bin") || filePath.endsWith(".mind") -> {
                            // .mind files, and .bin files whose path contains ".mind", are confirmed first
                            if (filePath.endsWith(".mind") || (filePath.endsWith(".bin") && filePath.contains(".mind"))) {
                                showMessageDialog(
                                    text = StringRes.pleaseEnterPassword.stringBlock(),
                                    showCancel = true,
                                    action = s0_2(filePath, 3),
                                    autoDismiss = true,
                                )
                            } else {
                                // Import runs off the calling thread, with the Mind, path and
                                // state handed to the task.
                                Utils.runInNewThread(block = FileImportTask(mind, filePath, state))
                            }
                        }
                        else -> {
                            // Any other extension shows a toast; an empty path is ignored
                            // silently.
                            if (filePath.isNotEmpty()) {
                                showToasthadIcon(StringRes.constInvokeText.stringBlock())
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
