/*
 * One callback class behaves in two ways, chosen by the type tag that each public constructor
 * fixes. With tag 0 it takes a LazyListScope and adds one item per card. With any other tag it
 * takes the typed text, keeps it, and applies it as the referenced card's font size, then lays out
 * the card and the editor again.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import app.cardstyle.readSpacing
import com.dalneren.utils.isValueEqual
import kotlin.jvm.internal.Ref

/**
 * data and set are untyped so both modes fit one class. invoke casts them back according to type,
 * relying on the pairing each public constructor sets.
 */
class SettingsSliderCallback private constructor(
    private val type: Int,
    private val textState: MutableState<String>,
    private val sliderState: MutableState<Float>,
    private val data: Any,
    private val set: Any,
) : Function1<Any?, Unit> {

    // Fills a LazyColumn with the given cards
    constructor(
        cards: List<Card>,
        textState: MutableState<String>,
        selected: Set<Card>,
        sliderState: MutableState<Float>,
    ) : this(0, textState, sliderState, cards, selected)

    // Applies a typed font size (clamped to 1..80) to the referenced card
    constructor(
        mind: Mind,
        textState: MutableState<String>,
        sliderState: MutableState<Float>,
        cardRef: Ref.ObjectRef<Card>,
    ) : this(1, textState, sliderState, cardRef, mind)

    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                val cards = data as List<Card>
                val selected = set as Set<Card>
                val scope = input as LazyListScope

                scope.items(
                    count = cards.size,
                    contentType = SettingsItemKey(cards),
                    itemContent = SettingsItemContent(cards, textState, selected, sliderState),
                )
            }
            else -> {
                val cardRef = data as Ref.ObjectRef<Card>
                val mind = set as Mind
                val s = input as String
                // The text field keeps exactly what was typed, even when it does not parse.
                textState.value = s
                // Unparsable text stops here. Parsed values are clamped: "120" becomes 80, "0.5"
                // becomes 1, and "12" stays 12.
                s.toFloatOrNull()?.toFloat()?.coerceIn(1f, 80f)?.let { newValue ->
                    if (!isValueEqual(newValue, readSpacing(sliderState))) {
                        sliderState.value = newValue
                        val card = cardRef.element
                        // The font size is set before relayout, so the text model measures with
                        // the new size. The change is then reported without marking the mind
                        // dirty.
                        card.fontSize = sliderState.value
                        cardRef.element.textModel.relayout()
                        mind.editor.layout.refresh()
                        mind.notifyChanged(markDirty = false)
                    }
                }
            }
        }
    }
}
