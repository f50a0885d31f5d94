/*
 * Keeps the contents selected in a Mind together with the union of their bounds, and acts on them.
 * It can group the area selection into a new hidden card, copy the selection to the shared
 * clipboard holder, cut it with an undoable delete, and paste clipboard contents through a block
 * store. The CardView controller is registered on the map's event bus when this object is built;
 * it owns the area selection whose cards, contents and bounds addStickCard and the getters read.
 * select and clearSelection keep the flags on each content, the list and the bounds in step.
 * drawSelection draws either the points of a single shape or the selection frame, mapping map
 * coordinates to canvas coordinates through the given transformation.
 */
package app.mindmap.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.unit.dp

import com.dalneren.utils.ComposeContext
import com.dalneren.utils.Rect
import com.dalneren.utils.stringBlock
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.addCircle
import com.dalneren.utils.canvas.color
import com.dalneren.utils.canvas.drawCircle
import com.dalneren.utils.canvas.drawRoundRect
import com.dalneren.utils.canvas.PathDirection
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.pdf.Transformation
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.storage.ReadBlockStore
import com.dalneren.utils.system.ClipBoard
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px

import app.resources.Card
import app.resources.CardAlignment
import app.resources.CardKind
import app.element.Content
import app.element.ShapeContent
import app.action.AddStickCardAction
import app.action.AddStickCardData
import app.action.CardView
import action.CardAction
import action.DeleteContentsAction
import action.DeleteContentsData
import app.feature.isFeatureEnabled
import app.resources.Res.string as StringResources
import app.resources.stickCard
import java.util.ArrayList


/**
 * Each instance belongs to one Mind and registers its controller on that map's event bus in init,
 * so building a second instance registers a second controller.
 */
class SelectionManager2(val mind: Mind) {
    /**
     * Computed once, on first use, as 3 dp in pixels. It sizes the corner arc and the right-edge
     * handle in drawSelection.
     */
    val radius by lazy { Utils.dpiTopixel(ComposeContext.compose, 3f) }
    val controller: CardView = CardView(this)
    /**
     * Kept in the order of selection; select never adds the same content twice.
     */
    val selected = ArrayList<Content>()//选中的content
    /**
     * Only grows as contents are selected and is emptied by clearSelection. It is in the selected
     * card's content coordinates, so drawSelection shifts it by that card's offsets before
     * drawing.
     */
    val selectionBounds = Rect()

    init {
        mind.eventBus.registerStatusAction("select", controller)
        mind.eventBus.registerModeAction("selection", controller)
    }

    /**
     * Selecting an already selected content does nothing, so its bounds are not merged twice. Mode
     * is switched only when it is not already "selection".
     */
    fun select(content: Content) {
        if (!selected.contains(content)) {
            content.isSelected = true
            selected.add(content)
            selectionBounds.union(content.getBounds())
            if (mind.mode != "selection") mind.setMode("selection")
        }
    }

