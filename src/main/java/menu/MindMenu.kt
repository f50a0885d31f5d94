package menu

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

/** The modifier of a map menu's column: as wide as its widest entry. */
fun mindMenuModifier(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)
