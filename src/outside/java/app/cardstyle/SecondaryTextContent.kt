/*
 * Composable content that draws one line of secondary text at the theme's text size, its text
 * resolved through string from one of two LazyProviders values.
 */
package app.cardstyle

import androidx.compose.runtime.Composable
import app.LazyProviders
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.defaultUITheme

/**
 * Функция-содержимое со вторичным текстом.
 */
class SecondaryTextContent(
    private val alternate: Boolean,
) {
    @Composable
    operator fun invoke() {
        // alternate is fixed at construction, so each instance always picks the same one of the
        // two values.
        val providerValue = if (alternate) LazyProviders.secondaryHintEnabled.value else LazyProviders.secondaryHintDisabled.value
        val output = string(providerValue)
        SecondaryText(output, textSize = defaultUITheme.textSize)
    }
}
