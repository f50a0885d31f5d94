/*
 * Runs one of two actions chosen by index when invoked, casting its untyped first and second
 * arguments to the types that action expects. Index 0 updates a card on a Mind, and every other
 * index creates a map next to the state's current file.
 */
package app.mindmap.ui

import androidx.compose.runtime.MutableState
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.stringBlock
import menu.BookItem as MindFile
import menu.MindFileManager
import app.resources.Card
import app.resources.Res.string as Strings
import app.resources.defaultMapName
@Suppress("UNCHECKED_CAST")
class ActionInvoker(
  val index: Int,
  val first: Any?,
  val second: Any?,
) : () -> Any? {
  /**
   * The casts are unchecked, so arguments that do not match the index fail with
   * ClassCastException.
   */
  override fun invoke(): Any? = when (index) {
    0 -> {
      val mind = first as Mind
      val card = second as Card
      mind.updateCard(card)
      Unit
    }
    else -> {
      // Creates a new map next to the current file and opens it
      val mind = first as Mind
      val state = second as MutableState<*>
      val manager = MindFileManager.instance
      val name = stringBlock(Strings.defaultMapName)
      val file = manager.createMap(mind, manager.parentOf(state.value as MindFile), name, true).fileOrNull()
      if (file != null) {
        mind.openEntry(file)
      }
      // Sent even when createMap produced no file.
      EventAnalysis.instance?.sendEvent("create_new_map_in_tools")
      Unit
    }
  }
}
