/*
 * Shows a bitmap scaled to fit its box and lets the user mark a crop region on it, either as a
 * four-point outline (rectangle or polygon, optionally drawn with rounded corners) or as a
 * freehand path, then reports the result through onCrop. Corner and edge-midpoint handles live in
 * local state in view coordinates (bitmap pixels times the fit scale) and are mirrored into
 * CropImage2State after each edit, while the canvas turns the drawn outline back into
 * state.cropPath in bitmap pixels on every draw. A counter, updater, is bumped after each change
 * and read in the draw block so the canvas repaints. Rotation and correction replace outBitmap,
 * whose effect recomputes the fit scale and may reset the points; the tool row switches modes and
 * builds the masked output on confirm.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import com.dalneren.utils.PointF
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.addRoundPath
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.drawCircle
import com.dalneren.utils.canvas.lineTo
import com.dalneren.utils.canvas.moveTo
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.createBitmap
import com.dalneren.utils.drawBitmap
import com.dalneren.utils.isRecycled
import com.dalneren.utils.isZero
import com.dalneren.utils.matchEqual
import com.dalneren.utils.painter
import com.dalneren.utils.storage.fileExists
import androidx.compose.ui.platform.testTag
import com.dalneren.utils.string
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.crop_cancel
import com.dalneren.utils.utils.generated.resources.crop_confirm
import com.dalneren.utils.utils.generated.resources.crop_paint
import com.dalneren.utils.utils.generated.resources.crop_polygon
import com.dalneren.utils.utils.generated.resources.crop_rect
import com.dalneren.utils.utils.generated.resources.crop_round
import com.dalneren.utils.utils.generated.resources.image_correction
import com.dalneren.utils.utils.generated.resources.rotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Takes the source bitmap and a CropImage2State holding the shared crop data (type, corner style,
 * scale, corners, centers, rotation, cropPath), which this function fills in, including its
 * resetPoints and updateCorners callbacks. onCrop is called only from the tool row: cancel passes
 * null, three false flags and an empty list; confirm passes the unchanged outBitmap, null or the
 * masked crop, together with the corners converted back to bitmap pixels.
 */
