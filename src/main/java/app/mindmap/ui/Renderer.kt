/*
 * Draws a mind map page to the screen and to off-screen bitmaps. A full render goes into
 * backBuffer while renderMutex is held, and that buffer is then swapped into frontBitmap. While
 * the view is still, updateScreen copies frontBitmap 1:1. During a pan or zoom it stretches either
 * the RebuildThread's padded bigBitmap or frontBitmap to the current view transform, then paints a
 * low-quality live pass on top. updateTransform records the visible page area and wakes
 * RebuildThread through its semaphore. Page renders that borrow the companion's sharedMind are
 * serialized per page through renderLock and renderingPages, which the thumbnail, measurement and
 * rebuild paths all use.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import app.render.RenderGates
import app.resources.Card
import com.dalneren.utils.Rect
import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.createBitmap
import com.dalneren.utils.formats
import com.dalneren.utils.isRecycled
import com.dalneren.utils.recycle
import com.dalneren.utils.toRect
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.clipRect
import com.dalneren.utils.canvas.createCanvas
import com.dalneren.utils.canvas.destory
import com.dalneren.utils.canvas.drawBitmapNative
import com.dalneren.utils.canvas.drawColor
import com.dalneren.utils.canvas.drawRect
import com.dalneren.utils.canvas.freeCacheImage
import com.dalneren.utils.canvas.mapRect
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.canvas.preScale
import com.dalneren.utils.canvas.rect
import com.dalneren.utils.canvas.setMatrix
import com.dalneren.utils.canvas.setTranslate
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.concurrent.Semaphore
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px
import app.element.Content
import menu.BookItem as DocumentItem
import app.mindmap.ui.CardDrawOptions as RenderConfig
import painting.Overlays
import tools.ToolTiming

/**
 * Controls rendering, both for the full document as well as lighter weight versions of
 * the currently visible portion.
 */
class Renderer(val mind: Mind) {

    /**
     * Bitmap the paint tools draw on. ensureCanvas creates it lazily and resizeBuffers replaces
     * it; updateScreen draws it over the map only once fullReady is above zero.
     */
    var fullBitmap:  ImageBitmap?  = null
    /**
     * Canvas on fullBitmap; resizeBuffers destroys it and makes a new one each time it makes a new
     * fullBitmap.
     */
    internal var fullCanvas:  Canvas?        = null
    /**
     * 0 until ensureCanvas first runs, then 1. updateScreen draws fullBitmap only when this is
     * above zero, so the overlay stays hidden until a tool has asked for its canvas.
     */
    internal var fullReady    = 0

    /*
     * Double-buffer scheme: frontBitmap holds the finished render that updateScreen()
     * draws, backBuffer is the target of the next full render; the two are swapped
     * once that render is done.
     */
    var backBuffer:  ImageBitmap?  = null   // off-screen draw target
    var frontBitmap: ImageBitmap?  = null   // finished render, read by updateScreen()

    var lastUpdateTime:  Long = 0
    /**
     * Adds extra XLog.dbg lines in updateScreen.
     */
    var debugEnabled = false
    /**
     * Cleared by renderToBuffer before it waits on the rebuild thread. A true value cuts short the
     * rebuild thread's wait for the transformation to change.
     */
    var interrupted  = false

    /** Held while rendering into the front/back buffers. */
    private val renderMutex = Mutex()

    /**
     * Guards renderToBuffer with compareAndSet(false, true). A call made while another is running
     * returns at once without rendering, and the finally block clears the gate again.
     */
    val busyGate = RenderGates.create()

    /**
     * Transformation of the last full render or updateTransform call. The rebuild thread reads it
     * to place frontBitmap when it seeds a new big bitmap.
     */
    private val transform = Transformation()

    /**
     * Runs renderToBuffer with its default arguments, so each run is a full swap render.
     */
    private val updateWorker = Worker(200L) {
        renderToBuffer()
    }

    val updateGate = RenderGates.create()
    private val dirtyRect = Rect()
    /**
     * Scratch matrices reused by every updateScreen call to avoid allocation. Their contents are
     * only meaningful within one call.
     */
    private val matrix = Matrix()
    private val tempMatrix = Matrix()
    /**
     * Scratch copy of the view transformation, used by updateTransform to compute pageRect.
     */
    private val tempTransform = Transformation()
    // visible page area, in page coordinates, at the time of the last updateTransform()
    private val pageRect = Rect()
    /**
     * Set true for the whole of updateScreen and cleared in its finally block, including when
     * drawing throws.
     */
    val screenLock = RenderGates.create()

    /**
     * Time bound for updateScreen's skip window; -1, or any value not above 0, means no skip.
     */
    @JvmField var skipUntil: Long = -1

    /**
     * Reused rectangle covering frontBitmap, used as both source and destination so the still-view
     * copy is 1:1.
     */
    private val screenRect = Rect()

    /**
     * Paint for the still-view frontBitmap copy and for the Pencil overlay; both draws share this
     * object.
     */
    val paint = Paint()

    /**
     * Created and started together with the renderer, so every Renderer owns one background
     * rebuild thread from construction on; its run() loops with while (true).
     */
    private val rebuildThread = RebuildThread(this)

    init {
        rebuildThread.start()
    }

    /**
     * Held true by updateScreen while it draws bigBitmap. The rebuild thread spins until this is
     * false before it swaps bigBitmap and spareBitmap, so the swap waits for a bigBitmap draw in
     * progress.
     */
    private val renderGate = RenderGates.create()

    /**
     * The card layout the renderer caches (short name b); a fold change invalidates it, so the
     * next refresh lays the page out again.
     */
    val layout = LayoutState()

    /**
     * Alias for layout; both names return the same LayoutState object.
     */
    val b: LayoutState get() = layout

    /**
     * Holds a single dirty flag. invalidate and its aliases only set the flag; nothing in this
     * class clears it.
     */
    class LayoutState {
        var dirty = false

        fun invalidate() {
            dirty = true
        }

        /**
         * Alias of invalidate.
         */
        fun m() = invalidate()

        // The name the card gestures ask for a new layout by
        fun requestLayout() = invalidate()
    }

    /**
     * Clamps dirtyRect in place to mind.world. A rectangle lying fully outside comes back
     * inverted: for example, with world 0..1000, left 1200 and right 1500 become left 1200 and
     * right 1000, so a caller that maps it onward gets a negative width.
     */
    fun clipToBounds (dirtyRect: Rect) {
        val w = mind.world
        var left = dirtyRect.left
        var top = dirtyRect.top
        var right = dirtyRect.right
        var bottom = dirtyRect.bottom

        // Clip the rectangle to the screen
        if (left < w.left) left = w.left
        if (top < w.top) top = w.top
        if (right > w.right) right = w.right
        if (bottom > w.bottom) bottom = w.bottom

        // Update the dirty rectangle
        dirtyRect.left = left
        dirtyRect.top = top
        dirtyRect.right = right
        dirtyRect.bottom = bottom
    }

    /** Invalidate any in-flight skip so the next frame always repaints. */
    fun resetSkip() { skipUntil = -1 }

    /**
     * Creates fullBitmap at the current view size on first use, then a canvas on it. Later calls
     * return the same canvas until resizeBuffers replaces it. The first call also sets fullReady
     * to 1, which turns on the overlay draw in updateScreen.
     */
    internal fun ensureCanvas(): Canvas? {
        if (fullReady == 0)
            fullReady = 1
        if (fullCanvas == null) {
            if (fullBitmap == null) {
                fullBitmap = createBitmap(mind.viewWidth.toInt(), mind.viewHeight.toInt())
            }
            fullCanvas = fullBitmap!!.createCanvas()
        }
        return fullCanvas
    }

