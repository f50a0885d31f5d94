/*
 * Turns a mind map into a PDF file, writing one PDF page per map page, in one of three ways.
 * exportCardsToPdf builds a map from loose cards and hands it to exportMindMapToPdf, which draws
 * each page itself. It draws the board colour, a background grid, the links and then the cards,
 * all on a canvas shifted so the content bounds start at the margin. exportPagesToPdf instead
 * passes each page to drawPageCards through the shared Renderer mind, guarded by Renderer's lock
 * and set of pages being rendered. exportOutlineToPdf writes only indented card text on fixed-size
 * pages.
 */
package app.dialog

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.mindmap.ui.CardController
import app.mindmap.ui.CardMap
import app.mindmap.ui.CardRenderer
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.mindmap.ui.MapPage
import app.mindmap.ui.RenderConfig
import app.mindmap.ui.Renderer
import app.mindmap.ui.TopicLookup
import app.resources.BackgroundType
import app.resources.Card
import app.resources.CardLink
import app.resources.CardLinkLineStyle
import app.resources.Connector
import app.resources.LineStyle
import app.layout.blankCanvas
import app.layout.drawPageCards
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.ColorUtils
import com.dalneren.utils.canvas.Path
import com.dalneren.utils.canvas.arrowLine
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.pdf.createXPdfDocument
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.getPx
import com.dalneren.utils.gc
import java.io.IOException
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max

/**
 * Stateless holder of the export functions; each call opens its own document, deletes any existing
 * file at the target path first and closes the document before returning.
 */
object PdfExporter {
    @Throws(IOException::class)
    fun exportCardsToPdf(
        mind: Mind, cards: List<Card>, links: ArrayList<CardLink>?,
        info: MapPage?, imagePath: String, selectedCards: List<Card>?, margin: Rect?
    ): Boolean {
        // Logs only whether a selection was passed and non-empty, not the selected cards
        // themselves.
        XLog.dbg("save cards to pdf: " + imagePath + ", " + selectedCards?.isNotEmpty())
        // The map built from the cards, links, page info and selection is exported with the same
        // margin rule, so a null margin becomes 10 on every side.
        return exportMindMapToPdf(
            mind,
            CardController.MapBuilder.buildMap(cards, links, info, selectedCards), imagePath, margin
        )
    }

