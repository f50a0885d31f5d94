package app.mindmap.ui

import action.CropImageAction
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.mkdirs
import com.dalneren.utils.storage.toFile

object ClickHelper {
    /** A copy of the file at [path] in the crop directory (SaveBitmapAction's undo source); null when there is no file. */
    fun backupFile(path: String): String? {
        if (!fileExists(path)) return null
        // The directory is made first so the copy has somewhere to write.
        CropImageAction.CropImagePaths.cropDirectory().mkdirs()
        // A fresh UUID name per backup, so backups of one file never overwrite each other. The
        // name ends in .png whatever the source is.
        val backup = CropImageAction.CropImagePaths.cropDirectory() + "/" + Utils.uuid() + ".png"
        FileUtils.copyFile(File(path), backup.toFile())
        return backup
    }
}
