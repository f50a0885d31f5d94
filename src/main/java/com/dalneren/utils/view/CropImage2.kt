/*
 * Builds an image crop editor in Compose. It fits the bitmap into the space it is given and draws
 * over it a four-corner crop shape, which can be a rectangle or a polygon with sharp or rounded
 * corners, or a freehand path. On confirm it cuts the bitmap to that shape and reports the result
 * through onCrop. The corners and edge centers are held in view coordinates, which are bitmap
 * pixels times scale, and are copied into CropImage2State so dragGestures and outside callers work
 * on the same points. Any change bumps the updater counter, which the Canvas reads to redraw. Each
 * draw also rebuilds state.cropPath in bitmap coordinates, and confirm clips with that path.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dalneren.utils.PointF
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.createBitmap
import com.dalneren.utils.drawBitmap
import com.dalneren.utils.isZero
import com.dalneren.utils.matchEqual
import com.dalneren.utils.painter
import com.dalneren.utils.canvas.addRoundPath
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.drawCircle
import com.dalneren.utils.canvas.lineTo
import com.dalneren.utils.canvas.moveTo
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.canvas.transformPath
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.crop_cancel
import com.dalneren.utils.utils.generated.resources.crop_confirm
import com.dalneren.utils.utils.generated.resources.crop_paint
import com.dalneren.utils.utils.generated.resources.crop_polygon
import com.dalneren.utils.utils.generated.resources.crop_rect
import com.dalneren.utils.utils.generated.resources.crop_round
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Calls onCrop(null, false, false, false) on cancel. On confirm it passes the untouched bitmap
 * when the shape still covers the whole bitmap, null when Paint mode was never drawn in, and
 * otherwise a new bitmap clipped to the path. updateAspectRatio carries whether the rounding mode
 * differs from the one captured at start.
 */
