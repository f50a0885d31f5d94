package app.menu

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import kotlin.jvm.internal.Ref

/** The style editor's font size field: keeps the typed text; a number becomes the card's font size. */
class NameChangeHandler(
    private val mind: Mind,
    private val textState: MutableState<String>,
    private val sizeState: MutableState<Float>,
    private val cardRef: Ref.ObjectRef<Card>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
        // Text that is not a number, as while typing, stays in the field but changes no size.
        val size = text.toFloatOrNull() ?: return
        sizeState.value = size
        cardRef.element.fontSize = size
        // Laid out again before the redraw so the new size shows at once.
        cardRef.element.textModel.layout()
        mind.redraw(true)
    }
}
