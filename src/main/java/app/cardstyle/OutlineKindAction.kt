package app.cardstyle

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import app.resources.Card
import app.resources.CardKind

/** The style editor's outline-shape icons: each gives the card its outline [kind] and redraws it. */
private fun setOutlineKind(mind: Mind, kindState: MutableState<CardKind>, card: Card, kind: CardKind) {
    // The editor's selected-icon state is set together with the card, so the icons show the
    // outline the card now has.
    kindState.value = kind
    card.setOutline(kind)
    // The redraw comes after setOutline, so the map is drawn with the new outline.
    mind.redraw(true)
}

/** The rounded-rectangle outline icon. */
class ListChangeHandler(
    private val mind: Mind,
    private val kindState: MutableState<CardKind>,
    private val card: Card,
) : () -> Unit {
    override fun invoke() = setOutlineKind(mind, kindState, card, CardKind.RoundRect)
}

/** The dashed rounded-rectangle outline icon. */
class ToggleAction(
    private val card: Card,
    private val mind: Mind,
    private val kindState: MutableState<CardKind>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = setOutlineKind(mind, kindState, card, CardKind.DashRoundRect)
}

/** The line outline icon (for cards that are not bound). */
class CardButton(
    private val mind: Mind,
    private val kindState: MutableState<CardKind>,
    private val card: Card,
) : () -> Unit {
    override fun invoke() = setOutlineKind(mind, kindState, card, CardKind.Line)
}
