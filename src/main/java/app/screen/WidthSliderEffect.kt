/*
 * Applies a pen width picked on a slider. It writes the width into slot index of the width list,
 * onto the model, and into the preferences for the current pen type, then restarts the preferences
 * worker and refreshes the displayed text. It returns early when the position already equals
 * model.penWidth, so a repeated value writes nothing.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import com.dalneren.utils.XLog
import com.dalneren.utils.formats
import com.dalneren.utils.isValueEqual
import com.dalneren.utils.misc.isEffectivelyInteger
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.baseTextState
import kotlinx.coroutines.CoroutineScope

class WidthSliderEffect(
    val model: Mind,
    val index: Int,
    val position: MutableState<Float>,
    val widths: MutableState<List<Float>>,
    val textState: MutableState<TextState>,
) {

    suspend operator fun CoroutineScope.invoke() {
        XLog.dbg(" position ${position.value}")
        if (isValueEqual(model.penWidth, position.value)) return
        // A copy is edited and reassigned so that observers of widths see a new list. index must
        // lie within the list, or the assignment throws.
        val wl = widths.value.toMutableList()
        XLog.dbg("value..")
        wl[index] = position.value
        widths.value = wl
        model.penWidth = position.value
        val prefs = MindPreferences.instance
        // MarkPen widths are stored in markPenInfo. Every other pen type is stored under its name
        // in penStrokeWidthsList.
        when (model.penType) {
            "MarkPen" -> {
                prefs.markPenInfo.strokeWidths = wl
            }
            else -> {
                prefs.penStrokeWidthsList[model.penType] = wl
            }
        }
        MindPreferences.restartWorker()

        // update text:
        textState.value = if (position.value.isEffectivelyInteger())
            String.formats("%d", position.value.toInt()).baseTextState()
        else
            String.formats("%.1f", position.value).baseTextState()
    }
}
