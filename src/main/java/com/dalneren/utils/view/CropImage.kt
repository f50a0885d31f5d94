/*
 * Shows a bitmap in a crop editor and hands the result to onCrop when the user confirms or
 * cancels. The user can drag a four-corner rectangle or polygon, switch between round and square
 * corners, or draw a free-hand outline. Corners and centers are held in view pixels, while
 * state.cropPath is kept in bitmap pixels. The path is rebuilt on each outline draw and is built
 * from touch strokes in Paint mode. Confirm clips the source bitmap with that path.
 * pointerEvent2MotionEvent turns Compose pointer events into MotionEvent objects. It uses the
 * file-level lastEvent, plus an optional provider, to carry state across calls within one gesture.
 */
package com.dalneren.utils.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.areAnyPressed
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.TouchEvent
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.createBitmap
import com.dalneren.utils.drawBitmap
import com.dalneren.utils.getNativePointerType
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

/**
 * The previous MotionEvent, shared by every call of pointerEvent2MotionEvent. Its downTime is
 * reused until a single-pointer Press clears it, so all events of one gesture report the same
 * downTime.
 */
private var lastEvent: MotionEvent? = null
private var pressCount = 0

/**
 * Keeps one CropImageState per call site across recompositions, so the chosen type, corner style
 * and cropPath survive redraws.
 */
@Composable
fun rememberCropImageState(): CropImageState = remember { CropImageState() }

/**
 * onCrop: (cropped bitmap or null, corner type changed, bitmap was newly created)
 */
