package com.dalneren.utils.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click without the ripple. Not [enabled], it adds nothing, so what lies below takes the taps (the
 * board menu's cover stops holding them back once the menu has shown).
 */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = if (!enabled) this else composed {
    // The interaction source is remembered so the same one lives across recompositions; indication
    // null is what drops the ripple.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