    /**
     * Records the new view transformation, computes the visible page area and
     * wakes the rebuild thread.
     */
    fun updateTransform() {
        // Converts screen to page with page = (screen + offset) / scale. With world 0..1000 wide,
        // offsetX 200 and scaleX 2, the visible page area is 100..600.
        val _mind = mind
        val t = _mind.viewTransform

        val r = tempTransform; r.set(t)
        val pr = _mind.world.toRect()      // screen dimensions
        val pageRect = pageRect; pageRect.set(pr)
        pageRect.left   = (pageRect.left   + r.offsetX) / r.scaleX
        pageRect.top    = (pageRect.top    + r.offsetY) / r.scaleY
        pageRect.right  = (pageRect.right  + r.offsetX) / r.scaleX
        pageRect.bottom = (pageRect.bottom + r.offsetY) / r.scaleY

        val timeLog = TimeLog(false)
        if (timeLog.enable) {
            timeLog.startTime = Utils.currentTime()
            XLog.dbg("")
        }

        // Stored before the rebuild thread is woken, so renderer.transform already holds the new
        // view when the rebuild reads it.
        transform.set (_mind.viewTransform)

        val rt = rebuildThread
        // Releases one permit per call. The rebuild thread drains extra permits, so many calls in
        // quick succession lead to one rebuild.
        rt.wakeSignal.release()

        // The host's draw callback is optional and receives null here.
        _mind.drawCallback?.invoke(null)

        // Set after the wake-up, so a rebuild that is already running can later overwrite it with
        // its own renderPageSafe result.
        rt.renderCount = 1
    }

    /**
     * Renders a page with the shared mind; waits up to 30s while the same page is
     * being rendered elsewhere. Returns the page's render result, or 0 on failure.
     */
    fun renderPageSafe(p: MapPage, canvas: Canvas, width: Int, height: Int, config: RenderConfig, transform: Transformation?): Int {

        // Polls at 1 ms steps, for at most 30 s, while another caller holds the same page.
        val wait = 30000L /* ms */
        var count = 0
        val start = Utils.currentTime()

        // True only when this call added p to renderingPages, so the finally block removes p only
        // for the caller that registered it.
        var acquired = false
        try {
            renderLock.lock()
            try {
                // Polls, releasing renderLock between checks, while the page is already in
                // renderingPages. After 30 s it renders anyway, without registering the page, and
                // then does not remove it in finally.
                while (renderingPages.contains(p) && (Utils.currentTime() - start) <= wait) {
                    // wait until no longer busy or 30sec have elapsed (whichever is first)
                    renderLock.unlock()
                    Utils.sleep(1)
                    renderLock.lock()
                }
                if (! renderingPages.contains(p)) {
                    renderingPages.add(p)
                    acquired = true
                }
            } finally {
                renderLock.unlock()
            }
            // The companion Mind is reused for every page. Its map is replaced by a fresh MindMap
            // holding only p, and its view size is set to width by height.
            val _mind = sharedMind
            _mind.pages.mindMap = MindMap()
            _mind.pages.mindMap.addPage(p)
            // The active card is cleared for the draw. Afterwards it is set to the value read from
            // this renderer's mind, not to sharedMind's earlier value.
            val oldCard = mind.activeCard
            _mind.activeCard = null
            _mind.setViewSize(width.toFloat(), height.toFloat())
            // A null transform falls back to the page's own transformation for sharedMind. The
            // value draw returns becomes the result.
            count = p.draw(_mind, canvas, transform ?: p.getTransformation(_mind), config)   // render...
            _mind.activeCard = oldCard
            // The page is detached again by giving sharedMind another empty MindMap.
            _mind.pages.mindMap = MindMap()
            return count
        } catch (e: Exception) {
            // An exception skips the restore steps above. The error is logged and count is
            // returned, which stays 0 if draw did not finish.
            XLog.errorCurrent(e)
            return count
        } finally {
            if (acquired) {
                renderLock.lock()
                try { renderingPages.remove(p) } finally { renderLock.unlock() }
            }
        }

    }

    /**
     * Like [renderPageSafe], but uses [SharedRenderState] and the page's own transformation.
     */
    fun renderPageShared(p: MapPage, canvas: Canvas, width: Int, height: Int, config: RenderConfig): Int {

        // Uses the same registration and 30 s wait as renderPageSafe, but against the set and lock
        // in SharedRenderState. A page busy in renderPageSafe therefore does not block this
        // method.
        val pages = SharedRenderState.pages
        val lock = SharedRenderState.lock
        val wait = 30000L /* ms */
        var count = 0
        val start = Utils.currentTime()

        var acquired = false
        try {
            lock.lock()
            try {
                while (pages.contains(p) && (Utils.currentTime() - start) <= wait) {
                    // wait until no longer busy or 30sec have elapsed (whichever is first)
                    lock.unlock()
                    Utils.sleep(1)
                    lock.lock()
                }
                if (! pages.contains(p)) {
                    pages.add(p)
                    acquired = true
                }
            } finally {
                lock.unlock()
            }
            // Uses the page's transformation looked up with a null mind. renderPageSafe instead
            // uses the caller's transformation or the one for sharedMind.
            val t = p.getTransformation(null).clone()
            // SharedRenderState.mind takes the place of sharedMind. Its map is swapped for one
            // holding only p during the draw, and for an empty one afterwards.
            val _mind = SharedRenderState.mind
            val holder = _mind.pages
            val mindMap = MindMap()
            holder.mindMap = mindMap
            mindMap.addPage(p)
            // Active card handling mirrors renderPageSafe: cleared for the draw, then set from
            // this renderer's mind.
            val oldCard = mind.activeCard
            _mind.activeCard = null
            _mind.setViewSize(width.toFloat(), height.toFloat())
            count = p.draw(_mind, canvas, t, config)
            _mind.activeCard = oldCard
            holder.mindMap = MindMap()
            return count
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return count
        } finally {
            if (acquired) {
                lock.lock()
                try { pages.remove(p) } finally { lock.unlock() }
            }
        }
    }

