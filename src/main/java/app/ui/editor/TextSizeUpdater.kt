/*
 * Recomputes the pixel font size from the current sp text size, but only once a text layout result
 * exists; until then fontSizePx keeps its previous value.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import com.dalneren.utils.view.sp2px

class TextSizeUpdater(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val textSize: MutableState<TextUnit>,
    private val fontSizePx: MutableState<Float>
) {
    suspend operator fun invoke() {
        if (layoutResult.value != null) {
            // Convert sp to pixels when updating
            val newFontSizePx = textSize.value.value.sp2px
            fontSizePx.value = newFontSizePx
        }
    }
}
