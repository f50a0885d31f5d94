/*
 * Builds the CardStyleConfig that default hands out. When the styles file exists, its JSON is
 * decoded, and a failed decode is logged and yields an empty config. When the file is missing,
 * four built-in styles are made from the default theme's primary colour. They stay in memory and
 * are not written here.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.toArgb
import app.resources.Card as CardItem
import app.resources.CardKind
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.view.getDefaultUITheme

// Card styles: the saved ones, or a default set when no styles file exists
internal fun loadCardStyleConfig(): CardStyleConfig {
    val instance: CardStyleConfig? = if (fileExists(CardStyleConfig.stylesPath)) {
        val s = Utils.readFromFile(CardStyleConfig.stylesPath)
        val fallback = CardStyleConfig()
        try {
            // Any decode exception is caught here, so a damaged file never stops startup.
            Utils.decodeJsonFormat.decodeFromString(CardStyleConfig.serializer(), s)
        } catch (e: Exception) {
            XLog.error("${fallback}, ${e.message}")
            // Null here makes the final line return an empty config with no styles.
            null
        }
    } else {
        // The four defaults are a dashed rounded outline, a line outline at zero alpha, a card
        // with its text hidden, and a zero-alpha square card with primary-coloured text.
        CardStyleConfig().apply {
            styles.add(CardStyle(CardItem().apply {
                outline = CardKind.DashRoundRect;
                color = getDefaultUITheme().primaryColor.toArgb();
                showOutline = true
            }))
            styles.add(CardStyle(CardItem().apply {
                outline = CardKind.Line;
                color = getDefaultUITheme().primaryColor.toArgb();
                alpha = 0.0f
            }))
            styles.add(CardStyle(CardItem().apply { hideText = true; color = getDefaultUITheme().primaryColor.toArgb() }))
            styles.add(CardStyle(CardItem().apply {
                alpha = 0.0f;
                round = false;
                textColor = getDefaultUITheme().primaryColor.toArgb()
                showOutline = true
            }))
        }
    }
    // Only a failed decode reaches the fallback. Both other branches already return a config.
    return instance ?: CardStyleConfig()
}
