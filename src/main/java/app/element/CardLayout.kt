package app.element

import app.resources.Card

/**
 * A card as a content type: the entry under which the content registry (ItemSizeChangeHandler)
 * lists cards beside the pens, shapes and images, keyed by its label. It draws nothing itself;
 * the card draws its own text and contents.
 */
class CardLayout(val card: Card) : Content() {
    override fun getLabel(): String = "CardLayout"

    override fun dispose() {}

    /**
     * The copy wraps the same Card instance; only the content entry itself is new.
     */
    override fun copy(): Content = CardLayout(card)
}
