// Stand-in for the drag-to-reorder library's item position (reorder.ItemPosition, not served here),
// written from its one caller, ReorderListener: the index of a grid item and its key.
package reorder

data class ItemPosition(val index: Int, val key: Any?)
