package app.menu

import androidx.compose.ui.Modifier
import menu.mindMenuModifier

/** The modifier of a popup menu's column: as wide as its widest entry (as the map menu's, mindMenuModifier). */
fun Modifier.menuModifier(): Modifier = mindMenuModifier(this)
