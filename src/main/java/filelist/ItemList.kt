package filelist

import kotlinx.serialization.Serializable
import menu.BookItem

/**
 * One of the shelf's sync lists as stored in a file: its items, and as usn the latest change
 * time among them.
 */
@Serializable
class ItemList(var usn: Long = 0L, var items: MutableList<BookItem> = mutableListOf())
