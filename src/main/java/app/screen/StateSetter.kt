/*
 * Callback that writes its argument into a shared Compose state, casting by a numeric kind; any
 * other kind copies the list, makes it the default card styles and saves them.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

import app.mindmap.ui.CardStyle
import app.mindmap.ui.CardStyleConfig

private class StateSetter(
    private val target: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // An argument of the wrong type for the kind throws ClassCastException.
        when (kind) {
            0 -> target.value = o as String
            1 -> target.value = o as IntSize
            2 -> target.value = o as String
            else -> {
                target.value = (o as List<*>).toMutableList()
                CardStyleConfig.default.styles = target.value as MutableList<CardStyle>
                CardStyleConfig.default.save()
            }
        }
    }
}
