package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.DefaultUITheme

/** The inner padding of one row of a menu list. */
fun Modifier.itemPadding(): Modifier = padding(horizontal = DefaultUITheme.padding, vertical = DefaultUITheme.padding / 2)
