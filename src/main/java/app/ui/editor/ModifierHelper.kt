package app.ui.editor

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon

/**
 * Editor menu row modifiers: content held to its own width at the start, and a hand pointer on
 * hover.
 */
object ModifierHelper {
    /** Lets the content take only the width it needs inside the space the modifier gives it. */
    fun fitContent(modifier: Modifier): Modifier = modifier.wrapContentWidth(Alignment.Start)

    /** Marks a clickable row: the pointer shows a hand over it. */
    fun decorate(modifier: Modifier): Modifier = modifier.pointerHoverIcon(PointerIcon.Hand)
}
