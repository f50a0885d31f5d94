/*
 * Shows the popup as a column of menu buttons. One dismiss action is built over showMenu and
 * handed to every button action, each paired with its own target: selectedItem, pendingDialog or
 * host. Actions that read host or the clipboard are keyed on them, so they are rebuilt when either
 * changes. The others are built once per composition of this content.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import app.mindmap.ui.Mind
import com.dalneren.utils.dialog.DialogStateAction
import com.dalneren.utils.string
import com.dalneren.utils.view.MutableStateAction
import com.dalneren.utils.view.PrefButton
import common.MenuStateAction
import menu.mindMenuModifier
import app.resources.Res.string as MindString
import app.resources.import_from_image
import app.resources.Res.string as S
import app.resources.mm_nav_next
import app.resources.mm_nav_prev
import app.resources.mm_password
import app.resources.mm_paste_or_verify
/**
 * Popup content: a column of five menu buttons, each of which closes the popup before acting.
 */
class MainPopupContent(
    @JvmField val host: Mind,
    @JvmField val showMenu: MutableState<*>,
    @JvmField val selectedItem: MutableState<*>,
    @JvmField val pendingDialog: MutableState<*>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(popupScope: ColumnScope) {
        // Built once and shared, so every button closes the popup through the same instance.
        val onDismiss = remember { MutableStateAction(showMenu, 2) }
        // Read from the composition local at this point, so the paste action below gets the
        // clipboard of the current composition.
        val clipboardManager = LocalClipboardManager.current
        val modifier = mindMenuModifier(Modifier)
        Column(modifier, Arrangement.Top, Alignment.Start) {
            val prevTitle = string(S.mm_nav_prev)
            // This action and the next one have no keys, so they keep the states captured on the
            // first composition.
            val prevAction = remember { MenuStateAction(3, onDismiss, selectedItem) }
            PrefButton(prevTitle, showArrow = false, onClick = prevAction)

            val nextTitle = string(S.mm_nav_next)
            val nextAction = remember { DialogStateAction(2, onDismiss, pendingDialog) }
            PrefButton(nextTitle, onClick = nextAction)

            val passwordTitle = string(S.mm_password)
            // Keyed on host, so a new Mind instance gets an action that points at it rather than
            // at the old one.
            val passwordAction = remember(host) { HostMenuAction(onDismiss, host) }
            PrefButton(passwordTitle, onClick = passwordAction)

            val pasteTitle = string(S.mm_paste_or_verify)
            // Rebuilt when the clipboard manager or the host changes.
            val pasteAction = remember(clipboardManager, host) { PasteOrVerifyAction(clipboardManager, onDismiss, host, 0) }
            PrefButton(pasteTitle, onClick = { pasteAction() })

            val importTitle = string(MindString.import_from_image)
            val importAction = remember(host) { ImportImageAction(0, onDismiss, host) }
            // Like the first button, this one hides the trailing arrow; the three middle buttons
            // keep the default.
            PrefButton(importTitle, showArrow = false, onClick = importAction)
        }
    }
}
