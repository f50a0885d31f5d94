package app.screen

import androidx.compose.runtime.Composable
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme

/** A form field's label, drawn in the error color while [isFocus] marks the field as wrong. */
@Composable
fun FocusHandler(isFocus: Boolean, label: String) {
    // Only the colour follows isFocus; the label text is the same in both cases.
    SecondaryText(
        text = label,
        color = if (isFocus) defaultUITheme.errorColor else defaultUITheme.secondaryTextColor
    )
}
