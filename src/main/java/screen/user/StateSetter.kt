/*
 * A one-argument callback that casts its argument to String, writes it into the held state and
 * returns Unit. Both kinds store the text unchanged.
 */
package screen.user

import androidx.compose.runtime.MutableState
import cardstyle.markdownLinkRegex

class StateSetter(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
        0 -> {
            // A non-String argument throws ClassCastException here.
            val extractedText = p1 as String
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<String>).value = extractedText
        }
        else -> {
            val extractedText = p1 as String
            val regex = markdownLinkRegex
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<String>).value = extractedText
        }
    }
    return Unit
    }
}