    /**
     * Exports every page of a MindMap into a PDF file.
     *
     * @param mind The mind instance to export
     * @param mindMap The MindMap instance to export
     * @param pdfPath The path of the PDF file to save
     * @param margin margin at exported PDF, if null creates one with all sides = 10f
     */
    @Throws(IOException::class)
    fun exportMindMapToPdf(mind: Mind, mindMap: MindMap, pdfPath: String, margin: Rect? = null): Boolean {
        XLog.dbg("save to pdf: $pdfPath")
        // The parent folders are created before the old file is deleted and the document is
        // opened. A failure in open is not caught here and reaches the caller; only a failure in
        // close is turned into a false result.
        checkAndCreateParent(pdfPath)
        val file = File(pdfPath)
        file.delete()

        val xpdf = createXPdfDocument()
        xpdf.open(pdfPath)
        // Example: with the default margin and content bounds 500 wide and 300 tall, the PDF page
        // becomes 520 by 320.
        val pageMargin = margin ?: Rect(10f, 10f, 10f, 10f)

        // Iterates a copy of the page list, so the loop does not run over the live collection
        // while drawing.
        for (page in mindMap.pages.toList()) {
            val mapBounds = Rect()
            val pageBounds = page.getBounds()
            val links = page.links
            val root = page.rootCard
            // The bounds start empty and grow to cover the page, then the root card's text
            // contents, then every link, so nothing drawn later falls outside the page.
            mapBounds.union(pageBounds)

            if (root.textModel.contents.isNotEmpty()){
                for (content in root.textModel.contents) {
                    val contentRect = content.getBounds()
                    mapBounds.union(contentRect)
                }
            }

            for (index in links.indices) {
                val link = links[index]
                val rc = link.getBounds()
                mapBounds.union(rc)
            }
            // Sizes are truncated with toInt, so a fractional width such as 520.7 gives a 520-wide
            // page.
            val width = (pageMargin.left + mapBounds.width + pageMargin.right).toInt()
            val height = (pageMargin.top + mapBounds.height + pageMargin.bottom).toInt()
            val pdfPage = xpdf.addPage(width,height)
            // A page whose addPage result or canvas is null is skipped without an error and
            // without affecting the return value.
            if (pdfPage != null){
                val gcx = pdfPage.canvas
                if (gcx != null){
                    val transformation = Transformation()
                    // Shifts the content so its top-left corner lands at the margin; for example,
                    // with bounds left at -50 and a margin of 10, the offset is 60 and content at
                    // x = -50 is drawn at x = 10.
                    transformation.offsetX = -mapBounds.left + pageMargin.left
                    transformation.offsetY = -mapBounds.top + pageMargin.top

                    // translate to newly created page
                    gcx.translate(transformation.offsetX, transformation.offsetY)

                    // the page content itself is drawn with an identity transformation
                    val matrix = Transformation()
                    val pageConfig = RenderConfig()

                    // The margin is added to the bounds to give the rectangle used for the board
                    // fill and the grid; canvasHeight passes its height to the text and card
                    // drawing calls below.
                    val mapPDFBounds = mapBounds.clone().add(pageMargin)
                    val cardMaps = page.cardMaps
                    val canvasHeight = mapPDFBounds.height

                    // This outer saveState is matched by the restoreState at the end of the page,
                    // which also undoes the root card's translate and scale.
                    gcx.saveState()

                    // draw background
                    gcx.saveState()
                    // The background saveState just above is closed exactly once on every branch
                    // that follows, whether or not a grid is drawn.
                    gcx.setColorFill(page.info.boardColor)
                    gcx.roundRectangle(mapPDFBounds.left,mapPDFBounds.top, mapPDFBounds.width, mapPDFBounds.height,0f)
                    gcx.fill()

                    // draw background guidelines
                    val info = page.info
                    val type = info.boardBgType
                    // No grid is drawn for the empty background type, for an interval of zero or
                    // less, or when the scaled spacing is 0.5 or smaller.
                    if (type != BackgroundType.empty) {
                        var interval = info.boardBgInterval
                        if (interval > 0f) {
                            val spacePDFY = interval * matrix.scaleY
                            interval *= matrix.scaleX
                            if (spacePDFY <= 0.5f || interval <= 0.5f) {
                                gcx.restoreState()
                            } else {
                                // The grid colour contrasts with the board colour, so the lines
                                // stay visible on both light and dark boards.
                                val baseARGB = Utils.calculateContrastingColor(
                                    page.info.boardColor
                                )
                                // Grid opacity is clamped to 0..1 and applied through the paint's
                                // alpha rather than the colour.
                                val alpha = info.boardBgAlpha.coerceIn(0f, 1f)

                                // Keeps the RGB bits and forces full alpha; for example,
                                // 0x80112233 becomes 0xFF112233, so only the clamped alpha above
                                // controls transparency.
                                val pdfColor = (baseARGB and 0x00FFFFFF) or 0xFF000000.toInt()
                                val pdfPaint = Paint().apply {
                                    color = getColor(pdfColor)
                                    this.alpha = alpha
                                    style = PaintingStyle.Stroke
                                    strokeWidth = 1.dp.getPx()
                                }
                                gcx.setPaint(pdfPaint)
                                gcx.setLineWidth(pdfPaint.strokeWidth)

                                // Snaps the first grid line to a multiple of the interval and
                                // moves one more interval back, so the grid starts before the left
                                // edge. Example: with scale 1, offset 0, left 35 and interval 20,
                                // floor(35/20)*20 - 20 gives 0.
                                val startOffsetX = floor((mapPDFBounds.left + matrix.offsetX) / interval) * interval - matrix.offsetX - interval
                                val startOffsetY = floor((mapPDFBounds.top + matrix.offsetY) / spacePDFY) * spacePDFY - matrix.offsetY - spacePDFY

                                val pdfLeft = mapPDFBounds.left
                                val pdfTop = mapPDFBounds.top
                                val pdfRight = mapPDFBounds.right
                                val pdfBottom = mapPDFBounds.bottom
                                // The point type draws dots, the line type draws horizontal lines
                                // only, and every other non-empty type draws a full grid of
                                // horizontal and vertical lines.
                                when (type) {
                                    BackgroundType.point -> {
                                        val pointScale = ((matrix.scaleX + matrix.scaleY) * 0.5f)
                                        // The dot radius follows the average of the two scales but
                                        // never drops below 1.
                                        val radius = max(1f, 2.5f * pointScale)

                                        val dotPaint = Paint().apply {
                                            color = getColor(pdfColor)
                                            this.alpha = alpha
                                            style = PaintingStyle.Fill
                                        }
                                        gcx.setPaint(dotPaint)
                                        gcx.setColorFill(pdfColor)
                                        var y = startOffsetY
                                        // The loops run one interval past the bottom and right
                                        // edges, so the snapped start and the end both lie outside
                                        // the page area.
                                        while (y <= pdfBottom + spacePDFY) {
                                            var x = startOffsetX
                                            while (x <= pdfRight + interval) {
                                                gcx.addCircle(x,y,radius)
                                                gcx.fill()
                                                x += interval
                                            }
                                            y += spacePDFY
                                        }
                                        gcx.restoreState()
                                    }
                                    BackgroundType.line -> {
                                        var y = startOffsetY
                                        while (y <= pdfBottom + spacePDFY) {
                                            gcx.newPath()
                                            gcx.moveTo(pdfLeft,y)
                                            gcx.lineTo(pdfRight,y)
                                            gcx.stroke()
                                            y += spacePDFY
                                        }
                                        gcx.restoreState()
                                    }
                                    else -> {
                                        var y = startOffsetY
                                        while (y <= pdfBottom + spacePDFY) {
                                            gcx.newPath()
                                            gcx.moveTo(pdfLeft,y)
                                            gcx.lineTo(pdfRight,y)
                                            gcx.stroke()
                                            y += spacePDFY
                                        }
                                        var x = startOffsetX
                                        while (x <= pdfRight + interval) {
                                            gcx.newPath()
                                            gcx.moveTo(x,pdfTop)
                                            gcx.lineTo(x,pdfBottom)
                                            gcx.stroke()
                                            x += interval
                                        }
                                        gcx.restoreState()
                                    }
                                }
                            }
                        } else {
                            gcx.restoreState()
                        }
                    } else {
                        gcx.restoreState()
                    }

                    // draw lines
                    val cardMap = page.linkRouter.cards

                    // Links are drawn in their own saved state, translated and scaled by the same
                    // matrix the root card uses later.
                    gcx.saveState()
                    gcx.translate(-matrix.offsetX, -matrix.offsetY)
                    gcx.scale(matrix.scaleX, matrix.scaleY)

                    for (link in safeList(links)) {
                        // A link is skipped when either end cannot be found in the router's cards,
                        // or when Card.checkReadyFrom returns true for either end with the
                        // argument 2.
                        val parent = TopicLookup.find(link.master, cardMap) ?: continue
                        val child = TopicLookup.find(link.slave, cardMap) ?: continue
                        if (Card.checkReadyFrom(child, page, 2)
                            || Card.checkReadyFrom(parent, page, 2)) continue

                        // Set only when a link carries a card, because only that branch opens the
                        // extra clip state that must be restored after the line.
                        var restoreNeeded = false
                        val card = link.card
                        // A link's own card is drawn first, in a separate saved state translated
                        // to the card's position. The line's state then clips to the link
                        // geometry's a, c, b points (off iOS) and even-odd clips out the card's
                        // bounds, so the line does not cross the card.
                        if (card != null) {
                            // draw Card
                            gcx.saveState()
                            gcx.translate(card.posX, card.posY)
                            card.textModel.draw(mind, gcx, canvasHeight, matrix, pageConfig)
                            gcx.restoreState()

                            gcx.saveState()
                            // clip on non-iOS platforms
                            if (!Utils.isIOS()) {
                                val geometry = link.geometry
                                if (geometry != null) {
                                    gcx.clip(SystemUtils.pointsToRect(
                                        listOf(
                                            geometry.a, geometry.c, geometry.b
                                        )
                                    ),0f)
                                } else {
                                    gcx.clip(Rect.makeLTRB(
                                        Float.MIN_VALUE,
                                        Float.MIN_VALUE,
                                        Float.MAX_VALUE,
                                        Float.MAX_VALUE
                                    ),0f)
                                }
                            }
                            // apply clip
                            gcx.eoClip(card.getBounds(),0f)
                            restoreNeeded = true
                        }

                        // draw line
                        val paint = Paint()
                        val argbColor = link.color
                        // When the link colour is too close to the board colour, the theme's
                        // secondary text colour is used instead. With no page info, the board is
                        // compared as -1, which is opaque white in ARGB.
                        val lineTargetColor = if (ColorUtils.isColorCloseToTarget(argbColor, page.info?.boardColor ?: -1)) {
                            getDefaultUITheme().secondaryTextColor.toArgb()
                        } else {
                            argbColor
                        }
                        val strokeWidthDp = 2.dp
                        val strokePx = strokeWidthDp.getPx()
                        paint.color = getColor(lineTargetColor)
                        paint.strokeWidth = strokePx
                        paint.style = PaintingStyle.Stroke
                        paint.strokeCap = StrokeCap.Round
                        paint.strokeJoin = StrokeJoin.Round

                        // The geometry is refreshed against the page before its points are read,
                        // so the path and arrow use current card positions.
                        link.updateGeometry(page)

                        // A straight path from a to b is the default and also the fallback when
                        // the geometry is null, in which case every coordinate falls back to 0.
                        var my_path = Path()
                        val geom = link.geometry
                        var fromX = geom?.a?.x ?: 0f
                        var fromY = geom?.a?.y ?: 0f
                        val toX = geom?.b?.x ?: 0f
                        val toY = geom?.b?.y ?: 0f
                        my_path.moveTo(fromX, fromY)
                        my_path.lineTo(toX, toY)
                        // The broken-line style replaces the path with a to c to b, and every
                        // style other than line and broken line draws a quadratic curve from a to
                        // b through the geometry's midpoint.
                        when (link.style) {
                            CardLinkLineStyle.line -> {}
                            CardLinkLineStyle.brokenLine -> {
                                var localGeom = link.geometry
                                if (localGeom != null) {
                                    my_path = Path()
                                    my_path.moveTo(localGeom!!.a.x, localGeom!!.a.y)
                                    my_path.lineTo(localGeom!!.c.x, localGeom!!.c.y)
                                    my_path.lineTo(localGeom!!.b.x, localGeom!!.b.y)
                                }
                            }
                            else -> {
                                val localGeom = link.geometry
                                if (localGeom != null) {
                                    val m = localGeom.midPoint()
                                    my_path = Path()
                                    my_path.moveTo(localGeom.a.x, localGeom.a.y)
                                    my_path.quadTo(m.x, m.y, localGeom.b.x, localGeom.b.y)
                                }
                            }
                        }

                        // draw the main line
                        gcx.setPaint(paint)
                        // Dashed links use a dash based on half the stroke width; all other links
                        // get 0.1, which is also reapplied before the arrowhead so the head is
                        // never drawn dashed.
                        if (link.lineType == LineStyle.dash) {
                            gcx.dashPathEffect(paint.strokeWidth / 2f)
                        } else {
                            gcx.dashPathEffect(0.1f)
                        }
                        gcx.newPath()
                        gcx.addPath(my_path)
                        gcx.stroke()
                        paint.pathEffect = null

                        // draw ArrowLine
                        if (link.hasArrow) {
                            // The arrow always ends at the link's b point. Its start is moved
                            // along the geometry so the head's direction follows the drawn shape:
                            // near the end of the curve for curves, the quarter point for broken
                            // lines, and the three-quarter point otherwise.
                            run {
                                val arrowGeometry = link.geometry
                                when {
                                    link.style == CardLinkLineStyle.curve -> {
                                        if (arrowGeometry != null) {
                                            val m = arrowGeometry.midPoint()
                                            // Samples the curve at 0.98 of its length, just before
                                            // b, so the tangent there sets the arrow's direction.
                                            val p = Connector.interpolate(0.98f, arrowGeometry.a, arrowGeometry.b, m)
                                            fromX = p.x
                                            fromY = p.y
                                        }
                                    }
                                    link.style == CardLinkLineStyle.brokenLine -> {
                                        if (arrowGeometry != null) {
                                            val half = arrowGeometry.quarterPoint()
                                            fromX = half.x
                                            fromY = half.y
                                        }
                                    }
                                    else -> {
                                        if (arrowGeometry != null) {
                                            val half = arrowGeometry.threeQuarterPoint()
                                            fromX = half.x
                                            fromY = half.y
                                        }
                                    }
                                }
                                // arrowLine returns two paths: the first is stroked and the
                                // second, the head, is filled with the same paint.
                                val (linePath, fillPath) = Path.arrowLine(
                                    fromX, fromY,
                                    toX, toY,
                                    paint.strokeWidth
                                )
                                gcx.setPaint(paint)
                                gcx.dashPathEffect(0.1f)
                                gcx.newPath()
                                gcx.addPath(linePath)
                                gcx.stroke()
                                gcx.newPath()
                                gcx.addPath(fillPath)
                                gcx.fill()
                            }
                        }

                        // gcx restore card clip
                        if (restoreNeeded) {
                            // Closes the clip state opened for a link's card, so the next link
                            // starts without that clip.
                            gcx.restoreState()
                        }
                    }
                    // Ends the link state, removing the link translate and scale before the cards
                    // are drawn.
                    gcx.restoreState()

                    // draw linked cards
                    val linkCards = ArrayList<CardMap>()
                    // Bound cards are drawn twice, once with the background layer before the
                    // unbound cards and once with the foreground layer after them, so the unbound
                    // cards sit between the two layers.
                    val renderConfig = pageConfig.copy(backgroundLayer = true)

                    for (item in safeList(cardMaps)) {
                        if (item.card.bound) {
                            linkCards.add(item)
                        }
                    }

                    for (item in linkCards) {
                        val childCard = item.card
                        // The same checkReadyFrom test used for links also skips a bound card in
                        // both of its passes.
                        if (Card.checkReadyFrom(childCard, page, 2)) {
                            continue
                        }
                        CardRenderer.drawCard(mind, gcx, childCard, Transformation(), renderConfig, canvasHeight)
                    }

                    // draw unbound cards
                    for (item in safeList(cardMaps)) {
                        val childCard = item.card
                        // A card is drawn here only when neither the card nor its map entry is
                        // bound.
                        if (!childCard.bound && !item.info.bound) {
                            CardRenderer.drawCard(mind, gcx, childCard, Transformation(), pageConfig, canvasHeight)
                        }
                    }

                    val foregroundRenderConfig = pageConfig.copy(foregroundLayer = true)

                    for (item in linkCards) {
                        val childCard = item.card
                        if (Card.checkReadyFrom(childCard, page, 2)) {
                            continue
                        }
                        CardRenderer.drawCard(mind, gcx, childCard, Transformation(), foregroundRenderConfig, canvasHeight)
                    }

                    // draw root card
                    if (root.textModel.contents.isNotEmpty()) {
                        // This translate and scale are not saved separately; the outer
                        // restoreState right after undoes them.
                        gcx.translate(-matrix.offsetX, -matrix.offsetY)
                        gcx.scale(matrix.scaleX, matrix.scaleY)
                        root.textModel.draw(mind, gcx, canvasHeight, matrix, pageConfig)
                    }

                    gcx.restoreState()
                }
            }
        }

    // Asks for a garbage collection after every page has been drawn and before the file is written
    // out.
    SystemUtils.gc()

    try {
        xpdf.close()
    } catch (exception: Exception) {
        XLog.errorCurrent(exception)
        return false
    }
    XLog.dbg("save to pdf end: ${fileExists(pdfPath)}")
    return true
    }

