/*
 * Page plus the entry list to install on it through setMaps.
 */
package action

import app.mindmap.ui.Page
import app.mindmap.ui.PageEntry
import java.util.ArrayList

data class DeleteMultiCardsData(
    val page: Page,
    val maps: ArrayList<PageEntry>,
)
