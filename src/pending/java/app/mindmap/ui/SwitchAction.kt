package app.mindmap.ui

import app.zalbenix.ScopeRegistryB
import com.dalneren.utils.dialog.showMessageDialog
import com.dalneren.utils.stringBlock

/**
 * Dispatches on kind to one of two handlers; target must be the type that kind expects, or the
 * unchecked cast throws ClassCastException at invoke time.
 */
class SwitchAction(private val target: Any?,private val kind:Int): () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0-> {invoke0(target as Renderer)}
            // Any kind other than 0 falls through to invoke3, so target must then be a String.
            else-> {invoke3(target as String)}
        }
    }

    fun invoke0(itemList: Renderer): String {
        return "normal update=${itemList.frontBitmap}"
    }

    /**
     * Returns Unit; the dialog's copy button copies txt, not the text it shows.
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
