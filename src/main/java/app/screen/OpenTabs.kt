package app.screen

import app.mindmap.ui.Mind
import menu.BookItem

/** The books of the maps opened in tabs, in the order they were opened (MindMapChangeListener adds them). */
val openTabs = mutableListOf<BookItem>()

/**
 * Closes the tab of [item]: the open tabs without it, or null when [item] has no tab. Closing the
 * open map's tab opens the map of the tab next to it; closing the last tab saves the open map.
 */
fun tabsWithout(mind: Mind, item: BookItem): List<BookItem>? {
    val index = openTabs.indexOf(item)
    // An item without a tab leaves openTabs unchanged.
    if (index < 0) return null
    openTabs.removeAt(index)
    if (mind.map.getBookItem() === item) {
        // The tab that slid into the freed slot is preferred, else the new last one. In [A, B, C],
        // closing B opens C and closing C opens B.
        val next = openTabs.getOrNull(index) ?: openTabs.lastOrNull()
        if (next != null) mind.selectBook(next, true) else mind.save()
    }
    // The result is a copy, so later changes to openTabs leave it as it is.
    return openTabs.toList()
}