@Composable
fun CropImage2(
    bitmap: ImageBitmap,
    modifier: Modifier = Modifier,
    showControls: Boolean = true,
    state: CropImage2State,
    onCrop: (bitmap: ImageBitmap?, updateAspectRatio: Boolean, fromConfirm: Boolean, confirm: Boolean) -> Unit
) {
    // corner indices, clockwise from the top left
    val leftTop = 0
    val rightTop = 1
    val rightBottom = 2
    val leftBottom = 3
    // Pixel sizes converted from dp. They set the stroke width, the radius of the corner dots, the
    // length of the edge handles and the touch slop given to dragGestures.
    val paintStrokeWidth = 1.5.dp.px
    val pointRadius = 6.dp.px
    val pointRectWidth = 30.dp.px
    val touchRange = 8.dp.px
    // Size of the drag area after its vertical padding. Together with the bitmap size it sets
    // scale = min(width / bitmap.width, height / bitmap.height).
    var width by remember { mutableStateOf(0F) }
    var height by remember { mutableStateOf(0F) }
    // Bumped after any point or transform change. The Canvas reads it, so each bump forces a
    // redraw.
    var updater by remember { mutableStateOf(0) }
    // Full bitmap bounds in bitmap coordinates. Rect-mode points come from this rectangle scaled
    // by scale.
    var rect by remember { mutableStateOf(bitmap.rect()) }
    var outBitmap by remember { mutableStateOf(bitmap) }
    // Corner and edge-center points in view coordinates, indexed with the constants above. These
    // lists are what get drawn and dragged.
    var corners by remember { mutableStateOf(state.corners) }
    var centers by remember { mutableStateOf(state.centers) }
    val coroutineScope = rememberCoroutineScope()
    // Starts as Round and then takes state.corner once the first composition has run. Confirm
    // compares against it to tell whether the rounding mode was toggled.
    var roundBackup by remember { mutableStateOf(CropImageCorner.Round) }
    LaunchedEffect(Unit) {
        roundBackup = state.corner
    }
    var showPoints by remember { mutableStateOf(true) }
    // Time of the latest rounding toggle. Only the delayed coroutine whose time still matches may
    // show the points again.
    var tapTime by remember { mutableStateOf(0L) }
    // Bitmap bounds seen on the last bitmap change, so a new bitmap of a different size resets the
    // points even when the scale is unchanged.
    var bitmapRect by remember { mutableStateOf(bitmap.rect()) }
    // Last type chosen with the polygon button, so leaving Paint mode returns to it.
    var currentShowType by remember { mutableStateOf(state.type) }
    val scale by remember { derivedStateOf { state.scale } }
    val cropPath by remember { derivedStateOf { state.cropPath } }
    // Set by the drag callback. In Paint mode, confirm only crops once this is true.
    var paintChanged by remember { mutableStateOf(false) }

    // Size of the outer box, used to center the view in resetTransform.
    var containerWidth by remember { mutableStateOf(0F) }
    var containerHeight by remember { mutableStateOf(0F) }
    // Canvas transform. Drawing is translated by (-x, -y) and then scaled by scale.
    var transform by remember { mutableStateOf(ViewTransformation(1F, 0F, 0F)) }
    // Progress from 0 to 1 of the point animation that runs between rect and polygon shapes.
    val pointsAnimation = remember { Animatable(0F) }
    // Polygon points as last given by the drag callback. They are restored when the user switches
    // back to polygon mode.
    var polygonCorners by remember { mutableStateOf<MutableList<PointF>>(mutableListOf()) }
    var polygonCenters by remember { mutableStateOf<MutableList<PointF>>(mutableListOf()) }
    // Start and end snapshots for the point animation, filled by animationPoints.
    var fromCorners by remember { mutableStateOf<MutableList<PointF>>(mutableListOf()) }
    var fromCenters by remember { mutableStateOf<MutableList<PointF>>(mutableListOf()) }
    var targetCorners by remember { mutableStateOf<MutableList<PointF>>(mutableListOf()) }
    var targetCenters by remember { mutableStateOf<MutableList<PointF>>(mutableListOf()) }

    // Zooms to 0.95 and sets the offsets so the shrunken image sits centered in the container.
    // Example: a 1000 px wide container with an 800 px bitmap at scale 1 gives x = -(1000 - 760) /
    // 2 = -120, so the canvas is shifted right by 120 px.
    fun resetTransform() {
        val transformScale = 0.95F
        transform = ViewTransformation(
            transformScale,
            -(containerWidth - state.scale * bitmap.width * transformScale) / 2,
            -(containerHeight - state.scale * bitmap.height * transformScale) / 2
        )
        updater += 1
    }

    // Returns early on a zero scale, which happens before layout when width is still 0. Otherwise
    // it puts the points back on the full bitmap rectangle in view coordinates, publishes them to
    // state, recenters the view and clears state.hasChanged.
    fun resetPoints(scale: Float) {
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

    // Resets using the current scale. It is handed to callers through state.resetPoints.
    fun reset() = resetPoints(scale)

    // Records the current points as the start and the given lists as the end. It then snaps
    // progress to 0, waits 20 ms and animates to 1. The effect below ignores a value of 0, so the
    // snap does not move any point.
    fun animationPoints(currentCorners: List<PointF>, currentCenters: List<PointF>) {
        fromCorners.clear()
        fromCorners.addAll(corners)
        fromCenters.clear()
        fromCenters.addAll(centers)
        targetCorners.clear()
        targetCorners.addAll(currentCorners)
        targetCenters.clear()
        targetCenters.addAll(currentCenters)
        coroutineScope.launch {
            pointsAnimation.snapTo(0f)
            delay(20)
            pointsAnimation.animateTo(1F, DefaultUITheme.animationSpecNoBounce)
        }
    }

    // Restarts on each new progress value and moves every point linearly from its start toward its
    // target. Example: x going from 10 to 110 at progress 0.3 gives 10 + 100 * 0.3 = 40. It reads
    // indices 0 to 3, so each snapshot list must hold four points.
    LaunchedEffect(pointsAnimation.value) {
        if (pointsAnimation.value > 0) {
            val progress = pointsAnimation.value
            var newCorners = mutableListOf<PointF>()
            var newCenters = mutableListOf<PointF>()
            for (i in 0 until 4) {
                val ptFrom = fromCorners[i]
                val ptTar = targetCorners[i]
                val fromCenter = fromCenters[i]
                val tarCenter = targetCenters[i]
                newCorners.add(PointF().apply {
                    x = ptFrom.x + (ptTar.x - ptFrom.x) * progress
                    y = ptFrom.y + (ptTar.y - ptFrom.y) * progress
                })
                newCenters.add(PointF().apply {
                    x = fromCenter.x + (tarCenter.x - fromCenter.x) * progress
                    y = fromCenter.y + (tarCenter.y - fromCenter.y) * progress
                })
            }
            centers = newCenters
            corners = newCorners
            state.corners = corners
            state.centers = centers
            updater += 1
        }
    }

    // Assigned again on every recomposition, so state always holds a reset bound to the latest
    // remembered values.
    state.resetPoints = ::reset

    // Takes corners in bitmap coordinates and recomputes the scale from the current size. It
    // scales clones of the corners and rebuilds each center as the midpoint of the following edge,
    // in the order top, right, bottom, left. Example: leftTop (0,0) and rightTop (100,0) give the
    // top center (50,0). The incoming list needs at least four points.
    state.updateCorners = { c ->
        val newScale = min(width / bitmap.width, height / bitmap.height)
        state.scale = newScale
        corners = c.map {
            val point = it.clone()
            point.scale(newScale)
            point
        }
        state.corners = corners
        XLog.dbg("updateCorners=$corners, scale=$newScale")
        val newCenters = mutableListOf<PointF>()
        newCenters.add(PointF((corners[leftTop].x + corners[rightTop].x) / 2, (corners[leftTop].y + corners[rightTop].y) / 2))
        newCenters.add(PointF((corners[rightTop].x + corners[rightBottom].x) / 2, (corners[rightTop].y + corners[rightBottom].y) / 2))
        newCenters.add(PointF((corners[rightBottom].x + corners[leftBottom].x) / 2, (corners[rightBottom].y + corners[leftBottom].y) / 2))
        newCenters.add(PointF((corners[leftBottom].x + corners[leftTop].x) / 2, (corners[leftBottom].y + corners[leftTop].y) / 2))
        state.centers = newCenters
        centers = newCenters
        resetTransform()
        updater += 1
    }


    // Runs on first composition and whenever the bitmap changes. It resets the points only if the
    // fitted scale or the bitmap bounds differ from before, so the same bitmap passed again keeps
    // the user's shape. It always recenters the view.
    LaunchedEffect(bitmap) {
        rect = bitmap.rect()
        outBitmap = bitmap
        val oldScale = scale
        val newScale = min(width / bitmap.width, height / bitmap.height)
        val newRect = bitmap.rect()
        XLog.dbg("oldScale: $oldScale, newScale: $newScale, ${!newRect.matchEqual(bitmapRect)}")
        if (!Utils.isFloatEqual(oldScale, newScale) || !newRect.matchEqual(bitmapRect)) {
            state.scale = newScale
            resetPoints(newScale)
        }
        bitmapRect = newRect
        resetTransform()
    }

    // Editor area on top, taking all remaining height, with the optional control row below it.
    Column {
        // Outer box that measures the container, so that resetTransform can center the view.
        Box(Modifier
            .weight(1F)
            .onSizeChanged { size: IntSize ->
                containerWidth = size.width.toFloat()
                containerHeight = size.height.toFloat()
                resetTransform()
            }, contentAlignment = Alignment.Center) {
            // pointerInput(Unit) does not restart on recomposition. Gestures therefore get getter
            // and setter lambdas, so they read and write the current values instead of those
            // captured on first composition.
            val dragContainerModifier = Modifier.fillMaxSize()
                .pointerInput(Unit) {
                    // dragging of the corner and center points
                    dragGestures(
                        state, bitmap, leftTop, leftBottom, rightTop, rightBottom,
                        { corners }, { centers }, { transform }, { transform = it }, { updater += 1 },
                        { polygonCorners = it }, { polygonCenters = it }, { paintChanged = true },
                        { scale }, pointRadius, pointRectWidth, { cropPath }, touchRange
                    )
                }
                .padding(top = DefaultUITheme.edgePadding)
                .padding(bottom = DefaultUITheme.edgePadding)
                .onSizeChanged { targetSize ->
                    width = targetSize.width.toFloat()
                    height = targetSize.height.toFloat()
                    val oldScale = scale
                    val newScale = min(width / bitmap.width, height / bitmap.height)
                    if (!Utils.isFloatEqual(oldScale, newScale)) {
                        XLog.dbg("size change: oldScale: $oldScale, newScale: $newScale")
                        state.scale = newScale
                        resetPoints(newScale)
                    }
                }
            // Drag area whose center holds the canvas.
            Box(dragContainerModifier, contentAlignment = Alignment.Center) {
                // The canvas is exactly the scaled bitmap size plus a small pad, so points at the
                // bitmap edges are not clipped.
                Canvas(modifier
                    .padding(pointRadius.px2dp / 2)
                    .width((state.scale * bitmap.width).px2dp)
                    .height((state.scale * bitmap.height).px2dp)) {
                    var strokeWidth = 2.dp.px

                    // Stroke paint for the freehand path in Paint mode.
                    fun getPaint(): Paint {
                        val paint = Paint()
                        paint.color = paint.color
                        paint.style = PaintingStyle.Stroke
                        paint.strokeWidth = strokeWidth
                        paint.strokeCap = StrokeCap.Round
                        paint.strokeJoin = StrokeJoin.Round
                        paint.style = PaintingStyle.Stroke
                        return paint
                    }

                    // Applies the view transform first, so the bitmap, outline and handles all
                    // move and zoom together.
                    val canvas = drawContext.canvas
                    // read so that the canvas is redrawn whenever updater changes
                    updater
                    canvas.translate(-transform.x, -transform.y)
                    canvas.scale(transform.scale, transform.scale)
                    // In Paint mode the path is drawn under the bitmap scale, because cropPath is
                    // kept in bitmap coordinates.
                    if (state.type == CropImageType.Paint) {
                        canvas.save()
                        canvas.scale(scale, scale)
                        canvas.drawBitmap(outBitmap)
                        val paint = getPaint()
                        canvas.drawPath(state.cropPath, paint)
                        canvas.restore()
                    } else if (width > 1F && corners.isNotEmpty() && centers.isNotEmpty()) {
                        canvas.save()
                        canvas.scale(scale, scale)
                        canvas.drawBitmap(outBitmap)
                        canvas.restore()
                        val paint = Paint()
                        paint.color = DefaultUITheme.primaryColor
                        paint.style = PaintingStyle.Stroke
                        paint.strokeWidth = strokeWidth
                        val path = Path()
                        if (corners.isNotEmpty() && centers.isNotEmpty()) {
                            // The radius is multiplied by scale, so it stays the same size
                            // relative to the bitmap pixels.
                            if (state.corner == CropImageCorner.Round) {
                                path.addRoundPath(corners, scale * 28F)
                            } else {
                                // Goes through corner i and then center i, the midpoint that
                                // follows it. This gives an eight-vertex outline, so a dragged
                                // center bends its edge.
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
                        // keep the crop path in bitmap coordinates
                        cropPath.reset()
                        val matrix = Matrix()
                        matrix.postScale(1 / scale, 1 / scale)
                        val scaledPath = path.transformPath(matrix)
                        cropPath.addPath(scaledPath)
                        // Turned off briefly after a rounding toggle.
                        if (showPoints) {
                            for (point in corners) {
                                val x = point.x
                                val y = point.y
                                paint.style = PaintingStyle.Fill
                                paint.color = DefaultUITheme.textColor
                                canvas.drawCircle(x, y, pointRadius, paint)
                                paint.color = DefaultUITheme.primaryColor
                                paint.style = PaintingStyle.Stroke
                                canvas.drawCircle(x, y, pointRadius, paint)
                            }
                        }
                        val lineWidth = pointRadius * 1
                        paint.strokeCap = StrokeCap.Round
                        // handle in the middle of each edge
                        val handleLength = pointRectWidth - 2 * lineWidth

                        // Each handle is centered on the straight line between two corners, not on
                        // the center point. Example: a 300 px edge with a 54 px handle gives half
                        // = 0.09, so the handle runs from 41% to 59% of the edge.
                        val topDistance = Utils.pointDistance(corners[leftTop], corners[rightTop])
                        val topDx = corners[rightTop].x - corners[leftTop].x
                        val topDy = corners[rightTop].y - corners[leftTop].y
                        val topHalf = handleLength / topDistance / 2F
                        val topStartRatio = 0.5F - topHalf
                        val topEndRatio = topHalf + 0.5F
                        val topStart = corners[leftTop].clone()
                        topStart.x += topDx * topStartRatio
                        topStart.y += topDy * topStartRatio
                        val topEnd = corners[leftTop].clone()
                        topEnd.x += topDx * topEndRatio
                        topEnd.y += topDy * topEndRatio
                        paint.strokeWidth = lineWidth
                        paint.color = DefaultUITheme.primaryColor
                        // Drawing a wide primary-color line and then a narrower text-color line on
                        // top gives each handle an outlined look.
                        val outerLineWidth = 1.4F * lineWidth
                        paint.strokeWidth = outerLineWidth
                        canvas.drawLine(topStart.offset, topEnd.offset, paint)
                        paint.color = DefaultUITheme.textColor
                        val innerLineWidth = lineWidth * 1.0F
                        paint.strokeWidth = innerLineWidth
                        canvas.drawLine(topStart.offset, topEnd.offset, paint)

                        // Right edge, from rightTop to rightBottom, drawn the same way as the top.
                        val rightDistance = Utils.pointDistance(corners[rightTop], corners[rightBottom])
                        val rightDx = corners[rightBottom].x - corners[rightTop].x
                        val rightDy = corners[rightBottom].y - corners[rightTop].y
                        val rightHalf = handleLength / rightDistance / 2F
                        val rightStartRatio = 0.5F - rightHalf
                        val rightEndRatio = rightHalf + 0.5F
                        val rightStart = corners[rightTop].clone()
                        rightStart.x += rightDx * rightStartRatio
                        rightStart.y += rightDy * rightStartRatio
                        val rightEnd = corners[rightTop].clone()
                        rightEnd.x += rightDx * rightEndRatio
                        rightEnd.y += rightDy * rightEndRatio
                        paint.strokeWidth = lineWidth
                        paint.color = DefaultUITheme.primaryColor
                        paint.strokeWidth = outerLineWidth
                        canvas.drawLine(rightStart.offset, rightEnd.offset, paint)
                        paint.color = DefaultUITheme.textColor
                        paint.strokeWidth = innerLineWidth
                        canvas.drawLine(rightStart.offset, rightEnd.offset, paint)

                        // Bottom edge, measured from leftBottom toward rightBottom.
                        val bottomDistance = Utils.pointDistance(corners[leftBottom], corners[rightBottom])
                        val bottomDx = corners[rightBottom].x - corners[leftBottom].x
                        val bottomDy = corners[rightBottom].y - corners[leftBottom].y
                        val bottomHalf = handleLength / bottomDistance / 2F
                        val bottomStartRatio = 0.5F - bottomHalf
                        val bottomEndRatio = bottomHalf + 0.5F
                        val bottomStart = corners[leftBottom].clone()
                        bottomStart.x += bottomDx * bottomStartRatio
                        bottomStart.y += bottomDy * bottomStartRatio
                        val bottomEnd = corners[leftBottom].clone()
                        bottomEnd.x += bottomDx * bottomEndRatio
                        bottomEnd.y += bottomDy * bottomEndRatio
                        paint.strokeWidth = lineWidth
                        paint.color = DefaultUITheme.primaryColor
                        paint.strokeWidth = outerLineWidth
                        canvas.drawLine(bottomStart.offset, bottomEnd.offset, paint)
                        paint.color = DefaultUITheme.textColor
                        paint.strokeWidth = innerLineWidth
                        canvas.drawLine(bottomStart.offset, bottomEnd.offset, paint)

                        // Left edge, measured from leftTop toward leftBottom.
                        val leftDistance = Utils.pointDistance(corners[leftTop], corners[leftBottom])
                        val leftDx = corners[leftBottom].x - corners[leftTop].x
                        val leftDy = corners[leftBottom].y - corners[leftTop].y
                        val leftHalf = handleLength / leftDistance / 2F
                        val leftStartRatio = 0.5F - leftHalf
                        val leftEndRatio = leftHalf + 0.5F
                        val leftStart = corners[leftTop].clone()
                        leftStart.x += leftDx * leftStartRatio
                        leftStart.y += leftDy * leftStartRatio
                        val leftEnd = corners[leftTop].clone()
                        leftEnd.x += leftDx * leftEndRatio
                        leftEnd.y += leftDy * leftEndRatio
                        paint.strokeWidth = lineWidth
                        paint.color = DefaultUITheme.primaryColor
                        paint.strokeWidth = outerLineWidth
                        canvas.drawLine(leftStart.offset, leftEnd.offset, paint)
                        paint.color = DefaultUITheme.textColor
                        paint.strokeWidth = innerLineWidth
                        canvas.drawLine(leftStart.offset, leftEnd.offset, paint)
                    }
                }
            }
        }
        // Control row with the rounding, polygon, paint, cancel and confirm buttons.
        if (showControls) {
            Row(
                modifier = Modifier
                    .padding(vertical = DefaultUITheme.padding * 2)
                    .padding(bottom = DefaultUITheme.iconSize),
                horizontalArrangement = Arrangement.spacedBy(DefaultUITheme.padding * 2),
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.weight(1F))
                // The icon shows the shape a tap would switch to.
                PureIcon(
                    if (state.corner == CropImageCorner.Round) painter(Res.drawable.crop_rect) else painter(Res.drawable.crop_round),
                    {
                        state.corner = if (state.corner == CropImageCorner.Round) CropImageCorner.Rect else CropImageCorner.Round
                        // Hides the points for 200 ms. Each tap stores its own time, so only the
                        // last of several quick taps brings them back.
                        showPoints = false
                        val currentTapTime = Utils.currentTime()
                        tapTime = currentTapTime
                        coroutineScope.launch {
                            delay(200)
                            if (tapTime == currentTapTime) {
                                showPoints = true
                                updater += 1
                            }
                        }
                    }
                )
                PureIcon(
                    painter(Res.drawable.crop_polygon),
                    {
                        // Switching to Rect animates the points back to the full rectangle.
                        // Switching to Polygon animates them to the last recorded polygon, and if
                        // none was recorded the points stay where they are.
                        state.type = if (state.type == CropImageType.Polygon) CropImageType.Rect else CropImageType.Polygon
                        if (state.type == CropImageType.Rect) {
                            val currentCorners = rect.corners
                            currentCorners.forEach { it.scale(scale)  }
                            val currentCenters = rect.centers
                            currentCenters.forEach { it.scale(scale) }
                            animationPoints(currentCorners, currentCenters)
                            updater += 1
                        } else {
                            if (polygonCenters.isNotEmpty() && polygonCorners.isNotEmpty()) {
                                // Clones keep the animation targets apart from the lists that the
                                // drag callback replaces.
                                val targetCornersClone = polygonCorners.map { it.clone() }.toMutableList()
                                val targetCentersClone = polygonCenters.map { it.clone() }.toMutableList()
                                animationPoints(targetCornersClone, targetCentersClone)
                                updater += 1
                            }
                        }
                        // Remembered so that leaving Paint mode returns to this type.
                        currentShowType = state.type
                    },
                    tint = if (state.type == CropImageType.Polygon) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                )
                PureIcon(
                    painter(Res.drawable.crop_paint),
                    {
                        // Leaving Paint mode restores the last rect or polygon type instead of
                        // always going back to Rect.
                        state.type = if (state.type == CropImageType.Paint) currentShowType else CropImageType.Paint
                    },
                    tint = if (state.type == CropImageType.Paint) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                )
                PureIcon(
                    painter(Res.drawable.crop_cancel),
                    {
                        // Cancel reports no bitmap and no confirm.
                        onCrop(null, false, false, false) },
                    tint = DefaultUITheme.errorColor
                )
                PureIcon(
                    painter(Res.drawable.crop_confirm), {
                        // True when every current corner equals the matching full-rect corner
                        // scaled into view coordinates, within float tolerance.
                        val rectCorners = rect.corners
                        val same = rectCorners.indices.all {
                            val clone = rectCorners[it].clone()
                            clone.scale(scale)
                            Utils.isFloatEqual(clone.x, corners[it].x) && Utils.isFloatEqual(clone.y, corners[it].y)
                        }
                        // Compared against the rounding mode captured at start.
                        val changeRound = roundBackup != state.corner
                        XLog.dbg("onCrop: same=${same}, ${roundBackup}, ${state.corner}, changeRound=${changeRound}")
                        // The shape still covers the whole image, so the original bitmap is
                        // returned without being copied.
                        if (state.type != CropImageType.Paint && same) {
                            onCrop(bitmap, changeRound, changeRound, true)
                        } else if (state.type == CropImageType.Paint && !paintChanged) {
                            onCrop(null, changeRound, changeRound, true)
                        } else {
                            // Crops with the path's bounds in bitmap coordinates. Example: bounds
                            // (40, 30, 240, 130) give a 200x100 bitmap and translate(-40, -30), so
                            // only the pixels inside the path are drawn. If createCanvas returns
                            // null, the empty bitmap is still reported.
                            val path = state.cropPath
                            val pathRect = path.getBounds()
                            val cropBitmap = createBitmap(
                                (pathRect.right - pathRect.left).toInt(),
                                (pathRect.bottom - pathRect.top).toInt()
                            )
                            cropBitmap.createCanvas()?.apply {
                                translate(-pathRect.left, -pathRect.top)
                                clipPath(path)
                                drawBitmap(bitmap)
                            }
                            onCrop(cropBitmap, changeRound, true, true)
                        }
                    },
                    tint = DefaultUITheme.successColor)
                Spacer(modifier = Modifier.weight(1F))
            }
        }
    }
}

/**
 * Remembers one CropImage2State at this position in the composition, so it lasts across
 * recompositions. It is created fresh when that position leaves and re-enters the composition.
 */
@Composable
fun rememberCropImage2State(): CropImage2State {
    return remember { CropImage2State() }
}
