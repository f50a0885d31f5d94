package app.screen

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import com.dalneren.utils.view.ColorPickerState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// The buttons and the picker of the pen colour popup (PenPropertyToolbarComposable), written from its calls.
// cancel holds the popup's close action, which the host sets.

/** The colour index the popup edits. */
fun currentIndex(index: MutableState<Int>): Int = index.value

/** A pick in the wheel replaces the colour at [index] in the popup's list; [selection] holds the pick. */
class ColorChangeAction(
    private val index: Int,
    private val mind: Mind,
    private val colors: MutableState<List<Int>>,
    private val selection: MutableState<Any?>,
) : (Int) -> Unit {
    override fun invoke(argb: Int) {
        // A new list is assigned rather than the old one changed, so the state sees a new value.
        // An index past the end throws.
        colors.value = colors.value.toMutableList().also { it[index] = argb }
        selection.value = argb
    }
}

/** Confirm: the popup's list becomes the pen's colours, the colour at [index] the pen's colour, and the popup closes. */
class ConfirmColorAction(
    private val index: Int,
    private val mind: Mind,
    private val colorState: MutableState<ColorPickerState>,
    private val colors: MutableState<List<Int>>,
    private val indexState: MutableState<Int>,
    private val cancel: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val prefs = MindPreferences.instance
        // Read before any write; index has to lie inside the list.
        val color = colors.value[index]
        // The preferences get their own mutable copy, apart from the state's list.
        prefs.setPenColors(mind.penType, colors.value.toMutableList())
        prefs.setColorIndex(mind.penType, index)
        prefs.penColor = color
        mind.penColor = color
        colorState.value = ColorPickerState(color)
        indexState.value = index
        MindPreferences.restartWorker()
        // Until the host sets cancel to a function, the close is skipped and the popup stays open.
        @Suppress("UNCHECKED_CAST")
        (cancel.element as? () -> Unit)?.invoke()
    }
}

/** Remove: the colour at [index] leaves the pen's colours; the pen takes the colour now at the index, and the popup closes. */
class RemoveColorAction(
    private val index: Int,
    private val mind: Mind,
    private val scope: CoroutineScope,
    private val colors: MutableState<List<Int>>,
    private val indexState: MutableState<Int>,
    private val cancel: Ref.ObjectRef<Any?>,
) : () -> Unit {
    override fun invoke() {
        val prefs = MindPreferences.instance
        val list = colors.value.toMutableList().also { it.removeAt(index) }
        colors.value = list
        // The pen takes the colour that moved into the removed slot, or the new last one when the
        // last was removed. Removing index 3 of 4 colours picks index 2.
        val current = index.coerceAtMost(list.size - 1)
        indexState.value = current
        prefs.setPenColors(mind.penType, list)
        prefs.setColorIndex(mind.penType, current)
        prefs.penColor = list[current]
        mind.penColor = list[current]
        MindPreferences.restartWorker()
        // The popup closes only when cancel holds a function.
        @Suppress("UNCHECKED_CAST")
        (cancel.element as? () -> Unit)?.invoke()
    }
}

/** "MarkPen" keeps its own colour index, as MindPreferences.getPenColor reads it. */
private fun MindPreferences.setColorIndex(type: String, index: Int) {
    // Every pen type other than "MarkPen" shares currentPenColorIndex.
    if (type == "MarkPen") markPenInfo.currentColorIndex = index else currentPenColorIndex = index
}

/** The index a row of the colour list compares with its own (IndexedCoordinatesSetter). */
fun indexValue(currentIndex: MutableState<Int?>): Int? = currentIndex.value
