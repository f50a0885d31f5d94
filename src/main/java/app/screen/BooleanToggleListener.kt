/*
 * Adapts BookListener callbacks onto two Compose boolean states: onFirstChanged writes firstState
 * and onSecondChanged writes secondState, each copying the incoming value unchanged.
 */
package app.screen

import androidx.compose.runtime.MutableState
import app.baidu.BookListener

public class BooleanToggleListener(private val firstState: MutableState<Boolean>,
                                   private val secondState: MutableState<Boolean>) : BookListener() {
  override fun onSecondChanged(value: Boolean) {
    secondState.value = if (value) true else false
  }

  override fun onFirstChanged(value: Boolean) {
    firstState.value = if (value) true else false
  }
}
