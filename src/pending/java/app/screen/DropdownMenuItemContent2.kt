package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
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
class DropdownMenuItemContent2 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Both constructors store their arguments in the same fields. The meaning of sortOrder,
     * primary and secondary depends on kind, and invoke casts them to match.
     */
    @JvmField val kind: Int
    @JvmField val mode: MutableState<*>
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

    override fun invoke(
        itemScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                val sortState = sortOrder as MutableState<*>
                val chipSize = primary as MutableState<*>
                val chipWidthPx = secondary as MutableState<*>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1122655920,
                            changed,
                            -1,
                            "screen.BookshelfSceen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookshelfSceen.kt:2121)"
                        )
                    }
                    // The arrow shows the name sort direction: up for ascending, down for
                    // descending. For any other filter it is empty, which leaves the title
                    // followed by a trailing space.
                    val dir =
                        if (mode.value == BookshelfFilter.NameAsc) "\u2191"
                        else if (mode.value == BookshelfFilter.NameDesc) "\u2193" else ""
                    PrimaryText(
                        ComposeOutlines.concat(string(S.b_bookshelf, composer, 0), " ", dir),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        0.0f,
                        composer,
                        0,
                        0,
                        32766
                    )
                    // The two branches use different group keys. Switching between a name sort and
                    // another filter therefore replaces the icon slots instead of reusing them.
                    if (mode.value != BookshelfFilter.NameAsc && mode.value != BookshelfFilter.NameDesc) {
                        composer.startReplaceGroup(-131056814)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-131770837)
                        Spacer(
                            Modifier.width(defaultUITheme.padding),
                            composer,
                            0
                        )
                        val icon = painter(sortIcon(), composer, 0)
                        val iconSize = 16.dp
                        val iconColor = defaultUITheme.primaryColor
                        // The toggle is remembered only once. It holds the state objects
                        // themselves and reads their current values when clicked, so it does not
                        // need rebuilding.
                        var toggle = composer.rememberedValue()
                        if (toggle === Composer.Empty) {
                            toggle = SortDirectionToggle(mode, sortState, chipSize, chipWidthPx)
                            composer.updateRememberedValue(toggle)
                        }
                        PureIcon(
                            icon,
                            toggle as () -> Unit,
                            null,
                            null,
                            iconColor,
                            false,
                            iconSize,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            composer,
                            Painter.`$stable` or 0x180030,
                            0,
                            8108
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val bookList = sortOrder as ArrayList<String>
                val unnamedList = primary as ArrayList<String?>
                val onNewBookshelf = secondary as () -> Unit
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -59712883,
                            changed,
                            -1,
                            "settings.PersonSettings.<anonymous>.<anonymous>.<anonymous> (PersonSettings.kt:269)"
                        )
                    }
                    val heading = string(S.b_bookshelf_absent, composer, 0)
                    // the label at the position of the stored value, else the first label
                    val orNull = bookList.getOrNull(unnamedList.indexOf(mode.value as String?))
                    val selected = orNull ?: bookList.first()
                    val padding = 0.dp
                    // The handler captures both lists and the callback. It is recreated when any
                    // of them changes, so a selection never maps through outdated lists.
                    val inputsChanged = composer.changedInstance(bookList) or
                        composer.changedInstance(unnamedList) or
                        composer.changed(onNewBookshelf)
                    var onChange = composer.rememberedValue()
                    if (inputsChanged || onChange === Composer.Empty) {
                        onChange = RadioSelectionHandler(mode, bookList, unnamedList, onNewBookshelf)
                        composer.updateRememberedValue(onChange)
                    }
                    PrefRadioButton(
                        heading,
                        null,
                        null,
                        null,
                        null,
                        false,
                        padding,
                        false,
                        selected,
                        bookList,
                        onChange as (String) -> Unit,
                        composer,
                        14155776,
                        0,
                        62
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