    /**
     * Returns without changes when the stickCard feature is off or the area selection has empty
     * bounds. Otherwise it makes a hidden card that binds the area-selected cards and takes over
     * the area-selected contents, then records an AddStickCardAction in history.
     */
    fun addStickCard()  {
        if (!isFeatureEnabled(stringBlock(StringResources.stickCard)) || getControllerBounds().isEmpty()) return

        val bounds = getControllerBounds().clone()
        val topCards = safeList(getAllCards())
        var addCard=mind.addCard(0f, 0f, "")
        if (addCard != null) {
            val addBoundCards = addCard.boundCards
            val addText = addCard.textModel

            // move the new card to begin
            val mapPage = mind.currentPage()
            mapPage?.let { page ->
                val li = page.maps
                // The last entry of the page's maps is moved to index 0; with an empty list
                // nothing moves.
                val lastElement = li.removeLastOrNull()
                if (lastElement != null) {
                    li.add(0, lastElement)
                }
            }

            topCards.forEach {
                addBoundCards.add(it.cardId)
            }
            val contents = safeList(controller.areaSelect.selectedContents)
            XLog.dbg("addStickCard: ${addBoundCards.size}, ${contents.size}")
            addCard.hidden = true

            // Starts from the new card's own contents, each marked dirty with its block dropped,
            // before the selection bounds are merged in below.
            var contentBounds = Rect()
            addText.contents.forEach {
                it.dirty = true
                it.block = null
                contentBounds.union(it.getBounds())
            }

            // The shift places moved contents relative to the selection corner: with bounds left
            // 120 and top 40, offsetX is -120 and offsetY is -40. With no contents, both offsets
            // stay at their initial values, and that transformation is still stored in the action
            // data.
            val trans = Transformation()
            if (contents.isNotEmpty()) {
                addText.contents.addAll(contents)

                trans.offsetX = -bounds.left
                trans.offsetY = -bounds.top
                contents.forEach {
                    it.onSelectedChanged(trans)
                }
            }
            // Padding is the gap between the bound cards and the contents on each side. Example:
            // contentBounds (0,0,300,200) and topBounds (50,20,250,180) give left 50, top 20,
            // right 50, bottom 20.
            if (topCards.isNotEmpty()) {
                addCard.boundPadding = Rect(16f)
                contentBounds.union(bounds)
                val topBounds = Rect()
                val spare = Rect()
                topCards.forEach {
                    topBounds.union(it.getBounds())
                }
                spare.left = topBounds.left - contentBounds.left
                spare.top= topBounds.top - contentBounds.top
                spare.right= contentBounds.right - topBounds.right
                spare.bottom= contentBounds.bottom - topBounds.bottom
                addCard.boundPadding = spare

            } else {
                // With no bound cards, the padding copies the selection bounds and the card is
                // placed at their top-left corner.
                addCard.boundPadding = Rect(bounds)
                addCard.minTreeX = bounds.left
                addCard.posY = bounds.top
            }

            // remove the moved contents from the root card
            val rootCard = mind.rootCard()
            // The root card is shrunk only when removeAll actually removed one of the moved
            // contents.
            rootCard?.let {
                if (it.textModel.contents.removeAll(contents)) {
                    it.shrink = true
                }
            }

            contents.forEach {
                it.dirty = true
                it.block = null
            }
            // The area selection is cleared only after the contents have been copied into the
            // action data list.
            controller.areaSelect.selectedContents.clear()
            // update self
            addCard.cached = true
            addCard.shape = CardKind.RoundRect
            addCard.round = false
            addCard.showOutline = true
            addCard.bgType = CardAlignment.empty
            addCard.outlineWidth = 0f

            // The action keeps the card, the moved contents, the bound cards and the shift, and is
            // pushed onto history after the card is fully set up.
            val addContentAction = AddStickCardAction()
            addContentAction.actionData =
                AddStickCardData(addCard, safeList(contents), topCards, trans)
            addContentAction.card = addCard
            // update content layout
            addCard.shrink = true

            mind.history.add(addContentAction)
        } else {
            XLog.error("addStickCard failed when add root card")
        }

    }

    /**
     * True only when the selection is non-empty and every item reports isGroup(); an empty
     * selection gives false.
     */
    fun allSelectedHaveContent(): Boolean {
        if (!selected.isEmpty()) {
            for (a in selected) if (!a.isGroup()) return false
            return true
        }
        return false
    }

    /**
     * Same rule as above, with isSelectable() as the test: an empty selection gives false.
     */
    fun allSelectedHaveFlag(): Boolean {
        if (!selected.isEmpty()) {
            for (a in selected) if (!a.isSelectable()) return false
            return true
        }
        return false
    }

    /**
     * Flags are cleared over a copy of the list, then the list and bounds are emptied, and
     * ActionIcons receives the empty bounds with null.
     */
    fun clearSelection() {
        for (a in safeList(selected)) a.isSelected = false
        selected.clear()
        selectionBounds.setEmpty()
        ActionIcons.update(mind, selectionBounds.clone(), null)
    }

    fun resetController() = controller.areaSelect.reset()

