package app.mindmap.ui

import com.dalneren.utils.Rect
import com.dalneren.utils.pdf.Transformation
import geometry.placeTop

/** The top step of moving a content box from a card into page space; see geometry.BoundsUtils. */
object CollectionUtils {
    /**
     * transform, fitHeight, spacingBelow and mapTop all end in placeTop, so they give the same
     * result for the same arguments.
     */
    fun transform(transformation: Transformation, y: Float, rect: Rect): Float = placeTop(transformation, y, rect)

    // The top step, under the names the card resize and the area selection call
    fun fitHeight(transformation: Transformation, y: Float, rect: Rect): Float = placeTop(transformation, y, rect)

    /**
     * The same placeTop step as transform; only the name differs.
     */
    fun spacingBelow(transformation: Transformation, y: Float, rect: Rect): Float = placeTop(transformation, y, rect)
    /** The same step under the name the shape-point drag (MoveShapePointAction) calls. */
    fun mapTop(transformation: Transformation, y: Float, rect: Rect): Float = transform(transformation, y, rect)
}

/** The top step as the shape-point drag names it. */
typealias ScreenBounds = CollectionUtils
