/*
 * Copies a stroke width from floatState into the editor's shape config and the current shape,
 * refreshes the editor, and rewrites the text field to match. When isValueEqual finds the config
 * already equal to floatState, nothing changes.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.formats
import com.dalneren.utils.isValueEqual
import com.dalneren.utils.misc.isEffectivelyInteger
import com.dalneren.utils.view.TextState

class SliderValueSync(
    private val mind: Mind,
    private val floatState: MutableState<Float>,
    private val textState: MutableState<TextState>
) {
    fun sync() {
        mind.apply {
            // Because equal values are skipped, repeated calls with an unchanged slider value do
            // no work.
            if (!isValueEqual(
                    editor.userConfig.shapeConfig.strokeWidth, floatState.value
                )
            ) {
                editor.userConfig.shapeConfig.strokeWidth = floatState.value
                // The current shape gets the new width before updateShape is called, and the
                // editor is refreshed only after that.
                val drawable = currentShape()
                    drawable.strokeWidth = floatState.value
                updateShape(drawable)
                editor.refresh()
                // Whole values are shown without decimals
                textState.value = if (floatState.value.isEffectivelyInteger()) {
                    // For example, 3.0 shows "3" and 2.5 shows "2.5". copy keeps the other
                    // TextState fields unchanged.
                    textState.value.copy(
                        text = String.formats(
                            "%d", floatState.value.toInt()
                        )
                    )
                } else {
                    textState.value.copy(
                        text = String.formats(
                            "%.1f", floatState.value
                        )
                    )
                }
            }
        }
    }
}