    /**
     * Nothing is copied unless both a selected card and a current page exist.
     */
    fun copySelected() {
        XLog.dbg("copySelected: ${mind.selectedCard()?.cardId}")
        mind.selectedCard()?.let { selectedCard ->
            mind.currentPage()?.let { mapPage ->
                for (a in selected) {
                    val destMapDirPath = mapPage.getPageDir(mind.settings.cardsFolder.path)
                    val blocks: MutableList<BlockRef> = ArrayList()
                    val maxBounds = Rect()
                    // Contents without a block still widen maxBounds but add no BlockRef.
                    for (a in selected) {
                        a.block?.let { block ->
                            blocks.add(BlockRef(a.getLabel(), block))
                        }
                        maxBounds.union(a.getBounds())
                    }
                    val selectedContent =
                        ClipContent(destMapDirPath,
                            Card.copyOf(selectedCard, 3),
                            blocks,
                            maxBounds)
                    // The type "contents" is what pasteAt checks before reading the data as
                    // ClipContent.
                    ClipboardManager2.clipboard = ClipboardEntry(selectedContent,
                        7,
                        "contents")
                    ClipBoard.get()?.saveBeforeCopyContent()
                }
            }
        }
    }

    /**
     * Cut falls back to the root card when no card is selected. It only removes the contents and
     * records undo; it does not write to the clipboard.
     */
    fun cutSelected() {
        val mapPage = mind.currentPage()
        mapPage ?: return
        var selectedCard = mind.selectedCard()
        if (selectedCard == null) {
            selectedCard = mind.rootCard()
        }

        selectedCard?.let { selectedCard1 ->

            val contentLayout = selectedCard1.textModel

            val action = DeleteContentsAction()
            // The undo snapshot must be taken before removeAll; toMutableList makes a new list, so
            // the removal does not change it.
            val undoData = DeleteContentsData(mapPage, selectedCard1, contentLayout.contents.toMutableList())
            contentLayout.contents.removeAll(selected)
            val redoData = DeleteContentsData(mapPage, selectedCard1, contentLayout.contents.toMutableList())
            action.undoData = undoData
            action.redoData = redoData
            selectedCard1.shrink = true
            mind.history.add(action)
            // The map is updated before the selection is cleared, so the removed contents are
            // still flagged as selected during the update.
            mind.updateMind(true)
            clearSelection()
        }
    }

    @JvmName("selectionRadius") fun getRadius(): Float = radius
    fun getAllCards(): List<Card> =  controller.areaSelect.cards
    fun getControllerBounds(): Rect = controller.areaSelect.bounds.clone()
    fun hasSelection(): Boolean = selected.isNotEmpty()