    /**
     * Full-view render of the first page of mind's map. With dirty null or empty, it draws into
     * backBuffer and swaps that with frontBitmap. With a non-empty dirty, it draws straight into
     * frontBitmap with config.dirty set. Nothing is drawn when frontBitmap is null or the map has
     * no first page.
     */
    fun renderToBuffer(dirty: Rect? = null, config: RenderConfig = RenderConfig()) {
        // render the full screen into buffer; has to be synchronized to prevent page from being
        // rendered by other threads (e.g. export to PDF / HTML)

        val rt = rebuildThread
        val _mind = mind
        // Marks the passed config, so a config supplied by the caller is changed by this call.
        config.offscreen = true
        val timeLog = TimeLog(false)
        if (timeLog.enable) {
            timeLog.startTime = Utils.currentTime()
            XLog.dbg("")
        }

        XLog.debugInfo { "" }
        val gate = busyGate
        // Only one renderToBuffer runs at a time; a concurrent call is dropped, not queued.
        if (gate.compareAndSet(false, true)) {
            try {
                interrupted = false
                // Asks a running rebuild to stop before renderMutex is taken. The loop below sends
                // the request again each step, because the rebuild thread clears cancelled when it
                // starts a render.
                rt.cancelled = true
                renderMutex.lock()
                try {
                    // 100 steps of 10 ms. After the last step the loop breaks and the render
                    // proceeds even while rt.rendering is still true.
                    var count = 100
                    // give a running rebuild up to ~1s to notice the cancel request
                    while (rt.rendering) {
                        Utils.sleep (10) /* ms */
                        if (count-- <= 0) break
                        rt.cancelled = true
                    }

                    if (timeLog.enable) {
                        XLog.dbg("start render...: ${Utils.currentTime() - timeLog.startTime}ms")
                    }

                    // Only the map's first page is drawn here, regardless of which page is
                    // current.
                    val mapPages = _mind.pages.mindMap
                    val page = mapPages.firstPage()
                    if (page != null) {
                        var f = frontBitmap
                        if (f != null) {
                            // An empty dirty counts as no dirty, so passing Rect() gives a full
                            // swap render.
                            val swap = dirty == null || dirty.isEmpty()
                            if (swap) {
                                // SWAP: render into backBuffer, then promote to front
                                val back = backBuffer
                                // backBuffer is replaced when it is absent, recycled or a
                                // different size from frontBitmap; for example, a 1080x1920 front
                                // with a 1920x1080 back gets a new back buffer.
                                if (back == null || back.isRecycled() || back.width != f.width || back.height != f.height) {
                                    backBuffer?.recycle()
                                    backBuffer = createBitmap(f.width, f.height)
                                }
                            }

                            // resizeBuffers() replaces frontBitmap, so f is read again and a swap
                            // gets a back buffer of the new size.
                            if (f.width != _mind.viewWidth.toInt() || f.height != _mind.viewHeight.toInt()) {
                                // After this call frontBitmap is a new blank bitmap of the view
                                // size, so a non-swap render here draws into an empty bitmap.
                                resizeBuffers(_mind.viewWidth, _mind.viewHeight)
                                f = frontBitmap!!
                                if (swap) {
                                    backBuffer?.recycle()
                                    backBuffer = createBitmap(f.width, f.height)
                                }
                            }

                            if (swap)
                                f = backBuffer!!
                            val canvas = f.createCanvas()
                            // The page transformation is stored in transform, so the rebuild
                            // thread places frontBitmap with the transformation it was drawn with.
                            val t = page.getTransformation(_mind).clone()
                            transform.set(t)

                            config.dirty = if (dirty == null || dirty.isEmpty()) null else dirty
                            config.interactive = false
                            page.draw(_mind, canvas, t, config)

                            if (swap) {
                                // FRONT↔BACK swap.
                                val tmp = frontBitmap
                                frontBitmap = backBuffer
                                backBuffer = tmp
                            }
                            // prepareToDraw is called on whichever bitmap is now front, in both
                            // swap and dirty modes.
                            frontBitmap?.prepareToDraw()
                        }
                    }
                    if (timeLog.enable) {
                        XLog.dbg("end of render: ${Utils.currentTime() - timeLog.startTime}ms")
                    }
                } finally {
                    renderMutex.unlock()
                }
            } catch(e: Exception) {
                // Errors from locking, buffer creation or drawing are logged, and busyGate is
                // still released in finally.
                XLog.errorCurrent(e)
            }
            finally {
                gate.set(false)
            }
        }
    }

    /**
     * Measures a page's layout on sharedMind, serialized with renderPageSafe through the same
     * renderLock and renderingPages. x and hs go to measureLayout unchanged. Returns (0, 0) if
     * measuring throws.
     */
    fun measurePageSafe(p: MapPage, x: Float, canvas: Canvas, hs: Boolean,
        config: RenderConfig
    ): Pair<Float, Float> {

        val wait = 1000L * 30 /* ms */
        val start = Utils.currentTime()

        var acquired = false
        var dimensions = Pair(0f, 0f)
        try {
            renderLock.lock()
            try {
                while (renderingPages.contains(p) && (Utils.currentTime() - start) <= wait) {
                    // wait until render finished or 30sec have elapsed (whichever is first)
                    renderLock.unlock()
                    Utils.sleep(1)
                    renderLock.lock()
                }
                if (! renderingPages.contains(p)) {
                    renderingPages.add(p)
                    acquired = true
                }
            } finally {
                renderLock.unlock()
            }

            // Same map swap as renderPageSafe but without setting a view size, so sharedMind keeps
            // whatever size the last render set.
            val _mind = sharedMind
            _mind.pages.mindMap = MindMap()
            _mind.pages.mindMap.addPage(p)
            val oldCard = mind.activeCard
            _mind.activeCard = null
            dimensions = p.measureLayout(_mind, canvas, x, hs, config)
            _mind.activeCard = oldCard
            _mind.pages.mindMap = MindMap()
        } catch(e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            if (acquired) {
                renderLock.lock()
                try { renderingPages.remove(p) } finally { renderLock.unlock() }
            }
        }

        return dimensions
    }

    /**
     * Renders the given contents of a card into a new bitmap, optionally recolored.
     */
    fun renderContents(card: Card, contents: List<Content>, background: Color = Color.White, color: Color? = null): ImageBitmap? {
        // Stays null for an empty list, or when the mapped rectangle has a negative side.
        var bitmap: ImageBitmap? = null
        if (!contents.isEmpty()) {
            val bounds = Rect()
            // Takes the union of all content bounds and grows it by 30 units on each side; for
            // example, contents spanning 10..110 across give -20..140.
            for (content in contents) bounds.union(content.getBounds())
            bounds.outset(30f)
            val rect = bounds.clone()
            val layout = card.textModel
            // rect serves only the size check below; the bitmap itself is made from bounds.
            rect.offsetBy(layout.origin.x, layout.offsetY())
            val transform = Transformation()
            rect.set(
                transform.scaleX * rect.left - transform.offsetX,
                transform.scaleY * rect.top - transform.offsetY,
                transform.scaleX * rect.right - transform.offsetX,
                transform.scaleY * rect.bottom - transform.offsetY,
            )
            if (!(rect.width < 0f) && !(rect.height < 0f)) {
                bitmap = createBitmap(bounds)
                transform.offsetX = bounds.left
                transform.offsetY = bounds.top
                val canvas = bitmap.createCanvas()
                // The canvas is shifted by minus bounds.left and minus bounds.top and then scaled,
                // so content at the bounds' top-left lands on pixel 0.
                canvas.translate(transform.scaleX * -transform.offsetX, transform.scaleY * -transform.offsetY)
                canvas.scale(transform.scaleX, transform.scaleY)
                // transform is reset once the canvas carries the offset, so contents draw with the
                // reset transformation and rely on the canvas matrix alone.
                transform.reset()
                canvas.drawColor(background.toArgb())
                // Recoloring happens only when color is given. Each content's own color is saved,
                // replaced for its draw, and then put back.
                val argb = color?.toArgb() ?: -12500671
                var saved = argb
                for (content in contents.safeList()) {
                    if (color != null) {
                        saved = content.getColor()
                        content.setColor(argb)
                    }
                    content.drawOnCanvas(mind, canvas, transform, RenderConfig())
                    if (color != null) {
                        content.setColor(saved)
                    }
                }
                // The canvas is destroyed once drawing ends; the bitmap is handed to the caller.
                canvas.destory()
            }
        }
        return bitmap
    }

