/*
 * Adapts crop-handle dragging to Compose pointer input by opening an event scope and passing all
 * captured crop geometry, shared mutable state and sizing values to handleCropPointerEvents. The
 * class holds no logic of its own; it only captures these values so the handler can be supplied as
 * a PointerInputEventHandler.
 */
package com.dalneren.utils.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.dalneren.utils.PointF

/**
 * Pointer input handler for dragging the crop handles.
 */
private class CropPointerInputHandler(
    private val state: CropImage2State,
    private val cornerLeftTop: Int,
    private val cornerLeftBottom: Int,
    private val cornerRightTop: Int,
    private val cornerRightBottom: Int,
    private val corners: MutableState<List<PointF>>,
    private val transform: MutableState<ViewTransformation>,
    private val updater: MutableState<Int>,
    private val lastCorners: MutableState<MutableList<PointF>>,
    private val centers: MutableState<List<PointF>>,
    private val lastCenters: MutableState<MutableList<PointF>>,
    private val changePaint: MutableState<Boolean>,
    private val scale: State<Float>,
    private val circleRadius: Float,
    private val centerWidth: Float,
    private val cropPath: State<Path>,
    private val outBitmap: MutableState<ImageBitmap>,
    private val centerTop: Int,
    private val centerBottom: Int,
    private val centerHeight: Float,
    private val centerLeft: Int,
    private val centerRight: Int,
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        // Event handling runs inside this block, and the pointer scope ends when
        // handleCropPointerEvents returns.
        awaitPointerEventScope {
            // Argument order must match the parameters of handleCropPointerEvents: the corner and
            // center indices are same-typed Ints and the sizes are same-typed Floats, so swapping
            // two of them would still compile but would mix up the handles.
            handleCropPointerEvents(
                state,
                cornerLeftTop, cornerLeftBottom, cornerRightTop, cornerRightBottom,
                corners, transform, updater, lastCorners,
                centers, lastCenters, changePaint,
                scale, circleRadius, centerWidth,
                cropPath, outBitmap,
                centerTop, centerBottom, centerHeight, centerLeft, centerRight
            )
        }
    }
}
