package app.mindmap.ui

import androidx.compose.runtime.MutableState

class MindEffect(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?) -> Any? {
    /**
     * Kind 0 builds a size handler and ignores value; the other kinds ran a slider lambda the
     * served material3 library lacks (none is built here) and give Unit.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> SizeChangeHandler(first as Mind, second as MutableState<Float>)
        else -> Unit
    }
}