    /**
     * Unlike exportMindMapToPdf, failures in open and in each page are logged and caught here. The
     * result is true only when the document closes and at least one page finished drawing.
     */
    fun exportPagesToPdf(
        mindMap: MindMap,
        mind: Mind,
        pdfPath: String,
        isFixedWidth: Boolean = false,
        drawMaxCard: Boolean = false): Boolean {
        XLog.dbg("save to pdf: $pdfPath")
        checkAndCreateParent(pdfPath)
        val file = File(pdfPath)
        file.delete()

        val xpdf = createXPdfDocument()
        try {
            xpdf.open(pdfPath)
        } catch (exception: Exception) {
            XLog.errorCurrent(exception)
            return false
        }

        // Reset on a skipped page and set after each page that completes, so after the loop it
        // reflects the last page handled.
        var isAnyPageSaved = false
        // draw pages
        for (page in mindMap.pages.toList()) {
            // page bounds
            val mapBounds = Rect()
            val pageBounds = page.getBounds()
            mapBounds.union(pageBounds)

            // measure page size
            val renderer = mind.renderer
            // The size is measured from the whole mindMap with the same arguments on every pass,
            // so each page gets the same PDF size.
            val (pageWidth, pageHeight) =
                app.mindmap.ui.Renderer.measurePage(
                    mindMap = mindMap, pageOnly = isFixedWidth, updateAll = drawMaxCard
                )

            // Ten is added to the measured height. Example widths: a page 1000 wide keeps 1000
            // (440 below 1440), while 1200 (only 240 below) and 2000 both become 1440.
            val height = pageHeight+10
            // pages narrower than 1440 by more than 300 keep their width, others are 1440 wide
            val width = if (pageWidth < 1440f && abs(pageWidth - 1440f) > 300f) pageWidth else 1440f

            val renderConfig = RenderConfig(
                drawMaxCard = drawMaxCard)

            val pen = blankCanvas
            var renderingStarted = Utils.currentTime()
            // Every iteration renders the current page.
            val map = page
            if (map == null) {
                isAnyPageSaved = false
                continue
            }
            var renderingPage = false

            try {
                // wait up to 30 s while another export renders the same page
                Renderer.renderLock.lock()
                // The lock is released during each wait so another export can remove the page from
                // the set. If the page is still registered after the time limit, it is drawn
                // anyway but not registered, so this export never removes it.
                try {
                    while (Renderer.renderingPages.contains(map) && Utils.currentTime() - renderingStarted <= 30000L) {
                        Renderer.renderLock.unlock()
                        Utils.sleep(1)
                        Renderer.renderLock.lock()
                    }
                    // A page is added to the set only when absent, and renderingPage records that
                    // this export owns the entry it must remove in finally.
                    if (!Renderer.renderingPages.contains(map)) {
                        Renderer.renderingPages.add(map)
                        renderingPage = true
                    }
                } finally {
                    Renderer.renderLock.unlock()
                }

                // The shared mind's current map is replaced by a map holding only this page, and
                // the selection is cleared, so drawPageCards draws this page without a selected
                // card.
                val sharedMind = Renderer.sharedMind
                // save selected card and reset selection
                sharedMind.cardController.currentMap = MindMap()
                sharedMind.cardController.currentMap.addPage(map)
                val selectedCard = renderer.mind.currentCard()
                sharedMind.setSelectedCard(null)

                // The PDF page is added only after the wait, and drawing is skipped when the page
                // or its canvas is null.
                val page = xpdf.addPage(width.toInt(), height.toInt())
                val canvas = page?.canvas

                if (page != null && canvas != null) {
                    map.drawPageCards(sharedMind,canvas,width, height,isFixedWidth, renderConfig)
                }
                // restore
                sharedMind.setSelectedCard(selectedCard)
                // The selection is restored and the current map is replaced by a new empty map.
                // These steps are skipped when drawing throws, because the catch moves straight to
                // the next page.
                sharedMind.cardController.currentMap = MindMap()
            } catch (exception: Exception) {
                XLog.errorCurrent(exception)
                continue
            } finally {
                // release page
                if (renderingPage) {
                    // Removal happens under the same lock used for the check-and-add above, so the
                    // set is never changed by two exports at once.
                    Renderer.renderLock.lock()
                    try { Renderer.renderingPages.remove(map) } finally { Renderer.renderLock.unlock() }
                }
            }
            // Only a page that rendered without an exception counts as saved.
            isAnyPageSaved = true
        }

        try {
            xpdf.close()
        } catch (exception: Exception) {
            XLog.errorCurrent(exception)
            return false
        }

        XLog.dbg("save to pdf end: ${fileExists(pdfPath)} @ $isAnyPageSaved")
        // Returns false on a close failure or when the last page handled did not complete.
        return isAnyPageSaved
    }