@Composable
fun CropImage(
    bitmap: ImageBitmap,
    modifier: Modifier = Modifier,
    state: CropImageState,
    onCrop: (ImageBitmap?, Boolean, Boolean) -> Unit,
) {
    // Measured canvas size in pixels, written by onSizeChanged. Both are 0 until the first layout,
    // and touch points are clamped to this range.
    var viewWidth by remember { mutableStateOf(0f) }
    var viewHeight by remember { mutableStateOf(0f) }
    // bumped whenever the points change so the canvas redraws
    var updater by remember { mutableStateOf(0) }
    // Pixel sizes used for hit testing. A corner is grabbed within pointRadius + touchPadding
    // (14dp). A center is grabbed within handleLength / 2 + touchPadding (23dp).
    val borderWidth = 1.5.dp.px
    val pointRadius = 6.dp.px
    val handleLength = 30.dp.px
    val touchPadding = 8.dp.px
    // The full-image rectangle in bitmap pixels. Every reset, animation target and the confirm
    // check derive their points from it, scaled by scale.
    val rect = bitmap.rect()
    var srcBitmap by remember { mutableStateOf(bitmap) }
    // Corner points in view pixels after resetPoints, indexed by leftTop, rightTop, rightBottom,
    // leftBottom. Drag code mutates the PointF objects in place, so a redraw needs an updater
    // bump.
    var corners by remember { mutableStateOf<List<PointF>>(rect.getCorners()) }
    val scope = rememberCoroutineScope()
    // Edge points in view pixels; center i starts halfway along the edge from corner i to corner i
    // + 1.
    var centers by remember { mutableStateOf<List<PointF>>(rect.getCenters()) }
    // corner type when cropping started
    var roundBackup by remember { mutableStateOf(CropImageCorner.Round) }

    // Runs once, so roundBackup holds the corner style from the first composition. Confirm
    // compares against it to report whether the style changed.
    LaunchedEffect(Unit) {
        roundBackup = state.corner
    }

    // Whether corner dots are drawn; cleared briefly by the corner-style button.
    var showPoints by remember { mutableStateOf(true) }
    // Time of the latest corner-style click. A delayed job restores the points only if no later
    // click replaced this value.
    var lastClickTime by remember { mutableStateOf(0L) }
    // The non-Paint type that the paint button returns to. It starts as the type at first
    // composition and is updated by the polygon button.
    var lastType by remember { mutableStateOf(state.type) }
    // View pixels per bitmap pixel, for example 0.5 when a 1000 px wide bitmap fills a 500 px wide
    // canvas. It is 0 until the canvas is measured.
    var scale by remember { mutableStateOf(0f) }
    // The same Path object as state.cropPath. It is mutated in place by paint strokes and by each
    // outline draw, never replaced.
    val cropPath by remember { derivedStateOf { state.cropPath } }
    // Progress from 0 to 1 of the point animation started by animationPoints.
    val pointsAnimation = remember { Animatable(0f) }
    // Copies of the last dragged polygon, made on every polygon drag. The polygon button restores
    // them when switching back from Rect.
    var polygonCorners by remember { mutableStateOf<List<PointF>>(mutableListOf()) }
    var polygonCenters by remember { mutableStateOf<List<PointF>>(mutableListOf()) }
    // Start and end points of the running animation. animationPoints refills these lists in place,
    // and the effect below reads them on every frame.
    var fromCorners by remember { mutableStateOf(mutableListOf<PointF>()) }
    var fromCenters by remember { mutableStateOf(mutableListOf<PointF>()) }
    var targetCorners by remember { mutableStateOf(mutableListOf<PointF>()) }
    var targetCenters by remember { mutableStateOf(mutableListOf<PointF>()) }

    // corner indices
    val leftTop = 0
    val rightTop = 1
    val rightBottom = 2
    val leftBottom = 3
    // center indices, center i lies between corner i and corner i + 1
    val topCenter = 0
    val rightCenter = 1
    val bottomCenter = 2
    val leftCenter = 3

    // Restarts on each new animation value and moves every point linearly; at progress 0.25, x
    // going from 0 to 100 gives 25. Value 0 is skipped, so snapTo(0) does not overwrite the
    // points. New lists are assigned, so the state change is seen. It needs four entries in each
    // from and target list.
    LaunchedEffect(pointsAnimation.value) {
        if (pointsAnimation.value > 0f) {
            val progress = pointsAnimation.value
            val newCorners = ArrayList<PointF>()
            val newCenters = ArrayList<PointF>()
            for (i in 0 until 4) {
                val fromCorner = fromCorners[i]
                val toCorner = targetCorners[i]
                val fromCenter = fromCenters[i]
                val toCenter = targetCenters[i]
                val corner = PointF()
                corner.x = fromCorner.x + (toCorner.x - fromCorner.x) * progress
                corner.y = fromCorner.y + (toCorner.y - fromCorner.y) * progress
                newCorners.add(corner)
                val center = PointF()
                center.x = fromCenter.x + (toCenter.x - fromCenter.x) * progress
                center.y = fromCenter.y + (toCenter.y - fromCenter.y) * progress
                newCenters.add(center)
            }
            centers = newCenters
            corners = newCorners
            updater++
        }
    }

    // Set once a paint stroke moves. Confirm uses it to tell an empty Paint session from a drawn
    // one.
    var touched by remember { mutableStateOf(false) }

    // Takes the current points as the start and the given lists as the target, then snaps progress
    // to 0 and animates to 1 after 20 ms. The start lists hold the same PointF objects as corners
    // and centers, but the effect writes fresh objects, so the start values stay fixed.
    fun animationPoints(newCorners: List<PointF>, newCenters: List<PointF>) {
        fromCorners.clear()
        fromCorners.addAll(corners)
        fromCenters.clear()
        fromCenters.addAll(centers)
        targetCorners.clear()
        targetCorners.addAll(newCorners)
        targetCenters.clear()
        targetCenters.addAll(newCenters)
        scope.launch {
            pointsAnimation.snapTo(0f)
            delay(20)
            pointsAnimation.animateTo(1f, defaultUITheme.animationSpecNoBounce)
        }
    }

    // Rebuilds the full-image rectangle in view pixels and discards any drags. onSizeChanged calls
    // it when the scale changes.
    fun resetPoints() {
        corners = rect.getCorners()
        for (p in corners) {
            p.scale(scale)
        }
        centers = rect.getCenters()
        for (p in centers) {
            p.scale(scale)
        }
    }

    // The canvas with its touch handling sits on top, and the toolbar sits below it.
    Column {
        Box(
            modifier = Modifier
                .pointerInput(Unit) {
                    // Sets each center to the midpoint of corner i and corner (i + 1) % 4; center
                    // 3 joins leftBottom and leftTop. It mutates in place and triggers no
                    // recomposition by itself.
                    fun updateCenters() {
                        for (i in 0 until 4) {
                            val start = corners[i]
                            val end = corners[(i + 1) % 4]
                            centers[i].x = (start.x + end.x) / 2f
                            centers[i].y = (start.y + end.y) / 2f
                        }
                    }

                    // In Rect mode the two neighbours follow the dragged corner. Dragging leftTop
                    // to (50, 40) sets leftBottom.x to 50 and rightTop.y to 40, keeping the shape
                    // axis-aligned. In other modes only the corner moves and the centers stay put.
                    fun moveCorner(index: Int, point: PointF) {
                        corners[index].x = point.x
                        corners[index].y = point.y
                        if (state.type == CropImageType.Rect) {
                            // keep the neighbouring corners aligned
                            when (index) {
                                leftTop -> {
                                    corners[leftBottom].x = point.x
                                    corners[rightTop].y = point.y
                                }
                                rightTop -> {
                                    corners[rightBottom].x = point.x
                                    corners[leftTop].y = point.y
                                }
                                rightBottom -> {
                                    corners[rightTop].x = point.x
                                    corners[leftBottom].y = point.y
                                }
                                leftBottom -> {
                                    corners[leftTop].x = point.x
                                    corners[rightBottom].y = point.y
                                }
                            }
                            updateCenters()
                        }
                    }

                    // In Rect mode a center drags a whole edge, and the centers are then
                    // recomputed. Otherwise only the center moves, and because the outline passes
                    // through it, that edge bends.
                    fun moveCenter(index: Int, point: PointF) {
                        if (state.type == CropImageType.Rect) {
                            // a center moves its whole edge
                            when (index) {
                                topCenter -> {
                                    corners[leftTop].y = point.y
                                    corners[rightTop].y = point.y
                                }
                                rightCenter -> {
                                    corners[rightTop].x = point.x
                                    corners[rightBottom].x = point.x
                                }
                                bottomCenter -> {
                                    corners[leftBottom].y = point.y
                                    corners[rightBottom].y = point.y
                                }
                                leftCenter -> {
                                    corners[leftTop].x = point.x
                                    corners[leftBottom].x = point.x
                                }
                            }
                            updateCenters()
                        } else {
                            centers[index].x = point.x
                            centers[index].y = point.y
                        }
                    }

                    // Runs until the pointer input is cancelled, handling one converted event per
                    // loop.
                    awaitPointerEventScope {
                        var dragCorner = -1
                        var dragCenter = -1
                        while (true) {
                            // No provider is passed, so the event type comes only from the raw
                            // event and lastEvent.
                            val motionEvent = pointerEvent2MotionEvent(awaitPointerEvent())
                            // Events with no pointer changes are skipped.
                            val touch = motionEvent.touchEvents.firstOrNull() ?: continue
                            val point = PointF()
                            point.x = touch.x.coerceIn(0f, viewWidth)
                            point.y = touch.y.coerceIn(0f, viewHeight)
                            if (state.type == CropImageType.Paint) {
                                // the painted path is kept in bitmap coordinates
                                val px = (point.x / scale).coerceIn(0f, bitmap.width.toFloat())
                                val py = (point.y / scale).coerceIn(0f, bitmap.height.toFloat())
                                when (motionEvent.type) {
                                    PointerEventType.Press -> {
                                        // Each press starts a new stroke and drops the previous
                                        // outline.
                                        cropPath.reset()
                                        cropPath.moveTo(px, py)
                                    }
                                    PointerEventType.Move -> {
                                        cropPath.lineTo(px, py)
                                        touched = true
                                    }
                                    // Closing the stroke makes it a closed area for clipping on
                                    // confirm.
                                    PointerEventType.Release -> cropPath.close()
                                }
                                updater++
                            } else {
                                when (motionEvent.type) {
                                    PointerEventType.Press -> {
                                        // Corners are tested first, so a corner wins over a center
                                        // in range. indexOfFirst gives -1 when nothing is hit,
                                        // which makes later moves do nothing.
                                        dragCorner = corners.indexOfFirst {
                                            Utils.pointDistance(it, point) <= pointRadius + touchPadding
                                        }
                                        dragCenter = if (dragCorner >= 0) -1 else centers.indexOfFirst {
                                            Utils.pointDistance(it, point) <= handleLength / 2 + touchPadding
                                        }
                                    }
                                    PointerEventType.Move -> {
                                        if (dragCorner >= 0 || dragCenter >= 0) {
                                            if (dragCorner >= 0) {
                                                moveCorner(dragCorner, point)
                                            } else {
                                                moveCenter(dragCenter, point)
                                            }
                                            // Clones are stored so a later reset to Rect cannot
                                            // change the saved polygon.
                                            if (state.type == CropImageType.Polygon) {
                                                polygonCorners = corners.map { it.clone() }
                                                polygonCenters = centers.map { it.clone() }
                                            }
                                            updater++
                                        }
                                    }
                                    // Clearing both indices ends the drag, so moves after release
                                    // are ignored until a handle is pressed again.
                                    PointerEventType.Release -> {
                                        dragCorner = -1
                                        dragCenter = -1
                                    }
                                }
                            }
                        }
                    }
                }
                .padding(horizontal = defaultUITheme.edgePadding)
                .padding(top = defaultUITheme.edgePadding)
                .padding(bottom = defaultUITheme.padding)
        ) {
            // Height is bitmap.height * scale in pixels, converted to dp, which keeps the bitmap
            // aspect ratio. It is 0 until the first size report sets scale.
            Canvas(
                modifier
                    .fillMaxWidth()
                    .height((bitmap.height * scale).px2dp)
                    .onSizeChanged { size ->
                        viewWidth = size.width.toFloat()
                        viewHeight = size.height.toFloat()
                        val oldScale = scale
                        // For example, a 1080 px wide canvas and a 2160 px wide bitmap give a
                        // scale of 0.5.
                        scale = viewWidth / bitmap.width
                        XLog.dbg("scale: $scale")
                        // Points are reset only when the scale actually changes. A relayout at the
                        // same width keeps the user's drags.
                        if (!Utils.isFloatEqual(oldScale, scale)) {
                            resetPoints()
                        }
                    }
            ) {
                val lineWidth = 2.dp.px
                val canvas = drawContext.canvas
                // Reading updater makes this draw block depend on it, so each bump redraws even
                // though the points were mutated in place.
                updater

                fun getPaint(): Paint = Paint().apply {
                    color = color
                    style = PaintingStyle.Stroke
                    strokeWidth = lineWidth
                    strokeCap = StrokeCap.Round
                    strokeJoin = StrokeJoin.Round
                    style = PaintingStyle.Stroke
                }

                // The bitmap and the stroke share one canvas scale, because cropPath is in bitmap
                // pixels and is drawn straight over the image.
                if (state.type == CropImageType.Paint) {
                    val bitmapScale = viewWidth / bitmap.width
                    canvas.save()
                    canvas.scale(bitmapScale, bitmapScale)
                    canvas.drawBitmap(srcBitmap)
                    val paint = getPaint()
                    canvas.drawPath(state.cropPath, paint)
                    canvas.restore()
                } else if (viewWidth > 1f) {
                    val bitmapScale = viewWidth / bitmap.width
                    canvas.save()
                    canvas.scale(bitmapScale, bitmapScale)
                    canvas.drawBitmap(srcBitmap)
                    canvas.restore()
                    val paint = Paint()
                    paint.color = defaultUITheme.primaryColor
                    paint.style = PaintingStyle.Stroke
                    paint.strokeWidth = lineWidth
                    val path = Path()
                    if (state.corner == CropImageCorner.Round) {
                        // The corner radius is multiplied by bitmapScale, so it shrinks or grows
                        // with the displayed image.
                        path.addRoundPath(corners, 28f * bitmapScale)
                    } else {
                        // The outline goes corner, center, next corner. With Rect the centers are
                        // midpoints and the edges stay straight. A moved polygon center adds a
                        // bend.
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
                    canvas.drawPath(path, paint)
                    // keep the crop path in bitmap coordinates
                    cropPath.reset()
                    val matrix = Matrix()
                    val inverseScale = 1 / bitmapScale
                    matrix.postScale(inverseScale, inverseScale)
                    cropPath.addPath(path.transformPath(matrix))
                    // Each dot is filled with textColor, then outlined in primaryColor with the
                    // same paint.
                    if (showPoints) {
                        for (point in corners) {
                            val x = point.x
                            val y = point.y
                            paint.style = PaintingStyle.Fill
                            paint.color = defaultUITheme.textColor
                            canvas.drawCircle(x, y, pointRadius, paint)
                            paint.color = defaultUITheme.primaryColor
                            paint.style = PaintingStyle.Stroke
                            canvas.drawCircle(x, y, pointRadius, paint)
                        }
                    }
                    // With pointRadius 6dp, a handle is 18dp long. It is drawn as an 8.4dp
                    // primaryColor line with a 6dp textColor line on top, which leaves a visible
                    // border.
                    val handleWidth = pointRadius * 1
                    paint.strokeCap = StrokeCap.Round
                    val visibleLength = handleLength - 2 * handleWidth
                    val outerWidth = 1.4f * handleWidth
                    val innerWidth = handleWidth * 1.0f

                    // draws a handle of visibleLength centred on the edge between two corners
                    fun drawHandle(from: Int, to: Int) {
                        val distance = Utils.pointDistance(corners[from], corners[to])
                        val dx = corners[to].x - corners[from].x
                        val dy = corners[to].y - corners[from].y
                        val half = visibleLength / distance / 2f
                        val startFraction = 0.5f - half
                        val endFraction = half + 0.5f
                        val start = corners[from].clone()
                        start.x = start.x + dx * startFraction
                        start.y = start.y + dy * startFraction
                        val end = corners[from].clone()
                        end.x = end.x + dx * endFraction
                        end.y = end.y + dy * endFraction
                        paint.strokeWidth = handleWidth
                        paint.color = defaultUITheme.primaryColor
                        paint.strokeWidth = outerWidth
                        canvas.drawLine(start.offset, end.offset, paint)
                        paint.color = defaultUITheme.textColor
                        paint.strokeWidth = innerWidth
                        canvas.drawLine(start.offset, end.offset, paint)
                    }

                    // One handle per side, top, right, bottom and left, each measured from the
                    // corner with the smaller index along that side.
                    drawHandle(leftTop, rightTop)
                    drawHandle(rightTop, rightBottom)
                    drawHandle(leftBottom, rightBottom)
                    drawHandle(leftTop, leftBottom)
                }
            }
        }

        Row(
            Modifier.padding(vertical = defaultUITheme.padding * 2),
            horizontalArrangement = Arrangement.spacedBy(defaultUITheme.padding * 2),
        ) {
            Spacer(modifier = Modifier.weight(1f))

            // The icon shows the style the click switches to: the rect icon while corners are
            // round.
            PureIcon(
                if (state.corner == CropImageCorner.Round) Res.drawable.crop_rect.painter()
                else Res.drawable.crop_round.painter(),
                {
                    state.corner =
                        if (CropImageCorner.Round == state.corner) CropImageCorner.Rect else CropImageCorner.Round
                    // hide the points for a moment, only the last click shows them again
                    showPoints = false
                    // Each click stamps its own time. Only the job whose stamp is still the latest
                    // after one second shows the points again.
                    val clickTime = Utils.currentTime()
                    lastClickTime = clickTime
                    scope.launch {
                        delay(1000)
                        if (lastClickTime == clickTime) {
                            showPoints = true
                            updater++
                        }
                    }
                }
            )

            PureIcon(
                Res.drawable.crop_polygon.painter(),
                {
                    // Toggles between Polygon and Rect. From Paint it goes to Polygon, because any
                    // type other than Polygon maps to it.
                    state.type =
                        if (CropImageType.Polygon == state.type) CropImageType.Rect else CropImageType.Polygon
                    // Going to Rect animates the points back to the full-image rectangle in view
                    // pixels.
                    if (state.type == CropImageType.Rect) {
                        val newCorners = rect.getCorners()
                        for (p in newCorners) {
                            p.scale(scale)
                        }
                        val newCenters = rect.getCenters()
                        for (p in newCenters) {
                            p.scale(scale)
                        }
                        animationPoints(newCorners, newCenters)
                        updater++
                    } else if (polygonCenters.isNotEmpty() && polygonCorners.isNotEmpty()) {
                        // restore the last polygon
                        val newCorners = polygonCorners.map { it.clone() }.toMutableList()
                        val newCenters = polygonCenters.map { it.clone() }.toMutableList()
                        animationPoints(newCorners, newCenters)
                        updater++
                    }
                    // Recorded so the paint button can return here.
                    lastType = state.type
                },
                tint = if (state.type == CropImageType.Polygon) defaultUITheme.primaryColor
                else defaultUITheme.iconColor
            )

            PureIcon(
                Res.drawable.crop_paint.painter(),
                {
                    // Leaving Paint goes back to the last type set by the polygon button; entering
                    // Paint keeps the outline points for later.
                    if (state.type == CropImageType.Paint) {
                        state.type = lastType
                    } else {
                        state.type = CropImageType.Paint
                    }
                },
                tint = if (state.type == CropImageType.Paint) defaultUITheme.primaryColor
                else defaultUITheme.iconColor
            )

            PureIcon(
                Res.drawable.crop_cancel.painter(),
                {
                    // Cancel: no bitmap, and both flags false.
                    onCrop(null, false, false)
                },
                tint = defaultUITheme.errorColor
            )

            PureIcon(
                Res.drawable.crop_confirm.painter(),
                {
                    // Unchanged means every corner, and without round corners every edge center
                    // (a moved polygon center bends its edge), still matches the full-image
                    // rectangle at the current scale, within the float tolerance.
                    val rectCorners = rect.getCorners()
                    val rectCenters = rect.getCenters()
                    var same = true
                    for (i in 0 until rectCorners.size) {
                        val rectCorner = rectCorners[i].clone()
                        rectCorner.scale(scale)
                        val corner = corners[i]
                        val rectCenter = rectCenters[i].clone()
                        rectCenter.scale(scale)
                        val bent = state.corner != CropImageCorner.Round &&
                            (!Utils.isFloatEqual(rectCenter.x, centers[i].x) || !Utils.isFloatEqual(rectCenter.y, centers[i].y))
                        if (bent || !Utils.isFloatEqual(rectCorner.x, corner.x) || !Utils.isFloatEqual(rectCorner.y, corner.y)) {
                            same = false
                            break
                        }
                    }
                    // True when the corner style differs from the one captured at the first
                    // composition.
                    val changeRound = roundBackup != state.corner
                    XLog.dbg("onCrop: same=$same, $roundBackup, ${state.corner}, changeRound=$changeRound")
                    // An unchanged outline returns the original bitmap without clipping. Paint
                    // with no stroke returns null. In both cases the last two flags report only
                    // the style change.
                    if (state.type != CropImageType.Paint) {
                        if (same) {
                            onCrop(bitmap, changeRound, changeRound)
                            return@PureIcon
                        }
                    } else if (!touched) {
                        onCrop(null, changeRound, changeRound)
                        return@PureIcon
                    }
                    // Bounds are in bitmap pixels. The width and height are truncated by toInt;
                    // bounds of 10.7 to 110.2 give a width of 99.
                    val bounds = state.cropPath.getBounds()
                    val newBitmap = createBitmap(
                        (bounds.right - bounds.left).toInt(),
                        (bounds.bottom - bounds.top).toInt(),
                    )
                    // The translate moves bounds.left and bounds.top to the origin. The clip keeps
                    // only the area inside the path, and the whole bitmap is then drawn through
                    // it. If createCanvas returns null, the blank bitmap is still passed on.
                    newBitmap.createCanvas()?.let { canvas ->
                        val path = state.cropPath
                        canvas.translate(-bounds.left, -bounds.top)
                        canvas.clipPath(path)
                        canvas.drawBitmap(bitmap)
                    }
                    // The last flag is true because a new bitmap was created here.
                    onCrop(newBitmap, changeRound, true)
                },
                tint = defaultUITheme.successColor
            )

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * With an eventProvider the event type is refined; it is reset on PointerEventType.Press.
 */
fun pointerEvent2MotionEvent(
    event: PointerEvent,
    eventProvider: MotionEventHandleParam? = null
): MotionEvent {
    // The result type starts as the raw event type. The stylus branch can refine it, and Exit
    // becomes Release.
    val motionEvent = MotionEvent()
    var pointerEventType = event.type

    // A single-pointer Press begins a new gesture. It clears lastEvent so downTime restarts,
    // records the down pointer type and clears penKey.
    if (event.changes.size == 1 && event.type == PointerEventType.Press) {
        lastEvent = null
        eventProvider?.apply {
            downType = event.changes.firstOrNull()?.type ?: PointerType.Unknown
        }
        eventProvider?.penKey = false
    }

    // Within a gesture this copies the first event's downTime. A new gesture takes the current
    // time.
    motionEvent.downTime = lastEvent?.downTime ?: Utils.currentTime()

    val downTime = motionEvent.downTime
    val eventTime = Utils.currentTime()

    val pointerCount = event.changes.size
    // The provider's recorded down type wins when known. Otherwise the result of
    // getNativePointerType for index 0 is used.
    val pointType = eventProvider?.downType?.takeIf { it != PointerType.Unknown }
        ?: getNativePointerType(event, 0)
    val eventPointerCount = event.changes.count { it.pressed }

    // If both are Unknown, the first change's own type is used instead.
    motionEvent.pointerType = pointType.takeIf { it != PointerType.Unknown }
        ?: event.changes.firstOrNull()?.type ?: PointerType.Unknown
    pressCount = eventPointerCount

    if (pointType == PointerType.Stylus) {
        motionEvent.pointerType = PointerType.Stylus
        // a stylus may report Unknown; derive the type from the buttons and pressed state
        if (pointerEventType == PointerEventType.Unknown && event.buttons.areAnyPressed) {
            pointerEventType = if (event.changes.size == 1) {
                val p = event.changes.first()
                if (p.pressed && !p.previousPressed) PointerEventType.Press else PointerEventType.Move
            } else {
                PointerEventType.Release.also { XLog.dbg("set release") }
            }
        } else if (pointerEventType == PointerEventType.Unknown || pointerEventType == PointerEventType.Move) {
            if (pointerEventType != PointerEventType.Release) {
                val p = event.changes.firstOrNull()
                if (p != null) {
                    // A single change that was pressed and no longer is becomes a Release. That
                    // needs the provider's last type to be Move or Press, or the primary button to
                    // be held.
                    if (event.changes.size == 1 && p.previousPressed && !p.pressed) {
                        if (eventProvider != null && (eventProvider.lastEventType == PointerEventType.Move || eventProvider.lastEventType == PointerEventType.Press)) {
                            pointerEventType = PointerEventType.Release
                        }
                        if (event.buttons.isPrimaryPressed && p.previousPressed) {
                            pointerEventType = PointerEventType.Release
                        }
                    }
                }
            }
        }
        // penKey is set on a stylus Press. A later unpressed stylus event is turned into a Release
        // once and clears the flag, so the gesture always gets its Release.
        val pos = event.changes.firstOrNull()
        pos?.let {
            if (!it.pressed && eventProvider?.penKey == true) {
                pointerEventType = PointerEventType.Release
                eventProvider.penKey = false
            }
        }
    }
    motionEvent.type =
        if (pointerEventType == PointerEventType.Exit) PointerEventType.Release else pointerEventType

    // Stylus buttons are recorded only while the pen is pressed. A stylus Press also sets penKey
    // for the check above.
    if (pointType == PointerType.Stylus) {
        val p = event.changes.firstOrNull()
        p?.let {
            if (it.pressed) {
                motionEvent.button1 = event.buttons.isPrimaryPressed
                motionEvent.button2 = event.buttons.isSecondaryPressed
                if (pointerEventType == PointerEventType.Press) {
                    eventProvider?.penKey = true
                }
            }
        }
    }

    // One TouchEvent per change. All of them share this event's time, the gesture's downTime and
    // the total pointer count.
    for (pie in event.changes) {
        val touchEvent = TouchEvent()
        touchEvent.eventTime = eventTime
        touchEvent.downTime = downTime
        touchEvent.id = pie.id
        touchEvent.x = pie.position.x
        touchEvent.y = pie.position.y
        // a pressed mouse leaving the view keeps moving
        if (pie.type == PointerType.Mouse && pie.pressed) {
            if (pointerEventType == PointerEventType.Exit) {
                touchEvent.type = PointerEventType.Move
                motionEvent.type = PointerEventType.Move
            } else {
                touchEvent.type = pointerEventType
            }
        } else {
            touchEvent.type = pointerEventType
        }
        touchEvent.size = MotionEvent.size
        // Once the gesture is seen as a stylus, every touch is marked as stylus whatever its own
        // change type says.
        if (pointType == PointerType.Stylus) {
            touchEvent.pointerType = PointerType.Stylus
        } else {
            touchEvent.pointerType = pie.type
        }
        touchEvent.pointerCount = pointerCount
        touchEvent.pressure = pie.pressure
        motionEvent.touchEvents.add(touchEvent)
    }

    motionEvent.eventTime = eventTime
    // Saved so the next call in this gesture reuses its downTime.
    lastEvent = motionEvent

    // The refined type is stored so the next stylus event can tell whether a Release is due.
    eventProvider?.apply {
        lastEventType = pointerEventType
    }

    // An event with no changes clears all provider state, so the next event starts as a fresh
    // gesture.
    if (event.changes.isEmpty()) {
        eventProvider?.apply {
            lastEventType = PointerEventType.Unknown
            penKey = false
            downType = PointerType.Unknown
        }
    }

    return motionEvent
}
