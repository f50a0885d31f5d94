package com.dalneren.utils.system

import app.mindmap.ui.Mind
import app.resources.Card

/** The style editor's outline colour picker (kind 1): the card's outline takes the colour. */
class OutlineColorChange(
    private val kind: Int,
    private val card: Card,
    private val mind: Mind,
) : (Int) -> Any? {
    override fun invoke(color: Int): Any? {
        // The card is changed before the redraw so the redrawn map already shows the new outline
        // colour.
        card.outlineColor = color
        mind.redraw()
        return Unit
    }
}
