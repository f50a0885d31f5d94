package app.ui

import androidx.compose.runtime.Composable
import app.resources.Res
import app.resources.card_hide_text
import app.resources.card_outline
import app.resources.show_card_outline
import app.resources.unlimited
import com.dalneren.utils.string

/**
 * Getters read the string resource on each access and must be called from a composable.
 */
object MindString {

    val card_outline: String @Composable get() = string(Res.string.card_outline)
    val show_card_outline: String @Composable get() = string(Res.string.show_card_outline)
    val card_hide_text: String @Composable get() = string(Res.string.card_hide_text)
    val unlimited: String @Composable get() = string(Res.string.unlimited)
}
