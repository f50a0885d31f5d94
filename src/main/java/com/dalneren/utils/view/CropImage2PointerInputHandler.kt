/*
 * Bundles everything the crop view's pointer loop needs into one PointerInputEventHandler, so the
 * gesture code runs inside a pointer-input scope. When invoked, it opens an event scope and passes
 * every constructor value, unchanged and in the same order, to cropImage2PointerEvents. The
 * MutableState holders are shared with whoever created them, so writes made during gestures reach
 * any composition that reads them.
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
 * Several parameters share a type (four corner indices, four center indices, several Floats), so
 * swapped arguments here or in the call below still compile without error.
 */
class CropImage2PointerInputHandler(
    private val state: CropImage2State,
    private val bitmap: ImageBitmap,
    private val cornerLeftTop: Int,
    private val cornerLeftBottom: Int,
    private val cornerRightTop: Int,
    private val cornerRightBottom: Int,
    private val corners: MutableState<List<PointF>>,
    private val transform : MutableState<ViewTransformation>,
    private val updater: MutableState<Int>,

    private val lastCorners: MutableState<List<PointF>>,
    private val centers: MutableState<List<PointF>>,
    private val lastCenters: MutableState<List<PointF>>,
    private val changePaint: MutableState<Boolean>,
    private val scale : State<Float>,
    private val circleRadius: Float,
    private val centerWidth: Float,
    private val cropPath: State<Path>,
    private val centerTop: Int,
    private val centerBottom: Int,
    private val centerHeight: Float,
    private val centerLeft: Int,
    private val centerRight: Int,
    ) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // Arguments are positional and must follow that function's parameter order.
            cropImage2PointerEvents(
                state,
                bitmap,
                cornerLeftTop,
                cornerLeftBottom,
                cornerRightTop,
                cornerRightBottom,
                corners,
                transform,
                updater,
                lastCorners,
                centers,
                lastCenters,
                changePaint,
                scale,
                circleRadius,
                centerWidth,
                cropPath,
                centerTop,
                centerBottom,
                centerHeight,
                centerLeft,
                centerRight,
            )
        }
    }
}
