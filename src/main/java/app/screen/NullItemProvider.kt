package app.screen

// Looks the item up, but gives every item the same (null) result.
public class NullItemProvider(list: List<Any?>) : Function1<Int, Any?> {
  private val list: List<Any?>

  init {
    this.list = list
  }

  /**
   * The lookup still throws for an out-of-range position even though its value is discarded.
   */
  override fun invoke(p1: Int): Any? {
    list[p1]
    return null
  }
}
