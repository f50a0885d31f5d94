package app

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.defaultUITheme

/** Sizes a title bar icon (back, close) to the theme's icon size. */
fun Modifier.titleIcon(): Modifier = this.size(defaultUITheme.iconSize)
