/*
 * Records an image crop as two PNG copies in a temporary crop directory. The constructor copies
 * the before and after images there. undo or redo then reloads the matching copy into the
 * BoardState and sets its crop flag. A direction whose source was null only changes the flag.
 */
package action

import app.element.BoardState
import app.mindmap.ui.Mind
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.mkdirs
import com.dalneren.utils.storage.toFile

class CropImageAction(
    val image: BoardState,
    undoSrc: String?,
    redoSrc: String?,
    val undoFlag: Boolean,
    val redoFlag: Boolean
) : CardAction() {

    /**
     * Both paths get a fresh uuid-named file in the crop directory, even when the matching source
     * is null; in that case nothing is copied to it.
     */
    var undoPath: String = ""
    var redoPath: String = ""

    init {
        // The directory must exist before the copies below are written into it.
        CropImagePaths.cropDirectory().mkdirs()
        // 为撤销和重做各复制一份图片到临时裁剪目录
        undoPath = CropImagePaths.cropDirectory() +
                "/" + Utils.uuid() + ".png"
        redoPath = CropImagePaths.cropDirectory() +
                "/" + Utils.uuid() + ".png"

        // A null source leaves its path without a file, so fileExists fails later for that
        // direction.
        if (undoSrc != null) {
            FileUtils.copyFile(File(undoSrc), undoPath.toFile())
        }
        if (redoSrc != null) {
            FileUtils.copyFile(File(redoSrc), redoPath.toFile())
        }
    }

    override val name: String get() {
        return "CropImageAction"
    }

    override fun perform(mind: Mind): Rect? {
        XLog.dbg("redo crop image: " + redoPath + " @ " + fileExists(redoPath))
        // When the copy is missing, for example because redoSrc was null, the image is left as it
        // is and only cropState.enabled is set to redoFlag. Both branches return an empty Rect.
        if (fileExists(redoPath)) {
            image.loadImage(redoPath, true)
            image.cropState.enabled = redoFlag
            return Rect()
        } else {
            image.cropState.enabled = redoFlag
            return Rect()
        }
    }

    override fun undo(mind: Mind): Rect? {
        XLog.dbg("undo crop image: " + undoPath + " @ " + fileExists(undoPath))
        if (fileExists(undoPath)) {
            // The second argument to loadImage is passed as true here, the same as in perform.
            image.loadImage(undoPath, true)
            image.cropState.enabled = undoFlag
            return Rect()
        } else {
            image.cropState.enabled = undoFlag
            return Rect()
        }
    }

    /**
     * The directory is rebuilt from the storage root on every call, as <root>/mind/temp/crop.
     */
    object CropImagePaths {
        fun cropDirectory(): String {
            return (File.currentRooPath()
                    + "/mind"
                    + "/temp"
                    + "/crop")
        }
    }
}
