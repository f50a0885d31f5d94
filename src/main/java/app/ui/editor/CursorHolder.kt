package app.ui.editor

import androidx.compose.runtime.MutableState
import app.dialog.CardItem
import app.resources.Card
import com.dalneren.utils.TimeLog

/** Shared state of the outline editor's rows. */
object CursorHolder {
    // TreeEditorListener: a timing log, off like the others (TimeLog(false))
    val log: TimeLog get() = TimeLog(false)

    // TextWidthMeasurer: a row's scale reset, the same step as DeviceInfo.layoutPage
    fun applyLayout(
        item: CardItem, card: Card, factor: Float, textState: MutableState<*>, boldState: MutableState<*>,
        indentState: MutableState<*>, heightState: MutableState<*>,
    ) = DeviceInfo.layoutPage(item, card, factor, textState, boldState, indentState, heightState)
}
