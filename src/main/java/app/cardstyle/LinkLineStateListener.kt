/*
 * Mirrors the link selected in one Mind into shared Compose states: on each layout change for that
 * map it stores the link and copies its position binding, arrow, style and colour, or, with no
 * link, falls back to the link tool defaults and the map's default link colour.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState

import app.mindmap.ui.Mind
import app.mindmap.ui.MindListener
import app.resources.CardLink
import app.resources.CardLinkLineStyle

class LinkLineStateListener(
    private val mind: Mind,
    private val cardState: MutableState<CardLink?>,
    private val boundPositionState: MutableState<Boolean>,
    private val hasArrowState: MutableState<Boolean>,
    private val styleState: MutableState<CardLinkLineStyle?>,
    private val colorState: MutableState<Int>
) : MindListener() {

    override fun onLayoutChanged(mind: Mind, link: CardLink?) {
        // Layout changes reported for any other map leave these states untouched.
        if (mind != this.mind) return

        cardState.value = link
        if (link != null) {
            boundPositionState.value = link.boundPosition
            hasArrowState.value = link.hasArrow
            styleState.value = link.style
            colorState.value = link.color
        } else {
            val m = mind.manager.linkTool
            boundPositionState.value = m.defaultBoundPosition
            hasArrowState.value = m.defaultHasArrow
            styleState.value = m.defaultStyle
            colorState.value = mind.config.defaultLink.color // what new links take (the picker sets it)
        }
    }
}
