/*
 * Runs one of two actions chosen by the index on one shared state. Index 0 reads the state as a
 * file path and saves that file, while any other index sets the state to true.
 */
package app.screen

import androidx.compose.runtime.MutableState
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.saveToGallery
import com.dalneren.utils.stringBlock
import com.dalneren.utils.dialog.showToasthadIcon
import com.dalneren.utils.storage.toFile
import app.cardstyle.PermissionChecker
import app.resources.Res.string as Strings
import app.resources.savedToGalleryToast
// 0: saves the image path held in the state to the gallery, otherwise sets the state once permission is granted
fun SaveOrToggleAction(
    it: Int,
    cellItem: MutableState<Any?>
) {
    when (it) {
        0 -> {
            // The cast throws if the state holds anything but a String here, such as null or the
            // true written by the other branch.
            val url = cellItem.value as String
            val filename = url.toFile().fileName
            // The toast appears only when saveToGallery returns true, and a false result passes
            // silently.
            if (SystemUtils.saveToGallery(ComposeContext.compose, url, filename)) {
                showToasthadIcon(Strings.savedToGalleryToast.stringBlock())
            }
        }
        else -> {

            // Without permission the state is left unchanged.
            if (PermissionChecker.isGrant()) {
                cellItem.value = true
            }
        }
    }
}
