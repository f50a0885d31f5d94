/*
 * Turns raw pointer events on the crop view into edits of the crop shape and of the view
 * transform, looping inside a pointer-input scope. Each event is converted to a MotionEvent and
 * its position is mapped into image space with toImageX and toImageY. Two-finger events go to
 * zoom, which rewrites the shared ViewTransformation so the pinch focus stays under the fingers. A
 * single-finger down either starts a painted path in Paint mode or hit-tests the corner handles,
 * the edge-center handles and the crop path to choose between dragging one handle and moving the
 * whole area. Moves then rewrite the shared corners and centers lists in place from positions
 * recorded at down, clamp with adjustPoint to the scaled bitmap, and bump updater so the
 * composable redraws. On release the final points go into lastCorners and lastCenters, or the
 * painted path is closed.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.dp
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.TimeLog
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.PathHelp
import com.dalneren.utils.canvas.contains
import com.dalneren.utils.canvas.map
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Handles touches on the crop view: two finger zoom, drawing a free crop path,
 * dragging the corner and edge handles and moving the whole crop area.
 */
suspend fun AwaitPointerEventScope.handleCropPointerEvents(
    state: CropImage2State,
    cornerLeftTop: Int,
    cornerLeftBottom: Int,
    cornerRightTop: Int,
    cornerRightBottom: Int,
    corners: MutableState<List<PointF>>,
    transform: MutableState<ViewTransformation>,
    updater: MutableState<Int>,
    lastCorners: MutableState<MutableList<PointF>>,
    centers: MutableState<List<PointF>>,
    lastCenters: MutableState<MutableList<PointF>>,
    changePaint: MutableState<Boolean>,
    scale: State<Float>,
    circleRadius: Float,
    centerWidth: Float,
    cropPath: State<Path>,
    outBitmap: MutableState<ImageBitmap>,
    centerTop: Int,
    centerBottom: Int,
    centerHeight: Float,
    centerLeft: Int,
    centerRight: Int
) {
    val log = TimeLog(false)
    // Chooses what a single-finger move does for the rest of the gesture: UI_MOVE_TYPE_MOVE shifts
    // the whole crop area and UI_MOVE_TYPE_NONE drags the grabbed handle, if any. It is set at
    // down and reset on release.
    var moveType = UI_MOVE_TYPE_NONE
    // Builds the free-hand path in Paint mode. It is created at down and dropped on release, so a
    // move with no prior down finds it null.
    var pathHelp: PathHelp? = null
    // Image-space touch position at the last single-finger down. Move offsets are measured from
    // here, so they are totals since the down and not per-event steps.
    val lastPoint = PointF()
    // The live PointF inside corners or centers that the finger grabbed at down. Writing to it
    // moves that handle directly; null means no handle was hit.
    val touched = Ref.ObjectRef<PointF?>()
    // Position of the grabbed handle at down. Each move sets the handle to this position plus the
    // total offset, so small errors do not build up over many events.
    val downPointTmp = Ref.ObjectRef<PointF>().apply { element = PointF() }
    // Transform scale at the start of a pinch, written by zoom on each down. The pinch's scale
    // factor multiplies this value.
    val scaleEndTmp = Ref.FloatRef()
    // Flags set by the down hit test. With isCorner set, mTouchPointIndex indexes corners; with
    // isCenter set, it indexes centers. The move code matches it against the corner and center
    // index parameters.
    val isCorner = Ref.BooleanRef()
    val isCenter = Ref.BooleanRef()
    val mTouchPointIndex = Ref.IntRef()
    // Corners as they were at the last down. A whole-area move adds the clamped offset to these,
    // not to the current corners.
    val tmpList = Ref.ObjectRef<List<PointF>>()
    // Edge-center positions at the last down, recomputed at down as midpoints of neighbouring
    // corners; they are the base of a whole-area move.
    val tmpCenterList = Ref.ObjectRef<List<PointF>>()

    // Pinch state that zoom writes back through these refs across events: the focus point in image
    // coordinates and the finger distance when the pinch started. A negative span means it has not
    // been measured yet.
    val lastFocusXTmp = Ref.FloatRef()
    val lastFocusYTmp = Ref.FloatRef()
    val lastSpanTmp = Ref.FloatRef()

    // Neutral scale until the first down, when zoom overwrites it with the real transform scale.
    scaleEndTmp.element = 1.0f

    // Both snapshots start as clone() of each corner. They need at least four entries, because the
    // down handler writes tmpCenterList indexes 0 to 3.
    tmpList.element = corners.value.map { it.clone() }
    tmpCenterList.element = corners.value.map { it.clone() }

    // Set once two pointers are seen, and cleared on release or on a single-finger down. While it
    // is set, every event goes to zoom and the single-finger branches below are skipped unless the
    // event is a new down.
    var downFlag = false
    while (true) {
        // Suspends until the next pointer event. The loop has no exit of its own, so it ends only
        // when the surrounding pointer-input coroutine stops.
        val pointerInputChange = awaitPointerEvent()

        val motionEvent = pointerEvent2MotionEvent(pointerInputChange, MotionEventHandleParam())

        val edgePaddingPx = defaultUITheme.edgePadding.px

        val clipWidth = 0f
        val clipHeight = 0f

        // Maps the event from view coordinates into the space the corners are stored in by undoing
        // the transform: with scale 2 and x offset 50, a touch at 150 becomes 100.
        val tmpX = toImageX(transform, motionEvent.x - clipWidth)
        val tmpY = toImageY(transform, motionEvent.y - clipHeight)

        // Zoom runs on every down, where it only records the starting scale and resets the span.
        // It also runs on every event while a two-finger gesture is active.
        if (motionEvent.isDown || downFlag) {
            // scale
            zoom(
                scaleEndTmp,
                lastSpanTmp,
                lastFocusXTmp,
                lastFocusYTmp,
                transform,
                updater,
                motionEvent
            )

            // A release here ends a gesture that passed through zoom handling. In Paint mode it
            // closes the drawn path and restarts the loop at once.
            if (motionEvent.isUp) {//up
                touched.element = null

                if (state.type == CropImageType.Paint) {
                    // Closing joins the last painted point to the first so the path encloses an
                    // area; the updater bump triggers a redraw.
                    state.cropPath.close()
                    updater.value = updater.value + 1
                    pathHelp = null
                    moveType = UI_MOVE_TYPE_NONE
                    downFlag = false
                    continue
                } else {
                    // Stores clone() of the final corners and centers as the result of this
                    // gesture. The down handler clears these lists when the next gesture starts.
                    lastCorners.value = corners.value.map { it.clone() }.toMutableList()
                    lastCenters.value = centers.value.map { it.clone() }.toMutableList()
                }

                moveType = UI_MOVE_TYPE_NONE

                pathHelp = null
                downFlag = false
            }

            // After zoom, only a new down may fall through; every other event of a two-finger
            // gesture stops here.
            if (!motionEvent.isDown) {
                continue
            }
        }

        // Exactly two pointers switches to zoom handling for the following events, and this event
        // skips the down and move logic.
        if (motionEvent.pointerCount == 2) {
            downFlag = true
        } else if (!motionEvent.isDown) {
            //只有单手才有move
            if (motionEvent.isMove && pointerInputChange.changes.firstOrNull()?.pressed == true) {
                // Painted points are divided by scale.value, which puts the path in bitmap pixel
                // units. These are the same units that cropPath.contains is tested in at down.
                if (state.type == CropImageType.Paint) {
                    pathHelp?.onTouch(
                        tmpX / scale.value,
                        tmpY / scale.value,
                        MotionEvent.ACTION_MOVE
                    )
                    // With no PathHelp, as happens in Paint mode when no down was seen, the crop
                    // path is replaced by an empty Path.
                    state.cropPath = pathHelp?.path ?: Path()
                    updater.value = updater.value + 1
                } else {
                    //这里是跟图片实际的坐标,但对照的是view

                    val offsetX =
                        tmpX - lastPoint.x
                    // Both offsets are measured from lastPoint, which is set at down. For example,
                    // a down at x 100 and a finger now at 130 give 30, however many events came in
                    // between.
                    val offsetY =
                        tmpY - lastPoint.y

                    // NONE here means handle dragging: nothing changes unless the down hit test
                    // grabbed a handle.
                    if (moveType == UI_MOVE_TYPE_NONE) {
                        touched.element?.let { element ->
                            //中
                            if (isCenter.element) {
                                // Edge-center handles move along one axis only and carry the two
                                // corners of their edge with them.
                                when (mTouchPointIndex.element) {
                                    // Top edge: the center is clamped to the bitmap, then kept at
                                    // least centerHeight + 2 * circleRadius above the highest of
                                    // the bottom-side points.
                                    centerTop -> {
                                        val lastY = element.y

                                        element.y = downPointTmp.element.y + offsetY

                                        adjustPoint(state, outBitmap, element)

                                        // Smallest y among the bottom corners and the bottom
                                        // center, which is the bottom-side point nearest the top.
                                        // For example, with centerHeight 20 and circleRadius 10
                                        // the gap must be 40, so a drag to 480 against a bottom at
                                        // 500 is pushed back to 460.
                                        val touchBottomYBottom = min(
                                            min(corners.value[cornerLeftBottom].y, corners.value[cornerRightBottom].y),
                                            centers.value[centerBottom].y
                                        )

                                        val collis = touchBottomYBottom - element.y < centerHeight + 2 * circleRadius
                                        if (collis) {
                                            element.y = touchBottomYBottom - (centerHeight + 2 * circleRadius)
                                        }

                                        // Actual movement of the center on this event after
                                        // clamping. It is applied to both top corners so the edge
                                        // moves as one piece.
                                        val offset = element.y - lastY

                                        corners.value[cornerLeftTop].apply {
                                            y += offset
                                        }

                                        corners.value[cornerRightTop].apply {
                                            y += offset
                                        }

                                        // The side centers stay at the vertical midpoint of their
                                        // edges after the top corners move.
                                        centers.value[centerLeft].apply {
                                            y = (corners.value[cornerLeftTop].y + corners.value[cornerLeftBottom].y) / 2
                                        }

                                        centers.value[centerRight].apply {
                                            y = (corners.value[cornerRightTop].y + corners.value[cornerRightBottom].y) / 2
                                        }
                                    }
                                    // Bottom edge: the center is clamped to the bitmap, then kept
                                    // at least centerHeight + 2 * circleRadius below touchTopYBy.
                                    centerBottom -> {
                                        val lastY = element.y

                                        element.y = downPointTmp.element.y + offsetY

                                        adjustPoint(state, outBitmap, element)

                                        val touchTopYBy = min(
                                            min(corners.value[cornerLeftTop].y, corners.value[cornerRightTop].y),
                                            centers.value[centerTop].y
                                        )

                                        val collis = element.y - touchTopYBy < centerHeight + 2 * circleRadius
                                        if (collis) {
                                            element.y = touchTopYBy + (centerHeight + 2 * circleRadius)
                                        }

                                        // The clamped movement on this event is added to both
                                        // bottom corners, and the side centers are then
                                        // re-centered vertically.
                                        val offset = element.y - lastY

                                        corners.value[cornerLeftBottom].apply {
                                            y = y + offset
                                        }

                                        corners.value[cornerRightBottom].apply {
                                            y = y + offset
                                        }

                                        centers.value[centerLeft].apply {
                                            y = (corners.value[cornerLeftTop].y + corners.value[cornerLeftBottom].y) / 2
                                        }

                                        centers.value[centerRight].apply {
                                            y = (corners.value[cornerRightTop].y + corners.value[cornerRightBottom].y) / 2
                                        }
                                    }
                                    // Left edge: it moves in x only and keeps centerWidth + 2 *
                                    // circleRadius of room before the right-side points.
                                    centerLeft -> {
                                        val lastX = element.x

                                        element.x = downPointTmp.element.x + offsetX

                                        adjustPoint(state, outBitmap, element)

                                        // Leftmost of the right-side points, which is the one the
                                        // left edge would reach first.
                                        val touchRightXEnd = min(
                                            min(corners.value[cornerRightTop].x, corners.value[cornerRightBottom].x),
                                            centers.value[centerRight].x
                                        )

                                        val collis = touchRightXEnd - element.x < centerWidth + 2 * circleRadius
                                        if (collis) {
                                            element.x = touchRightXEnd - (centerWidth + 2 * circleRadius)
                                        }

                                        // The clamped shift on this event is copied to both left
                                        // corners, and the top and bottom centers are then
                                        // re-centered horizontally.
                                        val offset = element.x - lastX

                                        corners.value[cornerLeftTop].apply {
                                            x = x + offset
                                        }

                                        corners.value[cornerLeftBottom].apply {
                                            x = x + offset
                                        }

                                        centers.value[centerTop].apply {
                                            x = (corners.value[cornerLeftTop].x + corners.value[cornerRightTop].x) / 2
                                        }

                                        centers.value[centerBottom].apply {
                                            x = (corners.value[cornerLeftBottom].x + corners.value[cornerRightBottom].x) / 2
                                        }
                                    }
                                    // Right edge: it moves in x only, is clamped to the bitmap and
                                    // is kept at least centerWidth + 2 * circleRadius right of
                                    // touchLeftXStart.
                                    centerRight -> {
                                        val lastX = element.x

                                        element.x = downPointTmp.element.x + offsetX

                                        adjustPoint(state, outBitmap, element)

                                        val touchLeftXStart = min(
                                            min(corners.value[cornerLeftTop].x, corners.value[cornerLeftBottom].x),
                                            centers.value[centerLeft].x
                                        )

                                        val collis = element.x - touchLeftXStart < centerWidth + 2 * circleRadius
                                        if (collis) {
                                            element.x = touchLeftXStart + (centerWidth + 2 * circleRadius)
                                        }

                                        val offset = element.x - lastX

                                        corners.value[cornerRightTop].apply {
                                            x = x + offset
                                        }

                                        corners.value[cornerRightBottom].apply {
                                            x = x + offset
                                        }

                                        centers.value[centerTop].apply {
                                            x = (corners.value[cornerLeftTop].x + corners.value[cornerRightTop].x) / 2
                                        }
                                        centers.value[centerBottom].apply {
                                            x = (corners.value[cornerLeftBottom].x + corners.value[cornerRightBottom].x) / 2
                                        }
                                    }
                                }
                            }

                            //角
                            if (isCorner.element) {
                                // Corner handles move in both axes. In Rect mode the neighbouring
                                // corners follow so the shape stays an axis-aligned rectangle; in
                                // other modes the corner moves alone.
                                when (mTouchPointIndex.element) {
                                    cornerLeftTop -> {
                                        val tmpX1 = element.x
                                        val tmpY1 = element.y

                                        element.x = downPointTmp.element.x + offsetX
                                        element.y = downPointTmp.element.y + offsetY

                                        adjustPoint(state, outBitmap, element)

                                        // Rect keeps right angles: the corner sharing the top edge
                                        // takes the new y, the corner sharing the left edge takes
                                        // the new x, and each is clamped again.
                                        if (state.type == CropImageType.Rect) {
                                            corners.value[cornerRightTop].y = element.y

                                            corners.value[cornerLeftBottom].x = element.x

                                            adjustPoint(state, outBitmap, corners.value[cornerRightTop])

                                            adjustPoint(state, outBitmap, corners.value[cornerLeftBottom])
                                        }

                                        // Recomputes the centers of the two edges that meet at
                                        // this corner as midpoints of their end corners.
                                        centers.value[centerTop].y =
                                            (corners.value[cornerLeftTop].y + corners.value[cornerRightTop].y) / 2

                                        centers.value[centerTop].x =
                                            (corners.value[cornerLeftTop].x + corners.value[cornerRightTop].x) / 2

                                        centers.value[centerLeft].y =
                                            (corners.value[cornerLeftTop].y + corners.value[cornerLeftBottom].y) / 2

                                        centers.value[centerLeft].x =
                                            (corners.value[cornerLeftTop].x + corners.value[cornerLeftBottom].x) / 2
                                    }
                                    // Top-right case, mirrored: in Rect mode top-left takes the
                                    // new y and bottom-right takes the new x.
                                    cornerRightTop -> {
                                        element.x = downPointTmp.element.x + offsetX
                                        element.y = downPointTmp.element.y + offsetY

                                        adjustPoint(state, outBitmap, element)

                                        if (state.type == CropImageType.Rect) {
                                            corners.value[cornerLeftTop].y = element.y

                                            corners.value[cornerRightBottom].x = element.x

                                            adjustPoint(state, outBitmap, corners.value[cornerLeftTop])

                                            adjustPoint(state, outBitmap, corners.value[cornerRightBottom])
                                        }

                                        centers.value[centerTop].y =
                                            (corners.value[cornerLeftTop].y + corners.value[cornerRightTop].y) / 2

                                        centers.value[centerTop].x =
                                            (corners.value[cornerLeftTop].x + corners.value[cornerRightTop].x) / 2

                                        centers.value[centerRight].y =
                                            (corners.value[cornerRightTop].y + corners.value[cornerRightBottom].y) / 2

                                        centers.value[centerRight].x =
                                            (corners.value[cornerRightTop].x + corners.value[cornerRightBottom].x) / 2
                                    }
                                    // Bottom-right case: in Rect mode bottom-left takes the new y
                                    // and top-right takes the new x. Then the bottom and right
                                    // centers are recomputed.
                                    cornerRightBottom -> {
                                        element.x = downPointTmp.element.x + offsetX
                                        element.y = downPointTmp.element.y + offsetY

                                        adjustPoint(state, outBitmap, element)

                                        if (state.type == CropImageType.Rect) {
                                            corners.value[cornerLeftBottom].y = element.y

                                            corners.value[cornerRightTop].x = element.x

                                            adjustPoint(state, outBitmap, corners.value[cornerLeftBottom])

                                            adjustPoint(state, outBitmap, corners.value[cornerRightTop])
                                        }

                                        centers.value[centerBottom].y =
                                            (corners.value[cornerLeftBottom].y + corners.value[cornerRightBottom].y) / 2

                                        centers.value[centerBottom].x =
                                            (corners.value[cornerLeftBottom].x + corners.value[cornerRightBottom].x) / 2

                                        centers.value[centerRight].y =
                                            (corners.value[cornerRightTop].y + corners.value[cornerRightBottom].y) / 2

                                        centers.value[centerRight].x =
                                            (corners.value[cornerRightTop].x + corners.value[cornerRightBottom].x) / 2
                                    }
                                    // Bottom-left case: in Rect mode bottom-right takes the new y
                                    // and top-left takes the new x. Then the bottom and left
                                    // centers are recomputed.
                                    cornerLeftBottom -> {
                                        element.x = downPointTmp.element.x + offsetX
                                        element.y = downPointTmp.element.y + offsetY

                                        adjustPoint(state, outBitmap, element)

                                        if (state.type == CropImageType.Rect) {
                                            corners.value[cornerRightBottom].y = element.y

                                            corners.value[cornerLeftTop].x = element.x

                                            adjustPoint(state, outBitmap, corners.value[cornerRightBottom])

                                            adjustPoint(state, outBitmap, corners.value[cornerLeftTop])
                                        }

                                        centers.value[centerBottom].y =
                                            (corners.value[cornerLeftBottom].y + corners.value[cornerRightBottom].y) / 2

                                        centers.value[centerBottom].x =
                                            (corners.value[cornerLeftBottom].x + corners.value[cornerRightBottom].x) / 2

                                        centers.value[centerLeft].y =
                                            (corners.value[cornerLeftTop].y + corners.value[cornerLeftBottom].y) / 2

                                        centers.value[centerLeft].x =
                                            (corners.value[cornerLeftTop].x + corners.value[cornerLeftBottom].x) / 2
                                    }
                                }
                            }
                            // One redraw per move event, and only when a handle was grabbed.
                            updater.value = updater.value + 1
                        }
                    } else {

                        val tmpList2 = corners.value.map { it.clone() }
                        val tmpCenterList2 = centers.value.map { it.clone() }

                        var disX =
                            offsetX

                        var disY =
                            offsetY

                        // Limits of the whole-area move, in the same scaled units as the corners.
                        val imageWidth = outBitmap.value.width * scale.value
                        val imageHeight = outBitmap.value.height * scale.value

                        // Left moves are limited by the left corners and right moves by the right
                        // corners, each checked against the down snapshot. For example, left
                        // corners at 30 and 10 with disX -50 give -30 after the first check and
                        // -10 after the second, so the leftmost corner stops at 0.
                        if (disX < 0) {
                            if (tmpList.element[cornerLeftTop].x + disX < 0) {
                                disX = 0f - tmpList.element[cornerLeftTop].x
                            }

                            if (tmpList.element[cornerLeftBottom].x + disX < 0) {
                                val tmpX1 = 0f - tmpList.element[cornerLeftBottom].x
                                if (disX < tmpX1)
                                    disX = tmpX1
                            }
                        } else if (disX > 0) {
                            if (tmpList.element[cornerRightTop].x + disX > imageWidth) {
                                disX = imageWidth - tmpList.element[cornerRightTop].x
                            }

                            if (tmpList.element[cornerRightBottom].x + disX > imageWidth) {
                                val tmpX1 = imageWidth - tmpList.element[cornerRightBottom].x
                                if (disX > tmpX1)
                                    disX = tmpX1
                            }
                        }


                        // Vertical limits work the same way: the top corners limit upward moves
                        // and the bottom corners limit downward ones.
                        if (disY < 0) {
                            if (tmpList.element[cornerLeftTop].y + disY < 0) {
                                disY = 0f - tmpList.element[cornerLeftTop].y
                            }

                            if (tmpList.element[cornerRightTop].y + disY < 0) {
                                val tmpY1 = 0f - tmpList.element[cornerRightTop].y
                                if (disY < tmpY1)
                                    disY = tmpY1
                            }
                        } else if (disY > 0) {
                            if (tmpList.element[cornerLeftBottom].y + disY > imageHeight) {
                                disY = imageHeight - tmpList.element[cornerLeftBottom].y
                            }

                            if (tmpList.element[cornerRightBottom].y + disY > imageHeight) {
                                val tmpY1 = imageHeight - tmpList.element[cornerRightBottom].y
                                if (disY > tmpY1)
                                    disY = tmpY1
                            }
                        }

                        // Every corner and center is set to its down position plus the clamped
                        // offset, so the shape keeps its form and repeated events do not add up.
                        corners.value.forEachIndexed { index, it ->
                            it.x = tmpList.element[index].x + disX
                            it.y = tmpList.element[index].y + disY
                        }

                        centers.value.forEachIndexed { index, it ->
                            it.x = tmpCenterList.element[index].x + disX
                            it.y = tmpCenterList.element[index].y + disY
                        }


                        updater.value = updater.value + 1
                    }
                }
            } else if (motionEvent.isUp) { //兼容for 上一个点是抬起了的
                // A release that arrives as a single-pointer event. It is handled only when the
                // first change was pressed before, so an up without an earlier press changes
                // nothing.
                val change = pointerInputChange.changes.firstOrNull()
                if (change != null && change.previousPressed) {
                    touched.element = null

                    // Marks the crop as edited before the final shape is stored.
                    state.hasChanged = true


                    if (state.type == CropImageType.Paint) {
                        state.cropPath.close()
                        updater.value = updater.value + 1
                    } else {
                        lastCorners.value = corners.value.map { it.clone() }.toMutableList()
                        lastCenters.value = centers.value.map { it.clone() }.toMutableList()
                    }
                    moveType = UI_MOVE_TYPE_NONE
                    pathHelp = null
                }
            }
        } else {//down

            // Every single-finger down sets changePaint before the setup for the current mode.
            changePaint.value = true

            if (state.type == CropImageType.Paint) {
                // A fresh PathHelp for each stroke, started at the touch point in bitmap pixel
                // units.
                pathHelp = PathHelp(2f)
                pathHelp?.onTouch(
                    tmpX / scale.value,
                    tmpY / scale.value,
                    MotionEvent.ACTION_DOWN
                )
            } else {
                // The previous gesture's saved shape stays empty until this gesture ends.
                lastCenters.value.clear()
                lastCorners.value.clear()

                // Snapshot of the corners that serves as the base for a whole-area move.
                tmpList.element = corners.value.map { it.clone() }

                // Entry i becomes the midpoint of corner i and corner i + 1, wrapping from 3 back
                // to 0. With corners (0,0) and (100,0), entry 0 is (50,0).
                tmpCenterList.element[0].x = (tmpList.element[0].x + tmpList.element[1].x) / 2
                tmpCenterList.element[0].y = (tmpList.element[0].y + tmpList.element[1].y) / 2
                tmpCenterList.element[1].x = (tmpList.element[1].x + tmpList.element[2].x) / 2
                tmpCenterList.element[1].y = (tmpList.element[1].y + tmpList.element[2].y) / 2
                tmpCenterList.element[2].x = (tmpList.element[2].x + tmpList.element[3].x) / 2
                tmpCenterList.element[2].y = (tmpList.element[2].y + tmpList.element[3].y) / 2
                tmpCenterList.element[3].x = (tmpList.element[3].x + tmpList.element[0].x) / 2
                tmpCenterList.element[3].y = (tmpList.element[3].y + tmpList.element[0].y) / 2

                // Hit-test state is reset at each down, so a miss leaves touched null and no
                // handle moves.
                touched.element = null
                isCenter.element = false
                isCorner.element = false
                lastPoint.x = tmpX
                lastPoint.y = tmpY

                // Each corner gets a hit box from Rect.makeFromCenter, built from its point and
                // 8.dp plus circleRadius. The loop has no break, so the last matching corner wins.
                corners.value.forEachIndexed { index, it ->
                    val rect = Rect.makeFromCenter(
                        it.x,
                        it.y,
                        8.dp.px + circleRadius
                    )

                    if (rect.contains(tmpX, tmpY)) {
                        XLog.dbg("touch corner: $index")

                        touched.element = it
                        downPointTmp.element.x = it.x
                        downPointTmp.element.y = it.y
                        isCorner.element = true
                        mTouchPointIndex.element = index
                    }
                }

                // Centers are tested after corners, with a box from centerWidth / 2. Where boxes
                // overlap, the center replaces the corner in touched and mTouchPointIndex.
                centers.value.forEachIndexed { index, it ->
                    val rect =
                        Rect.makeFromCenter(it.x, it.y, centerWidth / 2)

                    if (rect.contains(tmpX, tmpY)) {
                        XLog.dbg("touch center: $index")

                        touched.element = it
                        downPointTmp.element.x = it.x
                        downPointTmp.element.y = it.y
                        isCenter.element = true
                        mTouchPointIndex.element = index
                    }
                }

                //不在点区域内
                if (!isCorner.element && !isCenter.element
                    && cropPath.value.contains(
                        tmpX / scale.value,
                        tmpY / scale.value
                    )
                ) {
                    // Away from all handles but inside the crop path, the finger moves the whole
                    // area. The path is tested in bitmap pixel units, hence the division by scale.
                    XLog.dbg("touch for move")
                    moveType = UI_MOVE_TYPE_MOVE
                } else {
                    moveType = UI_MOVE_TYPE_NONE
                }
            }

            // A single-finger down ends any earlier two-finger state.
            downFlag = false
        }
    }
}

