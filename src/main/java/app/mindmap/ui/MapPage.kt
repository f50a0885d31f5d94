/*
 * Renders a mind-map page and saves and loads it as JSON metadata files plus binary block stores.
 * The page holds root map entries, card links and a hidden root card whose contents sit directly
 * on the page. load fills these lists from disk under a mutex, and layout then positions
 * link-bound cards, summaries, group frames and link labels. draw paints the grid, then links in
 * model coordinates, then cards in three passes. save writes each card's blocks before it writes
 * the page file, keeping the previous page file as a backup that load can fall back to. After
 * clear marks the page free, load and save return at once.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import app.resources.BackgroundType
import app.resources.Card
import app.resources.CardAlignment
import app.resources.CardLayout
import app.resources.CardLink
import app.resources.CardLinkLineStyle
import app.resources.LineStyle
import app.resources.LinkGeometry

import com.dalneren.utils.FileUtils
import com.dalneren.utils.Rect
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.bytes
import com.dalneren.utils.canvas.ColorUtils
import com.dalneren.utils.canvas.clean
import com.dalneren.utils.canvas.clipRect
import com.dalneren.utils.canvas.dashPathEffect
import com.dalneren.utils.canvas.drawArrow
import com.dalneren.utils.canvas.drawCircle
import com.dalneren.utils.canvas.drawLine
import com.dalneren.utils.canvas.drawRect
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.gc
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.storage.Block
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.ReadBlockStore
import com.dalneren.utils.storage.WriteBlockStore
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px

import app.layout.AnchorMap
import app.layout.Direction as LayoutAlignment

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A page in the mindmap.
 */
class MapPage() {

    /**
     * Stores the given page info; rootCard is still set up by the init block, because the primary
     * constructor runs first. The default view transformation is then the info's own, as load sets
     * it, so that the view position is saved with the page.
     */
    constructor(info: MapInfo2) : this() {
        this.info = info
        transformations[""] = info.transformation
    }

    /**
     * Replaced wholesale by load from the decoded page file. The secondary constructor also sets
     * it, and save writes this object back out.
     */
    var info = MapInfo2()

    // invisible card holding the contents placed directly on the page
    val rootCard = Card()

    /**
     * dir and id get the same marker value, so the root card's block, contents.json and
     * cardInfo.json are found under that dir in the page's card folder. load and save both build
     * those paths from rootCard.dir.
     */
    init {
        rootCard.posX = 0f
        rootCard.posY = 0f
        rootCard.width = 2_000_000f
        rootCard.height = 2_000_000f
        rootCard.hideText = true
        rootCard.alpha = 0f
        rootCard.bgType = CardAlignment.empty
        rootCard.dir = "fake"
        rootCard.id = "fake"
        rootCard.hidden = true
    }

    /**
     * Cleared only at the end of a successful save. dirty is a second name for this same flag.
     */
    var modified = false

    var dirty: Boolean
        get() = modified
        set(value) {
            modified = value
        }

    /**
     * mapCards and cardMaps both return the maps list itself rather than a copy, so a change made
     * through either one changes maps.
     */
    val mapCards: ArrayList<MapEntry> get() = maps

    val cardMaps: ArrayList<MapEntry> get() = maps

    /**
     * Root entries of the page, in load and draw order. It is the same list instance that was
     * passed to linkRouter, so setMaps and clear change its contents and never replace it.
     */
    val maps: ArrayList<MapEntry> = ArrayList()
    /**
     * Entries that layout took off the page because none of their summary's cards were found.
     * rebuildLinks moves them back into maps once an anchor points at their card id.
     */
    val removedMaps: ArrayList<MapEntry> = ArrayList()
    /**
     * Also the list passed to linkRouter and the one written into the page file by save.
     */
    val links: ArrayList<CardLink> = ArrayList()

    // derived from links and maps
    val linkRouter = AnchorMap(links, maps)


    /**
     * Walks each tree of root cards that are not collapsed. When an anchor targets the card of a
     * removed entry, that entry goes back into maps. A disabled root entry that an anchor targets
     * gets its disabled flag reset to whether its card is collapsed. rem is a snapshot, so entries
     * restored here are not visited again in the same call.
     */
    fun rebuildLinks() {
        val rem = safeList(maps)

        // The outer label lets the walk stop for this entry as soon as removedMaps runs empty,
        // because no anchor can restore anything more.
        outer@ for (fe in rem) {
            val g0 = CardLayout2.layouter.collectCards(fe.card)
            for (l0 in g0) {
                if (l0.isCollapsed(this)) {
                    continue
                }
                for (anchor in l0.anchors) {
                    // bring back a removed map the anchor points to
                    for (f1 in safeList(removedMaps)) {
                        // Only the first removed entry whose card id equals the anchor target is
                        // handled for each anchor, because the break below ends the scan.
                        if (anchor.targetId != f1.card.id) {
                            continue
                        }
                        removedMaps.remove(f1)
                        // An entry is left out of maps when an entry with the same card id already
                        // exists in the snapshot. This keeps duplicates off the page, though the
                        // removed entry is still dropped from removedMaps.
                        var foundRem = false
                        for (f2 in rem) {
                            if (f1.card.id == f2.card.id) {
                                foundRem = true
                                break
                            }
                        }
                        if (!foundRem) {
                            maps.add(f1)
                        }
                        if (removedMaps.isEmpty()) {
                            continue@outer
                        }
                        break
                    }
                    // Only the first disabled entry matching the target is updated. It is turned
                    // back on only if its card is not collapsed.
                    for (fw in rem) {
                        if (fw.item.disabled && fw.card.id == anchor.targetId) {
                            fw.item.disabled = fw.card.isCollapsed()
                            break
                        }
                    }
                }
            }
        }

    }

    fun addLink(link: CardLink) {
        links.add(link)
    }

    fun addMap(map: MapEntry) {
        maps.add(map)
    }

