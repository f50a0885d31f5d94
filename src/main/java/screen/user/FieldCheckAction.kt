/*
 * A zero-argument action whose kind picks the branch. Kind 0 compares two string states and
 * returns whether they are equal. Any other kind puts the Mind in left into "pen" mode and copies
 * its mode into the string state in right.
 */
package screen.user

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind

class FieldCheckAction(
    val kind: Int,
    val left: MutableState<*>,
    val right: MutableState<*>,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val str1 = (left as MutableState<String>).value
            @Suppress("UNCHECKED_CAST")
            val str2 = (right as MutableState<String>).value
            return str1 == str2
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val mind = (left as MutableState<Mind>).value
            mind.setMode("pen")
            @Suppress("UNCHECKED_CAST")
            val createCopyMal = (left as MutableState<Mind>).value.mode
            @Suppress("UNCHECKED_CAST")
            (right as MutableState<String>).value = createCopyMal
            return Unit
        }
    }
    }
}
