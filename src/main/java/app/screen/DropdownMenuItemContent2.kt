/*
 * Renders one dropdown menu row in one of two layouts, chosen by which constructor built the
 * instance. The first layout shows the bookshelf label with an arrow for the current name order,
 * and while sorting by name it adds a sort icon whose tap runs NameSortToggleAction on the filter,
 * sort and chip states. The second layout shows a radio list of labels and passes the chosen label
 * to RadioSelectionHandler. The untyped fields hold different things per kind, and invoke casts
 * them back by kind.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.view.PrefRadioButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme
import common.ComposeOutlines
import app.resources.Res.string as S
import app.resources.b_bookshelf
import app.resources.b_bookshelf_absent
import res.sortIcon

/**
 * Dropdown menu item content.
 *
 * - kind 0: name sort entry with a direction arrow and a toggle icon while sorting by name
 * - kind 1: radio choice whose labels map by position to the stored values
 */
class DropdownMenuItemContent2 : @Composable (RowScope) -> Unit {
    /**
     * Set to 0 by the first constructor and 1 by the second, and invoke treats any value other
     * than 0 as the radio layout.
     */
    @JvmField val kind: Int
    @JvmField val mode: MutableState<*>
    /**
     * In kind 0 this is the sort state and primary and secondary are the chip states; in kind 1
     * this is the label list, primary the stored values and secondary the new-bookshelf callback.
     */
    @JvmField val sortOrder: Any?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    constructor(
        mode: MutableState<BookshelfFilter>,
        sortOrder: MutableState<Int?>,
        onChipSize: MutableState<Any?>,
        onChipWidthPx: MutableState<Int?>,
    ) {
        kind = 0
        this.mode = mode
        this.sortOrder = sortOrder
        primary = onChipSize
        secondary = onChipWidthPx
    }

    /**
     * bookList holds the shown labels and unnamedList the stored values at the same positions, so
     * the two lists must line up index by index.
     */
    constructor(
        mode: MutableState<String?>,
        bookList: ArrayList<String>,
        unnamedList: ArrayList<String>,
        onNewBookshelf: () -> Unit,
    ) {
        kind = 1
        sortOrder = bookList
        primary = unnamedList
        secondary = onNewBookshelf
        this.mode = mode
    }

    @Composable
    override fun invoke(itemScope: RowScope) {
        when (kind) {
            0 -> {
                // These casts hold because kind 0 is only set by the first constructor, which
                // stores exactly these three states.
                val sortState = sortOrder as MutableState<*>
                val chipSize = primary as MutableState<*>
                val chipWidthPx = secondary as MutableState<*>
                val dir =
                    if (mode.value == BookshelfFilter.NameAsc) "\u2191"
                    else if (mode.value == BookshelfFilter.NameDesc) "\u2193" else ""
                PrimaryText(ComposeOutlines.concat(string(S.b_bookshelf), " ", dir))
                // Under any other filter only the label is shown, with no arrow and no icon.
                if (mode.value == BookshelfFilter.NameAsc || mode.value == BookshelfFilter.NameDesc) {
                    Spacer(Modifier.width(defaultUITheme.padding))
                    val icon = painter(sortIcon())
                    val iconSize = 16.dp
                    val iconColor = defaultUITheme.primaryColor
                    // With no keys, the toggle is kept for as long as this branch stays composed;
                    // if the filter leaves name order and comes back, a new one is built.
                    val toggle = remember {
                        NameSortToggleAction(mode as MutableState<BookshelfFilter>, sortState, chipSize, chipWidthPx)
                    }
                    PureIcon(icon, toggle as () -> Unit, tint = iconColor, size = iconSize)
                }
            }
            else -> {
                val bookList = sortOrder as ArrayList<String>
                val unnamedList = primary as ArrayList<String?>
                val onNewBookshelf = secondary as () -> Unit
                val heading = string(S.b_bookshelf_absent)
                // the label at the position of the stored value, else the first label
                val orNull = bookList.getOrNull(unnamedList.indexOf(mode.value as String?))
                // With unnamedList [a, b] and bookList [X, Y], a stored b gives index 1 and label
                // Y. An unknown value or null gives index -1 and falls back to X. An empty
                // bookList makes first() throw.
                val selected = orNull ?: bookList.first()
                // Keyed on the three instances, so passing new lists or a new callback builds a
                // new handler.
                val onChange = remember(bookList, unnamedList, onNewBookshelf) {
                    RadioSelectionHandler(mode as MutableState<String?>, bookList, unnamedList, onNewBookshelf)
                }
                // The label is turned back into a position for the radio group, so with duplicate
                // labels the first match is marked; the click callback ignores the index and
                // forwards only the label.
                PrefRadioButton(heading, bookList.indexOf(selected), bookList) { _, label -> onChange(label) }
            }
        }
    }
}
