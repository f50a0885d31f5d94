/*
 * Carries the crop view's state, geometry constants and shared MutableState holders into a
 * PointerInputEventHandler. Its invoke opens an event scope on the given PointerInputScope and
 * runs cropImagePointerEvents inside it, so invoke suspends for as long as that function does.
 * Scale, width and height are passed as MutableState, so that function can write them back to the
 * caller.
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
 * Neighbouring Int and Float parameters can be swapped without a compile error, so keep the order
 * matched where this is constructed.
 */
class CropImagePointerInputHandler(
    private val state: CropImageState,
    private val cornerLeftTop: Int,
    private val cornerLeftBottom: Int,
    private val cornerRightTop: Int,
    private val cornerRightBottom: Int,
    private val corners: MutableState<List<PointF>>,
    private val changePaint : MutableState<Boolean>,
    private val scale : MutableState<Float>,
    private val lastCenters: MutableState<List<PointF>>,
    private val lastCorners: MutableState<List<PointF>>,
    private val circleRadius: Float,
    private val centers: MutableState<List<PointF>>,
    private val centerWidth: Float,
    private val cropPath: State<Path>,
    private val updater: MutableState<Int>,
    private val width : MutableState<Float>,
    private val height : MutableState<Float>,
    private val centerTop: Int,
    private val centerBottom: Int,
    private val centerHeight: Float,
    private val centerLeft: Int,
    private val centerRight: Int,
    private val bitmap: ImageBitmap,
) : PointerInputEventHandler {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            // This is a positional call, so the order must equal cropImagePointerEvents'
            // parameters, with bitmap last here.
            cropImagePointerEvents(
                state,
                cornerLeftTop,
                cornerLeftBottom,
                cornerRightTop,
                cornerRightBottom,
                corners,
                changePaint,
                scale,
                lastCenters,
                lastCorners,
                circleRadius,
                centers,
                centerWidth,
                cropPath,
                updater,
                width,
                height,
                centerTop,
                centerBottom,
                centerHeight,
                centerLeft,
                centerRight,
                bitmap
            )
        }
    }
}
