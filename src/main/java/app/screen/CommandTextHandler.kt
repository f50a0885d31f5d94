/*
 * Handles title text edits for one tab: when commands are enabled and this tab is selected, it
 * saves the title and treats certain exact titles as debug commands.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.layout.ArrowRouter
import app.mindmap.ui.Mind
import com.dalneren.utils.XLog
import com.dalneren.utils.view.TextState
import menu.BookItem
import menu.MindFileManager

class CommandTextHandler(
    private val item: BookItem,
    private val mind: Mind,
    private val commandEnabled: MutableState<Boolean>,
    private val selectedItem: MutableState<BookItem?>,
    private val titleState: MutableState<TextState>
) : (TextState) -> Unit {
    /**
     * The passed text is not read; the title always comes from titleState.
     */
    override operator fun invoke(text: TextState) {
        if (commandEnabled.value) {
            if (selectedItem.value == item) {
                val mgr = MindFileManager.instance()
                // The title is saved before the command check, so a command string is also stored
                // as the book's title.
                mgr.updateTitle(item, titleState.value.text)
                
                val renderer = mind.renderer
                // Only exact matches act; any other title is just saved.
                when (titleState.value.text) {
                    "!!crashApp!!" -> throw RuntimeException("crashApp")
                    "!!dtreeMap" -> ArrowRouter.useTreeMap = false
                    "!!treeMap" -> ArrowRouter.useTreeMap = true
                    "!!screen" -> renderer.debugEnabled = true
                    "!!dscreen" -> renderer.debugEnabled = false
                    "!!dump" -> {
                        XLog.dbg(mind.dump())
                    }
                }
            }
        }
    }
}