    /**
     * Fills rect with the page colour, then draws lines or dots aligned to the model grid. Points
     * are converted with screen = model * scale - offset, so the pattern stays fixed to the
     * content while the view pans and zooms.
     */
    fun drawGrid(
        mind: Mind, canvas: Canvas,
        transformation: Transformation,
        rect: Rect
    ) {
        // An empty or inverted rectangle draws nothing, not even the fill.
        if (rect.width <= 0 || rect.height <= 0) return

        val obj = Paint().apply {
            style = PaintingStyle.Fill
            color = getColor(info.bgColor)
        }
        canvas.drawRect(rect, obj)

        // Only the fill is drawn for the empty type or for a grid size of zero or less.
        val bgType = info.backgroundType
        if (bgType == BackgroundType.empty) return
        val gapSize = info.gridSize
        if (gapSize <= 0f) return

        val scaleX = transformation.scaleX
        val scaleY = transformation.scaleY
        // Steps are in pixels. At half a pixel or less the lines would merge and the loops would
        // run a very large number of times, so the grid is skipped. For example, gridSize 2 at
        // scale 0.2 gives a step of 0.4 and draws no grid.
        val stepX = gapSize * scaleX
        val stepelY = gapSize * scaleY
        if (stepX <= 0.5f || stepelY <= 0.5f) return

        // The colour contrasts with the page colour and uses the page's grid alpha. Only the
        // stroke width stays constant on screen.
        val paint = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = 1.dp.px // not scaled with zoom
            color = getColor(Utils.calculateContrastingColor(info.bgColor))
            alpha = info.gridAlpha
        }
        // xstart and ystart are the last grid coordinates at or before the rect's top-left in
        // model units. For example, left 100, offsetX 30, scale 2 and gap 20 give floor(130 / 2 /
        // 20) = 3, so xstart is 60. In pixels that is 60 * 2 - 30 = 90, which lies just left of
        // the edge, so the first line covers the edge.
        val dpOffsetX = transformation.offsetX
        val dpOffsetY = transformation.offsetY

        // remove offsets in model coordinates before rounding
        // then add them back in
        val xstart = floor((rect.left + dpOffsetX)/scaleX/gapSize) * gapSize
        val ystart  = floor((rect.top + dpOffsetY)/scaleY/gapSize) * gapSize

