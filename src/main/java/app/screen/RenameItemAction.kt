package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui.editor.NameValidator
import com.dalneren.utils.view.TextState
import menu.BookItem
import menu.MindFileManager

/**
 * The done key of a shelf cell's name editor: [item] takes the typed name (when the name check
 * lets it: see NameValidator) through MindFileManager, [title] shows it, and the editor closes
 * ([editingItem] no longer holds the item).
 */
class RenameItemAction(
    private val item: BookItem,
    private val textState: MutableState<TextState>,
    private val title: MutableState<String>,
    private val editingItem: MutableState<BookItem?>,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        // Leading and trailing spaces are dropped before the name is checked.
        val name = textState.value.text.trim()
        // An empty or rejected name leaves the title as it was.
        if (name.isNotEmpty() && NameValidator.checkName(name)) {
            MindFileManager.getInstance().updateTitle(item, name)
            title.value = name
        }
        // The editor closes and focus clears whether or not the title changed.
        editingItem.value = null
        focusManager.clearFocus()
    }
}
