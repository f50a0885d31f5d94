package app.screen

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.dalneren.utils.view.defaultUITheme
import menu.BookItem
import menu.MindFileManager

/** The check box over a shelf cell in a multiple selection; a tap runs [onClick]. */
@Composable
fun SelectionCheckbox(modifier: Modifier, onClick: () -> Unit, checked: Boolean) {
    // The checked state comes from the caller; a tap runs onClick and does not flip it here.
    Checkbox(
        checked,
        { onClick() },
        modifier,
        colors = CheckboxDefaults.colors(checkedColor = defaultUITheme.primaryColor),
    )
}

/** A tap on a cell's mark icon: the item is marked (a favorite) or no longer, and saved. */
class ItemMarkClick(private val item: BookItem) : () -> Unit {
    override fun invoke() {
        // Each tap toggles the flag. updateBook and then save write the change to storage.
        item.favorite = !item.favorite
        val manager = MindFileManager.getInstance()
        manager.updateBook(item)
        manager.save()
    }
}

/** The overlay icon lies on the mark icon: a tap on it is a tap on the mark. */
class ItemOverlayClick(private val item: BookItem) : () -> Unit {
    override fun invoke() {
        // This is the same as one tap on the mark, so the flag toggles once.
        ItemMarkClick(item).invoke()
    }
}