    /**
     * Draws the active selection's items into a bitmap the size of their on-screen rectangle, at
     * the current view scale. Returns null when no selection is active or the mapped rectangle has
     * a negative side.
     */
    fun renderSelection(): ImageBitmap? {

        val _mind = mind
        val selectionRenderer = _mind.selection

        if (selectionRenderer.isActive()) {
            // bounds stays in content coordinates for the canvas offset. rect is offset by the
            // active card's text origin and mapped to screen only to size the bitmap.
            val bounds = selectionRenderer.bounds.clone()
            val rect = bounds.clone()
            val frag = _mind.activeCard
            if (frag != null) {
                val presenter = frag.textModel
                if (presenter != null) {
                    rect.offsetBy(presenter.origin.x, presenter.offsetY())
                }
            }

            // Transform rect by the view transformation
            rect.left = rect.left * _mind.viewTransform.scaleX - _mind.viewTransform.offsetX
            rect.top = rect.top * _mind.viewTransform.scaleY - _mind.viewTransform.offsetY
            rect.right = rect.right * _mind.viewTransform.scaleX - _mind.viewTransform.offsetX
            rect.bottom = rect.bottom * _mind.viewTransform.scaleY - _mind.viewTransform.offsetY

            // A negative side means the mapping inverted the rectangle, and no bitmap is made.
            if (rect.width < 0f || rect.height < 0f) return null

            XLog.dbg("renderSelectedInScreen: ${rect},  ${rect.width}, ${rect.height}")

            // Fractional sizes are truncated; for example, 120.9 by 40.5 gives 120 by 40.
            val bitmap = createBitmap(rect.width.toInt(), rect.height.toInt())

            val transform = _mind.viewTransform.clone()
            transform.offsetX = bounds.left
            transform.offsetY = bounds.top

            val canvas = bitmap.createCanvas()    // render the page
            // Content at bounds.left and bounds.top moves to pixel 0 and is scaled by the view
            // scale. The transformation is then reset, so items rely only on the canvas matrix.
            canvas.translate(-transform.offsetX * transform.scaleX, -transform.offsetY * transform.scaleY)
            canvas.scale(transform.scaleX, transform.scaleY)
            transform.reset()

            for (annotation in selectionRenderer.items.safeList())
                annotation.drawOnCanvas(_mind, canvas, transform,
                    RenderConfig()
                )
            canvas.destory()
            return bitmap
        }
        return null
    }

