package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon

/** Marks a list item (a map screen's tab title) as clickable: the pointer turns to a hand over it. */
fun Modifier.itemEffect(): Modifier = pointerHoverIcon(PointerIcon.Hand)
