package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon

/** Marks a clickable text as clickable: the pointer turns to a hand over it. */
fun Modifier.clickEffect(): Modifier = pointerHoverIcon(PointerIcon.Hand)