/**
 * Move modes for a single-finger drag: NONE drags the grabbed handle, if any, and MOVE shifts the
 * whole crop area.
 */
private const val UI_MOVE_TYPE_NONE = 0
private const val UI_MOVE_TYPE_MOVE = 1


/**
 * Clamps a point in place to the image, from 0 to the bitmap size times state.scale on each axis,
 * in the same scaled units as the corners; a null point is left alone. For example, width 400 at
 * scale 1.5 limits x to 0..600, so x 650 becomes 600.
 */
private fun adjustPoint(
    state: CropImage2State,
    bitmap: MutableState<ImageBitmap>,
    point: PointF?
) {
    point?.apply {
        if (point.x < 0) {
            point.x = 0f
        }

        val imageHeight = bitmap.value.height * state.scale
        val imageWidth = bitmap.value.width * state.scale

        if (point.y < 0) {
            point.y = 0f
        }

        val clipWidth = 0

        val clipHeight = 0

        if (point.x > imageWidth - clipWidth)
            point.x = imageWidth - clipWidth

        if (point.y > imageHeight - clipHeight)
            point.y = imageHeight - clipHeight
    }
}


/**
 * Reports whether a point lies within 0..viewWidth horizontally and within 0 to the bitmap height
 * times scale vertically, without changing it. Any coordinate outside gives false, and a null
 * point gives true.
 */
