package app.mindmap.ui

/**
 * What the map's card clipboard ([ClipboardManager2.clipboard]) holds: [data] is a [CardContent]
 * when [type] is "card" and a [CardsType] when it is "cards"; [value] and [kind] are the names the
 * menus read them by.
 */
class ClipboardEntry(val data: Any, val flags: Int, val type: String) {
    /**
     * These return the same objects as data and type; they are not copies.
     */
    val value: Any get() = data
    val kind: String get() = type
}

/** Several copied cards: the maps built from them and the page folder they came from. */
class CardsType(val relativePath: String, val items: List<MapEntry>)
