package app.ui.editor

import androidx.compose.runtime.MutableState
import com.dalneren.utils.Rect

/**
 * The map canvas's shared helpers, reached from Java and Kotlin as CanvasScreenKt: the setters of
 * the canvas's flags held in states, and the values the canvas shares with its editors.
 */
object CanvasScreenKt {
    /** Set when a card's text changed its size; the editor shows the relayout guide once for it. */
    @JvmField
    var needsRelayout = false

    /** The canvas's shared empty rectangle (TouchRectUpdater takes it before placing the toolbar). */
    @JvmField
    val defaultRect = Rect()

    /** True while a card's text is being edited. */
    @JvmStatic
    fun isEditingActive(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun setToolbarState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setVisibleState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setHoverFlag(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setHoverVisible(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setDragActive(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setDetailsDialogShown(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }
}