    /**
     * Paints the current frame onto the fragment canvas.
     */
    fun updateScreen(canvas: Canvas) {

        val rt = rebuildThread
        val _mind = mind
        // This local is renderGate, the gate the rebuild thread watches; it shadows the public
        // updateGate field.
        val updateGate = renderGate
        val tempMatrix = tempMatrix
        val screenLock = screenLock
        val matrix = matrix
        val controllers = _mind.controllers

        val timeLog = TimeLog(false)

        fun dbg() = "updateScreen"

        XLog.debugInfo { dbg() }
        if (debugEnabled) XLog.dbg (dbg())

        // if inside a skip window, from a previous call to updateScreen
        if (skipUntil > 0) {
            // Before skipUntil is reached, the window is cleared and drawing continues. Once it
            // has passed, frames within 5000 ms after it return at once, and a later frame clears
            // it. For example, skipUntil 1000 with now 3000 returns; now 7000 clears the window
            // and draws.
            val timeCurrent = Utils.currentTime()
            if (skipUntil < timeCurrent) {
                if ((timeCurrent - skipUntil) <= 5_000) return
                skipUntil = -1
            } else {
                resetSkip()
            }
        }

        val nowMillis = Utils.currentTime()
        val dMillis = nowMillis - lastUpdateTime
        lastUpdateTime = nowMillis
        // Frames less than 11 ms apart set 120 fps and all others 60; an 8 ms gap gives 120 and a
        // 16 ms gap gives 60. The first call sees a large gap and picks 60.
        if (dMillis < 11) {
            ToolTiming.frameRate = 120f
        } else {
            ToolTiming.frameRate = 60f
        }

        if (timeLog.enable) {
            timeLog.startTime = Utils.currentTime()
            XLog.dbg("updateScreen: $dMillis")
        }

        screenLock.set(true)
        try {
            // Everything drawn after this is clipped to the world rectangle.
            canvas.clipRect(_mind.world.toRect())

            val page = _mind.currentPage()
            // The grid is drawn first, so every later layer covers it.
            if (page != null) page.drawGrid(_mind, canvas, _mind.viewTransform, _mind.world.toRect())

            if (!_mind.isTransforming()) {
                // normal updating of screen
                frontBitmap?.freeCacheImage()
                if (timeLog.enable) {
                    XLog.dbg("normal update: ${Utils.currentTime() - timeLog.startTime}ms")
                }
                XLog.debugInfo { "normal update" }
                if (debugEnabled) XLog.dbg("normal update: ${frontBitmap?.width}, ${_mind.lastTransform}")

                // While the scroller is flinging, the still-view branch draws no map bitmap at
                // all.
                if (!_mind.scroller().isFlinging()) {
                    // A layout update is requested when there is no saved transformation, or when
                    // the saved one is not nearEquals to the current one; a matching saved
                    // transformation keeps the layout.
                    val screenTransform = _mind.savedTransform()
                    if (screenTransform != null) {
                        val l = _mind.viewTransform
                        if (timeLog.enable) {
                            XLog.dbg("## ${screenTransform.nearEquals(l)}, ${screenTransform}, ${l}: ${Utils.currentTime() - timeLog.startTime}ms")
                        }
                        if (!screenTransform.nearEquals(l)) {
                            _mind.updateLayout(false)
                        }
                    } else {
                        _mind.updateLayout(false)
                    }
                    val front = frontBitmap
                    if (front != null) {
                        // frontBitmap is copied pixel for pixel from the top-left corner, without
                        // scaling to the view.
                        screenRect.set(0f, 0f, front.width.toFloat(), front.height.toFloat())
                        canvas.drawBitmapNative(
                            front,
                            screenRect,
                            screenRect,
                            paint,
                        )
                    }
                }
            } else {
                // fast updating = don't recompute backBuffer
                // just scale and/or move for immediate/fast feedback
                val bigReady = rt.bigReady
                // The rebuild thread's paddingX; the padding shift below runs only when it is
                // positive.
                val rc = rt.paddingX
                if (bigReady) {
                    // Marks bigBitmap as in use so the rebuild thread waits before swapping it.
                    // The mark is cleared at the end of this block, even when big is null.
                    updateGate.lazySet(true)
                    val big = rt.bigBitmap
                    if (big != null) {
                        if (debugEnabled) XLog.dbg("draw bigBitmap")

                        val transform = rt.bigTransform.clone()  //  big transform
                        val t = _mind.viewTransform
                        val sx = t.scaleX
                        val sy = t.scaleY
                        matrix.reset()
                        // tempMatrix is built from bigTransform's offsets and inverse scale,
                        // taking big-bitmap pixels back to page coordinates.
                        matrix.setTranslate(transform.offsetX, transform.offsetY)
                        matrix.postScale (1f / transform.scaleX, 1f / transform.scaleY)
                        tempMatrix.setMatrix(matrix)

                        matrix.reset()
                        // matrix is built from the live view transform, taking page coordinates to
                        // the current screen.
                        matrix.setTranslate(-t.offsetX, -t.offsetY)
                        matrix.preScale (sx, sy)

                        // the big bitmap is padded around the screen; shift by that padding
                        if (rc > 0f) {
                            // bigTransform holds the unpadded target, while the rebuild drew with
                            // offsets moved back by view / (2 * padding). This shift puts that
                            // margin back. With viewWidth 1000, padding 2 and scale 1, ox is -1000
                            // / 4 = -250.
                            val ox = -_mind.viewWidth / (rc * 2f) / transform.scaleX
                            val oy = -_mind.viewHeight / (rt.paddingY * 2f) / transform.scaleY
                            val offM = Matrix()
                            offM.translate(ox, oy)
                            tempMatrix *= offM
                        }
                        tempMatrix *= matrix

                        big.prepareToDraw()

                        val src = Rect(0f, 0f, big.width.toFloat(), big.height.toFloat())
                        val dst = src.clone()
                        // dst is the big bitmap's full rectangle mapped to the screen, normally
                        // larger than the view because of the padding.
                        tempMatrix.mapRect(dst)
                        big.prepareToDraw()

                        if (timeLog.enable) {
                            XLog.dbg("before draw bitmap: ${Utils.currentTime() - timeLog.startTime}ms")
                        }

                        // Low filter quality keeps the stretched draw cheap during a gesture.
                        val p = Paint(); p.filterQuality = FilterQuality.Low; p.isAntiAlias = true
                        canvas.drawBitmapNative(big, src, dst, p, true)

                        if (timeLog.enable) {
                            XLog.dbg("after draw bitmap: ${Utils.currentTime() - timeLog.startTime}ms")
                        }

                        // render the visible part of the page on top, in low quality
                        val area = dst.clone()
                        // The drawn area is clamped to the screen and turned back into page
                        // coordinates, so the live pass below redraws only what is visible.
                        clipToBounds(area)
                        val vt = _mind.viewTransform
                        area.set(
                            (vt.offsetX + area.left) / vt.scaleX,
                            (vt.offsetY + area.top) / vt.scaleY,
                            (vt.offsetX + area.right) / vt.scaleX,
                            (vt.offsetY + area.bottom) / vt.scaleY,
                        )
                        val config = RenderConfig(clip = area, quality = RenderQuality.Low)
                        val p1 = Paint(); p1.filterQuality = FilterQuality.Low; p1.isAntiAlias = false
                        config.paint = p1
                        config.offscreen = true
                        val current = _mind.currentPage()
                        // renderPageShared draws the current page over the stretched bitmap,
                        // clipped to that area and at low quality; its count is only logged.
                        val count = if (current != null) renderPageShared(current, canvas, _mind.viewWidth.toInt(), _mind.viewHeight.toInt(), config) else 0
                        if (timeLog.enable) {
                            XLog.dbg("after render[$count]: ${Utils.currentTime() - timeLog.startTime}ms")
                        }
                    }
                    updateGate.lazySet(false)
                }
                else {
                    // With no published big bitmap, frontBitmap is stretched instead.
                    val bitmap = frontBitmap

                    if (bitmap != null) {
                        val src = Rect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        // pageRect is the page area visible at the last updateTransform; mapping
                        // it with the current view gives where that picture belongs now. For
                        // example, left 100 with scale 2 and offset 200 maps to 0; after zooming
                        // to scale 3 with the same offset it maps to 100.
                        val dst = pageRect.clone()

                        val t = _mind.viewTransform
                        dst.set(
                            dst.left * t.scaleX - t.offsetX,
                            dst.top * t.scaleY - t.offsetY,
                            dst.right * t.scaleX - t.offsetX,
                            dst.bottom * t.scaleY - t.offsetY,
                        )

                        if (timeLog.enable) {
                            XLog.dbg("draw main bitmap: ${Utils.currentTime() - timeLog.startTime}ms")
                        }
                        if (debugEnabled) XLog.dbg("draw main bitmap")

                        val p = Paint(); p.filterQuality = FilterQuality.Low; p.isAntiAlias = true
                        canvas.drawBitmapNative(bitmap, src, dst, p,true)

                        // As in the big-bitmap branch, the stretched area is clamped to the screen
                        // and converted to page coordinates for a low-quality live pass.
                        clipToBounds(dst)

                        val vt = _mind.viewTransform
                        dst.set(
                            (vt.offsetX + dst.left) / vt.scaleX,
                            (vt.offsetY + dst.top) / vt.scaleY,
                            (vt.offsetX + dst.right) / vt.scaleX,
                            (vt.offsetY + dst.bottom) / vt.scaleY,
                        )
                        val config = RenderConfig(clip = dst, quality = RenderQuality.Low)
                        val p1 = Paint(); p1.filterQuality = FilterQuality.Low; p1.isAntiAlias = true
                        config.paint = p1
                        config.offscreen = true
                        val current = _mind.currentPage()
                        if (current != null) {
                            renderPageShared(current, canvas, _mind.viewWidth.toInt(), _mind.viewHeight.toInt(), config)
                        }
                    }
                }
            }

            if (timeLog.enable) {
                XLog.dbg("after draw main bitmap: ${Utils.currentTime() - timeLog.startTime}ms")
            }

            if (debugEnabled) {
                XLog.dbg ("after updateScreen")
            }

            // There are three cases. Paint mode with the Pencil tool draws fullBitmap with the
            // shared paint and then the paint tool. Any other mode draws only fullBitmap. Paint
            // mode with another tool draws only the paint tool.
            if (_mind.mode == "paint" && _mind.toolName() == "Pencil") {
                if (fullReady > 0) {
                    val full = fullBitmap
                    if (full != null) {
                        val bounds = full.rect()
                        canvas.drawBitmapNative(full, bounds, bounds, paint)
                    }
                }
                if (_mind.mode == "paint") {
                    drawPaintTool(canvas, controllers)
                }
            } else if (_mind.mode != "paint") {
                if (fullReady > 0) {
                    val full = fullBitmap
                    if (full != null) {
                        val bounds = full.rect()
                        canvas.drawBitmapNative(full, bounds, bounds, Paint())
                    }
                }
            } else {
                drawPaintTool(canvas, controllers)
            }

            // selection area and the frames of the selected cards
            if (!_mind.activeSelection().area().isEmpty()) {
                // Drawn in page coordinates: the canvas takes the view offset and scale, so card
                // bounds and the area need no mapping.
                val cards = _mind.activeSelection().cards()
                canvas.save()
                val t = _mind.viewTransform
                canvas.translate(-t.offsetX, -t.offsetY)
                canvas.scale(t.scaleX, t.scaleY)
                val p = Paint()
                // Frames are 2 dp strokes in the theme's primary color; the area fill below reuses
                // this paint at 20% alpha.
                p.strokeWidth = Dp(2f).px
                p.color = defaultUITheme.primaryColor
                p.style = PaintingStyle.Stroke
                if (!cards.isEmpty()) {
                    for (selected in cards) canvas.drawRect(selected.bounds(), p)
                }
                p.style = PaintingStyle.Fill
                p.alpha = 0.2f
                // The area is outset by 5 dp when at least one card is selected, and drawn as is
                // otherwise.
                val pad = if (!_mind.activeSelection().cards().isEmpty()) Dp(5f).px else 0f
                canvas.drawRect(_mind.activeSelection().area().outset(pad), p)
                canvas.restore()
            }

            val card = _mind.activeCard
            if (card != null) {
                // The active card is drawn again on top at its x and y in page space, unless it is
                // the focused card.
                if (card != _mind.focusedCard()) {
                    canvas.save()
                    val t = _mind.viewTransform
                    canvas.translate(-t.offsetX, -t.offsetY)
                    canvas.scale(t.scaleX, t.scaleY)
                    val layout = card.textModel
                    val offset = Transformation()
                    offset.offsetX = card.x
                    offset.offsetY = card.y
                    layout.draw(_mind, canvas, offset, RenderConfig(), false)
                    canvas.restore()
                }
            }

            // The selection draws itself in every mode except select; in select mode it draws only
            // while enabled and moving. In all cases it must also be active.
            if (_mind.mode != "select" || _mind.activeSelection().let { it.options.enabled && it.isMoving() }) {
                if (_mind.activeSelection().isActive()) {
                    _mind.activeSelection().draw(canvas, _mind.viewTransform)
                }
            }
            // Decorations and overlay items come last, above everything else in the frame.
            _mind.decorations().draw(canvas)
            Overlays.draw(controllers.overlayItems(), canvas, _mind)

            if (timeLog.enable) {
                XLog.dbg("End of updateScreen: ${Utils.currentTime() - timeLog.startTime}ms")
            }
        } catch (e: Exception){
            // Errors are logged and the frame ends early; the finally block still clears
            // screenLock.
            XLog.errorCurrent(e)
        }
        finally {
            screenLock.set(false)
        }
    }

