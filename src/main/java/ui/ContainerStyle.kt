package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** The look of a menu section's container: a shadow of [elevation] dp (none at 0). */
fun Modifier.containerStyle(elevation: Float): Modifier = shadow(elevation.dp)