private fun checkPoint(
    bitmap: MutableState<ImageBitmap>,
    scale: State<Float>,
    viewWidth: MutableState<Float>,
    point: PointF?
): Boolean {
    point?.apply {
        if (point.x < 0) {
            return false
        }

        val imageHeight = bitmap.value.height * scale.value
        val imageWidth = viewWidth.value

        if (point.y < 0) {
            return false
        }

        val clipWidth = 0

        val clipHeight = 0

        if (point.x > imageWidth - clipWidth)
            return false

        if (point.y > imageHeight - clipHeight)
            return false

    }

    return true
}

/**
 * Maps a point through a Matrix built from the negated transform offset and the transform scale,
 * using the map extension, and returns the point after mapping.
 */
private fun toImageOffset(
    transform: MutableState<ViewTransformation>,
    x: Float, y: Float
): PointF {
    val matrix = Matrix()

    matrix.translate(-transform.value.x, -transform.value.y)

    matrix.scale(transform.value.scale, transform.value.scale)

    val point = PointF(x, y)

    matrix.map(point)

    return point
}

/**
 * Image-to-view mapping, the inverse of toImageX: with scale 2 and offset 50, image x 100 becomes
 * view x 150.
 */
private fun toScreenX(transform: MutableState<ViewTransformation>, x: Float): Float {
    return transform.value.scale * x - transform.value.x
}