    /**
     * Runs the painter, clipped to the active card's on-screen bounds unless the card has noClip.
     * save and restore are paired through mind.activeCard, so the canvas stack stays balanced only
     * if the painter leaves the active card unchanged.
     */
    private fun drawPaintTool(canvas: Canvas, controllers: Controllers) {
        val painter = controllers.painter
        val card = mind.activeCard
        if (card != null) {
            val bounds = card.bounds()
            val t = mind.viewTransform
            // Card bounds go from page to screen with screen = page * scale - offset.
            bounds.set(
                bounds.left * t.scaleX - t.offsetX,
                bounds.top * t.scaleY - t.offsetY,
                bounds.right * t.scaleX - t.offsetX,
                bounds.bottom * t.scaleY - t.offsetY,
            )
            canvas.save()
            if (!card.noClip) {
                canvas.clipRect(bounds)
            }
        }
        painter.draw(mind, canvas)
        if (mind.activeCard != null) {
            canvas.restore()
        }
    }

    /**
     * Makes a new blank frontBitmap, and a new fullBitmap with its canvas, when the size changed
     * or either bitmap is missing. Sizes below one pixel become 1; for example, w 0.4 gives width
     * 1. The old front is recycled, so its pixels are gone until the next full render. backBuffer
     * is not touched here; renderToBuffer resizes it.
     */
    fun resizeBuffers(w: Float, h: Float) {
        val f = frontBitmap

        val nw = Math.max(1, w.toInt())
        val nh = Math.max(1, h.toInt())
        val ow = f?.width ?: 0
        val oh = f?.height ?: 0

        if (nw != ow || nh != oh || frontBitmap == null || fullBitmap == null) {
            frontBitmap = createBitmap(nw, nh)
            if (f != null) {
                f.recycle()
            }

            fullCanvas?.destory()
            fullBitmap?.recycle()

            // full renderer bitmap
            val bitmap = createBitmap(nw, nh)
            fullBitmap = bitmap
            fullCanvas = Canvas(bitmap)
        }
    }

