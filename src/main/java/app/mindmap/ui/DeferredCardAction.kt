/*
 * Three callable objects for deferred card actions. PasteCardFunc only builds a text line from the
 * action count and the action name. PasteImageFunc writes a bitmap to a PNG with a random
 * 8-character name and registers it with the map's images. CheckNameFunc reports whether the
 * editor's name differs from the focused card's last history name.
 */
package app.mindmap.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import app.cardstyle.WhiteBoardOperator
import action.CardAction
import com.dalneren.utils.Utils
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.recycle
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath

private class PasteCardFunc(private val state: ActionManager, private val action: CardAction) : () -> String {
    override operator fun invoke(): String {
        val pasteAction = action
        return "addAction: ${state.actions.size}, ${pasteAction.getName()}"
    }
}

private class PasteImageFunc(private val path: ImageBitmap, private val vm: Mind) : () -> Unit {
    override operator fun invoke() {
        val fileName = "${File.currentRooPath()}/mind/temp/bm_${Utils.getUUID(8)}.png"
        BitmapUtils.saveBitmapToPngFile(path, fileName)
        vm.images.addImage(fileName, true)
        // The bitmap is recycled only after it is saved, because recycling first would leave
        // nothing to write.
        path.recycle()
    }
}

class CheckNameFunc(private val render: WhiteBoardOperator, private val vm: State<Mind>) : () -> Boolean {
    override operator fun invoke(): Boolean {
        val newName = render.name
        val name = vm.value.focusedCard()?.history?.entries?.lastOrNull()?.name;
        // With no focused card or history the compared name is null, so this returns true unless
        // the new name is null too.
        return newName != name
    }
}
