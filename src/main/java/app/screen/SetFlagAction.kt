/*
 * Sets the given flag to true each time it is invoked.
 */
package app.screen

import androidx.compose.runtime.MutableState

class SetFlagAction(
    private val flag: MutableState<Boolean>
) {
    operator fun invoke() {
        flag.value = true
    }
}
