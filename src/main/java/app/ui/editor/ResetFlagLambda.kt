package app.ui.editor

import androidx.compose.runtime.MutableState

/**
 * The card content menu's dismiss (app.screen.AnimatedVisibilityContent2, kind 0): the flag that
 * shows the menu is cleared.
 */
class ResetFlagLambda(private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
