package app.ui.editor

import androidx.compose.runtime.MutableState
import app.mindmap.ui.Mind
import com.dalneren.utils.Rect
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx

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

    /**
     * `in Boolean` lets these setters take a MutableState of Boolean or of any supertype of it;
     * the setters below all share this form.
     */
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

    /**
     * Places the toolbar over [bounds] (ShowToolbarAction: the selection's), as TouchRectUpdater does
     * for a touch: [x] and [y] take the bounds' left and a point an icon size above them, at least
     * two icon sizes from the view's top; [rectState] takes the bounds on the screen. [mapToScreen]:
     * the bounds are the board's, mapped through the view's transformation.
     */
    @JvmStatic
    fun positionToolbar(x: MutableState<Float>, y: MutableState<Float>, rectState: MutableState<Rect>, mind: Mind, bounds: Rect, mapToScreen: Boolean) {
        val screen = Rect(bounds)
        if (mapToScreen) {
            val t = mind.transformation()
            // Map to screen is scale, then subtract the offset, the inverse of the screen-to-map
            // step: left 100, scale 2 and offset 50 give 150.
            screen.set(bounds.left * t.scaleX - t.offsetX, bounds.top * t.scaleY - t.offsetY, bounds.right * t.scaleX - t.offsetX, bounds.bottom * t.scaleY - t.offsetY)
        }
        val iconPx = getPx(defaultUITheme.iconSize)
        x.value = screen.left
        // The floor is two icon sizes: with a 48 px icon and a top of 60, y is 96, not 12.
        y.value = maxOf(screen.top - iconPx, iconPx * 2)
        rectState.value = screen
    }
}
