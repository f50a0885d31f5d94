package app.pen

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import action.CardAction
import app.element.Content
import app.mindmap.ui.Mind
import app.mindmap.ui.CardDrawOptions as RenderConfig
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation

/**
 * Base pen with no drawing, points or bounds; subclasses override the open hooks.
 */
open class Pen: Content() {

    /**
     * Allows painting unless a subclass decides otherwise.
     */
    open fun canPaint(
        mind: Mind,
        path: Path,
        rect1: Rect,
        rect2: Rect,
        isRegionRecorderRunning: Boolean,
        pens: ArrayList<Content>
    ): Boolean = true

    /** The same test under the names the shapes call it on the stroke they stand in for. */
    fun tryPaint(mind: Mind, path: Path, rect1: Rect, rect2: Rect, isRegionRecorderRunning: Boolean, pens: ArrayList<Content>) =
        canPaint(mind, path, rect1, rect2, isRegionRecorderRunning, pens)

    fun mightPaint(mind: Mind, path: Path, rect1: Rect, rect2: Rect, isRegionRecorderRunning: Boolean, pens: ArrayList<Content>) =
        canPaint(mind, path, rect1, rect2, isRegionRecorderRunning, pens)

    /** The same test under the name the eraser calls it (EraseAction, its pieces list an ArrayList). */
    fun erase(mind: Mind, path: Path, from: Rect, to: Rect, pixelMode: Boolean, pieces: MutableList<Content>) =
        canPaint(mind, path, from, to, pixelMode, pieces as ArrayList<Content>)

    /** Builds the stroke's path again from its points. */
    open fun rebuildPath() {}

    /** The actions that placed the stroke (its children), as the strokes call them. */
    var actions: List<CardAction>?
        get() = children
        set(value) {
            children = value
        }

    open fun onStart() {}
    open fun onSelectionChanged(b: Boolean) {}

    open fun getPriority() = 0
    open fun getPoints(): List<PointF> = emptyList()

    override fun applyTransformation(
        transformation: Transformation, topLeft: Boolean, bottomRight: Boolean
    ) {
    }

    override fun drawOnCanvas(
        mind: Mind,
        canvas: Canvas,
        transformation: Transformation,
        config: RenderConfig
    ): Int {
        // Returns zero because the base pen draws nothing.
        return 0
    }

    val info = PenInfo()

    override fun dispose() {
        TODO("Not yet implemented Pen.free")
    }

    /**
     * Because getBounds is an empty Rect here, overlap depends on how a subclass reports its
     * bounds.
     */
    final override fun overlaps(rect: Rect): Boolean {
        return getBounds().impact(rect)
    }

    /**
     * Color is kept in info, so copying or serializing info carries it along.
     */
    final override fun getColor(): Int = info.color
    final override fun setColor(color: Int) {
        info.color = color
    }

    override fun copy(): Content {
        TODO("Not yet implemented newInstance Pen")
    }

    override fun getLabel(): String {
        return "Pen"
    }

    override fun getBounds(): Rect {
        return Rect()
    }
}
