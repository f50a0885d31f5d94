/*
 * Draws a text label with a popup anchored in the same top-start Box; the popup's visibility is
 * read from menuExpanded, and its content is built from menuModel by MenuItemPopupContent.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Res
import app.resources.popupMenuLabel
import com.dalneren.utils.string
import com.dalneren.utils.view.MutableStateAction
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PrimaryText
import menu.BookItem

class MenuItemContent(private val menuExpanded: MutableState<Boolean>, private val menuModel: BookItem) {
    @Composable
    operator fun RowScope.invoke() {
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            PrimaryText(string(Res.string.popupMenuLabel))
            // PopupState is rebuilt from menuExpanded.value on each recomposition, while the
            // MutableStateAction holding menuExpanded is remembered, so one instance is reused
            // across recompositions.
            PopupView(PopupState(menuExpanded.value), remember { MutableStateAction(menuExpanded, 0) }) {
                with(MenuItemPopupContent(menuModel)) { invoke() }
            }
        }
    }
}