        // Every type other than point draws horizontal lines. The line type stops there, and all
        // remaining types also draw vertical lines, which gives a full grid.
        if (bgType != BackgroundType.point) {
            var y = ystart*scaleY - dpOffsetY // y coordinate in px
            while (y <= rect.bottom) {
                canvas.drawLine(rect.left, y, rect.right, y, paint)
                y += stepelY
            }
            if (bgType != BackgroundType.line) {
                var x = xstart*scaleX - dpOffsetX // x coordinate in px
                while (x <= rect.right) {
                    canvas.drawLine(x, rect.top, x, rect.bottom, paint)
                    x += stepX
                }
            }
        } else {
            // The dot radius grows with the average zoom but never drops below 1 px. For example,
            // a scale of 2 gives 5 px, and a scale of 0.2 gives 0.5, raised to 1.
            val radius = max(1.0F, (scaleX + scaleY) * 0.5F * 2.5F) // in px
            val obj = Paint().apply {
                style = PaintingStyle.Fill
                color = paint.color
                alpha = paint.alpha
            }
            // The dots are drawn at the same crossings the grid lines would use. The x loop
            // restarts from the same pixel column on every row.
            var y = ystart*scaleY - dpOffsetY
            while (y <= rect.bottom) {
                var x = xstart*scaleX - dpOffsetX
                while (x <= rect.right) {
                    canvas.drawCircle(x, y, radius, obj)
                    x += stepX
                }
                y += stepelY
            }
        }

    }

    // model rectangle to rounded pixel coordinates
    private fun toCanvas(r: Rect, t: Transformation): Rect {
        // r itself is changed and returned, so callers hand in a fresh Rect copied from the
        // options.
        val rect = r
        rect.set(
            t.scaleX * rect.left - t.offsetX,
            t.scaleY * rect.top - t.offsetY,
            t.scaleX * rect.right - t.offsetX,
            t.scaleY * rect.bottom - t.offsetY
        )
        // Each edge is rounded to whole pixels, for example 10.4 to 10 and 10.5 to 11, so clip
        // edges fall on pixel boundaries.
        rect.left   = rect.left.roundToInt().toFloat()
        rect.top    = rect.top.roundToInt().toFloat()
        rect.right  = rect.right.roundToInt().toFloat()
        rect.bottom = rect.bottom.roundToInt().toFloat()
        return rect
    }

    /**
     * Returns the number of items drawn, as summed from the layouter's drawTree calls and the root
     * card's contents. Drawing happens in this order: background, links, group backgrounds, other
     * cards, group foregrounds, then the root card's own contents.
     */
    fun draw(
        mind: Mind,
        canvas: Canvas,
        // page's position on screen (canvas)
        transformation: Transformation,
        config: CardDrawOptions
    ): Int {
        // Paired with the restore at the end, which undoes every clip, translate and scale applied
        // below, including those made for the root contents.
        canvas.save()
        val dirty = config.dirtyRect
        // Without a dirty rectangle, drawing is limited to clipRect when one is given. With a
        // dirty rectangle, everything except that rectangle is drawn and no background is painted.
        if (dirty == null) {
            // restrict drawing grid, maps & links to the clip area
            val clip = config.clipRect
            if (clip != null) {
                // rectangle in pixel coordinates
                val rect = toCanvas(Rect(clip), transformation)

                // The grid gets a copy, so an inset cannot shrink the clip applied just after.
                // With an inset of 0 the two rectangles are equal.
                val rectDel = rect.clone()
                val inset = 0.dp.px
                rectDel.inset(inset, inset)
                // The grid is drawn before clipping, but only within the rectangle passed to it.
                if (config.drawBackground) {
                    drawGrid(mind, canvas, transformation, rectDel)
                }

                // grid, maps & links are drawn within the rectangle only
                canvas.clipRect(rect)

                // clean runs after clipRect, so it acts under that clip.
                if (!config.drawBackground) {
                    canvas.clean()
                }
            }
            // draw the background over the whole page or clear it
            if (config.clipRect == null && config.drawBackground) {
                // With no clip, the background covers the whole page size reported by mind, in
                // pixel coordinates.
                val bounds = Rect(0f, 0f, mind.pageWidth(), mind.pageHeight())
                drawGrid(mind, canvas, transformation, bounds)
            } else if (config.clipRect == null) {
                canvas.clean()
            }
        } else {
            // exclude the rectangle from drawing
            val rect = toCanvas(Rect(dirty), transformation)
            // Difference leaves the dirty area untouched while everything around it is drawn.
            canvas.clipRect(rect.toGRect(), ClipOp.Difference)
        }


        // The links and map snapshots are copied first, so changes made during drawing do not
        // disturb these loops.
        val layout = linkRouter
        canvas.save()
        // links are in model coordinates
        canvas.translate(-transformation.offsetX, -transformation.offsetY)
        // Translate then scale maps a model point p to p * scale - offset, the same formula
        // toCanvas and drawGrid use.
        canvas.scale(transformation.scaleX, transformation.scaleY)


        val snapshot = safeList(layout.maps)
        val linksCopy = safeList(links)


        // draw relations
        for (link in linksCopy) {
            // find the two cards this link connects
            val master = link.masterCard ?: findCardById(link.master, snapshot) ?: continue
            // The resolved cards are cached on the link. A link whose master or slave is not among
            // the snapshot's cards is skipped without drawing.
            link.masterCard = master
            val slave = link.slaveCard ?: findCardById(link.slave, snapshot) ?: continue
            link.slaveCard = slave


            // link does not show up if either card is collapsed
            if (slave.isCollapsed(this) || master.isCollapsed(this)) continue


            // A link label card is drawn at its own position first. Then a second save clips its
            // bounds out, so the line passes behind the label. isDirty0 records that one extra
            // restore is needed.
            val card = link.card
            var isDirty0 = false
            if (card != null) {
                canvas.save()
                canvas.translate(card.posX, card.posY)
                card.textModel.draw(mind, canvas, transformation, config, false)
                canvas.restore()

                // keep the line from being drawn over the link's label
                canvas.save()
                canvas.clipRect(card.bounds().toGRect(), ClipOp.Difference)
                isDirty0 = true
            }

            // A link colour too close to the page colour would be invisible, so the theme's
            // secondary text colour is used instead.
            val color = if (
                ColorUtils.isColorCloseToTarget(
                    link.color, info.bgColor
                )) {
                defaultUITheme.secondaryTextColor.toArgb()
            } else {
                link.color
            }

            val gp = Paint().apply {
                this.color = getColor(color)
                // This width is set in pixels but is drawn under the page scale, so links thicken
                // as the user zooms in.
                strokeWidth = 2.dp.px
                style = PaintingStyle.Stroke
                strokeCap = StrokeCap.Round
                strokeJoin = StrokeJoin.Round
            }

            // Geometry is recomputed for every drawn link before its endpoints are read. A missing
            // geometry falls back to the point (0, 0).
            link.updateGeometry(this)

            var fromX  = link.geometry?.start?.x ?: 0f
            var fromY  = link.geometry?.start?.y ?: 0f
            val toX = link.geometry?.end?.x ?: 0f
            val toY = link.geometry?.end?.y ?: 0f
            var path = Path()

            // Only the three known styles fill the path. The broken and curve styles keep the
            // empty path when geometry returns null.
            if (link.style == CardLinkLineStyle.line) {
                path.moveTo(fromX, fromY)
                path.lineTo(toX, toY)
            }
            else  if (link.style == CardLinkLineStyle.brokenLine) {
                path = link.geometry?.brokenPath() ?: path
            }
            else if (link.style == CardLinkLineStyle.curve) {
                path = link.geometry?.curvePath() ?: path
            }


            // The dash interval is derived from half the stroke width.
            if (link.lineType == LineStyle.dash) {
                gp.dashPathEffect(gp.strokeWidth/2)
            }

            canvas.drawPath(path, gp)

            // the dash effect must not apply to the arrow
            gp.pathEffect = null

            // The arrow points from a start point to the link end. For curves, the start is the
            // curve point at t = 0.98, very close to the end, so the arrow follows the curve's
            // final direction rather than the straight chord.
            if (link.hasArrow) {

                if (link.style == CardLinkLineStyle.curve) {
                    link.geometry?.let { geometry ->
                        val p = geometry.controlPoint()
                        val controlPoint = LinkGeometry.pointOnCurve(0.98f, geometry.start, geometry.end, p)
                        fromX = controlPoint.x
                        fromY = controlPoint.y
                    }
                } else if (link.style == CardLinkLineStyle.brokenLine) {
                    link.geometry?.let { geometry ->
                        val p = geometry.brokenLineArrowStart()
                        fromX = p.x
                        fromY = p.y
                    }
                } else {
                    link.geometry?.let { geometry ->
                        val p = geometry.lineArrowStart()
                        fromX = p.x
                        fromY = p.y
                    }
                }

                // The arrow size is four times the stroke width, so it also scales with zoom.
                canvas.drawArrow(fromX, fromY, toX, toY, gp.strokeWidth * 4, gp)


            }

            // This restores the extra save made for a label, so the label's clip does not carry
            // over to the next link.
            if (isDirty0) {
                canvas.restore()
            }

        } // links

        // The model transform is undone, and the cards below draw with the page transformation
        // passed to them.
        canvas.restore()

        // Group cards are drawn twice, with derived options before and after the other cards, so
        // that their frames sit behind the cards they enclose while their foreground sits on top.
        var drawCount = 0

        // group cards are drawn in two passes around the other cards
        val visibleMapsList = ArrayList<MapEntry>()

        val mapsCopy = ArrayList(maps)
        for (entry in mapsCopy) {
            if (entry.card.isGroup) {
                visibleMapsList.add(entry)
            }
        }


        // First pass: group backgrounds
        val backgroundConfig = CardDrawOptions.derive(config, 1073741791)
        // Groups are drawn even when their entry is disabled. Only a collapsed group is skipped.
        drawCount += visibleMapsList.sumOf {  entry ->
            val card = entry.card
            if (
                !card.isCollapsed(this)
            ) {
                CardLayout2.layouter.drawTree(
                    mind, canvas, card, transformation, backgroundConfig
                )
            } else 0
        }

        // Draw the other cards
        drawCount += ArrayList(maps).sumOf { entry ->
            val card = entry.card

            // This pass skips disabled entries, group cards and collapsed cards.
            if (entry.item.disabled || card.isGroup ||
                card.isCollapsed(this)
                ) {
                0
            } else {
                CardLayout2.layouter.drawTree(
                    mind, canvas, card, transformation, config
                )
            }
        }


        val foregroundConfig = CardDrawOptions.derive(config, 1073741759)
        // Second pass: group foregrounds
        drawCount += visibleMapsList.sumOf { entry ->
            val card = entry.card
            if (
                !card.isCollapsed(this)
            ) {
                CardLayout2.layouter.drawTree(
                    mind, canvas, card, transformation, foregroundConfig
                )
            } else 0
        }

        // The root card's own contents are drawn last, above all cards, under a fresh model
        // transform. One is counted for the root itself, and drawContents adds its own count.
        val card = rootCard
        if (!card.textModel.contents.isEmpty()) {
            canvas.translate(-transformation.offsetX, -transformation.offsetY)
            canvas.scale(transformation.scaleX, transformation.scaleY)
            drawCount += 1
            val c = card.textModel.drawContents(mind, canvas, transformation, config)
            drawCount += c
        }

        // This matches the first save, so the canvas leaves in the state it arrived in.
        canvas.restore()
        return drawCount
    } // draw


    // measures the optimal width/height for a given width
    // does not consider links
    fun measureLayout(mind: Mind, canvas: Canvas, dWidth: Float, w0: Boolean, config: CardDrawOptions): Pair<Float, Float> {
        // Root trees are stacked top to bottom, each one indented by the padding and fitted into
        // the width left after padding and margin on both sides. For example, dWidth 400 with
        // padding 8 and margin 16 leaves 400 - 16 - 32 = 352.
        val gx = CardLayout.margin().px
        val dGapX = defaultUITheme.padding.px * 1
        var fMaxWidth = 0f
        var yPos = gx

        val cardSnapshot = ArrayList(maps)
        for (fe in cardSnapshot) {
            val f = fe.card
            // layout root card
            val maxFitWidth = dWidth -
                    2 * dGapX -
                    2 * CardLayout.margin().px
            canvas.save()
            // With skipTranslate set, each tree is measured without moving the canvas to its slot.
            if (!config.skipTranslate) {
                canvas.translate(dGapX, yPos)
            }
            // The result is the widest tree seen and the running height.
            val (maxW, assignedH) = CardLayout2.layouter.measureTree(
                mind, canvas,
                f, dGapX, 0f, maxFitWidth,
                w0, config
            )
            canvas.restore()
            if (maxW > fMaxWidth) {
                fMaxWidth = maxW
            }
            // Each tree adds its assigned height plus one padding gap. One margin is added at the
            // top and one at the bottom.
            yPos += assignedH + dGapX
        }
        yPos += CardLayout.margin().px
        return Pair(fMaxWidth, yPos)

    }

    /**
     * Searches only the root entries in maps, not removedMaps or link label cards.
     */
    fun findCard(id: String): Card? {
        return findCardById(id, maps)
    }

    /**
     * Set by clear. Once it is true, load and save both return without touching the disk.
     */
    var isFree = false

    /**
     * Each card is released and replaced by a blank Card before the list is emptied. This way an
     * entry that is still held elsewhere no longer points at the released card.
     */
    fun clear() {
        val list = maps
        mutex.lock()
        try {
            val it = safeList(list)
            for (f in it) {
                f.card.release(true)
                f.card = Card()
            }
            list.clear()
            isFree = true
            SystemUtils.gc()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Returns a new flat list of the cards returned by getRelatedCards for every root entry. Cards
     * appear in root order, and duplicates are kept.
     */
    fun collectItems(): ArrayList<Card> {
        val items = ArrayList<Card>()
        for (entry in safeList(maps)) {
            val cardItems = entry.card.getRelatedCards()
            items.addAll(cardItems)
        }
        return items
    }

    // transformation per mind, "" holds the default
    val transformations = hashMapOf("" to info.transformation)

    /**
     * Looks up the transformation stored under the mind's hash code as text, using "0" for a null
     * mind. It falls back to the default entry under "". If neither exists, it creates a default
     * transformation and stores it under "".
     */
    fun getTransformation(mind: Mind? = null): Transformation {
        val level = (mind?.hashCode() ?: 0).toString()
        var transformation = transformations[level]
        if (transformation == null) {
            transformation = transformations[""]
        }
        if (transformation == null) {
            transformation = Transformation()
            transformations[""] = transformation
        }
        return transformation
    }

    /**
     * A constant true, so the dbg lines in load always run.
     */
    val debug = true

    /**
     * Set only when load decodes a page file or its backup. save refuses to write before that, so
     * an unloaded page never overwrites the files on disk.
     */
    var loaded = false

    /**
     * Shared by clear, load and save, so these three never run at the same time on one page.
     */
    val mutex: Mutex = Mutex()

    /**
     * Reads the root card's info and contents, then the page file (or its backup). Then it
     * rebuilds links, the default transformation and, when loadContents is set, every map entry
     * with its card files. simpleInfo makes loadCard apply only card info and skip contents. Any
     * exception is logged, and the mutex is always released.
     */
    fun load(mind: Mind, dir: String, loadContents: Boolean, simpleInfo: Boolean) {
        val list = maps
        val link0 = links
        val fTemp = rootCard
        mutex.lock()
        try {

            // The early return still passes through finally, so the mutex is unlocked.
            if (isFree) {
                return
            }
            // With no folder recorded, the first directory in dir whose name ends in .page becomes
            // the page folder. If none is found, the folder stays empty and the paths below point
            // straight into dir.
            if (info.folder.isEmpty()) {
                for (fileEntry in FileUtils.listFiles(dir.toFile()).orEmpty()) {
                    if (fileEntry.isDirectory && fileEntry.fileName.endsWith(".page")) {
                        info.folder = fileEntry.fileName
                        break
                    }
                }
            }
            val path = getPageFilePath(dir)
            if (debug) {
                XLog.dbg("MapPage: " + "load: " + path)
            }
            Utils.currentTime()
            val pageDir = getPageDir(dir)
            // The root card's files live under the same card folder layout as normal cards, keyed
            // by its marker dir.
            val endContentPath = "$pageDir/${CardFiles.DIR}/${fTemp.dir}/block"
            val endContentsPath = "$pageDir/${CardFiles.DIR}/${fTemp.dir}/contents.json"
            val textModule = fTemp.textModel
            textModule.dir = pageDir
            val contentInfoPath = "$pageDir/${CardFiles.DIR}/${fTemp.dir}/cardInfo.json"
            // Only the revision is taken from the root card's info file. A missing or undecodable
            // file leaves the current revision unchanged.
            if (fileExists(contentInfoPath)) {
                val contentInfoString = Utils.readFromFile(contentInfoPath)
                val cardViewFileData = CardInfoFile()
                val cardViewFileData1 = try {
                    Utils.decodeJsonFormat
                        .decodeFromString(CardInfoFile.serializer(), contentInfoString)
                } catch (th: Exception) {
                    XLog.error("$cardViewFileData, ${th.message}")
                    null
                }
                if (cardViewFileData1 != null) {
                    val fJ = cardViewFileData1.card
                    val jJ = fJ?.currentRevision() ?: 0
                    fTemp.updateRevision(jJ)
                }
            }

            // contents placed directly on the page
            if (fileExists(endContentPath) && loadContents && fileExists(endContentsPath)) {
                // Errors while reading the root contents are logged and do not stop the page file
                // from loading.
                try {
                    val decodedString = Utils.readFromFile(endContentsPath)

                    var openBlockStore: ReadBlockStore? = null
                    try {
                        endContentPath.checkAndCreateParent()
                        // The existence checks above make this branch rarely taken, but if the
                        // file still cannot be created, the block store is not opened.
                        var fileReady = true
                        if (!fileExists(endContentPath)) {
                            endContentPath.toFile().createNewFile()
                            if (!fileExists(endContentPath)) {
                                XLog.error("createNewFile: " + endContentPath + " failed")
                                fileReady = false
                            }
                        }
                        if (fileReady) {
                            openBlockStore = ReadBlockStore.createBlockStore(endContentPath)
                            if (openBlockStore == null) {
                                XLog.error("MapPage.load fake openBlockStore failed: " + endContentPath)
                            } else {
                                val savedCards = try {
                                    Utils.decodeJsonFormat
                                        .decodeFromString(ContentStorageData.serializer(), decodedString)
                                } catch (th2: Exception) {
                                    XLog.error("${ContentStorageData::class.simpleName}, ${th2.message}")
                                    null
                                }
                                if (savedCards != null) {
                                    // Existing root contents are replaced only after contents.json
                                    // decodes. A failed decode keeps what was loaded before.
                                    fTemp.textModel.contents.clear()

                                    // Holds the block keys already loaded. A second item with the
                                    // same key is dropped and marks the root's contents dirty, so
                                    // the next save rewrites them.
                                    val set: MutableList<Int> = ArrayList()
                                    if (debug) {
                                        XLog.dbg("MapPage: " + "load items: ${savedCards.items.size}")
                                    }
                                    for (item in safeList(savedCards.items)) {
                                        val cardType = item.type
                                        // Each item type is looked up by name in the module
                                        // registry. An unknown type is logged and skipped.
                                        val contentModule = ModuleRegistry.classLoader.findClass(cardType)?.newInstance()
                                        if (contentModule != null) {
                                            val cardItem = item.block
                                            if (cardItem != null) {
                                                if (set.contains(cardItem.s)) {
                                                    fTemp.contentsDirty = true
                                                } else if (!contentModule.load(openBlockStore, cardItem)) {
                                                    XLog.error("MapPage load content failed[0]: " + item.type)
                                                } else {
                                                    contentModule.id = item.id
                                                    contentModule.attachBlock(cardItem)
                                                    set.add(cardItem.s)
                                                    fTemp.textModel.contents.add(contentModule)
                                                }
                                            } else {
                                                // An item with no block is added as a new instance,
                                                // without loading data or setting its id.
                                                fTemp.textModel.contents.add(contentModule)
                                            }
                                        } else {
                                            XLog.error("MapPage load content failed[1]: " + item.type)
                                        }
                                    }

                                    fTemp.textModel.onContentsLoaded()
                                    set.clear()
                                }
                            }
                        }
                    } catch (th: Exception) {
                        // A missing block file under the cards folder is logged in short form.
                        // Other read errors are logged with their exception.
                        if (endContentPath.endsWith("block") && endContentPath.contains("/cards")) {
                            XLog.error("openBlockStore: " + endContentPath + " not found")
                        } else {
                            XLog.error("Read openBlockStore: $endContentPath", th)
                        }
                    } finally {
                        openBlockStore?.close()
                    }
                } catch (e: Exception) {
                    XLog.error("read fake list", e)
                }
            }

            // The main page file is tried first. The backup is used when that file fails to decode
            // or decodes with an empty page name.
            val pageText = Utils.readFromFile(path)
            val pageHolder = PageInfoFile(MapInfo2(), ArrayList(), emptyList())
            var pageInfoFile = try {
                Utils.decodeJsonFormat.decodeFromString(PageInfoFile.serializer(), pageText)
            } catch (th: Exception) {
                XLog.error("$pageHolder, ${th.message}")
                null
            }
            // fall back to the backup
            if (pageInfoFile == null || pageInfoFile.info.name.isEmpty()) {
                val backupText = Utils.readFromFile(getBackupPath(dir))
                val backupHolder = PageInfoFile(MapInfo2(), ArrayList(), emptyList())
                pageInfoFile = try {
                    Utils.decodeJsonFormat.decodeFromString(PageInfoFile.serializer(), backupText)
                } catch (th: Exception) {
                    XLog.error("$backupHolder, ${th.message}")
                    null
                }
            }

            // If neither file decodes, the page keeps its previous info, links and maps, and
            // loaded is not set.
            if (pageInfoFile != null) {
                info = pageInfoFile.info
                // Links are replaced even when loadContents is false, while maps are left alone in
                // that case.
                link0.clear()
                val rList = pageInfoFile.links
                if (rList != null) {
                    link0.addAll(rList)
                }

                // The default view follows the loaded info, so the saved view position is
                // restored.
                transformations[""] = info.transformation

                if (loadContents) {
                    list.clear()
                    // ids must be present and unique
                    val ids: MutableSet<String> =
                        LinkedHashSet<String>()
                    val pageSnapshot = pageInfoFile.maps
                    var i2 = 0
                    // Entry ids are made present and unique before entries are added. For example,
                    // ids "a", "a" and "" keep the first "a", and the second "a" and the empty one
                    // are replaced by MapItem.newId().
                    while (i2 < pageSnapshot.size) {
                        val entry = pageSnapshot[i2]
                        if (entry.item.id.isEmpty()) {
                            entry.item.id = MapItem.newId()
                        }
                        if (ids.contains(entry.item.id)) {
                            entry.item.id = MapItem.newId()
                        }
                        ids.add(entry.item.id)
                        i2++
                    }
                    // Every card is loaded from its own folder. loadCard also wires each sub
                    // card's parents to its owner.
                    for (entry in pageSnapshot) {
                        val m = MapEntry(
                            entry.item,
                            entry.card
                        )
                        list.add(m)
                        loadCard(mind, pageDir, m.card, simpleInfo)
                    }
                    // Link label cards have files of their own and are loaded the same way.
                    for (fj in link0) {
                        val m2 = fj.card
                        if (m2 != null) {
                            loadCard(
                                mind, pageDir, m2, simpleInfo
                            )
                        }
                    }
                }

                // Zoom is clamped to a minimum of 0.2, or 0.5 in compact mode. For example, a
                // saved scale of 0.1 becomes 0.5 in compact mode.
                if (info.transformation.scaleX < if (!mind.compact) 0.2f else 0.5f) {
                    info.transformation.scaleX = if (!mind.compact) 0.2f else 0.5f
                }
                if (info.transformation.scaleY < if (!mind.compact) 0.2f else 0.5f) {
                    info.transformation.scaleY = if (!mind.compact) 0.2f else 0.5f
                }

                loaded = true
                if (debug) {
                    XLog.dbg("MapPage: " + "load page done")
                }
                SystemUtils.gc()
            }
        } catch (e: Exception) {

            XLog.errorCurrent(e)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * All page files are resolved under parent/info.folder. load may fill in info.folder first, so
     * these paths depend on calling load before save.
     */
    fun getPageDir(parent: String): String {
        return "$parent/${info.folder}"
    }

    fun getPageFilePath(parent: String): String {
        return "${parent}/${info.folder}/${MapInfo2.PAGE_FILE}"
    }

    /**
     * save copies the current page file here before overwriting it, and load reads it when the
     * main file is unusable.
     */
    fun getBackupPath(parent: String): String {
        return "${parent}/${info.folder}/${MapInfo2.PAGE_FILE}.bak"
    }

    /**
     * Unions the bounds of every root card that is enabled and not collapsed, together with its
     * expanded descendants through extendRect.
     */
    fun getBounds(): Rect {
        val bounds = Rect()
        for (cardSnapshot in safeList(maps)) {
            val f = cardSnapshot.card
            if (cardSnapshot.item.disabled) continue
            if (f.isCollapsed(this)) continue

            bounds.union(f.bounds())
            extendRect(f, bounds)
        }
        return bounds
    }

    /**
     * Lays out the page in a set order. First, link-bound slaves move; then removed entries are
     * restored; then unmatched summaries are removed; then trees are laid out; then group frames
     * are sized; then restores run again; and finally link labels are centred on their links.
     * Cards must be placed before group and label positions are derived from them.
     */
    fun layout() {
        val linksSnapshot = safeList(links)

        // adjust the positions of slave cards
        for (link in linksSnapshot) {
            // Only links flagged as bound move their slave. The slave keeps a fixed offset from
            // the master's top-left corner.
            if (!link.boundPosition) continue

            // Both ends are looked up among root cards only.
            val master = findCardById(link.master, maps) ?: continue
            val slave = findCardById(link.slave, maps) ?: continue

            // ignore children
            if (slave.parents.isNotEmpty()) continue

            // For example, a master at left 100 and top 50 with a link offset of (20, -10) puts
            // the slave at (120, 40).
            val masterBounds = master.bounds()
            slave.posX = masterBounds.left + link.offsetX
            slave.posY = masterBounds.top + link.offsetY

        }

        // Restores entries before summaries are checked, so a summary whose cards just came back
        // is not removed.
        rebuildLinks()

        // The loop walks a snapshot, so removing an entry from maps inside it is allowed.
        for (fe in safeList(maps)) {
            if (fe.card.hasSummaries()) {
                val relations =
                    fe.card.getFirstSummary()
                val cardIDs = relations?.nodes
                // A summary stays on the page when at least one of its node ids names a root card.
                // An empty or missing node list counts as none found.
                val anyFound = cardIDs?.any {
                    findCard(it) != null
                } ?: false
                val isDisabled = fe.card.isCollapsed(this)
                // A summary card none of whose cards are on the page, and which is not collapsed,
                // is moved to removedMaps; rebuildLinks can bring it back later.
                if (!anyFound && !isDisabled) {
                    removedMaps.add(fe)
                    maps.remove(fe)
                }
                // update
                fe.item.disabled = isDisabled
            }
        }


        // root / parent layouts
        val g0 = ArrayList<Card>()
        // Group cards are never folded and are not laid out as trees. Their frames are computed
        // from their members below. Summary roots are left out of tree layout here.
        for (fe in safeList(maps)) {
            val fname = fe.card
            if (fname.isGroup) {
                g0.add(fname)
                fname.folded = false
                fname.rightFolded = false
            } else if (!fname.hasSummaries())
                CardLayout2.layouter.layoutTree(this, fname)
        }



        // A group's frame is the union of its members found on the page, grown by extraBounds.
        // Without members, extraBounds alone sets the frame. With neither, the group keeps its
        // current frame.
        for (parent in g0) {
            var bounds0 = Rect()
            if (!parent.memberIds.isEmpty()) {
                for (childID in parent.memberIds) {
                    val childCard = findCard(childID) ?: continue
                    val childBounds = childCard.bounds()
                    bounds0.union(childBounds)
                }
                if (parent.extraBounds != null) {
                    bounds0.add(parent.extraBounds!!)
                }
                parent.posX = bounds0.left
                parent.posY = bounds0.top
                parent.width = bounds0.width
                parent.height = bounds0.height
            } else if (parent.extraBounds != null) {
                bounds0 = parent.extraBounds!!
                parent.posX = bounds0.left
                parent.posY = bounds0.top
                parent.width = bounds0.width
                parent.height = bounds0.height
            }
        }


        // link label cards
        rebuildLinks()
        // Runs after a second restore pass, so entries brought back by the group step also get
        // labels placed.
        for (f1 in links) {

            // A label card is centred on its link's geometry. For example, an 80 by 20 label with
            // centre (200, 100) is placed at (160, 90).
            f1.updateGeometry(this)

            val f = f1.card ?: continue
            val anchor = f1.geometry?.center ?: continue

            val wf = f.width / 2
            val hf = f.height / 2
            f.posX = anchor.x - wf
            f.posY = anchor.y - hf

        }

    } // layout

    /**
     * Save the page to a set of files
     */
    fun save(dir: String): Boolean {
        // Writes every card's blocks, then the root card's contents if they are dirty, then the
        // page file after copying the old one to the backup. It returns false on a free or
        // unloaded page, a failed root block store, or any exception. modified is cleared only
        // when it returns true.
        val links0 = this.links
        val fTemp = rootCard

        mutex.lock()
        try {
            if (isFree) {
                XLog.dbg("MapPage.save isFree")
                return false
            }

            if (!loaded) {
                XLog.error("MapPage.save not loaded")
                return false
            }

            // maps is copied once, so the page file and the card files describe the same set of
            // entries.
            val cardsSnapshot = safeList(maps)

            val infoCopy = info

            val cardEntries = cardsSnapshot.map { entry ->
                MapFileEntry.from(entry)
            }

            val fileInfo = PageInfoFile(
                infoCopy,
                cardEntries,
                links0
            )

            val dirPath = getPageDir(dir)

            // ensure path exists
            val infoPath = getPageFilePath(dir)
            // This creates the page folder before any card is written into it.
            infoPath.checkAndCreateParent()

            // save each card contents
            for (s0 in cardsSnapshot) {
                // Each saveCard call writes only when its card is dirty or its block file is
                // missing or empty.
                saveCard(s0.card, dir)
            }

            // Link label cards are saved alongside the map cards, matching what load reads back.
            for (fj2 in safeList(links0)) {
                val f2 = fj2.card ?: continue
                saveCard(f2, dir)
            }

            // Root contents are written only when marked dirty, for example after a duplicate
            // block key was dropped during load.
            if (fTemp.contentsDirty) {
                val cardContentPath =
                    ("$dirPath/${CardFiles.DIR}") + "/" + fTemp.dir + "/block"
                val contentsPath =
                    ("$dirPath/${CardFiles.DIR}") + "/" + fTemp.dir + "/contents.json"

                cardContentPath.checkAndCreateParent()
                val f = File(cardContentPath)
                // A missing or empty block file forces every content item to be written, not just
                // the modified ones.
                val flag3 = !f.exists() || f.length() == 0L
                val fu =
                    ContentStorageData()

                var contentStore: WriteBlockStore? = null
                try {
                    contentStore = WriteBlockStore.createBlockStore(cardContentPath)
                    val it = fTemp.textModel.contents.iterator()
                    while (it.hasNext()) {
                        val ip = it.next()
                        // The store is checked only when an item actually needs writing. A null
                        // store then aborts the whole save before the page file is touched.
                        if (ip.modified || flag3) {
                            if (contentStore == null) {
                                XLog.error("MapPage.save fake card block failed: $cardContentPath")
                                return false
                            }
                            ip.save(contentStore)
                        }
                        // Every item that holds a block gets an entry in contents.json, whether or
                        // not it was rewritten in this save.
                        val o = ip.block
                        if (o != null) {
                            val item = ContentItem()
                            item.id = ip.id
                            item.type = ip.typeName()
                            item.block = o
                            fu.items.add(item)
                        }
                    }
                } catch (e: Exception) {
                    XLog.error("Write openBlockStore: $cardContentPath", e)
                    return false
                } finally {
                    contentStore?.close()
                }

                val serialized = Utils.encodeJsonFormat
                    .encodeToString(ContentStorageData.serializer(), fu)
                Utils.writeToFile(
                    contentsPath,
                    serialized
                )

                // The revision is raised before cardInfo.json is written, so load reads the new
                // value back through updateRevision.
                fTemp.revision++

                val infoFilePath =
                    ("$dirPath/${CardFiles.DIR}") + "/" + fTemp.dir + "/cardInfo.json"
                val fileData = CardInfoFile()
                fileData.card = fTemp

                Utils.saveToFile(infoFilePath, Utils.encodeJsonFormat.encodeToString(
                    CardInfoFile.serializer(), fileData))
            }


            // store page info, keeping the previous file as backup
            XLog.dbg("save page to: " + infoPath)
            // The backup is copied before the new page file is written, so a failed write still
            // leaves the previous page in the backup for load.
            val backupPath = getBackupPath(dir)
            val sourceFile = infoPath.toFile()
            if (sourceFile.exists()) {
                sourceFile.copyTo(File(backupPath), true)
            }
            Utils.saveToFile(infoPath, Utils.encodeJsonFormat.encodeToString(PageInfoFile.serializer(),
                fileInfo
            ))

            // This is only reached after every write above has returned without an exception.
            modified = false
            return true
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return false
        } finally {
            mutex.unlock()
        }

    }

    /**
     * The contents are replaced in place, keeping the list instance that linkRouter was given.
     */
    fun setMaps(maps: List<MapEntry>) {
        this.maps.clear()
        this.maps.addAll(maps)
    }

    /**
     * Saves sub cards depth first, then this card's block store and contents. Failures are logged
     * and not reported to the caller.
     */
    fun saveCard(card: Card, dir: String) {
        // save children
        if (card.hasSubCards()) {
            val children = safeList(card.subCards)
            for (child in children) {
                saveCard(child, dir)
            }
        }

        // The path is built under dir/info.folder, the same folder that getPageDir returns.
        val pageDir = "$dir/${info.folder}/"
        val cardContentPath = "$pageDir/${CardFiles.DIR}/${card.dir}/block"

        val cardContentFile = File(cardContentPath)
        // A missing or zero-length block file forces a write even for a clean card.
        val emptyStore =
            !cardContentFile.exists() || cardContentFile.length() == 0L

        if (card.contentsDirty || emptyStore) {
            var store: WriteBlockStore? = null
            try {
                store = WriteBlockStore.createBlockStore(cardContentPath)
                if (store == null) {
                    XLog.error("MapPage.save openBlockStore failed: $cardContentPath")
                    return
                }
                // make sure every block store contains at least one block
                if (emptyStore) {
                    // write one text byte
                    store.writeContent("A".bytes())
                }
                // The text model writes its contents into the open store and is given the page
                // folder.
                card.textModel.save(
                    store,
                    pageDir,
                )
            } catch (e: Exception) {
                XLog.error("Write openBlockStore: $cardContentPath", e)
            } finally {
                store?.close()
            }
        }
    }

    /**
     * Reads a card and, first, all its sub cards from dir, which is the page folder here. With
     * simpleInfo, only cardInfo.json is applied and the text model stays marked not loaded.
     * Otherwise the card's info and contents are both read from its block store. Errors are
     * logged, and the card is left partly filled.
     */
    fun loadCard(mind: Mind, dir: String, card: Card, simpleInfo: Boolean = false) {
        val p0 = card.textModel
        if (card.hasSubCards()) {
            val subs = safeList(card.subCards)
            for (i in subs) {
                loadCard(mind, dir, i, simpleInfo)
                // Each sub card ends up with exactly one parent, this card, replacing any parents
                // it had before.
                i.parents.clear()
                i.parents.add(card)
            }
        }
        if (simpleInfo) {
            val cardInfoPath = "$dir/${CardFiles.DIR}/${card.dir}/cardInfo.json"
            val cardInfoContent = Utils.readFromFile(cardInfoPath)
            // Marked not loaded, because only the info is applied and the contents are not read.
            p0.loaded = false
            val data = CardInfoFile()
            val dataNum = try {
                Utils.decodeJsonFormat.decodeFromString(
                    CardInfoFile.serializer(), cardInfoContent)
            } catch (th: Exception) {
                XLog.error("${data}, ${th.message}")
                null
            }
            if (dataNum != null) {
                card.applyInfo(dataNum.info)
            } else {
                XLog.error("CardView read card simple info failed")
            }
        }
        else {
            // A missing block file is created empty so the store can be opened. If it still does
            // not exist, loading stops with only the sub cards read.
            val cardContentPath = "$dir/${CardFiles.DIR}/${card.dir}/block"
            var eA4: ReadBlockStore? = null
            try {
                cardContentPath.checkAndCreateParent()
                if (!fileExists(cardContentPath)) {
                    cardContentPath.toFile().createNewFile()
                    if (!fileExists(cardContentPath)) {
                        XLog.error("createNewFile: $cardContentPath failed")
                        return
                    }
                }
                eA4 = ReadBlockStore.createBlockStore(cardContentPath)
                if (eA4 != null) {

                    // Existing contents are cleared before the files are read, so a failed decode
                    // below leaves the card with no contents.
                    p0.contents.clear()

                    val block = Block()
                    p0.dir = dir

                    val owner = p0.card
                    val cardModule = owner.textModel
                    val cardDirPath =
                        "$dir/${CardFiles.DIR}/${owner.dir}"
                    val contentPath = cardDirPath + "/contents.json"
                    val cardInfoPath = cardDirPath + "/cardInfo.json"

                    val cardSimpleInfoFileContent = Utils.readFromFile(cardInfoPath)
                    val infoHolder = CardInfoFile()
                    val infoFile = try {
                        Utils.decodeJsonFormat.decodeFromString(
                            CardInfoFile.serializer(), cardSimpleInfoFileContent)
                    } catch (th: Exception) {
                        XLog.error("$infoHolder, " + th.message)
                        null
                    }

                    val simpleInfoFile = infoFile ?: try {
                        Utils.decodeJsonFormat.decodeFromString(
                            CardInfoFile.serializer(), cardSimpleInfoFileContent)
                    } catch (th: Exception) {
                        XLog.error(CardInfoFile::class.simpleName + ", " + th.message)
                        null
                    }
                    if (simpleInfoFile != null) {
                        // updating stays true while the info is applied, and is set back to false
                        // afterwards.
                        cardModule.updating = true
                        owner.applyInfo(simpleInfoFile.info)
                        cardModule.updating = false

                        val contentFile = Utils.readFromFile(contentPath)
                        val contentStorageData = try {
                            Utils.decodeJsonFormat.decodeFromString(
                                ContentStorageData.serializer(),
                                contentFile
                            )
                        } catch (th: Exception) {
                            XLog.error(ContentStorageData::class.simpleName + ", " + th.message)
                            null
                        }

                        // Block keys are tracked as at page level. A second item with an already
                        // loaded key is skipped and marks the card's contents dirty, so the next
                        // save rewrites its blocks.
                        if (contentStorageData != null) {
                            val ids = ArrayList<Int>()
                            for (item in safeList(contentStorageData.items)) {
                                val registeredModule = ModuleRegistry.classLoader.findClass(item.type)?.newInstance()
                                if (registeredModule != null) {
                                    val blockInfo = item.block
                                    if (blockInfo != null) {
                                        if (ids.contains(blockInfo.s)) {
                                            owner.contentsDirty = true
                                            continue
                                        }
                                        try {
                                            if (!registeredModule.load(
                                                    eA4,
                                                    blockInfo
                                                )
                                            ) {
                                                XLog.error("CardView load content failed[0][$contentPath]: ${item.type}")
                                                continue
                                            }
                                            // A stored id wins. Otherwise a module with no id of
                                            // its own gets a generated one, so every loaded
                                            // content has an id.
                                            if (item.id.isNotEmpty()) {
                                                registeredModule.id = item.id
                                            } else if (registeredModule.id.isEmpty()) {
                                                registeredModule.generateId()
                                            }
                                            registeredModule.setBlock(blockInfo)
                                            ids.add(blockInfo.s)
                                        } catch (th: Exception) {
                                            XLog.error("CardView load content failed[2][$contentPath]: ${item.type}", th)
                                            continue
                                        }
                                    }
                                    // Modules that failed to load were skipped with continue.
                                    // Items without a block are still added, unloaded.
                                    p0.contents.add(registeredModule)

                                } else {
                                    XLog.error("CardView load content failed[1][$contentPath]: ${item.type}")
                                }
                            }
                            ids.clear()
                            p0.loaded = true
                            // Sizes above 100000 are reset, width to 500 and height to 100, and
                            // the card is invalidated. For example, a saved width of 150000
                            // becomes 500.
                            if (owner.width > 100000f) {
                                owner.width = 500f
                                invalidateCard(owner, true)
                            }
                            if (owner.height > 100000f) {
                                owner.height = 100f
                                invalidateCard(owner, true)
                            }
                        } else {
                            XLog.error("CardView read contents failed")
                        }
                    } else {
                        XLog.error(
                            "CardView read card info failed" +
                                "\n" + cardSimpleInfoFileContent +
                                "\ncardInfoPath:" + cardInfoPath)
                    }
                    // Set even when the info or contents failed to decode, so the card is treated
                    // as loaded with whatever it now holds.
                    p0.loaded = true
                } else {
                    XLog.error("MapPage.load openBlockStore failed: " + cardContentPath)
                }

            } catch (th: Exception) {
                // As in load, a missing block file under the cards folder gets a short log line,
                // and other errors are logged in full.
                if (cardContentPath.endsWith("block") && cardContentPath.contains("/cards")) {
                    XLog.error("openBlockStore: " + cardContentPath + " not found")
                } else {
                    XLog.error("Read openBlockStore: $cardContentPath", th)
                }
            } finally {
                eA4?.close()
            }
        }

    }

    // The view's transformation of this page for [mind], as the gesture handler reads it
    fun transform(mind: Mind): Transformation = getTransformation(mind)

    // The page laid out again, in the form the style editor's margin slider calls it
    fun relayout() = layout()
} // end MapPage


/**
 * Grows rect by the bounds of every visible descendant of f, recursing through each level. A
 * Horizontal card checks its left and right children separately against folded and rightFolded.
 * Any other alignment shows all sub cards unless folded is set.
 */
fun extendRect(f: Card, rect: Rect) {
    if (f.alignment != LayoutAlignment.Horizontal) {
        if (!f.folded) {
            for (anchor in safeList(f.subCards)) {
                rect.union(anchor.bounds())
                extendRect(anchor, rect)
            }
        }
    } else {
        // For Horizontal cards, folded governs only the left side, and the right side has its own
        // flag, so one side can stay open while the other is folded.
        if (!f.folded)
        for (anchor in f.leftChildren()) {
            rect.union(anchor.bounds())
            extendRect(anchor, rect)
        }
        if (!f.rightFolded)
        for (anchor in f.rightChildren()) {
            rect.union(anchor.bounds())
            extendRect(anchor, rect)
        }
    }
}
