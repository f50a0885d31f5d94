/*
 * Pairs a page with maps; the second constructor copies any List into a new ArrayList.
 */
package action

import app.mindmap.ui.CardMap
import app.mindmap.ui.Page

data class MapCardsData(
    val page: Page,
    val maps: ArrayList<CardMap>,
) {
    constructor(page: Page, maps: List<CardMap>) : this(page, ArrayList(maps))
}
