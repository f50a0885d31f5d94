package app.element

import com.dalneren.utils.Rect

/**
 * A box of text placed on a card (TextModel.textBoxes); bounds() gives a copy of its rectangle in
 * the card's coordinates, which the area selection may move and grow.
 */
class TextBox(val rect: Rect = Rect()) {
    /**
     * Returns a clone, so callers can move or grow it without changing rect.
     */
    fun bounds(): Rect = rect.clone()
}