    /**
     * Renders a padded bitmap around the visible area in the background whenever
     * the view transformation has changed enough; updateScreen() draws it while
     * the view is being transformed.
     */
    class RebuildThread(val render: Renderer)
        : com.dalneren.utils.Thread() {

        /** Set to ask a running rebuild to stop. */
        var cancelled = false
        /**
         * Set to 1 by updateTransform, and to the result of each rebuild's renderPageSafe.
         */
        var renderCount = 0
        /** True while a rebuild is running. */
        var rendering = false
        /**
         * Last published padded bitmap, drawn by updateScreen during gestures once bigReady is
         * true; it changes only by swapping with spareBitmap.
         */
        var bigBitmap: ImageBitmap? = null
        /** Render target of the next rebuild, swapped with [bigBitmap] afterwards. */
        private var spareBitmap: ImageBitmap? = null
        /**
         * Set once a rebuild starts drawing; together with bigReady it selects the incremental
         * path.
         */
        private var hasBase = false
        /**
         * Counts rebuilds since the last unclipped one. Above 5, the next rebuild draws with no
         * clip and resets it to 0.
         */
        var skipCount = 0
        /** True once a first rebuild has been published. */
        var bigReady = false
        /**
         * Starts with no permits, so the thread sleeps until updateTransform releases one.
         */
        val wakeSignal = Semaphore(0)
        /**
         * Padding divisor: the big bitmap is the view plus view / padding on each axis. For
         * example, 1000 wide gives 1500 with padding 2 and 1125 with padding 8.
         */
        val paddingX = if (Utils.isIOS()) 8f else 2f
        val paddingY = if (Utils.isIOS()) 8f else 2f
        /** Transformation that [bigBitmap] was rendered for. */
        val bigTransform = Transformation()
        private val dirtyRect = Rect()
        /**
         * Page area the published big bitmap covers; the next incremental rebuild uses it as its
         * clip.
         */
        private val lastRect = Rect()
        /**
         * Transformation of the last unclipped rebuild. A scale change of 0.25 or more from it
         * forces an unclipped rebuild.
         */
        private val lastTransform = Transformation()

        /**
         * Each wake-up runs these steps. It waits briefly for the transformation to move, prepares
         * a padded spare bitmap, and seeds it from the old big bitmap or from frontBitmap,
         * clipping out the seeded part. It then renders the page with cancellation, and swaps
         * spare and big only if the view is still transforming.
         */
        override fun run() {
            XLog.info("start rebuild thread")
            while (true) {
                val renderer = render
                val _mind = renderer.mind
                wakeSignal.acquire()
                // coalesce rapid succession: drain extra permits so we don't
                // loop over stale signals back-to-back
                while (wakeSignal.tryAcquire()) { /* drain */ }

                try {
                    rendering = true
                    // A continue inside try still runs finally, so rendering goes back to false.
                    val page = _mind.currentPage() ?: continue
                    val target = page.getTransformation(_mind).clone()

                    val timeLog = TimeLog(false)

                    val t = Utils.currentTime()
                    // While the published transformation is within nearEquals tolerance 20 of the
                    // target, waits in 5 ms steps for up to about 50 ms or until interrupted.
                    while (bigTransform.nearEquals(target, 20f)) {
                        Utils.sleep(5)
                        if (Utils.currentTime() - t > 50 || renderer.interrupted) break
                    }

                    val requested = Transformation(target)
                    val viewWidth = _mind.viewWidth
                    val viewHeight = _mind.viewHeight
                    val bigWidth = viewWidth / paddingX + viewWidth
                    val bigHeight = viewHeight / paddingY + viewHeight

                    val resized: Boolean
                    val current = spareBitmap
                    // The spare is reused when it exists, is not recycled and already has the
                    // padded size. Otherwise it is replaced, and resized rules out the incremental
                    // reuse below.
                    if (current != null && !current.isRecycled()
                        && current.width == bigWidth.toInt() && current.height == bigHeight.toInt()) {
                        resized = false
                    } else {
                        spareBitmap?.recycle()
                        spareBitmap = createBitmap(bigWidth.toInt(), bigHeight.toInt())
                        resized = true
                    }
                    val spare = spareBitmap ?: continue

                    val transform = requested.clone()
                    // Moves the offsets back by view / (2 * padding) so the view sits centered in
                    // the padded bitmap; the divide and multiply by scale cancel. With viewHeight
                    // 800 and padding 2, 200 is subtracted.
                    transform.offsetY = transform.offsetY - viewHeight / (paddingX * 2f) / transform.scaleY * transform.scaleY
                    transform.offsetX = transform.offsetX - viewWidth / (2f * paddingY) / transform.scaleX * transform.scaleX
                    spare.freeCacheImage()
                    val canvas = spare.createCanvas()
                    if (timeLog.enable) {
                        timeLog.startTime = Utils.currentTime()
                        XLog.dbg("")
                    }
                    // area is the whole spare bitmap in page coordinates under the padded
                    // transformation, page = (pixel + offset) / scale.
                    val area = Rect(0f, 0f, spare.width.toFloat(), spare.height.toFloat())
                    area.set(
                        (transform.offsetX + area.left) / transform.scaleX,
                        (transform.offsetY + area.top) / transform.scaleY,
                        (transform.offsetX + area.right) / transform.scaleX,
                        (transform.offsetY + area.bottom) / transform.scaleY,
                    )
                    canvas.clean()

                    // Picks one of three seeding paths. After more than 5 incremental rebuilds it
                    // does a full unclipped render. With a published bitmap it reuses that bitmap
                    // when not resized and the scale moved by less than 0.25. Otherwise it seeds
                    // from frontBitmap.
                    var count = skipCount
                    val clip: Rect?
                    if (count > 5) {
                        skipCount = 0
                        clip = null
                    } else if (bigReady && hasBase) {
                        hasBase = true
                        count++
                        skipCount = count
                        // For example, last scale 1.0 and new 1.2 give 0.2, so the old bitmap is
                        // reused; a new scale of 1.3 gives 0.3, which means a full render.
                        val diff = Math.abs(lastTransform.scaleX - transform.scaleX)
                        if (!resized && diff < 0.25f) {
                            // reuse the previous big bitmap and only render the newly exposed part
                            clip = Rect(lastRect)
                            // The old big bitmap's page area, mapped into the new bitmap's pixels
                            // and rounded by toIntValue.
                            val screen = Rect(clip)
                            screen.set(
                                screen.left * transform.scaleX - transform.offsetX,
                                screen.top * transform.scaleY - transform.offsetY,
                                screen.right * transform.scaleX - transform.offsetX,
                                screen.bottom * transform.scaleY - transform.offsetY,
                            )
                            screen.toIntValue()
                            canvas.clean()
                            val big = bigBitmap
                            if (big != null) {
                                if (!big.isRecycled()) {
                                    val log1 = TimeLog(false)
                                    if (log1.enable) {
                                        log1.startTime = Utils.currentTime()
                                        XLog.dbg("")
                                    }
                                    val src = big.rect()
                                    val p = Paint()
                                    p.isAntiAlias = true
                                    p.filterQuality = FilterQuality.Medium
                                    // The old bitmap is stretched into its new position. The
                                    // Difference clip then keeps later drawing, including clean,
                                    // off that region.
                                    canvas.drawBitmapNative(big, src, screen, p)
                                    val path = Path()
                                    path.addRect(screen.toGRect())
                                    canvas.clipPath(path, ClipOp.Difference)
                                    canvas.clean()
                                }
                            }
                        } else {
                            clip = null
                        }
                    } else {
                        count++
                        skipCount = count
                        // First rebuild, or no bitmap published yet: frontBitmap becomes the seed.
                        hasBase = true
                        // start from the front bitmap, clipped to the visible part
                        val screen = Rect(_mind.world.toRect())
                        // The page area frontBitmap shows is computed with renderer.transform, the
                        // transformation it was last drawn or set with, and then mapped into the
                        // padded bitmap.
                        val st = renderer.transform ?: _mind.viewTransform
                        screen.set(
                            (st.offsetX + screen.left) / st.scaleX,
                            (st.offsetY + screen.top) / st.scaleY,
                            (st.offsetX + screen.right) / st.scaleX,
                            (st.offsetY + screen.bottom) / st.scaleY,
                        )
                        clip = Rect(screen)
                        screen.set(
                            screen.left * transform.scaleX - transform.offsetX,
                            screen.top * transform.scaleY - transform.offsetY,
                            screen.right * transform.scaleX - transform.offsetX,
                            screen.bottom * transform.scaleY - transform.offsetY,
                        )
                        screen.toIntValue()
                        val front = renderer.frontBitmap
                        if (front != null) {
                            val log1 = TimeLog(false)
                            if (log1.enable) {
                                log1.startTime = Utils.currentTime()
                                XLog.dbg("")
                            }
                            val src = front.rect()
                            val p = Paint()
                            p.isAntiAlias = true
                            p.filterQuality = FilterQuality.Medium
                            canvas.drawBitmapNative(front, src, screen, p)
                            if (log1.enable) {
                                XLog.dbg("draw base bitmap for rebuild: screen: $screen, image: $clip: ${Utils.currentTime() - log1.startTime}ms")
                            }
                            val path = Path()
                            path.addRect(screen.toGRect())
                            canvas.clipPath(path, ClipOp.Difference)
                            canvas.clean()
                        }
                    }

                    // clip is null for a full render; otherwise it is the page area whose pixels
                    // came from the seed.
                    val config = RenderConfig(clip = clip)
                    config.paint = Paint()
                    if (clip == null) {
                        lastTransform.set(transform)
                    }
                    // The abort check reads cancelled during the draw. cancelled is cleared just
                    // before the render, so only a request made after that point aborts it.
                    config.setAbortCheck { cancelled }
                    config.offscreen = true
                    if (timeLog.enable) {
                        timeLog.startTime = Utils.currentTime()
                        XLog.dbg(" start rebuild $this")
                    }
                    cancelled = false
                    // Renders through sharedMind's renderer, which serializes it per page with
                    // thumbnails and measurements.
                    renderCount = sharedMind.renderer
                        .renderPageSafe(page, canvas, bigWidth.toInt(), bigHeight.toInt(), config, transform)
                    if (timeLog.enable) {
                        XLog.dbg(" big bitmap render: (${String.formats("%.2f,%.2f", bigWidth, bigHeight)}), count=$renderCount: ${Utils.currentTime() - timeLog.startTime}ms")
                    }

                    // drop wake-ups queued while the render was cancelled
                    if (cancelled) {
                        while (wakeSignal.tryAcquire()) { }
                    }
                    canvas.destory()
                    // compareAndSet(false, false) succeeds only while renderGate is false, so this
                    // spins in 2 ms steps while updateScreen draws bigBitmap.
                    while (!renderer.renderGate.compareAndSet(false, false)) {
                        Utils.sleep(2)
                    }
                    // If the gesture ended during the render, the result is dropped: bigBitmap and
                    // bigTransform stay as they were, and the spare keeps the new pixels.
                    if (!_mind.isTransforming()) continue

                    // publish the new big bitmap
                    val old = bigBitmap
                    // bigTransform gets the unpadded target; updateScreen adds the padding shift
                    // back when it draws.
                    bigTransform.set(target)
                    val rendered = spareBitmap
                    bigBitmap = rendered
                    spareBitmap = old
                    rendered?.prepareToDraw()
                    // The covered page area is recorded for the next incremental rebuild's clip.
                    lastRect.set(area)
                    if (!bigReady) {
                        bigReady = true
                    }
                    // Pauses before the next wake-up: 15 ms if the gesture has ended, 33 ms while
                    // it goes on.
                    if (!_mind.isTransforming()) {
                        Utils.sleep(15)
                    } else {
                        Utils.sleep(33)
                    }
                }
                catch (e: Exception) {
                    XLog.errorCurrent(
                        e
                    )
                }
                finally {
                    rendering = false
                }
            }
        }
    }

