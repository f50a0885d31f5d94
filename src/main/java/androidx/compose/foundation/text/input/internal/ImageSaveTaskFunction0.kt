/*
 * Runs a zero-argument action chosen by opcode. For 2, the target is a URL string that is logged
 * and opened. For any other opcode, the target is a Mind whose board is exported as a PNG and
 * copied to the gallery. The export runs with the Mind's loading flag raised, and the finally
 * block lowers it even when a step throws.
 */
package androidx.compose.foundation.text.input.internal

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.XLog
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.openUri
import com.dalneren.utils.saveToGallery
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.stringBlock
import com.dalneren.utils.toValidFileName
import app.dialog.BoardImageExporter
import app.mindmap.ui.Mind
import app.zalbenix.CommonStrings
import unnamed.LogFormat

/**
 * Only the last branch does its own work; opcode 2 opens a URL.
 */
class ImageSaveTaskFunction0(val target: Any, val opcode: Int) :
        Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            2 -> {
                val url = target as String
                LogFormat.debug("open url: ", url, XLog.Companion)
                SystemUtils.openUri(url)
                return Unit
            }
            else -> {
                val mind = target as Mind
                try {
                    mind.setLoading(true)
                    val content = mind.content
                    val mindDir = File.currentRooPath() + "/mind"
                    val tempDir = mindDir + "/temp"
                    // The path is <storage root>/mind/temp/<root title>.png, so boards that share
                    // a root title reuse one temp file.
                    val path = tempDir + "/" + content.board.rootNode().title.toValidFileName() + ".png"
                    checkAndCreateParent(path)
                    val companion = XLog.Companion
                    companion.dbg("save to image: " + path)
                    // Deleting first removes any image left by an earlier export under the same
                    // name.
                    File(path).delete()
                    // A false result is only logged: no toast appears and the gallery copy is
                    // skipped.
                    if (!BoardImageExporter.exportImage(mind, content.board, path, null, 24)) {
                        companion.dbg("save to image failed: " + path)
                    } else {
                        val saveToGallery = SystemUtils.saveToGallery(ComposeContext.compose, path,
                                content.board.rootNode().title)
                        if (saveToGallery) {
                            showToasthadIcon(stringBlock(CommonStrings.savedToGallery.value))
                        } else {
                            showToasthadIcon(stringBlock(CommonStrings.saveToGalleryFailed.value))
                        }
                        companion.dbg("save to image success: " + path)
                    }
                } catch (e: Exception) {
                    // Exceptions from any step, including the gallery copy, are logged here and
                    // are not passed to the caller.
                    XLog.errorCurrent(e)
                } finally {
                    mind.setLoading(false)
                }
                return Unit
            }
		}
    }
}
