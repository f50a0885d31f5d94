/*
 * A one-argument callback that stores its argument in the held state. Kind 0 expects a String, and
 * any other kind expects a LayoutCoordinates.
 */
package screen.user

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class ValueStateSetter(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val field = (state as MutableState<String?>)
            val extractedText = p1 as String
            field.value = extractedText
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val field = (state as MutableState<LayoutCoordinates?>)
            // A null or differently typed argument fails this cast, because the target type is
            // non-null.
            val coordinates = p1 as LayoutCoordinates
            field.value = coordinates
        }
    }
        return Unit
    }
}
