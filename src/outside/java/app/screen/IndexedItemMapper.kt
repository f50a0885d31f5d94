package app.screen

import app.screen.IndexMap

// Maps a position to the value computed from the position and the item there.
public class IndexedItemMapper(private val indexMap: IndexMap, list: List<Any?>) : Function1<Int, Any> {
  private val list: List<Any?>

  init {
    this.list = list
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside list.
   */
  override fun invoke(p1: Int): Any {
    val index: Int = p1
    return indexMap.invoke(p1, list[index])
  }
}