    /**
     * In shape-edit mode with exactly one ShapeContent selected, only its points are drawn.
     * Otherwise the rounded frame, the corner arc and the handle are drawn.
     */
    fun drawSelection(canvas: Canvas, trans: Transformation) {
        if (controller.shapeEditMode && isSingleCircleSelected()) {
            // a single shape is selected: draw its points instead of the selection frame
            val manager = controller.shapeEditor.selectionManager
            val card = manager.mind.selectedCard()
            card?.let { _ ->
                val layout = card.textModel
                val mm = manager.mind
                val ac = manager.selected.firstOrNull()
                ac?.let {
                    if (ac is ShapeContent) {
                        // Each point is a 6 dp circle filled with a radial gradient from the
                        // primary color to the background color.
                        val r = 6.dp.px
                        val paint = Paint()
                        paint.color = defaultUITheme.primaryColor
                        paint.style = PaintingStyle.Fill

                        ac.points.forEach { pointF ->
                            val transX = mm.currentTransformation()
                            // Example: scaleX 2, point x 10, minTreeX 100, card offsetX 5 and view
                            // offsetX 50 give 2 * 115 - 50 = 180.
                            val x = transX.scaleX * (pointF.x + layout.card.minTreeX + layout.card.transform.offsetX) - transX.offsetX
                            val transY = mm.currentTransformation()
                            val y = transY.scaleY * (pointF.y + layout.actualTextOffset + layout.card.transform.offsetY) - transY.offsetY
                            paint.shader = RadialGradientShader(
                                center = Offset(x, y),
                                radius = r,
                                colors = listOf(paint.color, defaultUITheme.baseBackgroundColor),
                                colorStops = listOf(0f,1f)
                            )
                            canvas.drawCircle(x, y, r, paint)
                        }
                    }
                }
            }

        } else {
            canvas.save()

            // Works on a copy, so the caller's transformation is left unchanged.
            val tran = trans.clone()
            val mind = mind
            val card = mind.selectedCard() ?: mind.rootCard()
            card?.let {
                val layout = it.textModel
                val offset = Offset(
                    0f + layout.card.minTreeX + layout.card.transform.offsetX,
                    0f + layout.actualTextOffset + layout.card.transform.offsetY
                )
                // Subtracting the scaled card offset makes scaleX * left - offsetX equal scaleX *
                // (left + card offset) - original offsetX. So selectionBounds, which is in card
                // coordinates, lands where the card is drawn.
                tran.offsetX -= trans.scaleX * offset.x
                tran.offsetY -= trans.scaleY * offset.y
            }

            val b = Rect(selectionBounds)
            b.set(
                tran.scaleX * b.left - tran.offsetX,
                tran.scaleY * b.top - tran.offsetY,
                tran.scaleX * b.right - tran.offsetX,
                tran.scaleY * b.bottom - tran.offsetY,
            )
            val r = Utils.dpiTopixel(ComposeContext.compose, 3f)

            val controller = controller
            val inPaint = controller.innerPaint
            val OutPaint = controller.outerPaint
            val size = CardView.selectionStrokeWidth()
            OutPaint.strokeWidth = size
            inPaint.strokeWidth = size
            OutPaint.color = MindPreferences.instance.primaryColor.color
            // The outer paint in the primary color is drawn first and the inner paint on top with
            // the same width. The inner paint is gray in dark theme and white otherwise.
            canvas.drawRoundRect(b, r, r, OutPaint)
            inPaint.color = if (defaultUITheme.dark) Color(0xFF9E9E9E) else (-1).color
            canvas.drawRoundRect(b, r, r, inPaint)

            // draw the corner arc
            val outBorderCirRadius = radius
            // Example with radius 9, right 200 and bottom 100: the path starts at (209, 95.5),
            // bends toward control point (209, 109) and ends at (195.5, 109).
            val outBorderArcCenterOffset = Offset(b.right + outBorderCirRadius, b.bottom + outBorderCirRadius)
            var arcPath = Path()
            arcPath.moveTo(
                outBorderArcCenterOffset.x,
                b.bottom - outBorderCirRadius / 2f
            )

            arcPath.quadraticBezierTo(
                outBorderArcCenterOffset.x,
                outBorderArcCenterOffset.y,
                b.right - outBorderCirRadius / 2f,
                outBorderArcCenterOffset.y
            )

            OutPaint.strokeWidth = size * 1.6f
            inPaint.strokeWidth = size * 1.6f

            canvas.drawPath(arcPath, OutPaint)
            canvas.drawPath(arcPath, inPaint)

            // draw the handle on the right edge
            val pathRotateCenter = Path()
            // The handle is a line from the middle of the right edge out by two radii, ending in a
            // circle of 0.9 radius.
            pathRotateCenter.moveTo(b.right, b.centerY)
            pathRotateCenter.lineTo(radius * 2 + b.right, b.centerY)
            pathRotateCenter.addCircle(radius * 2 + b.right,
                b.centerY, radius * 0.9f, PathDirection.CCW)

            canvas.drawPath(pathRotateCenter, OutPaint)
            canvas.drawPath(pathRotateCenter, inPaint)

            canvas.restore()
        }

        return
   }