    companion object {
        /**
         * One Mind reused by every page render and measurement in this class; each one replaces
         * its map and most set its view size.
         */
        val sharedMind = Mind()
        /**
         * Guards renderingPages. It is held only while the list is checked or changed, never
         * during drawing.
         */
        val renderLock = Mutex()
        /**
         * Pages being rendered or measured through renderPageSafe and measurePageSafe; a page is
         * added only when absent, so it appears at most once.
         */
        val renderingPages = ArrayList<MapPage>()

        /** The size of the map's first page as the PDF export lays it out; [pageOnly] wraps it at the fixed width. */
        @JvmStatic
        fun measurePage(mindMap: MindMap, pageOnly: Boolean, updateAll: Boolean): Pair<Float, Float> =
            measureMindMap(mindMap, pageOnly, !updateAll)

        /**
         * Measures the first page on a 1x1 canvas with x fixed at 1440; a map with no pages gives
         * (0, 0). wrap goes to measureLayout as hs, and plain goes into the config.
         */
        @JvmStatic
        fun measureMindMap(mindMap: MindMap, wrap: Boolean, plain: Boolean): Pair<Float, Float> {
            val page = mindMap.firstPage() ?: return Pair(0f, 0f)
            val canvas = Canvas(ImageBitmap(1, 1))
            val pair = sharedMind.renderer.measurePageSafe(page, 1440f, canvas, wrap, RenderConfig(plain = plain))
            canvas.destory()
            return pair
        }

        /**
         * LatexImageExporter's picture of a formula: [items] of [card] alone, all in [color] on
         * white, with [padding] pixels round them; null when they cover no area.
         */
        @JvmStatic
        fun renderCardBitmap(renderer: Renderer, card: Card, items: List<Content>, color: Color, padding: Int): ImageBitmap? {
            // The bitmap is the items' union plus padding on each side; for example, a 100 by 40
            // area with padding 10 gives 120 by 60. An area with no width or height returns null
            // before any bitmap is made.
            val area = Rect()
            for (c in items) area.union(c.getBounds())
            val width = area.width.toInt() + 2 * padding
            val height = area.height.toInt() + 2 * padding
            if (area.width <= 0f || area.height <= 0f) return null
            val bitmap = createBitmap(width, height)
            val canvas = bitmap.createCanvas()
            val bounds = card.getBounds()
            val transformation = Transformation()
            // The offset places the area's top-left, relative to the card, padding pixels in from
            // the bitmap corner.
            transformation.offsetX = bounds.left + area.left - padding
            transformation.offsetY = bounds.top + area.top - padding
            // Plain options with no background, so only the items themselves reach the tinted
            // layer.
            val options = RenderConfig(plain = true)
            options.drawBackground = false
            val whole = androidx.compose.ui.geometry.Rect(0f, 0f, width.toFloat(), height.toFloat())
            // the strokes are drawn in a layer that takes [color], then the white goes under them
            canvas.saveLayer(whole, Paint().apply { colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(color, androidx.compose.ui.graphics.BlendMode.SrcIn) })
            for (c in items) c.drawOnCanvas(renderer.mind, canvas, transformation, options)
            canvas.restore()
            // DstOver puts white only under the pixels the tinted strokes left uncovered.
            canvas.drawRect(whole, Paint().apply { this.color = Color.White; blendMode = androidx.compose.ui.graphics.BlendMode.DstOver })
            canvas.destory()
            return bitmap
        }

        /**
         * Loads the item's map into sharedMind, fits its first page into width by height at 90% of
         * the smaller ratio, and renders it into bitmap or a new one. Returns null when the map
         * has no first page.
         */
        @JvmStatic
        fun renderThumbnail(item: DocumentItem, bitmap: ImageBitmap?, width: Int, height: Int): ImageBitmap? {
            var clippedX = false
            val timeLog = TimeLog(false)
            if (timeLog.enable) {
                timeLog.startTime = Utils.currentTime()
                XLog.dbg("Render thumbnail")
            }
            val path = item.path()
            // A passed bitmap is drawn into and returned. The centering and the render size then
            // follow its own size, while the scale still comes from width and height.
            val target = bitmap ?: createBitmap(width, height)
            val mindMap = MindMap(item)
            mindMap.loadMap(sharedMind, path, item)
            mindMap.refreshFirstPage()
            val bounds = Rect()
            val page = mindMap.firstPage() ?: return null
            bounds.union(page.getBounds())
            // The root card's contents are added to the page bounds before fitting.
            for (content in page.rootCard.textModel.contents as ArrayList<Content>) {
                bounds.union(content.getBounds())
            }
            var contentHeight = bounds.height
            var contentWidth = bounds.width
            // very large maps are limited to a 2200 x 2200 area around their center
            val clippedY: Boolean
            if (contentHeight > 2200f) {
                contentHeight = 2200f
                clippedY = true
            } else {
                clippedY = false
            }
            if (contentWidth > 2200f) {
                contentWidth = 2200f
                clippedX = true
            }
            // For example, a 200 by 100 target with 1000 by 400 content gives min(0.18, 0.225) =
            // 0.18.
            val scale = Math.min(width * 0.9f / contentWidth, height * 0.9f / contentHeight)
            val transform = Transformation()
            val scaledHeight = contentHeight * scale
            val scaledWidth = contentWidth * scale
            // When a side was limited, the offset moves to center the 2200 window; a 3000-wide map
            // gets left + 400.
            transform.offsetX = bounds.left + (if (clippedX) (bounds.width - 2200f) / 2 else 0f)
            transform.offsetY = bounds.top + (if (clippedY) (bounds.height - 2200f) / 2 else 0f)
            // Spare room is split evenly. In the example, scaled height 72 inside 100 pixels
            // leaves 28, so the offset moves back 14 pixels, about 77.8 page units.
            if (target.height > scaledHeight) {
                transform.offsetY = transform.offsetY - (target.height - scaledHeight) / 2 / scale
            }
            if (target.width > scaledWidth) {
                transform.offsetX = transform.offsetX - (target.width - scaledWidth) / 2 / scale
            }
            transform.scaleX = scale
            transform.scaleY = scale
            // The offsets are converted to pixels by the same scale.
            transform.offsetX = transform.offsetX * scale
            transform.offsetY = transform.offsetY * scale
            // If either side was limited, the centered offsets are replaced by the page's
            // transformation rescaled to the thumbnail scale; page scale 2 with scale 0.18
            // multiplies its offsets by 0.09.
            if (clippedX || clippedY) {
                val pageTransform = page.getTransformation(null)
                val pageScale = pageTransform.scaleX
                transform.set(pageTransform)
                transform.scaleX = scale
                transform.scaleY = scale
                val factor = scale / pageScale
                transform.offsetX = transform.offsetX * factor
                transform.offsetY = transform.offsetY * factor
            }
            val canvas = target.createCanvas()
            // The view size passed is the target expressed in page units; for example, 200 / 0.18
            // gives 1111.
            sharedMind.renderer.renderPageSafe(page, canvas, (target.width / scale).toInt(), (target.height / scale).toInt(),
                RenderConfig(thumbnail = true), transform)
            canvas.destory()
            // The loaded map is freed once drawing ends.
            mindMap.free()
            if (timeLog.enable) {
                XLog.dbg("End render: ${target.width}x${target.height}, scale=$scale: ${Utils.currentTime() - timeLog.startTime}ms")
            }
            return target
        }
    }

    // The drag and area-selection tools draw their ghost and arrows over the map
    /** The last finished frame of the map, from which a dragged selection's picture is cut. */
    val cacheBitmap: ImageBitmap? get() = frontBitmap

    /** The overlay canvas the tools draw on over the map. */
    fun tempCanvas(): Canvas? = ensureCanvas()

    /** Set while a tool drags something over the map. */
    var dragging = false

    /** What a touch on the map does now; 0 is the plain one. */
    var touchMode = 0

    /** Draws the map again. */
    fun refresh() = mind.refresh()
    // The frame request the gesture handler makes when no frame is being drawn
    fun requestRender() = mind.refresh()
    // What the card gestures use while they drag, scale or turn the selected contents
    /** The layout the card gestures ask for a new pass (engine.requestLayout()). */
    val engine: LayoutState get() = layout

    /** The selected contents drawn into a bitmap of their area on screen; null with none selected. */
    fun snapshot(): ImageBitmap? = renderSelection()

    /** The overlay canvas the gestures draw the dragged snapshot on. */
    fun overlayCanvas(): Canvas? = mind.canvasHolder.overlayCanvas()
}
