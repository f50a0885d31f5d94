/*
 * Turns pointer events into a pencil stroke that is stamped onto a layer's front bitmap as the
 * pointer moves, and hands the finished stroke to PaintPenAction when the pointer lifts. onTouch
 * sorts each event into a start, a move or an end, and converts screen coordinates into card-local
 * ones. Per-stroke state is kept between calls in fields: stroke, spline, lastPoint, prevPoint,
 * touchState and velocityTracker. On a move, the spline is extended and addSegment appends
 * interpolated samples to the stroke's point list. Only samples after prevPoint are stamped, so
 * each event draws just the new tail. widthForEvent and widthForPressure set the widths, and
 * draw() renders the predicted tail kept in pathPoints.
 */
package app.pen

import app.action.PaintPenAction
import geometry.BoundsUtils
import geometry.DpToPixels
import app.mindmap.ui.Mind
import app.mindmap.ui.RectOffsets
import app.resources.Card
import androidx.compose.foundation.gestures.e1_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.MotionEvent
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.alphaAbs
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.clipRect
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.createPaint
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawCircle
import com.dalneren.utils.canvas.toComposePath
import com.dalneren.utils.log
import com.dalneren.utils.misc.VelocityTracker
import com.dalneren.utils.pow
import com.dalneren.utils.toRect
import unnamed.Interpolator

/**
 * All fields are plain mutable vars with no synchronization, and onTouch and draw read and write
 * them directly. Only one stroke is in progress at a time.
 */
class StrokeTool : BaseTool() {
    /**
     * The sample list lives on the stroke, so dropping it also empties pointList() and turns
     * draw() into a no-op. spline, prevPoint and pathPoints are left untouched.
     */
    override fun reset() {
        stroke = null
    }

    /**
     * Renders only the predicted tail held in pathPoints. The committed stroke is stamped straight
     * into the layer bitmap by onTouch and is not drawn here.
     */
    override fun draw(mind: Mind, canvas: Canvas) {
        if (stroke == null) return
        canvas.save()               // 保存画布状态
        canvas.translate(
            panOffset.x,
            panOffset.y
        ) // 坐标偏移，panOffset 是 Compose 的 Offset，可直接用，无需取反

        // The transforms compose so that a sample x ends at panOffset.x - offsetX + scaleX * x.
        // Example: pan 10, offset 5, scale 2 and x 3 give 11.
        val matrix = mind.transformation()
        canvas.translate(-matrix.offsetX, -matrix.offsetY)
        canvas.scale(matrix.scaleX, matrix.scaleY) // 轴不对称缩放

        // Spacing starts from the last committed sample, so a first predicted stamp lying too
        // close to where the real stroke ended is skipped.
        var local: Sample? = pointList().lastOrNull()
        val paint = Paint().apply {
            isAntiAlias = false
            filterQuality = FilterQuality.None
        }
        // Preview stamps get indices that continue after the committed points rather than
        // restarting at zero.
        var baseIdx = pointList().size
        // 分 segment 绘制：只用自己的 drawStamp，不回退整条 stroke
        val s = stroke
        if (s != null) {
            val out = pathPoints
            for (i in 0 until out.size) {
                val pt = out[i]
                val prev = local
                if (prev != null) {
                    val indexScale = PencilStroke.PAINT_CACHE
                    val dx = pt.x - prev.x
                    val dy = pt.y - prev.y
                    // Squared distances avoid a square root. A sample is drawn only if it lies at
                    // least 1.7 widths from the last drawn one, or 1.445 widths (1.7 × 0.85) when
                    // the width is under 2. Width 3 needs dist² ≥ 26.01, and width 1 needs dist² ≥
                    // about 2.09.
                    val dist2 = dx * dx + dy * dy
                    val w = pt.width
                    val spacing = w * 1.7
                    if (w < 2f) {
                        val reduced = spacing * 0.85
                        if (dist2 < reduced * reduced) continue
                    } else {
                        if (dist2 < spacing * spacing) continue
                    }
                }
                // Both size arguments are twice the sample width because the canvas is already
                // scaled. The move and lift paths instead pass a screen-scaled size first and the
                // unscaled size last.
                val size = pt.width * 2
                s.drawStamp(
                    canvas,
                    baseIdx++,
                    pt.x,
                    pt.y,
                    size,
                    paint,
                    size
                )
                // Only drawn points advance local, so a run of close points is measured against
                // the last one actually stamped.
                local = pt
            }
        }

        canvas.restore()            // 恢复画布状态，必须成对出现
    }

    /**
     * Delegates to the stroke, and gives an empty list when no stroke is in progress.
     */
    override fun getPoints(): List<PointF> {
        return stroke?.getPoints() ?: emptyList()
    }

    /**
     * Measures the stroke's composePath in card-local units and pads it by 16 on every side. It
     * then threads owner.posX, owner.transformation and layout.contentTop() through four helper
     * calls, each of which receives the running value and the bounds rectangle. The rectangle
     * returned is that same bounds object. The helpers' numeric results only feed the next call.
     * With no stroke or no path, an empty Rect is returned.
     */
    override fun getBounds(card: Card): Rect {
        val layout = card.layout
        val s = stroke ?: return Rect()
        val path = s.composePath ?: return Rect()
        val bounds = path.toComposePath().getBounds().toRect().outset(16.0f)
        val owner = layout.owner
        val left = bounds.left + owner.posX
        val leftResult = BoundsUtils.applyOffsetToLeft(owner.transformation, left, bounds)
        val posX = owner.posX
        val matrix = owner.transformation
        val rightResult = DpToPixels.applyOffsetToRight(matrix, leftResult + posX, bounds)
        val topResult = RectOffsets.applyOffsetToTop(matrix, layout.contentTop() + rightResult, bounds)
        e1_2.i(matrix, layout.contentTop() + topResult, bounds)
        return bounds
    }

    /**
     * Returns the stroke's composePath, or a new empty Path when either the stroke or its path is
     * absent.
     */
    override fun getPath(): Path {
        val s = stroke ?: return Path()
        return s.composePath ?: Path()
    }

