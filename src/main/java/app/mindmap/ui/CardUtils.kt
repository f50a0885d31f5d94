package app.mindmap.ui

import app.layout.ArrowRouter

/** A card's text and contents, as the PDF layout names them. */
typealias CardLayout = TextModel

/** The helpers the PDF layout shares between the cards it draws. */
object CardUtils {
    /** Routes the connectors between the cards drawn. */
    val arrowRouter = ArrowRouter()
}
