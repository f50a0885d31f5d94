/*
 * Writes each value it receives, null included, into target; every kind takes the same assignment.
 */
package app.screen

import androidx.compose.runtime.MutableState

class TextSetterLambda(val target: MutableState<String?>, val kind: Int) : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (kind == 0) {
            target.value = value
        } else {
            if (kind == 1) {
                target.value = value
            } else {
                target.value = value
            }
        }
    }
}