    /**
     * Returns true for every event. docX and docY come from the original screen position, while
     * event is the obtained instance whose first touch entry gets the card-local position. Stroke
     * state persists in fields between calls.
     */
    override fun onTouch(
        mind: Mind,
        card: Card,
        paintAction: PaintPenAction,
        event: MotionEvent
    ): Boolean {
        val original = event
        val event = MotionEvent.obtain(original)
        val transformation = mind.transformation()
        val layer = mind.layer
        // Screen to document: add the mind offset, then divide by the scale. Example: offsetX 100,
        // x 50 and scaleX 2 give docX 75.
        val docX = (transformation.offsetX + original.getX()) / transformation.scaleX
        val transformation1 = mind.transformation()
        val docY = (transformation1.offsetY + original.getY()) / transformation1.scaleY
        val layout = card.layout
        val owner = layout.owner
        // 转换到卡片内部坐标
        val localX = docX - owner.posX - owner.transformation.offsetX
        // Document to card-local: subtract the owner's position and transformation offset, and
        // vertically also the layout's content top. With docX 75, posX 20 and offsetX 5, the local
        // x is 50.
        val localY = docY - layout.contentTop() - owner.transformation.offsetY
        // Only the first touch entry is rewritten, and other pointers keep their original values.
        event.touchEvents[0].x = localX
        event.touchEvents[0].y = localY
        val cardTransformation = card.transformation
        val originX = cardTransformation.offsetX + owner.posX
        val originY = cardTransformation.offsetY + layout.contentTop()
        // panOffset is the card origin multiplied by the mind scale. draw() translates by it
        // before applying the mind transformation.
        panOffset = Offset(mind.scale() * originX, mind.scale() * originY)
        // Stored so that widthForPressure can read pressure and speed sensitivity from this mind's
        // config.
        workspace = mind
        // These are created lazily so the branches below can rely on them. The start branch
        // replaces spline and lastPoint again for each new stroke.
        if (spline == null) {
            spline = SmoothCurve()
        }
        if (lastPoint == null) {
            lastPoint = Sample(0f, 0f)
        }
        if (touchState == null) {
            touchState = TouchState()
        }

        val result = Rect()
        val state: TouchState? = touchState
        // The labelled run lets early exits, such as a missing state or the stylus jitter filter,
        // skip straight to the common return at the end.
        run l1@{
            if (state == null) return@l1
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker()
            }
            // An event reported as a down always clears the flag, so it is treated as a fresh
            // stroke start below even if an earlier stroke never lifted.
            if (event.isDown()) {
                state.down = false
            }
            velocityTracker?.addMovement(event)

            // 非主指针的事件按移动处理
            var touchType = event.type
            if (event.getActionIndex() != 0) touchType = MotionEvent.ACTION_MOVE
            // Any event arriving while down is false becomes a start. A second down, or a
            // pointer-down during a stroke, becomes a move, so a stroke does not restart
            // mid-gesture.
            if (!state.down) {
                touchType = MotionEvent.ACTION_DOWN
            } else if (touchType == MotionEvent.ACTION_DOWN || touchType == MotionEvent.ACTION_POINTER_DOWN) {
                touchType = MotionEvent.ACTION_MOVE
            }

            // The lift branch sets smoother to null, so the first event of each stroke rebuilds
            // it.
            if (state.smoother == null) state.smoother = TouchSmoother()

            // baseStroke is built with 2f. The lift branch nulls it, and the prediction step
            // requires it to be present.
            if (state.baseStroke == null) state.baseStroke = BaseStroke(2f)

            val inputX = event.getX()
            val inputY = event.getY()

            if (touchType == MotionEvent.ACTION_DOWN) {
                // ---------- 笔画开始 ----------
                event.getEventTime()
                // The smoother and baseStroke get the start point before down is set, so their
                // first sample is the stroke origin.
                state.smoother?.onPointerEvent(mind, event)
                state.baseStroke?.onPointer(event.getX(), event.getY(), event.actionMasked)

                state.down = true
                // Smoothing eases as zoom grows. scaleX × 6 above 20 (scaleX > 3.33) gives 0.7,
                // above 8 (scaleX > 1.33) gives 0.8, and otherwise 1.0. Example: scaleX 2 gives
                // 12, so 0.8.
                val virtualDistance = mind.transformation().scaleX * 6.0f
                if (virtualDistance > 20f) {
                    state.smoother?.scale = 0.7f
                } else if (virtualDistance > 8f) {
                    state.smoother?.scale = 0.8f
                } else {
                    state.smoother?.scale = 1.0f
                }
                // Reset so the first move's distance change is measured from zero.
                this.lastDistance = 0f
                pointList().size

                // widthForEvent runs before the new stroke exists, so currentWidth() here reads
                // the previous stroke's width, or 3 when there is none. The start width is 30% of
                // the event width. If that still exceeds twice currentWidth, it drops to half of
                // it: with currentWidth 3, a value of 7 becomes 1.5.
                var widthValue = widthForEvent(event) * 0.3f
                if (widthValue > currentWidth() * 2f) widthValue = currentWidth() / 2f

                // Without a front bitmap, no stroke is created and nothing is drawn, but
                // state.down stays true.
                val frontBitmap = layer.frontBitmap
                if (frontBitmap != null) {
                    val frontCanvas: Canvas = createCanvas(frontBitmap)
                    Utils.currentTime()
                    // The new PencilStroke replaces any previous one. curveFitter points back at
                    // this tool until the lift branch clears it.
                    this.stroke = PencilStroke().also { it.initialize() } // 新笔画
                    this.stroke?.cacheValid = true
                    this.stroke?.curveFitter = this
                    stroke?.let { s ->
                        s.info.color = mind.penColor
                        s.info.width = mind.penWidth
                    }
                    // pointList() now returns the new stroke's own list. Clearing it and resetting
                    // prevPoint, spline and lastPoint starts this stroke with no history.
                    pointList().clear()
                    prevPoint = null
                    this.spline = SmoothCurve()
                    this.lastPoint = Sample(0f, 0f)
                    touchState?.pendingCard = null  // 清除待定卡片
                    touchState?.count = 0           // 笔画点计数

                    // The first sample's bounds are a box extending widthValue on each side of the
                    // touch. The diagonal of that box is added to transformedPath as a move plus a
                    // line.
                    val initialSample = Sample(inputX, inputY)
                    initialSample.width = widthValue
                    initialSample.boundsOrDefault()
                        .set(inputX - widthValue * 1.0f, inputY - widthValue, inputX + widthValue, widthValue + inputY)
                    pointList().add(initialSample)
                    stroke?.transformedPath?.let { cp ->
                        val sample: Sample = initialSample
                        cp.moveTo(sample.boundsOrDefault().left, sample.boundsOrDefault().top)
                        cp.lineTo(sample.boundsOrDefault().right, sample.boundsOrDefault().bottom)
                    }
                    // lastPoint and touchState.lastX/lastY are the anchors that the first move
                    // measures its distance from.
                    this.lastPoint = initialSample
                    touchState?.lastX = inputX
                    touchState?.lastY = inputY

                    val paint = getPaint() // 使用当前笔画属性的 Paint
                    val firstSample = pointList().firstOrNull() ?: Sample(0f, 0f)
                    val scale = mind.transformation()
                    val strokePaint = createPaint(paint)
                    strokePaint.style = PaintingStyle.Fill
                    // The starting dot's radius is the sample width times scaleX, because it is
                    // drawn in screen pixels.
                    val dotWidth = scale.scaleX * firstSample.width
                    scale.scaleX
                    var radius = firstSample.width
                    val cx = firstSample.x
                    val cy = firstSample.y
                    if (radius < 1.0) radius = 1f
                    Rect(
                        (cx - radius).toInt(),
                        (cy - radius).toInt(),
                        (cx + radius).toInt(),
                        (cy + radius).toInt()
                    )
                    val circleX = mind.transformation()
                    val circleY = mind.transformation()
                    // Card-local to screen: the owner offset, posX (or content top) and the sample
                    // give document units, which are then scaled and shifted by the negated mind
                    // offset.
                    drawCircle(
                        frontCanvas,
                        circleX.scaleX * (owner.transformation.offsetX + owner.posX + firstSample.x) - circleX.offsetX,
                        circleY.scaleY * (owner.transformation.offsetY + layout.contentTop() + firstSample.y) - circleY.offsetY,
                        dotWidth,
                        strokePaint
                    )
                    // The dirty area of a start is the first sample's bounds, in card-local units.
                    val dirtyRegion = Rect()
                    dirtyRegion.set(pointList().first().boundsOrDefault())
                    result.set(dirtyRegion)
                    destory(frontCanvas)
                }
            } else {
                // Default parameter step for the predicted curve. It is replaced only when the
                // ratio computed further down is 0.8 or less.
                var step = 0.4f
                if (touchType == MotionEvent.ACTION_MOVE) {
                    // ---------- 笔画移动 ----------
                    val moveX0 = event.getX(0)
                    val moveTransform = mind.transformation()
                    val docMoveX = moveTransform.offsetX + moveX0
                    val moveScaleX = moveTransform.scaleX
                    val moveY0 = event.getY(0)
                    val moveTransformY = mind.transformation()
                    val docMoveY = (moveTransformY.offsetY + moveY0) / moveTransformY.scaleY
                    // distPixels is the distance from the last recorded touch position to pointer
                    // 0, converted to pixels by DpToPixels.toPixels.
                    val distPixels = DpToPixels.toPixels(
                        mind,
                        Utils.pointDistance(docMoveX / moveScaleX, docMoveY, state.lastX, state.lastY)
                    )
                    val count = pointList().size
                    pointList().size
                    val calculatedWidth = widthForEvent(event)

                    // Stylus jitter filter. While the stroke has at most 3 points, a
                    // single-pointer stylus move shorter than scaleX × width × 0.4 is dropped, and
                    // lastDistance is not updated. Example: scaleX 1.5 and width 4 give 2.4
                    // pixels.
                    if (event.getPointerCount() == 1 && event.isStylus()) {
                        mind.transformation().scaleX
                        val threshold = mind.transformation().scaleX * calculatedWidth * 0.4f
                        if (count <= 3 && distPixels < threshold) {
                            Rect()
                            return@l1
                        }
                    }

                    // threshold starts at -1 as an unset marker and is fixed at 80 dp converted to
                    // pixels on first use.
                    if (this.threshold < 0.0f) {
                        threshold = Utils.dpiTopixel(ComposeContext.compose, 80f)
                    }

                    // A move is processed when it travelled more than 0.03 pixels, or when its
                    // distance differs from the previous one by more than threshold. Otherwise
                    // only lastDistance changes.
                    if (distPixels > 0.03 || Math.abs(distPixels - this.lastDistance) > threshold) {
                        // distance is the card-local length of this segment, and it drives the
                        // interpolation step in addSegment and in the prediction. lastPoint was
                        // made non-null at the top of onTouch.
                        val distance = Math.hypot(
                            (inputX - lastPoint!!.x).toDouble(),
                            (inputY - lastPoint!!.y).toDouble()
                        ).toFloat()
                        val frontBitmap = layer.frontBitmap
                        if (frontBitmap != null) {
                            val canvas = createCanvas(frontBitmap)
                            val timer = TimeLog(false)

                            if (timer.enable) {
                                timer.startTime = Utils.currentTime()
                                XLog.dbg("")
                            }

                            var dirtyRect = Rect()

                            val ts = touchState
                            run l2@{
                                if (ts == null) return@l2
                                // oldDirty is the previous event's screen-space area kept on the
                                // touch state. It is merged into this event's area and later
                                // overwritten with this event's own area.
                                val oldDirty = ts.dirtyRect
                                val points = pointList()
                                // Color and width are re-read from the mind on every move, so a
                                // pen-setting change mid-stroke applies to later stamps and to
                                // currentWidth().
                                stroke?.let { s ->
                                    s.info.color = mind.penColor
                                    s.info.width = mind.penWidth
                                }

                                ts.count = points.size

                                event.actionMasked
                                if (ts.smoother == null) ts.smoother = TouchSmoother()

                                // The smoother tracks single-pointer input only. A multi-touch
                                // move resets it instead.
                                if (event.getPointerCount() == 1) {
                                    ts.smoother?.onPointerEvent(mind, event)
                                } else ts.smoother?.reset()

                                event.getEventTime()
                                points.size
                                Math.abs(180f)
                                val cur = Sample(inputX, inputY)

                                // With fewer than 2 points, the spline is seeded from lastPoint to
                                // cur. After that, each move appends cur, and addSegment samples
                                // the segment the spline now holds.
                                if (pointList().size < 2) {
                                    cur.width = calculatedWidth
                                    spline?.advance(lastPoint!!, cur)
                                } else {
                                    cur.width = calculatedWidth
                                    spline?.add(cur)
                                }
                                // When a midpoint is inserted, the list has two samples, so
                                // addSegment starts its parameter at 0 instead of 0.01.
                                run l3@{
                                    // 仅有起点时补一个中点
                                    if (pointList().size == 1) {
                                        val lp42 = pointList().firstOrNull() ?: return@l3
                                        val x = Sample(
                                            (lp42.x + inputX) / 2,
                                            (lp42.y + inputY) / 2
                                        )
                                        x.width = (lp42.width + cur.width) / 2
                                        pointList().add(x)
                                    }
                                    // addSegment uses only cur2's width, and the samples it
                                    // appends come from the curve. cur stays the anchor kept in
                                    // lastPoint and later receives this event's bounds.
                                    val cur2 = Sample(inputX, inputY)
                                    cur2.width = cur.width
                                    addSegment(distance, cur2)
                                    lastPoint = cur
                                }

                                // Drawing resumes after prevPoint, the last stamped sample, so
                                // each move draws only the samples added since. When prevPoint is
                                // null or not in the list, the start index is 0.
                                val localBitmap = layer.frontBitmap
                                if (localBitmap != null) {
                                    val localCanvas = createCanvas(localBitmap)
                                    val strokeRaw = stroke
                                    if (strokeRaw != null) {
                                        val paint = Paint().apply {
                                            isAntiAlias = false
                                            filterQuality = FilterQuality.None
                                        }
                                        val transform = mind.transformation()
                                        var startIdx = 0
                                        prevPoint?.let { cp ->
                                            startIdx = points.indexOf(cp) + 1
                                        }
                                        var idx = startIdx
                                        val loopEnd = points.size
                                        // The loop end is captured once, and the point list is not
                                        // changed while stamping.
                                        while (idx < loopEnd) {
                                            val sp = points.getOrNull(idx)
                                            idx++
                                            if (sp == null) continue
                                            // 跳过与上一个已绘制点过近的点
                                            val prev = prevPoint
                                            if (prev != null) {
                                                val indexScale = PencilStroke.PAINT_CACHE
                                                val dx = sp.x - prev.x
                                                val dy = sp.y - prev.y
                                                val dist2 = dx * dx + dy * dy
                                                val w = sp.width
                                                val spacing = w * 1.7
                                                if (w < 2f) {
                                                    val reduced = spacing * 0.85
                                                    if (dist2 < reduced * reduced) continue
                                                } else {
                                                    if (dist2 < spacing * spacing) continue
                                                }
                                            }
                                            prevPoint = sp
                                            // Example of the mapping to screen: sp.x 10, posX 20,
                                            // owner offset 5, scaleX 2 and mind offsetX 30 give
                                            // dpX 35 and mX 40.
                                            val dpX = owner.transformation.offsetX + (sp.x + owner.posX)
                                            val dpY = owner.transformation.offsetY + (layout.contentTop() + sp.y)
                                            val mX = transform.scaleX * dpX - transform.offsetX
                                            val mY = transform.scaleY * dpY - transform.offsetY
                                            // The first size is in screen pixels. The last
                                            // argument keeps the unscaled size of twice the width.
                                            val drawSize = transform.scaleX * (sp.width * 2)
                                            // When the current card is visible, each stamp is
                                            // clipped to that card's bounds mapped to screen
                                            // pixels. save and restore wrap every stamp, so clips
                                            // do not accumulate.
                                            val currentCard = mind.currentCard()
                                            var needClip = false
                                            if (currentCard != null && !currentCard.hidden) {
                                                val cr: Rect = currentCard.getBounds()
                                                cr.set(
                                                    cr.left * mind.transformation().scaleX - mind.transformation().offsetX,
                                                    cr.top * mind.transformation().scaleY - mind.transformation().offsetY,
                                                    cr.right * mind.transformation().scaleX - mind.transformation().offsetX,
                                                    cr.bottom * mind.transformation().scaleY - mind.transformation().offsetY
                                                )
                                                localCanvas.save()
                                                clipRect(localCanvas, cr)
                                                needClip = true
                                            }
                                            // idx has already been advanced, so idx - 1 is this
                                            // sample's position in the point list.
                                            strokeRaw.drawStamp(
                                                localCanvas,
                                                idx - 1,
                                                mX,
                                                mY,
                                                drawSize,
                                                paint,
                                                sp.width * 2,
                                            )
                                            if (needClip) localCanvas.restore()
                                        }
                                    }
                                    destory(localCanvas)
                                }

                                // When the new rect is empty, it becomes a square extending 2 ×
                                // currentWidth on each side of the input. Width 3 at (100, 50)
                                // gives (94, 44, 106, 56).
                                dirtyRect = Rect()
                                if (dirtyRect.isEmpty()) {
                                    val expand = currentWidth() * 2
                                    dirtyRect.set(
                                        inputX - expand, inputY - expand,
                                        inputX + expand, expand + inputY
                                    )
                                }

                                // 更新缓存数据
                                cur.boundsOrDefault().set(dirtyRect)

                                // Card-local input becomes the reference for the next move's
                                // distPixels.
                                ts.lastX = inputX
                                ts.lastY = inputY
                                Rect().set(dirtyRect)
                                Rect()
                                // dirty is the same area mapped to screen pixels, the space that
                                // oldDirty and the predicted point use.
                                val dirty = Rect(dirtyRect)
                                dirty.set(
                                    dirty.left * mind.transformation().scaleX - mind.transformation().offsetX,
                                    dirty.top * mind.transformation().scaleY - mind.transformation().offsetY,
                                    dirty.right * mind.transformation().scaleX - mind.transformation().offsetX,
                                    dirty.bottom * mind.transformation().scaleY - mind.transformation().offsetY
                                )
                                if (timer.enable) XLog.dbg(
                                    String.format(
                                        "before buildOutLine: %dms",
                                        Utils.currentTime() - timer.startTime
                                    )
                                )
                                if (timer.enable) XLog.dbg(
                                    String.format(
                                        "after buildOutLine: %dms",
                                        Utils.currentTime() - timer.startTime
                                    )
                                )
                                val smoother = ts.smoother
                                // Without a smoother, the predicted point defaults to (0, 0).
                                var predX = smoother?.predictedX ?: 0f
                                var predY = smoother?.predictedY ?: 0f
                                val lastSample = points.getOrNull(points.size - 1)
                                if (lastSample == null) {
                                    dirtyRect = Rect()
                                } else {
                                    val current = ts.smoother
                                    // Without a prediction, the predicted point is the input
                                    // mapped to screen pixels, which for a positive scale already
                                    // lies inside dirty.
                                    if (current != null && !current.hasPrediction) {
                                        val predTransformX = mind.transformation()
                                        predX = predTransformX.scaleX * inputX - predTransformX.offsetX
                                        val predTransformY = mind.transformation()
                                        predY = predTransformY.scaleY * inputY - predTransformY.offsetY
                                    }
                                    dirty.union(predX, predY)
                                    // dirtyCopy holds this event's area before the previous area
                                    // is merged in and before padding. It becomes the next
                                    // oldDirty.
                                    val dirtyCopy = Rect(dirty)
                                    if (oldDirty != null) {
                                        dirty.union(oldDirty)
                                        dirtyRect.union(oldDirty)
                                    }
                                    // Only dirty gets the 20 dp padding. dirtyRect keeps its size
                                    // until the width-based outset below.
                                    dirty.outset(Utils.dpiTopixel(ComposeContext.compose, 20f))

                                    val paint = Paint()
                                    paint.blendMode = BlendMode.Clear

                                    val currentMatrix = mind.transformation()
                                    val dx = -currentMatrix.offsetX
                                    val dy = -currentMatrix.offsetY
                                    canvas.translate(dx, dy)
                                    canvas.scale(currentMatrix.scaleX, currentMatrix.scaleY)

                                    var predCount = points.size
                                    val predictor = ts.smoother
                                    if (predictor != null) {
                                        // 预测笔迹：沿二次曲线生成临时点
                                        if (predictor.predicting && predCount > 20 &&
                                            event.getPointerCount() == 1 && ts.baseStroke != null
                                        ) {
                                            val paintNew = getPaint()
                                            paintNew.strokeWidth = mind.transformation().scaleX * (lastSample.width * 1.1f)
                                            paintNew.style = PaintingStyle.Stroke
                                            predCount -= 3
                                            // The preview starts at the sample three from the end:
                                            // with 25 samples, index 22.
                                            val startPt: Sample = points.getOrNull(if (predCount < 0) 0 else predCount)
                                                ?: run {
                                                    dirtyRect = Rect()
                                                    return@l2
                                                }
                                            val mmx = startPt.x
                                            val mmy = startPt.y
                                            // baseStroke is restarted at the preview's start point
                                            // with smoothing 0.5.
                                            ts.baseStroke?.onPointer(
                                                mmx,
                                                mmy,
                                                MotionEvent.ACTION_DOWN
                                            )
                                            ts.baseStroke?.smoothing = 0.5f
                                            val predPath = Path()
                                            val startPred = PointF(mmx, mmy)
                                            val midPred = PointF(inputX, inputY)
                                            val endPred = PointF(predX, predY)
                                            predPath.moveTo(mmx, mmy)
                                            // The step is the start width divided by four times
                                            // the segment length. Width 2 over distance 10 gives
                                            // 0.05, which is about 21 curve points from t 0 to 1.
                                            // A zero distance makes the ratio infinite, so the
                                            // step stays 0.4.
                                            val ratio = startPt.width / distance / 4
                                            if (!(ratio > 0.8f)) {
                                                step = if (ratio < 0.02) 0.02f else ratio
                                            }
                                            // pathPoints is rebuilt on every predicted move, and
                                            // draw() renders it as the preview tail.
                                            pathPoints.clear()
                                            var t = 0f
                                            while (t < 1.01f) {
                                                // Each preview point comes from CurveMath.quadPoint
                                                // using the start sample, the current input and the
                                                // predicted point, and takes the start sample's
                                                // width.
                                                val lp = SmoothCurve.CurveMath.quadPoint(
                                                    t,
                                                    startPred,
                                                    midPred,
                                                    endPred
                                                )
                                                val mS = Sample(lp.x, lp.y)
                                                mS.width = startPt.width
                                                pathPoints.add(mS)
                                                t += step
                                            }
                                            // pendingPath keeps the path begun at the preview
                                            // start.
                                            pendingPath = predPath
                                        }
                                    }

                                    // The previous area is replaced only when touchState already
                                    // holds a dirty rect.
                                    if (oldDirty != null) {
                                        oldDirty.set(dirtyCopy)
                                    }

                                    // The area grows by half the pen width times the mind scale:
                                    // width 4 at scale 2 adds 4 on each side.
                                    if (!dirtyRect.isEmpty()) {
                                        val invalidateRadius = currentWidth() / 2
                                        dirtyRect.outset(mind.scale() * invalidateRadius)
                                    }
                                }
                            }
                            result.set(dirtyRect)
                            destory(canvas)
                        }
                    }

                    // Recorded whenever the move branch is reached, even if the move was too small
                    // to be processed.
                    this.lastDistance = distPixels

                } else if (touchType == MotionEvent.ACTION_UP) {
                    // A lift is processed only if the stroke has samples. Otherwise the result is
                    // emptied and the cleanup below still runs.
                    layer.fullReady = 0
                    if (pointList().size >= 1) {
                        event.getEventTime()
                        if (event.getPrediction() || mind.refreshRate > 90) {
                            SystemUtils.isSamSungDevice()
                        }
                        val dx = inputX - lastPoint!!.x
                        Math.hypot(dx.toDouble(), (inputY - lastPoint!!.y).toDouble())
                        // The final width is 30% of the pen width, or 30% of the pressure-based
                        // width for a stylus. Pen width 3 gives 0.9.
                        var baseWidth = currentWidth() * 0.3f
                        if (event.isStylus()) baseWidth =
                            widthForPressure(event.getPressure(0), currentWidth()) * 0.3f
                        val finalWidth = baseWidth

                        val frontBitmap = layer.frontBitmap
                        if (frontBitmap != null) {
                            val frontCanvas = createCanvas(frontBitmap)
                            // The smoother gets the lift event so its last prediction reflects the
                            // lift point.
                            state.smoother?.onPointerEvent(mind, event)

                            var dirty = Rect()
                            val canvas = frontCanvas
                            if (canvas != null) {
                                val points = pointList()
                                val ts = touchState
                                if (ts != null) {
                                    var pointCount = points.size
                                    if (pointCount > 2) {
                                        pointCount--
                                        points.getOrNull(pointCount)
                                    }
                                    val finalPointX: Float
                                    val finalPointY: Float
                                    val smoother = ts.smoother
                                    if (smoother != null) {
                                        // The end point uses the smoother's prediction only while
                                        // it is predicting and a current card exists. Otherwise it
                                        // is the raw lift position, and a NaN prediction also
                                        // falls back to the input.
                                        if (smoother.predicting && mind.currentCard() != null) {
                                            finalPointX = smoother.predictedX
                                            finalPointY = smoother.predictedY
                                        } else {
                                            finalPointX = inputX
                                            finalPointY = inputY
                                        }
                                        ts.smoother?.reset()
                                    } else {
                                        finalPointX = inputX
                                        finalPointY = inputY
                                    }
                                    // Nulling baseStroke means the next stroke's first event
                                    // creates it again.
                                    if (ts.baseStroke != null) ts.baseStroke = null
                                    val safeX = if (finalPointX.isNaN()) inputX else finalPointX
                                    val safeY = if (finalPointY.isNaN()) inputY else finalPointY
                                    if (points.size > 1) {
                                        // The closing width is 40% of the final width, with a
                                        // floor of 0.2. Final width 0.9 gives 0.36, and 0.3 gives
                                        // 0.12, which is raised to 0.2.
                                        var lastWidth = finalWidth * 0.4f
                                        if (lastWidth < 0.2f) lastWidth = 0.2f
                                        dirty = Rect()
                                        val allPoints = pointList()
                                        val splineObj = spline
                                        if (splineObj != null) {
                                            val lastIdx = allPoints.size - 1
                                            if (lastIdx >= 1) {
                                                val prevPointRef = allPoints.getOrNull(lastIdx)
                                                if (prevPointRef != null) {
                                                    // The lift point is added to the spline and
                                                    // interpolated from the last sample, the same way as
                                                    // a move.
                                                    val finalPoint = Sample(safeX, safeY)
                                                    val segmentDist = PointMath.distance(
                                                        prevPointRef,
                                                        finalPoint
                                                    )
                                                    finalPoint.width = lastWidth
                                                    splineObj.add(finalPoint)
                                                    val finalSample = Sample(safeX, safeY)
                                                    finalSample.width = finalPoint.width
                                                    addSegment(segmentDist, finalSample)
                                                    // A closing segment between 1 and 4 units long
                                                    // halves the width of the previous last sample
                                                    // before the stroke is placed.
                                                    if (segmentDist > 1.0f && segmentDist < 4.0f)
                                                        prevPointRef.width = prevPointRef.width / 2f
                                                    touchState?.count = lastIdx
                                                    finalPoint.boundsOrDefault().set(dirty)
                                                    // Control points are cleared and spline is dropped.
                                                    // The next touch creates a fresh SmoothCurve at the
                                                    // top of onTouch.
                                                    splineObj.let {
                                                        it.endCtrl = null
                                                        it.startPoint = null
                                                        it.endPoint = null
                                                        it.startCtrl = null
                                                    }
                                                    spline = null
                                                }
                                            }
                                        }
                                    } else {
                                        // A single-sample stroke reports a box extending the pen
                                        // width on each side of it: width 3 at (10, 10) gives (7,
                                        // 7, 13, 13).
                                        val singlePoint = points.lastOrNull()
                                        if (singlePoint == null) {
                                            dirty = Rect()
                                        } else {
                                            val widthVal = currentWidth()
                                            dirty = Rect(
                                                (singlePoint.x - widthVal).toInt(),
                                                (singlePoint.y - widthVal).toInt(),
                                                (singlePoint.x + widthVal).toInt(),
                                                (singlePoint.y + widthVal).toInt()
                                            )
                                        }
                                    }
                                }
                            }

                            result.set(dirty)

                            // The remaining samples after prevPoint are stamped with the same
                            // spacing rule as a move, but without clipping to the current card.
                            val finalBitmap = layer.frontBitmap
                            if (finalBitmap != null) {
                                val finalCanvas = createCanvas(finalBitmap)
                                val innerStroke = stroke
                                if (innerStroke != null) {
                                    val paint = Paint().apply {
                                        isAntiAlias = false
                                        filterQuality = FilterQuality.None
                                    }
                                    val transform = mind.transformation()
                                    var startIdx = 0
                                    prevPoint?.let { cp ->
                                        startIdx = pointList().indexOf(cp) + 1
                                    }
                                    var idx = startIdx
                                    val loopEnd = pointList().size
                                    while (idx < loopEnd) {
                                        val sp = pointList().getOrNull(idx)
                                        idx++
                                        if (sp == null) continue
                                        val dpX = owner.transformation.offsetX + (sp.x + owner.posX)
                                        val dpY = owner.transformation.offsetY + (layout.contentTop() + sp.y)
                                        val prev = prevPoint
                                        if (prev != null) {
                                            val indexScale = PencilStroke.PAINT_CACHE
                                            val dx = sp.x - prev.x
                                            val dy = sp.y - prev.y
                                            val dist2 = dx * dx + dy * dy
                                            val w = sp.width
                                            val spacing = w * 1.7
                                            if (w < 2f) {
                                                val reduced = spacing * 0.85
                                                if (dist2 < reduced * reduced) continue
                                            } else {
                                                if (dist2 < spacing * spacing) continue
                                            }
                                        }

                                        prevPoint = sp
                                        val mX = transform.scaleX * dpX - transform.offsetX
                                        val mY = transform.scaleY * dpY - transform.offsetY
                                        val drawSize = transform.scaleX * (sp.width * 2)
                                        innerStroke.drawStamp(
                                            finalCanvas,
                                            idx - 1,
                                            mX,
                                            mY,
                                            drawSize,
                                            paint,
                                            sp.width * 2,
                                        )
                                    }
                                }
                                destory(finalCanvas)
                            }
                            val strokeVal = stroke
                            if (strokeVal != null) {
                                // Color and width are synced from the mind one last time. The
                                // stroke is detached from this tool before
                                // PaintPenAction.placeStroke takes it.
                                strokeVal.info.let { info ->
                                    info.color = mind.penColor
                                    info.width = mind.penWidth
                                }
                                strokeVal.curveFitter = null

                                PaintPenAction.placeStroke(mind, card, strokeVal, paintAction)
                            }
                            destory(frontCanvas)
                        }
                    } else {
                        result.setEmpty()
                    }
                    // Per-stroke state is torn down whether or not samples existed. state.down is
                    // left true, so the next stroke begins only with an event reported as a down.
                    state.smoother = null
                    velocityTracker?.resetTracking()
                    val layerCanvas = layer.ensureCanvas()
                    if (layerCanvas != null) {
                        clean(layerCanvas)
                    }
                    stroke = null
                    pathPoints.clear()
                    layer.fullReady = 0
                    velocityTracker = null
                }
            }
        }

