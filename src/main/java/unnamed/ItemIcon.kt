package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dalneren.utils.view.defaultUITheme

/** A space of [factor] theme paddings. */
fun scaledSpace(factor: Float): Dp = defaultUITheme.padding * factor

/** The size and inset of an icon over a shelf cell (its selection mark, mark and badge icons). */
fun Modifier.itemIcon(): Modifier = padding(defaultUITheme.padding / 2).size(defaultUITheme.iconSize)