/**
 * Same image-to-view mapping for the y axis.
 */
private fun toScreenY(transform: MutableState<ViewTransformation>, y: Float): Float {
    return transform.value.scale * y - transform.value.y
}

/**
 * View-to-image mapping that undoes the offset, then the scale. The handler uses it for every
 * touch, and zoom uses it for the pinch focus.
 */
private fun toImageX(transform: MutableState<ViewTransformation>, x: Float): Float {
    return (x + transform.value.x) / transform.value.scale
}

private fun toImageY(transform: MutableState<ViewTransformation>, y: Float): Float {
    return (y + transform.value.y) / transform.value.scale
}


/**
 * Pinch zoom around the fingers' centre. On a down it records the current scale and marks the span
 * unmeasured. On the first two-finger event it stores the span and the focus in image coordinates.
 * After that it sets the scale to the starting scale times the current span over the first span,
 * and picks the offset that keeps the focus under the fingers' current average position.
 */
private fun zoom(
    beginScale: Ref.FloatRef,
    span: Ref.FloatRef,
    focusX: Ref.FloatRef,
    focusY: Ref.FloatRef,
    transform: MutableState<ViewTransformation>,
    updater: MutableState<Int>,
    motionEvent: MotionEvent
) {
    // A new down starts a fresh pinch; span -1 tells the next two-finger event to measure instead
    // of scaling.
    if (motionEvent.isDown) {
        beginScale.element = transform.value.scale
        span.element = -1f
    }

    var validTouchCount = 0
    var xTotal = 0f
    var yTotal = 0f

    // Only touches still in contact count toward the average, so a finger being lifted does not
    // pull the focus.
    motionEvent.touchEvents.forEach {
        if (it.type != PointerEventType.Exit && it.type != PointerEventType.Release) {
            validTouchCount++
            val position = it.position
            xTotal += position.x
            yTotal += position.y
        }
    }

    // Needs two live touches. The span itself is taken from the first two entries of touchEvents.
    if (validTouchCount > 1) {
        val offset0 = motionEvent.touchEvents.getOrNull(0)?.position ?: return
        val offset1 = motionEvent.touchEvents.getOrNull(1)?.position ?: return

        val dx = offset0.x - offset1.x
        val dy = offset0.y - offset1.y
        val spanX = dx
        val spanY = dy
        val newSpan = sqrt((spanX * spanX + spanY * spanY).toDouble()).toFloat()

        //缩放手势
        val left = validTouchCount.toFloat()

        val avgX = xTotal / left
        val avgY = yTotal / left

        // First measured frame: nothing is scaled yet, and only the reference span and focus are
        // stored.
        if (span.element < 0f) { // first touch
            span.element = newSpan
            focusX.element = toImageX(transform, avgX)
            focusY.element = toImageY(transform, avgY)
        } else {

            // For example, fingers moving from 200 px apart to 300 px give 1.5, so a starting
            // scale of 2 becomes 3. The factor never drops below 0.001, so a near-zero span cannot
            // collapse the scale.
            var scaleFactor = newSpan / span.element

            if (scaleFactor < 1e-3) scaleFactor = 1e-3f

            val scalet = beginScale.element * scaleFactor

            val newScale = scalet

            // Offset solved from toImageX: (avgX + x) / newScale must equal focusX, so x = focusX
            // * newScale - avgX. Focus 100, scale 2 and average 150 give 50.
            val xxxx = focusX.element * newScale - avgX
            val yyyy = focusY.element * newScale - avgY


            // Replaces the whole transform value, and the updater bump requests a redraw.
            transform.value = ViewTransformation(newScale, xxxx, yyyy)

            updater.value = updater.value + 1
        }
    }
}
