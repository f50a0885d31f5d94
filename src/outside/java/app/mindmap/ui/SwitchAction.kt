/*
 * A function object that picks one of four actions by kind and casts the untyped target to match.
 * Kind 0 returns a text line about an ItemList's frontBitmap. Kinds 1 and 2 hand the target to
 * companion functions. Any other kind shows a cancelable message dialog whose copy button puts the
 * target string on the clipboard.
 */
package app.mindmap.ui

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import app.zalbenix.ScopeRegistryB
import com.dalneren.utils.dialog.showMessageDialog
import com.dalneren.utils.stringBlock

/**
 * The target's type must match the cast for the kind; otherwise invoke throws a
 * ClassCastException.
 */
class SwitchAction(private val target: Any?,private val kind:Int): () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0-> {invoke0(target as ItemList)}
            1-> {invoke1(target as TextContextMenuToolbarHandlerNode)}
            2-> {invoke2(target as TextFieldSelectionState)}
            else-> {invoke3(target as String)}
        }
    }

    fun invoke0(itemList: ItemList): String {
        return "normal update=${itemList.frontBitmap}"
    }

    fun invoke1(node: TextContextMenuToolbarHandlerNode): Any? {
        return TextContextMenuToolbarHandlerNode.a(node)
    }

    fun invoke2(selectionState: TextFieldSelectionState): Any? {
        return TextFieldSelectionState.k(selectionState)
    }

    /**
     * This returns Unit, so invoke gives Unit for every kind above 2. The copy button copies txt,
     * not the text the dialog shows.
     */
    fun invoke3(txt: String){
        showMessageDialog(
            content = stringBlock(ScopeRegistryB.messageText),
            showCopyButton = true,
            copyTextToClipboard = { txt.copyToClipboard() },
            cancelable = true,
        )
    }
}