    /**
     * Pastes the copied contents from the clipboard into the selected card.
     *
     * @param pasteToPoint the point on canvas to paste the contents to.
     */
    fun pasteAt(pasteToPoint: Offset): Boolean {
        // Returns true whenever the clipboard holds "contents" and a card is selected, including
        // when the block store could not be opened. It returns false in all other cases.
        val clipboard = ClipboardManager2.clipboard
        if (clipboard != null && clipboard.type == "contents") {
            val sourceContent = clipboard.data as ClipContent
            val selCard = mind.selectedCard()
            selCard?.let {
                val sourceCard = sourceContent.dirPath
                val copyCard = Card.copyOf(sourceContent.card, 3)
                val openBlockStore = PasteAction(
                    pasteToPoint,
                    it,
                    this,
                    sourceContent,
                    copyCard
                )
                // The block file lives under the copied card's storage id inside the source
                // directory. Its parent folders and the empty file are created when missing.
                val cardFilePath =
                    "$sourceCard/${CardFiles.DIR}/${copyCard.storageId}"
                val base = "$cardFilePath/block"
                var readBlockStore: ReadBlockStore? = null
                try {
                    base.checkAndCreateParent()
                    if(!base.fileExists()) {
                        base.toFile().createNewFile()
                        if (!base.fileExists()) {
                            XLog.error("createNewFile: $base failed")
                            return true
                        }
                    }
                    // The store is handed to PasteAction and closed in finally, even when invoke
                    // throws.
                    readBlockStore = ReadBlockStore.createBlockStore(base)
                    openBlockStore.invoke(readBlockStore)
                } catch (e: Exception) {
                    // A missing block file under a cards folder gets a short message; any other
                    // failure is logged with its exception.
                    if (base.endsWith("block") && base.contains("/cards")) {
                        XLog.error("openBlockStore: $base not found")
                    } else {
                        XLog.error("Read openBlockStore: $base", e)
                    }
                } finally {
                    readBlockStore?.close()
                }
                return true
            }
        }
        return false
    }

    fun endDrag() {
        controller.areaSelect.endDrag()
    }

    fun setSelectedCards(cards: List<Card>) {
        controller.areaSelect.setCards(cards)
    }

    /**
     * True for exactly one selected item of type ShapeContent, whatever its actual shape.
     */
    fun isSingleCircleSelected()= selected.size == 1 && selected[0] is ShapeContent

    companion object {
        // Returns the cards that share one parent, or null if there is none.
        @JvmStatic
        fun findSameParentCards(cards: List<Card>): List<Card>? {
            // An empty list, or any card with no parents, gives null.
            if (cards.isEmpty()) return null
            for (card in cards) {
                if (card.parents.isEmpty()) return null
            }
            // Collects distinct first-parent ids; when only one id remains, every card shares that
            // first parent and the whole list is returned.
            val parentIds = ArrayList<String>()
            for (card in cards) {
                val parent = card.parents.firstOrNull()
                if (parent != null && !parentIds.contains(parent.cardId)) {
                    parentIds.add(parent.cardId)
                }
            }
            if (parentIds.isNotEmpty()) {
                val firstId = parentIds.first()
                if (parentIds.all { it == firstId }) return safeList(cards)
            }
            // cards whose first parent is not part of the given cards
            val outerCards = ArrayList<Card>()
            for (card in cards) {
                val parent = card.parents.firstOrNull()
                if (parent != null && !cards.contains(parent)) {
                    outerCards.add(card)
                }
            }
            if (outerCards.isEmpty()) return null
            if (outerCards.size == 1) return outerCards
            // With several outer cards, each must list the first outer card's first parent among
            // its parents, or the result is null.
            val parent = outerCards.first().parents.firstOrNull() ?: return null
            for (card in outerCards) {
                if (!card.parents.contains(parent)) return null
            }
            return outerCards
        }
    }

    // The members Mind.selection's callers read (the renderer, the card controller, the
    // tools), under the names they read
    val items: ArrayList<Content> get() = selected
    /**
     * Returns the live bounds object, so writing to it changes the selection bounds themselves.
     */
    val bounds: Rect get() = selectionBounds
    fun isActive(): Boolean = hasSelection()
    fun clear() = clearSelection()

    // The editing of the map's card as the selection tool (CardView) reads it: a stroke
    // started in the card being edited goes to the board's pen action
    val cardEditor = CardEditor()

    /** Whether the pen draws on the board. */
    fun canDraw(): Boolean = mind.preferences.penEnabled

    /** The card being edited and the pen action that draws in it; [card] is the card the selection is in. */
    inner class CardEditor {
        /**
         * Follows mind.isEditing() on every read; nothing is cached.
         */
        val active: Boolean get() = mind.isEditing()
        val penAction: CardAction get() = mind.eventBus.paintTool
        /**
         * Falls back to the root card when none is selected, as cutSelected and drawSelection do.
         */
        val card: Card? get() = mind.selectedCard() ?: mind.rootCard()
    }
}