        // Both paths return true. A lift only additionally resets fullReady.
        if (original.isUp()) {
            layer.fullReady = 0
            return true
        }
        return true
    }

    /**
     * Created lazily on a touch and set to null after each lift. widthForPressure and
     * widthForEvent read its velocity.
     */
    var velocityTracker: VelocityTracker? = null

    fun widthForPressure(
        targetPressure: Float,
        baseWidth: Float
    ): Float {
        var finalPressure = targetPressure
        // For any positive base width, the result comes from a three-part pressure curve scaled by
        // 0.3. The code after this block runs only for a zero or negative base width.
        if (baseWidth > 0f) {
            val base = baseWidth.toDouble()
            val fullWidth = base * 1.0
            val minWidth = fullWidth * 0.1
            val mPressure = finalPressure.toDouble()
            val width: Double
            // Light presses: pressure 0.05 with base 10 gives about 1.45 + 0.67 = 2.11, and 0.63
            // after scaling.
            if (mPressure < 0.1) {
                width = pow(mPressure * 0.1 * 2.0, 0.095 * 6) * ((20 * 0.1 + 0.1) * base - minWidth * 1.0) +
                        minWidth / 1.0 / 1.0 / 1.5
            } else if (mPressure > 0.9) {
                // Hard presses above 0.9: pressure 1.0 with base 10 gives (0.56^0.2 + 1) × 8.28,
                // about 15.65, and 4.70 after scaling.
                width = (pow((mPressure - 0.7200000000000001) * 2 / 1.0, 0.2) + 1) *
                        (base * 0.92 * 0.9 * 1.0) * 1.0
            } else {
                // Middle range: pressure 0.5 maps to normalized 0.5. With base 10, that gives
                // (0.014 + 0.8) × 7.9 + 1, about 7.43, and 2.23 after scaling.
                val normalized = (mPressure - 0.1) / 0.8 * 1.0 * 1.0
                width = (pow(normalized - 0.2, 3.0) * 0.52 + 0.3 + normalized) *
                        (fullWidth * 0.89 - minWidth) + minWidth
            }
            return width.toFloat() * 0.3f
        }
        // Sensitivity comes from the workspace config, defaulting to 0.65, with a floor of 0.1.
        var targetTransparency =
            (workspace?.config?.pressureSensitivity ?: 0.65f).coerceAtLeast(0.1f)

        if (targetTransparency < 0.002)
            return baseWidth * 1.5f

        // Pressure is clamped to 0.02 through 1. Anything still under 0.03 returns a tenth of the
        // base width.
        if (finalPressure < 0.02)
            finalPressure = 0.02f
        if (finalPressure > 1.0f)
            finalPressure = 1.0f
        val pressure = finalPressure.toDouble()
        if (pressure < 0.03) {
            return baseWidth * 0.1f
        }
        // 校正 targetTransparency
        targetTransparency = targetTransparency.coerceIn(0f, 1f)
        // Sensitivities above 0.8 are boosted by 1.3, so the value can exceed 1.
        if (targetTransparency.toDouble() > 0.8)
            targetTransparency = (targetTransparency.toDouble() * 1.3).toFloat()

        val sensitivity = targetTransparency.toDouble()
        val offset = 1.6f.toDouble()
        // The width follows a logistic curve in pressure, whose midpoint and slope depend on
        // sensitivity, scaled by the base width and by 1 + 0.3 × sensitivity.
        var width: Float = (4.0f / (pow(
            2.718281828459045,
            -(-((targetTransparency * 0.9f + 0.3f) * 1.3) +
                    finalPressure * (0.9 * sensitivity + 2.5).toFloat()) * 2.5f
        ) + offset)).toFloat() / 4.1f * baseWidth * (sensitivity * 0.3 + 1.0f).toFloat() + 0.0f

        // Speed sensitivity defaults to 0.7 with a floor of 0.1, and only pressures above 0.1 get
        // the speed reduction.
        var speedFactor = workspace?.config?.speedSensitivity ?: 0.7f
        if (speedFactor < 0.1)
            speedFactor = 0.1f
        // 笔速越快线越细
        if (pressure > 0.1) {
            val speed = speedFactor.toDouble()
            if (speed > 0.005) {
                val velocity = velocityTracker?.calculateVelocity() ?: PointF()
                val vx = velocity.x
                val vy = velocity.y
                val magnitude = Math.sqrt((vy * vy + vx * vx).toDouble()).toFloat()
                val clamped = if (magnitude < 4.0f) 4.0f else magnitude
                // Velocity magnitude is floored at 4. The ratio of logs does not depend on the
                // logarithm's base. At speed 24 the factor is 1 - ln1.5/ln2, about 0.415, times
                // base × 0.2 × speed × pressure.
                width -= ((1.0f - log(1.5f) / log(clamped / 12)) * baseWidth * 0.5f * 0.4 * speed * pressure).toFloat()
            }
        }
        // The final width is never below a tenth of the base width, and never below 0.1.
        if (width < baseWidth * 0.1)
            width = baseWidth * 0.1f
        if (width < 0.1)
            return 0.1f
        return width
    }

    /**
     * The pixel distance of the previous move. The first move of a stroke compares against zero.
     */
    var lastDistance = 0f
    /**
     * Holds down, smoother, baseStroke, the last position and the dirty rect across events. It is
     * created once and kept between strokes.
     */
    var touchState: TouchState? = null
    /**
     * The card-local anchor of the previous processed move, used to measure the next segment.
     */
    var lastPoint: Sample? = null

    /**
     * Falls back to 3 when no stroke is in progress.
     */
    fun currentWidth(): Float {
        return stroke?.info?.width ?: 3f
    }

    /**
     * The mind from the latest touch, read for the pressure and speed settings.
     */
    var workspace: Mind? = null

    /**
     * A stylus uses pressure, with a floor of 0.05, and is capped at half the base width if the
     * result exceeds twice it. Other input uses the tracker's velocity.
     */
    fun widthForEvent(ev: MotionEvent): Float {
        val baseWidth = currentWidth()
        // 获取压力值
        val pressure = ev.getPressure(0)

        // ---------- pen 设备 ----------
        if (ev.isStylus()) {
            val resultWidth = widthForPressure(if (pressure < 0.05) 0.05f else pressure, baseWidth)
            if (resultWidth > baseWidth * 2f)
                return baseWidth / 2f
            return resultWidth
        }

        velocityTracker?.calculateVelocity()
        val tracker = velocityTracker
        // factor is 1 minus the velocity, and a missing tracker counts as velocity 0.5. Mouse
        // input scales the factor by 0.3.
        val factor = (12.0f - (tracker?.velocity ?: 0.5f) * 12.0f) / 12.0f

        val adjustedFactor = if (ev.isMouse()) factor * 0.3f else factor

        // Example with velocity 0.5 and base 3: factor 0.5 gives (1.2 / 0.330 - 2) × 1.2, about
        // 1.97, times 1.5 is 2.95, and halved is 1.47.
        var finalWidth =
            (1.2f / (pow(2.718281828459045, -(adjustedFactor + 1) * 2.0) + 0.28f.toDouble()) - 2.0f) *
                    1.2 * baseWidth * 0.5f

        // 抑制过细的宽度
        val minWidth = (baseWidth * 0.2f).toDouble()
        // The width has a floor of 20% of the base width before halving, so the smallest result is
        // 10% of it.
        if (finalWidth < minWidth)
            finalWidth = minWidth

        return finalWidth.toFloat() / 2
    }

    /**
     * Takes the Paint that PencilStroke.paintForThread gives for the current thread id. When a
     * stroke exists, it sets that paint's color and alpha from the stroke and its stroke width to
     * 1.
     */
    fun getPaint(): Paint {
        val indexScale = PencilStroke.PAINT_CACHE
        val paint = PencilStroke.paintForThread(com.dalneren.utils.Thread.currentId())

        val ti = stroke
        if (ti != null) {
            val info = ti.info
            paint.color = info.color.color
            paint.alpha = info.alpha.alphaAbs
            paint.strokeWidth = 1f
        }
        return paint
    }

    /**
     * 返回当前笔画关联的浮点点列表
     */
    fun pointList(): ArrayList<Sample> {
        // With no stroke, a new empty list is returned each time, so anything added to it is lost.
        return stroke?.points ?: ArrayList()
    }

    /**
     * The stroke being built. It is null between strokes and after a lift.
     */
    var stroke: PencilStroke? = null

    /**
     * The last stamped sample. Incremental drawing resumes at the sample after it, and its
     * position is the reference for spacing.
     */
    var prevPoint: Sample? = null

    /**
     * The card origin in screen pixels, set on each touch and used by draw().
     */
    var panOffset: Offset = Offset.Zero
    /**
     * -1 marks it as unset. The first processed move replaces it with 80 dp in pixels.
     */
    var threshold = -1f
    /**
     * Predicted tail samples, rebuilt on predicted moves and cleared at lift.
     */
    val pathPoints = ArrayList<Sample>()

    /**
     * The curve segment that addSegment samples. It is nulled at lift.
     */
    var spline: SmoothCurve? = null

    var pendingPath: Path? = null

    // 按曲线在两点间插值补点
    fun addSegment(
        distance: Float,
        toPoint: Sample
    ) {
        // Samples the spline's current quadratic segment and appends the kept vertices to the
        // point list. It reads the spline's start control, end control and start point, each of
        // which must be non-null once the spline exists.
        val out = ArrayList<Sample>()
        // With only the start sample present, t begins at 0.01, so the first vertex does not sit
        // exactly on the start.
        var t = if (pointList().size == 1) 0.01f else 0.0f
        // The step is width / distance / 4. Values above 0.8 become 0.4, and values below 0.02
        // become 0.02. Width 2 over distance 10 gives 0.05, while distance 0 gives 0.4.
        val step = (toPoint.width / distance / 4).let { s ->
            when {
                s > 0.8f -> 0.4f
                s < 0.02 -> 0.02f
                else -> s
            }
        }
        // With no spline, nothing is appended.
        val curve = spline ?: return
        val startCtrl = curve.startCtrl!!.copy()
        val endCtrl = curve.endCtrl!!.copy()
        val startPt = curve.startPoint!!.copy()
        var last: Sample? = null
        // t runs up to 0.9901. With step 0.05, that means t values 0 to 0.95, or 20 candidates.
        // The segment's end is left for the next segment to begin at.
        while (t <= 0.9901) {
            val pt = SmoothCurve.CurveMath.quadVertex(t, startCtrl, endCtrl, startPt)
            // A vertex is kept only if it lies at least a quarter of the width it carries when
            // produced away from the last kept one, which thins out dense runs.
            if (last == null || PointMath.distance(
                    pt,
                    last
                ) >= pt.width / 4f
            ) {
                val startWidth = curve.startCtrl!!.z
                // The width is interpolated by Interpolator.lerp from the z values of the start
                // point and the start control at t.
                val width = Interpolator.lerp(
                    curve.startPoint!!.z, startWidth, t, startWidth
                )
                pt.width = width
                out.add(pt)
                last = pt
            }
            t += step
        }
        // A step above 0.5 (from ratios between 0.5 and 0.8) yields only t 0 and one more vertex,
        // so a vertex at t 0.9 is added to keep the segment's end covered.
        if (step > 0.5) {
            val pt = SmoothCurve.CurveMath.quadVertex(0.9f, startCtrl, endCtrl, startPt)
            val startWidth = curve.startCtrl!!.z
            val width = Interpolator.lerp(
                curve.startPoint!!.z, startWidth, 0.9f, startWidth
            )
            pt.width = width
            out.add(pt)
        }
        out.size
        for (pt in out) {
            pointList().add(pt)
        }
    }

    /**
     * Straight-line distance between two samples' x and y, computed in double precision and
     * returned as Float.
     */
    object PointMath {
        fun distance(
            a: Sample,
            b: Sample
        ): Float {
            val dx = a.x - b.x
            val dy = a.y - b.y
            return Math.hypot(dx.toDouble(), dy.toDouble()).toFloat()
        }
    }

    companion object {
        const val IDLE: Int = 0
    }
}
