/*
 * Records the time, then marks touch active through setTouchActive.
 */
package app.ui.editor

import androidx.compose.runtime.MutableState

fun timestampUpdate(
    time: Long,
    editedText: MutableState<Long>,
    editedText2: MutableState<Boolean>,
) {
    editedText.value = time
    setTouchActive(editedText2, true)
}
