package com.dalneren.utils.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import com.dalneren.utils.PointF

/** A MutableState that reads and writes through the given accessors (a composable's local vars). */
private class AccessorState<T>(private val get: () -> T, private val set: (T) -> Unit) : MutableState<T> {
    /**
     * Every read and write goes straight through the accessors, and nothing is cached here.
     */
    override var value: T
        get() = get()
        set(value) = set(value)

    override fun component1(): T = value
    /**
     * component2 returns the setter, so destructuring gives value and setter, as with
     * mutableStateOf.
     */
    override fun component2(): (T) -> Unit = set
}

/**
 * The crop view's touch handling (corner and edge handles, moving, zooming, free painting) in the
 * form CropImage2 calls it: the view's state read and written through accessors. The edge handles
 * are [pointRectWidth] long both ways; the centers are, in order, top, right, bottom, left. The
 * handler hits points within their own radius and handle size, so [touchRange] is not read.
 */
suspend fun PointerInputScope.dragGestures(
    state: CropImage2State,
    bitmap: ImageBitmap,
    leftTop: Int,
    leftBottom: Int,
    rightTop: Int,
    rightBottom: Int,
    corners: () -> List<PointF>,
    centers: () -> List<PointF>,
    transform: () -> ViewTransformation,
    setTransform: (ViewTransformation) -> Unit,
    invalidate: () -> Unit,
    setLastCorners: (MutableList<PointF>) -> Unit,
    setLastCenters: (MutableList<PointF>) -> Unit,
    onPaintChanged: () -> Unit,
    scale: () -> Float,
    pointRadius: Float,
    pointRectWidth: Float,
    cropPath: () -> Path,
    touchRange: Float,
) {
    // Local lists that the lastCorners and lastCenters states below read back for as long as the
    // handler runs; writes refill them and are also passed to the caller.
    val lastCorners = mutableListOf<PointF>()
    val lastCenters = mutableListOf<PointF>()
    awaitPointerEventScope {
        // Read-only inputs (corners, centers, scale, cropPath) get setters that drop writes; the
        // update counter always reads 0 and a write only calls invalidate; changePaint reads false
        // and calls onPaintChanged when set true. The last five arguments are the centre indexes
        // for top, bottom and left and right (0, 2, 3, 1, in the order top, right, bottom, left)
        // and the edge handle height, equal to pointRectWidth.
        handleCropPointerEvents(
            state, leftTop, leftBottom, rightTop, rightBottom,
            AccessorState(corners) {},
            AccessorState(transform, setTransform),
            AccessorState({ 0 }) { invalidate() },
            AccessorState({ lastCorners }) { lastCorners.clear(); lastCorners.addAll(it); setLastCorners(it) },
            AccessorState(centers) {},
            AccessorState({ lastCenters }) { lastCenters.clear(); lastCenters.addAll(it); setLastCenters(it) },
            AccessorState({ false }) { if (it) onPaintChanged() },
            AccessorState(scale) {},
            pointRadius,
            pointRectWidth,
            AccessorState(cropPath) {},
            mutableStateOf(bitmap),
            0, 2, pointRectWidth, 3, 1,
        )
    }
}

/** [handleCropPointerEvents] in the argument form CropImage2PointerInputHandler passes. */
suspend fun AwaitPointerEventScope.cropImage2PointerEvents(
    state: CropImage2State,
    bitmap: ImageBitmap,
    cornerLeftTop: Int,
    cornerLeftBottom: Int,
    cornerRightTop: Int,
    cornerRightBottom: Int,
    corners: MutableState<List<PointF>>,
    transform: MutableState<ViewTransformation>,
    updater: MutableState<Int>,
    lastCorners: MutableState<List<PointF>>,
    centers: MutableState<List<PointF>>,
    lastCenters: MutableState<List<PointF>>,
    changePaint: MutableState<Boolean>,
    scale: State<Float>,
    circleRadius: Float,
    centerWidth: Float,
    cropPath: State<Path>,
    centerTop: Int,
    centerBottom: Int,
    centerHeight: Float,
    centerLeft: Int,
    centerRight: Int,
) = handleCropPointerEvents(
    state, cornerLeftTop, cornerLeftBottom, cornerRightTop, cornerRightBottom,
    corners, transform, updater,
    AccessorState({ lastCorners.value.toMutableList() }) { lastCorners.value = it },
    centers,
    AccessorState({ lastCenters.value.toMutableList() }) { lastCenters.value = it },
    changePaint, scale, circleRadius, centerWidth, cropPath, mutableStateOf(bitmap),
    centerTop, centerBottom, centerHeight, centerLeft, centerRight,
)