    /**
     * The drawer's outline export (Mind.exportAsOutline): the text of every card of [mindMap] in tree
     * order, one line each, indented by its level, on as many A4 pages as the lines need.
     */
    fun exportOutlineToPdf(mindMap: MindMap, pdfPath: String): Boolean {
        XLog.dbg("save outline to pdf: $pdfPath")
        // Each entry pairs a nesting level with the card text, with line breaks replaced by spaces
        // and the text trimmed.
        val lines = ArrayList<Pair<Int, String>>()
        // Depth-first and pre-order: a card comes before its children, and each child is one level
        // deeper than its parent.
        fun add(card: Card, level: Int) {
            lines.add(level to card.getText().replace('\n', ' ').trim())
            for (child in card.children) add(child, level + 1)
        }
        // Every entry of every page's maps starts at level 0.
        for (page in mindMap.pages.toList()) for (entry in page.maps) add(entry.card, 0)
        checkAndCreateParent(pdfPath)
        File(pdfPath).delete()
        val xpdf = createXPdfDocument()
        xpdf.open(pdfPath)
        val lineHeight = 18f
        val margin = 40f
        // A 595 by 842 page, A4 in points, holds (842 - 80) / 18 = 42.3, truncated to 42 lines.
        // For example, 100 lines fill three pages (42, 42, 16), and no lines still gives one blank
        // page.
        for (chunk in lines.chunked(((842 - 2 * margin) / lineHeight).toInt()).ifEmpty { listOf(emptyList()) }) {
            // Text mode, a black fill and size 12 are set once per page before its lines are
            // written.
            val canvas = xpdf.addPage(595, 842).canvas
            canvas.initTextMode()
            canvas.setColorFill(0xFF000000.toInt())
            canvas.setFontAndSize("", 12f)
            for ((index, line) in chunk.withIndex()) {
                canvas.saveState()
                // Each level indents by 20; line index 0 at level 2 is placed at x = 80, y = 58,
                // and later lines move down by 18 each.
                canvas.translate(margin + line.first * 20f, margin + (index + 1) * lineHeight)
                canvas.showText(line.second)
                canvas.restoreState()
            }
        }
        // A failure when closing the file is logged and returns false; a failure when opening it
        // is not caught.
        try {
            xpdf.close()
        } catch (exception: Exception) {
            XLog.errorCurrent(exception)
            return false
        }
        return true
    }
}
