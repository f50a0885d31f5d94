/*
 * Provides a two-argument function object. Kind 0 forwards the captured value and both arguments
 * to p. Any other kind treats arg1 as an index into BoardItem values and, when the index is valid,
 * stores that item in the preferences and in the captured state.
 */
package androidx.compose.runtime

import app.mindmap.ui.BoardItem
import app.mindmap.ui.MindPreferences

/**
 * Lambda bodies selected by [kind], each using the captured value.
 */
class BaseTool(val captured: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> p(captured as MovableContent<Any?>, arg1 as Composer, arg2 as Int)
        else -> {
            val state = captured as MutableState<BoardItem>
            val index = arg1 as Int
            // getOrNull turns an out-of-range index, such as -1 or the values count, into null,
            // and then nothing changes.
            val feature = BoardItem.values().getOrNull(index)
            if (feature == null) {
                Unit
            } else {
                // The field is set before save, so the persisted data includes the new feature.
                MindPreferences.getInstance().stylusFeature = feature
                state.value = feature
                MindPreferences.getInstance().save()
                Unit
            }
        }
    }
}
