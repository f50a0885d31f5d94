package app.action

import app.element.Content
import app.mindmap.ui.MapPage
import app.mindmap.ui.MindMap
import app.resources.Card

/** State of an erase action: the affected card, page and map with the contents before and after. */
data class EraseActionData(
    val card: Card? = null,
    val page: MapPage? = null,
    val map:  MindMap? = null,
    val beforeContents: List<Content?>? = null,
    val afterContents: List<Content?>? = null,
)
