/*
 * Opens a file given by URI by resolving it to a path and routing on the path's ending. Fenbevo
 * and Markdown files are imported into the current board, and map or mh files open as a book
 * through MindFileManager. Any other path, .mind included, shows a toast first. A .mind path then
 * waits on a background thread until a board exists, and opens on the UI thread.
 */
package app.ui

import android.net.Uri
import app.mind.markdown.MarkdownImporter.importFromFile
import app.mindmap.ui.Mind.BoardActions
import app.resources.Res
import app.resources.openFileToast
import com.dalneren.mind.MainActivity
import com.dalneren.utils.Utils
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.FileContentUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import menu.MindFileManager
import fenbevo.FenbeVoImporter.importFenbeVo

fun openFile(uri: Uri, context: MainActivity) {
    // If the resolver returns null, the call ends with nothing done.
    FileContentUtils.getFPUriToPath(uri, context)?.let {
        if (it.endsWith(".fenbevo")) {
            // Imports need a current board; with none, the file is skipped with no message.
            BoardActions.current?.let { mind -> importFenbeVo(MindFileManager.instance, mind, it, null) }
        } else if (it.endsWith(".md")) {
            BoardActions.current?.let { mind -> importFromFile(MindFileManager.instance, mind, it, null) }
        } else if (it.endsWith(".map") || it.endsWith(".mh") || (it.endsWith(".bin") && it.contains(".mh"))) {
            MindFileManager.instance.openBook(it, false, null)
            // Returning here skips the .mind check below.
            return
        } else {
            showToasthadIcon(stringBlock(Res.string.openFileToast))
        }
        // Reached for fenbevo, md and unknown types too, and only ".mind" paths act here.
        if (it.endsWith(".mind") || (it.endsWith(".bin") && it.contains(".mind"))) {
            Thread {
                // Polls every 16 ms on a background thread until a mind exists, which never ends
                // if none is created.
                while (BoardActions.current == null) {
                    runBlocking {
                        delay(16)
                    }
                }
                // The open call is posted to the UI thread, and current is read again there rather
                // than reusing the polled value.
                Utils.runInUIThread {
                    BoardActions.current?.apply {
                        open(it)
                    }
                }
            }.start()
            return
        }
    }
}