@Composable
fun CropImageView(
    bitmap: ImageBitmap,
    modifier: Modifier = Modifier,
    showCropTools: Boolean = true,
    showConfirm: Boolean = false,
    showCorrection: Boolean = false,
    correctionFunction: (bitmap: ImageBitmap, corners: List<PointF>) -> String = { _, _ -> "" },
    state: CropImage2State,
    onCrop: (bitmap: ImageBitmap?, round: Boolean, changeRound: Boolean, changeWhole: Boolean, cropPos: List<PointF>) -> Unit,
) {

    // Pixel size of the inner box; with the outBitmap size it gives the fit scale min(width /
    // bitmap width, height / bitmap height). Both stay 0 until the first layout, so a scale
    // computed earlier is 0, which resetPoints ignores.
    var width by remember { mutableStateOf(0f) }
    var height by remember { mutableStateOf(0f) }
    // Redraw counter: the canvas reads it in its draw block, so every edit that bumps it repaints
    // the outline, handles and points.
    var updater by remember { mutableStateOf(0) }
    val pxLine = 1.5.dp.px
    val pxEdge = 6.dp.px
    // Handle length on the edges; with pxTouch added it is also the hit radius used when a drag
    // starts.
    val pxHandle = 30.dp.px
    val pxTouch = 8.dp.px

    // Bounds of outBitmap in bitmap pixels; its corners and centers, scaled by the fit scale, give
    // the full-image outline used on reset, on switching to Rect mode and in the unchanged-crop
    // check on confirm.
    var rect by remember { mutableStateOf(bitmap.rect()) }
    var outBitmap by remember { mutableStateOf(bitmap) }
    // Set only when a correction result replaces outBitmap, so confirm will not treat the crop as
    // unchanged; it is separate from state.hasChanged, which drags set and resetPoints clears.
    var hasChanged by remember { mutableStateOf(false) }
    // Four points in view coordinates, ordered so that centers[i] is the midpoint of corners[i]
    // and corners[(i + 1) % 4].
    var corners by remember { mutableStateOf(state.corners) }
    val task_scope = rememberCoroutineScope()
    // Serialises rotations so each one starts from the bitmap the previous one produced.
    val rotateMutex = remember { Mutex() }
    var centers by remember { mutableStateOf(state.centers) }
    // Corner style as it was when the view first ran; confirm compares state.corner with it to
    // report changeRound.
    var roundBackup by remember { mutableStateOf(CropImageCorner.Round) }
    LaunchedEffect(Unit) {
        // 初始化时更新roundBackup
        roundBackup = state.corner
    }
    // Corner dots are hidden while the corner style toggles and shown again only after the last
    // toggle, whose time lastToggleTime records.
    var showPoints by remember { mutableStateOf(true) }
    var lastToggleTime by remember { mutableStateOf(0L) }
    // Bounds of the bitmap last handled by the outBitmap effect, so a bitmap of another size
    // forces a reset of the points.
    var bitmapRect by remember { mutableStateOf(bitmap.rect()) }
    // Last non-paint type chosen with the polygon button; leaving Paint mode returns to it.
    var typeBackup by remember { mutableStateOf(state.type) }
    // Fit factor from bitmap pixels to view coordinates, mirroring state.scale so helpers and
    // gestures use the value last stored there.
    val scale by remember { derivedStateOf { state.scale } }
    val cropPath by remember { derivedStateOf { state.cropPath } }
    // Becomes true once a stroke starts in Paint mode; confirm without it reports no bitmap.
    var isPainted by remember { mutableStateOf(false) }
    // Pixel size of the outer padded box that resetTransform centers the image in.
    var containerWidth by remember { mutableStateOf(0f) }
    var containerHeight by remember { mutableStateOf(0f) }
    // View zoom and pan applied on top of the fit scale: the canvas draws a point p at p * scale -
    // x, so a touch maps back through (touch + x) / scale.
    var transform by remember { mutableStateOf(ViewTransformation(1f, 0f, 0f)) }
    // Progress from 0 to 1 of the animated move between point sets, driven by animationPoints.
    var pointsAnimation = remember { Animatable(0f) }

    // 多边形模式下保存的顶点和边中点，切回多边形时恢复
    var polygonCorners by remember { mutableStateOf(mutableListOf<PointF>()) }
    var polygonCenters by remember { mutableStateOf(mutableListOf<PointF>()) }
    // Start and end point sets for that animation; the effect below reads indexes 0 to 3 of each,
    // so all four lists must hold four points whenever the progress is above 0.
    var fromCorners by remember { mutableStateOf(mutableListOf<PointF>()) }
    var fromCenters by remember { mutableStateOf(mutableListOf<PointF>()) }
    var targetCorners by remember { mutableStateOf(mutableListOf<PointF>()) }
    var targetCenters by remember { mutableStateOf(mutableListOf<PointF>()) }

    // Keyed on the animated value, so it runs again for each new frame value and moves every
    // corner and center linearly: a corner going from x 0 to x 100 at progress 0.25 gets x 25.
    // Progress 0 is skipped, so the snap back to 0 leaves the current points as they are.
    LaunchedEffect(pointsAnimation.value) {
        if (pointsAnimation.value > 0f) {
            val t = pointsAnimation.value
            val tmpPoint = mutableListOf<PointF>()
            val tmpCenter = mutableListOf<PointF>()
            for (i in 0..3) {
                val from = fromCorners[i]
                val to = targetCorners[i]
                val fromCenter = fromCenters[i]
                val toCenter = targetCenters[i]
                tmpPoint.add(PointF().apply {
                    x = from.x + (to.x - from.x) * t
                    y = from.y + (to.y - from.y) * t
                })
                tmpCenter.add(PointF().apply {
                    x = fromCenter.x + (toCenter.x - fromCenter.x) * t
                    y = fromCenter.y + (toCenter.y - fromCenter.y) * t
                })
            }
            centers = tmpCenter
            corners = tmpPoint
            // Mirrored into state so the confirm and correction code read the same positions the
            // canvas draws.
            state.corners = corners
            state.centers = centers
            updater += 1
        }
    }

    // Starts an animation from the current corners and centers; the first list is taken as the
    // target corners and the second as the target centers, matching how both call sites pass them.
    fun animationPoints(fromP: List<PointF>, targetP: List<PointF>) {
        fromCorners.clear()
        fromCorners.addAll(corners)
        fromCenters.clear()
        fromCenters.addAll(centers)
        targetCorners.clear()
        targetCorners.addAll(fromP)
        targetCenters.clear()
        targetCenters.addAll(targetP)
        task_scope.launch {
            // Restarting at 0 lets a new toggle begin from the points as they are now; the value
            // then eases up to 1 after a 20 ms wait.
            pointsAnimation.snapTo(0f)
            delay(20)
            pointsAnimation.animateTo(1f, getDefaultUITheme().animationSpecNoBounce)
        }
    }

    // 让缩放后的图片在容器中居中
    fun resetTransform() {
        // Centers the image at 95 percent of its fitted size. For a 1000 pixel wide container and
        // a fitted width of 800, the drawn width is 760 and x is -(1000 - 760) / 2 = -120, so the
        // canvas shifts right by 120 and the image spans 120 to 880.
        val imageWidth = outBitmap.width
        val ratio = state.scale
        val rateRes = 0.95f

        transform = ViewTransformation(
            scale = rateRes,
            x = -(containerWidth - ratio * imageWidth * rateRes) / 2,
            y = -(containerHeight - ratio * outBitmap.height * rateRes) / 2,
        )

        updater += 1
    }

    // Takes corners in bitmap pixels, scales them to view coordinates with a freshly computed fit
    // scale and rebuilds the four edge midpoints in the given index order; state.updateCorners
    // passes 0, 1, 2, 3, so each center lies on the edge to the next corner, as the drag code
    // expects.
    fun updateCorners(
        topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int, c: List<PointF>
    ) {
        val scaleWidth = width / outBitmap.width
        val scaleHeight = height / outBitmap.height
        // Stored in state first so resetTransform, which reads state.scale, centers with the same
        // factor.
        val scale = minOf(scaleWidth, scaleHeight)
        state.scale = scale
        corners = ArrayList<PointF>(c.size).apply {
            c.forEach {
                it.clone().apply {
                    scale(scale)
                }.also { x -> add(x) }
            }
        }
        state.corners = corners
        XLog.dbg("updateCorners=$corners, scale=$scale")
        val newCenters = mutableListOf<PointF>().apply {
            add(PointF((corners[topLeft].x + corners[topRight].x) / 2, (corners[topLeft].y + corners[topRight].y) / 2))
            add(PointF((corners[topRight].x + corners[bottomRight].x) / 2, (corners[topRight].y + corners[bottomRight].y) / 2))
            add(PointF((corners[bottomRight].x + corners[bottomLeft].x) / 2, (corners[bottomRight].y + corners[bottomLeft].y) / 2))
            add(PointF((corners[bottomLeft].x + corners[topLeft].x) / 2, (corners[bottomLeft].y + corners[topLeft].y) / 2))
        }
        state.centers = newCenters
        centers = newCenters
        resetTransform()
        updater += 1
    }

    // Puts the outline back on the full image at the given fit scale and clears state.hasChanged.
    fun resetPoints(scale: Float) {
        // A zero scale, as before layout when width is 0, would collapse every point onto the
        // origin, so it is ignored.
        if (scale.isZero()) return
        corners = rect.corners
        corners.forEach { it.scale(scale) }
        centers = rect.centers
        centers.forEach { it.scale(scale) }
        state.corners = corners
        state.centers = centers
        resetTransform()
        updater += 1
        state.hasChanged = false
    }

    fun reset() {
        resetPoints(scale)
    }
    // Reassigned on each composition so callers holding the state reach the current closures;
    // updateCorners expects points in bitmap pixels.
    state.resetPoints = ::reset
    state.updateCorners = { corner -> updateCorners(0, 1, 2, 3, corner) }

    // A new bitmap from the caller replaces the shown one and so runs the effect below.
    LaunchedEffect(bitmap) {
        outBitmap = bitmap
    }

    // Runs for every new shown bitmap, whether from the caller, a rotation or a correction. Points
    // are reset only when the fit scale or the bitmap bounds differ from before; a bitmap of the
    // same size keeps the current outline.
    LaunchedEffect(outBitmap) {
        rect = outBitmap.rect()
        val oldScale = scale
        val newScale = minOf(width / outBitmap.width, height / outBitmap.height)
        val newRect = outBitmap.rect()
        val rectChanged = !newRect.matchEqual(bitmapRect)
        XLog.dbg("oldScale: $oldScale, newScale: $newScale, $rectChanged")

        if (!Utils.isFloatEqual(oldScale, newScale) || !newRect.matchEqual(bitmapRect)) {
            state.scale = newScale
            resetPoints(newScale)
        }
        bitmapRect = newRect
        resetTransform()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Outer box takes the remaining column height; its size feeds resetTransform.
        Box(
            modifier = Modifier
            .padding(getDefaultUITheme().edgePadding)
            .weight(1f)
            .onSizeChanged { size ->
                containerWidth = size.width.toFloat()
                containerHeight = size.height.toFloat()
                resetTransform()
            }
            , contentAlignment = Alignment.Center
        ) {
            // Inner box handles drag gestures and measures the area the bitmap is fitted into.
            Box(
                modifier = Modifier.fillMaxSize()
                    .pointerInput(Unit) {
                        // 当前拖动的顶点或边中点下标
                        var dragCorner = -1
                        var dragCenter = -1
                        detectDragGestures(
                            onDragStart = { offset ->
                                // 触点换算到画布坐标
                                val touch = PointF(
                                    (offset.x + transform.x) / transform.scale,
                                    (offset.y + transform.y) / transform.scale
                                )
                                if (state.type == CropImageType.Paint) {
                                    // A new stroke replaces any earlier path; dividing by the fit
                                    // scale keeps the path in bitmap pixels.
                                    cropPath.reset()
                                    cropPath.moveTo(touch.x / scale, touch.y / scale)
                                    isPainted = true
                                } else {
                                    // Corners are tested before centers, so where a corner and a
                                    // midpoint both lie within the radius the corner wins; with no
                                    // hit both indexes stay -1 and the drag moves nothing.
                                    val touchRadius = pxHandle + pxTouch
                                    dragCorner = corners.indices.firstOrNull {
                                        Utils.pointDistance(corners[it], touch) < touchRadius
                                    } ?: -1
                                    dragCenter = if (dragCorner >= 0) -1 else centers.indices.firstOrNull {
                                        Utils.pointDistance(centers[it], touch) < touchRadius
                                    } ?: -1
                                }
                                updater += 1
                            },
                            onDragEnd = {
                                dragCorner = -1
                                dragCenter = -1
                            },
                            onDrag = { change, dragAmount ->
                                change.consume()
                                if (state.type == CropImageType.Paint) {
                                    // Each move point goes through the same two conversions as the
                                    // start point: view transform first, then fit scale.
                                    cropPath.lineTo(
                                        (change.position.x + transform.x) / transform.scale / scale,
                                        (change.position.y + transform.y) / transform.scale / scale
                                    )
                                    updater += 1
                                } else if (dragCorner >= 0 || dragCenter >= 0) {
                                    // The drag step is divided by the view zoom only, because
                                    // corners are stored in fitted view coordinates.
                                    val dx = dragAmount.x / transform.scale
                                    val dy = dragAmount.y / transform.scale
                                    // Points are copied so the lists already stored in state are
                                    // not changed in place.
                                    val movedCorners = corners.map { it.clone() }
                                    if (dragCorner >= 0) {
                                        movedCorners[dragCorner].apply {
                                            x += dx
                                            y += dy
                                        }
                                    } else {
                                        // 拖动边中点时同时移动这条边的两个顶点
                                        listOf(dragCenter, (dragCenter + 1) % movedCorners.size).forEach { i ->
                                            movedCorners[i].apply {
                                                x += dx
                                                y += dy
                                            }
                                        }
                                    }
                                    // Midpoints are rebuilt from the moved corners with the same
                                    // wrap-around; dragging center 3 moves corners 3 and 0, after
                                    // which centers 2, 3 and 0 change.
                                    val movedCenters = movedCorners.indices.map { i ->
                                        val next = movedCorners[(i + 1) % movedCorners.size]
                                        PointF((movedCorners[i].x + next.x) / 2, (movedCorners[i].y + next.y) / 2)
                                    }
                                    // Only Polygon mode saves its outline, so switching back from
                                    // Rect can restore it.
                                    if (state.type == CropImageType.Polygon) {
                                        polygonCorners = movedCorners.map { it.clone() }.toMutableList()
                                        polygonCenters = movedCenters.map { it.clone() }.toMutableList()
                                    }
                                    corners = movedCorners
                                    centers = movedCenters
                                    state.corners = corners
                                    state.centers = centers
                                    // Marks the outline as edited; resetPoints clears this again.
                                    state.hasChanged = true
                                    updater += 1
                                }
                            }
                        )
                    }
                    .onSizeChanged { size ->
                        width = size.width.toFloat()
                        // When a new box size alters the fit scale, the points return to the full
                        // image at the new scale, discarding any edits.
                        height = size.height.toFloat()
                        val oldScale = scale
                        val newScale = minOf(width / outBitmap.width, height / outBitmap.height)
                        if (!Utils.isFloatEqual(oldScale, newScale)) {
                            XLog.dbg("size change: oldScale: $oldScale, newScale: $newScale")
                            state.scale = newScale
                            resetPoints(newScale)
                        }
                    }, contentAlignment = Alignment.TopStart
            ) {
                // Sized to the fitted bitmap, converted from pixels to dp.
                Canvas(
                    modifier = modifier.width(
                        (state.scale * outBitmap.width).px2dp
                    ).height(
                        (state.scale * outBitmap.height).px2dp
                    )
                ) {
                    var lineWidth = 2.dp.px

                    // Stroke paint for the freehand path, using lineWidth.
                    fun getPaint(): Paint = Paint().apply {
                        color = color
                        style = PaintingStyle.Stroke
                        strokeWidth = lineWidth
                        strokeCap = StrokeCap.Round
                        strokeJoin = StrokeJoin.Round
                        style = PaintingStyle.Stroke
                    }

                    val canvas = drawContext.canvas
                    // Read only to subscribe the draw block to updater, so each increment redraws.
                    updater
                    // Translate then scale, the inverse of the touch conversion in the drag
                    // handlers.
                    canvas.translate(-transform.x, -transform.y)
                    canvas.scale(transform.scale, transform.scale)

                    // Paint mode draws under the extra fit scale because the freehand path is kept
                    // in bitmap pixels.
                    if (state.type == CropImageType.Paint) {
                        canvas.save()
                        canvas.scale(scale, scale)
                        if (!outBitmap.isRecycled) {
                            canvas.drawBitmap(outBitmap)
                        }
                        val paint = getPaint()
                        canvas.drawPath(state.cropPath, paint)
                        canvas.restore()
                    } else if (width > 1f && corners.isNotEmpty() && centers.isNotEmpty()) {
                        // Outline mode waits for a measured width and filled point lists; only the
                        // bitmap is drawn under the fit scale, while the outline is drawn directly
                        // in view coordinates.
                        canvas.save()
                        canvas.scale(scale, scale)
                        if (!outBitmap.isRecycled) {
                            canvas.drawBitmap(outBitmap)
                        }
                        canvas.restore()

                        val paint = Paint()
                        paint.color = getDefaultUITheme().primaryColor
                        paint.style = PaintingStyle.Stroke
                        paint.strokeWidth = lineWidth
                        val path = Path()
                        if (corners.isNotEmpty() && centers.isNotEmpty()) {
                            // Round style hands the four corners and a radius of 28 times the fit
                            // scale to addRoundPath.
                            if (state.corner == CropImageCorner.Round) {
                                path.addRoundPath(corners, scale * 28f)
                            } else {
                                // Otherwise the path visits each corner and then its edge midpoint
                                // (corner 0, center 0, corner 1 and so on) and closes back to
                                // corner 0; as the centers are midpoints, this traces the same
                                // four straight edges.
                                for (i in 0 until 4) {
                                    if (i == 0) {
                                        path.moveTo(corners[i])
                                    } else {
                                        path.lineTo(corners[i])
                                    }
                                    path.lineTo(centers[i])
                                }
                                path.close()
                            }
                        }
                        canvas.drawPath(path, paint)

                        // 裁剪路径保存为原图坐标
                        cropPath.reset()
                        val matrix = Matrix()
                        // Dividing by the fit scale turns the outline back into bitmap pixels:
                        // with scale 0.5, a corner at view x 200 becomes x 400. cropPath is thus
                        // rebuilt on every outline draw, and confirm uses the last one drawn.
                        matrix.postScale(1f / scale, 1f / scale)
                        val scaledPath = path.transformPath(matrix)
                        cropPath.addPath(scaledPath)

                        // Each corner is a filled dot in the text color ringed with the primary
                        // color, skipped while the corner style toggles.
                        if (showPoints) {
                            for (corner in corners) {
                                val x = corner.x
                                val y = corner.y
                                paint.style = PaintingStyle.Fill
                                paint.color = getDefaultUITheme().textColor
                                canvas.drawCircle(x, y, pxEdge, paint)
                                paint.color = getDefaultUITheme().primaryColor
                                paint.style = PaintingStyle.Stroke
                                canvas.drawCircle(x, y, pxEdge, paint)
                            }
                        }

                        // The handle segment is pxHandle minus twice pxEdge long, before its round
                        // caps are added.
                        val handleWidth = pxEdge * 1f
                        paint.strokeCap = StrokeCap.Round
                        val handleLength = pxHandle - 2 * handleWidth

                        // 在边的中间画拖动手柄
                        fun drawHandle(from: Int, to: Int) {
                            val distance = Utils.pointDistance(corners[from], corners[to])
                            val dx = corners[to].x - corners[from].x
                            val dy = corners[to].y - corners[from].y
                            // half is half the handle length as a fraction of the edge. For an
                            // edge 200 long and a handle 40 long, half is 0.1, so the handle runs
                            // from t 0.4 to t 0.6, centered on the midpoint.
                            val half = handleLength / distance / 2f
                            val startT = 0.5f - half
                            val endT = half + 0.5f
                            val start = corners[from].clone().apply {
                                x += dx * startT
                                y += dy * startT
                            }
                            val end = corners[from].clone().apply {
                                x += dx * endT
                                y += dy * endT
                            }
                            // Drawn twice, first 1.4 times as wide in the primary color and then
                            // at full width in the text color, which leaves a colored rim around
                            // the handle.
                            paint.strokeWidth = handleWidth
                            paint.color = getDefaultUITheme().primaryColor
                            paint.strokeWidth = 1.4f * handleWidth
                            canvas.drawLine(start.offset, end.offset, paint)
                            paint.color = getDefaultUITheme().textColor
                            paint.strokeWidth = handleWidth * 1f
                            canvas.drawLine(start.offset, end.offset, paint)
                        }

                        // One handle per edge; the order of the two indexes does not change the
                        // result because each segment is symmetric about the edge midpoint.
                        drawHandle(0, 1)
                        drawHandle(1, 2)
                        drawHandle(3, 2)
                        drawHandle(0, 3)
                    }
                }
            }
        }

        // Tool row: correction, rotate, corner style, polygon, paint, cancel and confirm.
        if (showCropTools) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    modifier = Modifier.padding(
                        vertical = getDefaultUITheme().padding * 2
                    )
                        .padding(
                            bottom = getDefaultUITheme().iconSize
                        ),
                    horizontalArrangement = Arrangement.spacedBy(getDefaultUITheme().padding * 1f),
                    verticalAlignment = Alignment.Top,
                ) {
                    // 纠偏按钮
                    if (showCorrection) {
                        // Remembered inside the button, so correction can be started once while
                        // the button stays shown.
                        var isCorrected by remember { mutableStateOf(false) }
                        LittleLineTextButton(
                            string(Res.string.image_correction),
                            modifier = Modifier
                                .padding(end = 2f.dp)
                                .clickable {
                                    if (isCorrected) return@clickable
                                    isCorrected = true
                                    Utils.runInNewThread {
                                        val adjustedPoints = mutableListOf<PointF>()
                                        // Corners are converted back to bitmap pixels before they
                                        // are passed on together with the bitmap currently shown,
                                        // outBitmap.
                                        state.corners.forEach {
                                            adjustedPoints.add(it.clone().apply {
                                                scale(1f / scale)
                                            })
                                        }
                                        EventAnalysis.getInstance()?.sendEvent("imageCorrection")
                                        val resPath = correctionFunction(outBitmap, adjustedPoints)
                                        // The result of correctionFunction is treated as a file
                                        // path; when the file exists and decodes, the bitmap
                                        // becomes outBitmap, which runs the outBitmap effect and
                                        // may reset the points, and hasChanged keeps confirm from
                                        // treating the crop as unchanged.
                                        if (fileExists(resPath)) {
                                            BitmapUtils.getBitmapFromFile(resPath)?.let { res ->
                                                outBitmap = res
                                                hasChanged = true
                                            }
                                        }
                                    }
                                }
                        )
                    }
                    // Rotation advances state.rotate through 0, 90, 180 and 270 before the bitmap
                    // work starts; each tap turns the current outBitmap by 90 on
                    // Dispatchers.Default, and for a non-square bitmap the swapped bounds make the
                    // outBitmap effect reset the points.
                    PureIcon(
                        painter = painter(Res.drawable.rotation), onClick = {
                            state.rotate = if (state.rotate + 90 == 360) 0 else state.rotate + 90
                            task_scope.launch {
                                rotateMutex.withLock {
                                    val rotatedBitmap = withContext(Dispatchers.Default) {
                                        BitmapUtils.rotateBitmap(outBitmap, 90)
                                    }
                                    outBitmap = rotatedBitmap
                                }
                            }
                        })
                    // The icon shows the style a tap switches to. Toggling hides the corner dots
                    // and records the time of this tap.
                    PureIcon(
                        painter = painter(
                            if (state.corner != CropImageCorner.Round) {
                                Res.drawable.crop_round
                            } else {
                                Res.drawable.crop_rect
                            }
                        ), modifier = Modifier.testTag("crop_round"), onClick = {
                            state.corner = if (CropImageCorner.Round == state.corner) {
                                CropImageCorner.Rect
                            } else {
                                CropImageCorner.Round
                            }
                            showPoints = false
                            val now = Utils.currentTime()
                            lastToggleTime = now
                            task_scope.launch {
                                // The dots come back only if lastToggleTime still holds this tap's
                                // time, that is, no newer toggle has happened.
                                delay(0)
                                // 只有最后一次切换才恢复顶点显示
                                if (lastToggleTime == now) {
                                    showPoints = true
                                    updater += 1
                                }
                            }
                        })
                    // Switches between Rect and Polygon, and from Paint goes to Polygon; the
                    // chosen type is stored in typeBackup for the paint button.
                    PureIcon(
                        painter = painter(Res.drawable.crop_polygon),
                        onClick = {
                            state.type =
                                if (CropImageType.Polygon == state.type) CropImageType.Rect else CropImageType.Polygon

                            if (state.type == CropImageType.Rect) {
                                // Going to Rect animates the points to the full-image outline in
                                // view coordinates.
                                val rectCorners = rect.corners
                                rectCorners.forEach { it.scale(scale) }
                                val rectCenters = rect.centers
                                rectCenters.forEach { it.scale(scale) }

                                animationPoints(
                                    fromP = rectCorners,
                                    targetP = rectCenters
                                )
                                updater += 1
                            } else if (polygonCenters.isNotEmpty() && polygonCorners.isNotEmpty()) {
                                // Going to Polygon animates to copies of the saved polygon; with
                                // none saved yet the points stay where they are.
                                val oldPoints =
                                    ArrayList<PointF>(polygonCorners.size).apply {
                                        polygonCorners.forEach {
                                            it.clone().also { x -> add(x) }
                                        }
                                    }.toMutableList()
                                val targetCenterPoints =
                                    ArrayList<PointF>(polygonCenters.size).apply {
                                        polygonCenters.forEach {
                                            it.clone().also { x -> add(x) }
                                        }
                                    }.toMutableList()
                                animationPoints(
                                    fromP = oldPoints,
                                    targetP = targetCenterPoints
                                )
                                updater += 1
                            }
                            typeBackup = state.type
                        },
                        tint = if (state.type == CropImageType.Polygon) getDefaultUITheme().primaryColor else getDefaultUITheme().iconColor
                    )
                    // Paint toggles on, or off back to typeBackup; the points are left as they
                    // are.
                    PureIcon(
                        painter = painter(Res.drawable.crop_paint),
                        onClick = {
                            if (state.type == CropImageType.Paint) {
                                state.type = typeBackup
                            } else {
                                state.type = CropImageType.Paint
                            }
                        },
                        tint = if (state.type == CropImageType.Paint) getDefaultUITheme().primaryColor else getDefaultUITheme().iconColor
                    )
                    // Cancel reports no bitmap, no flags and no points.
                    PureIcon(
                        painter = painter(Res.drawable.crop_cancel), onClick = {
                            onCrop(null, false, false, false, listOf())
                        }, tint = getDefaultUITheme().errorColor
                    )
                    // Confirm first converts the corners back to bitmap pixels by dividing by the
                    // fit scale.
                    PureIcon(
                        painter = painter(Res.drawable.crop_confirm), modifier = Modifier.testTag("crop_confirm"), onClick = {
                            val rectCorners = rect.corners
                            val adjustedPoints = mutableListOf<PointF>()
                            state.corners.forEach {
                                adjustedPoints.add(it.clone().apply {
                                    scale(1f / scale)
                                })
                            }
                            // 未纠偏、未旋转且顶点仍是整张图时视为未裁剪
                            var same = false
                            if (!hasChanged && state.rotate == 0) {
                                // Starts true and stays true only while every corner matches the
                                // scaled full-image rectangle within Utils.isFloatEqual; a
                                // corrected or rotated bitmap skips the check and counts as
                                // changed.
                                same = true
                                for (i in rectCorners.indices) {
                                    val expected = rectCorners[i].clone()
                                    expected.scale(scale)
                                    val current = corners[i]
                                    if (!Utils.isFloatEqual(expected.x, current.x) || !Utils.isFloatEqual(expected.y, current.y)) {
                                        same = false
                                        break
                                    }
                                }
                            }
                            val changeRound = roundBackup != state.corner
                            XLog.dbg("onCrop: same=$same, $roundBackup, ${state.corner}, changeRound=$changeRound")
                            if (state.type != CropImageType.Paint) {
                                // An unchanged outline hands back outBitmap without masking, and
                                // Paint mode with no stroke hands back null; changeRound tells
                                // whether the corner style differs from the one at start.
                                if (same) {
                                    onCrop(outBitmap, changeRound, changeRound, true, adjustedPoints)
                                    return@PureIcon
                                }
                            } else if (!isPainted) {
                                onCrop(null, changeRound, changeRound, true, adjustedPoints)
                                return@PureIcon
                            }

                            val bounds = state.cropPath.getBounds()

                            var maskedBitmap: ImageBitmap? = null
                            if (!showConfirm) {
                                // Without showConfirm the crop is rendered here: a bitmap the size
                                // of the path bounds, shifted so the bounds' top left becomes its
                                // origin, clipped to the path and filled with outBitmap. For
                                // bounds 50, 20, 350, 220 it is 300 by 200 and image pixel (50,
                                // 20) lands at (0, 0). With showConfirm the bitmap passed on is
                                // null.
                                val dstBitmap = createBitmap(
                                    (bounds.right - bounds.left).toInt(),
                                    (bounds.bottom - bounds.top).toInt()
                                )
                                maskedBitmap = dstBitmap
                                val dstCanvas = createCanvas(dstBitmap)
                                dstCanvas?.let { canvas ->
                                    val path = state.cropPath
                                    canvas.translate(-bounds.left, -bounds.top)
                                    canvas.clipPath(path)
                                    if (!outBitmap.isRecycled) {
                                        canvas.drawBitmap(outBitmap)
                                    }
                                }
                            }
                            onCrop(maskedBitmap, changeRound, true, true, adjustedPoints)
                        }, tint = getDefaultUITheme().successColor
                    )
                }
            }
        }
    }
}
