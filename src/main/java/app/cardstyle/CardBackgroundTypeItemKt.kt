/*
 * Renders one card background option: a CardBackgroundContent, built from the alignment type, the
 * value and the click callback, is drawn inside a ShadowBackground.
 */
@file:JvmName("CardBackgroundTypeItemKt")

package app.cardstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalneren.utils.view.ShadowBackground
import app.resources.CardAlignment

@Composable
fun CardBackgroundTypeItem(
    type: CardAlignment,
    value: Float,
    modifier: Modifier,
    function: () -> Unit
) {
    // modifier is not passed on.
    ShadowBackground(content = { CardBackgroundContent(type, value, function)() }
    )
}
