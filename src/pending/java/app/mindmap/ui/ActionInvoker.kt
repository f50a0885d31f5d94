package app.mindmap.ui

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.stringBlock
import menu.BookItem as MindFile
import menu.MindFileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.resources.Card
import app.resources.Res.string as Strings
import app.resources.defaultMapName
/**
 * The casts depend on each index being built with the matching argument types. A mismatch throws
 * ClassCastException only when the action is invoked.
 */
@Suppress("UNCHECKED_CAST")
class ActionInvoker(
  val index: Int,
  val first: Any?,
  val second: Any?,
) : () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> {
      val mind = first as Mind
      val card = second as Card
      // Passes the same card as both arguments.
      updateCard(mind, card, card, false)
      Unit
    }
    1 -> AnimateAsStateKt.a(first as Channel<Any?>, second)
    // The argument order is swapped here on purpose: the second argument is the tooltip state and
    // the first is the scope. The same applies at index 4.
    2 -> BasicTooltipKt.b(second as BasicTooltipState, first as CoroutineScope)
    3 -> TextFieldSelectionManager_androidKt.g(first as CoroutineScope, second as Function1<Any?, Unit>)
    4 -> SearchBarKt.r(second as SearchBarState, first as CoroutineScope)
    5 -> RetainKt.a(first as RetainedValueHolder<*>, second as RetainedValuesStore)
    else -> {
      // Creates a new map next to the current file and opens it
      val mind = first as Mind
      val state = second as MutableState<*>
      val manager = MindFileManager.instance
      val name = stringBlock(Strings.defaultMapName)
      // Creates the map in the folder that holds the current file. If creation yields no file,
      // nothing is opened, but the event below is still sent.
      val file = manager.createMap(mind, manager.parentOf(state.value as MindFile), name, true).fileOrNull()
      if (file != null) {
        mind.openFile(file, false)
      }
      // The event is skipped silently when analytics has no instance.
      EventAnalysis.instance?.sendEvent("create_new_map_in_tools")
      Unit
    }
  }
}
