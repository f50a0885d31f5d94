package app.element

/**
 * An image placed on the board. Its crop, frame and file members come with the editors that
 * use them; the page only tells it apart from the other contents.
 */
class BoardState : Content() {

    override fun copy(): Content = BoardState()

    override fun getLabel(): String = "BoardState"

    override fun dispose() {
    }
}
