/*
 * Manages the cards of the mind map open in a Mind editor: switching and closing books through a
 * shared cache, deleting cards, adding link cards and image contents, and building a standalone
 * MindMap from copied cards. Most edits follow one pattern: copy every CardMap of the current
 * page, change the live cards, copy the maps again, and hand the resulting action to editor.cursor
 * so it can be undone. The companion helpers take a controller as a parameter and call its
 * instance methods. deleteCards relies on deleteCard adding no action of its own when its last
 * flag is false. The companion cache is one object shared by all controllers, and currentMap reads
 * and writes editor.map directly.
 */
package app.mindmap.ui

import androidx.compose.ui.graphics.Matrix
import app.action.CreateLinkCardAction
import app.action.CreateLinkCardActionData
import app.element.BoardState
import app.element.Content
import app.layout.ArrowRouter
import app.layout.collectCards
import app.layout.LayoutLog
import app.resources.Res.string as CommonStrings
import app.resources.hoverDefaults
import app.resources.Card
import app.resources.CardKind
import app.resources.CardLink
import app.resources.SummaryMaster
import app.resources.SummarySlave
import app.ui.editor.NameValidator
import action.AddContentAction
import action.CardAction
import action.DeleteMultiCardsAction
import action.DeleteMultiCardsData
import action.ModifyCardMapAction
import action.ModifyCardMapData
import com.dalneren.utils.FileUtils
import com.dalneren.utils.PointF
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.BitmapUtils
import com.dalneren.utils.canvas.postScale
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.storage.checkAndCreateParent
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.stringBlock
import geometry.offsetLeft
import geometry.offsetTop
import geometry.offsetRight
import menu.BookItem

/**
 * Holds no map of its own: every method reaches pages, cursor, selection and layout through the
 * Mind passed in as editor.
 */
class CardController(val editor: Mind) {

    companion object {

        /**
         * Lives in the companion, so all controllers share one ActionMode. loadMap fills it,
         * closeMap removes entries from it, and MapBuilder.getCache hands out this same object.
         */
        val cache = ActionMode()

        /**
         * Returns null when the file is missing or the editor has no current card. Otherwise it
         * calls insertImage with autoLayout true and no position, and returns that call's result.
         */
        fun addImageFromPath(editor: CardController, path: String, autoSelect: Boolean = false, autoLink: Boolean? = null): BoardState? {
            // 1. check weather path is exist

            var autoLink2 = autoLink
            // A null autoLink means the caller made no choice, so the stored preference decides,
            // with true when the key was never saved.
            if (autoLink2 == null) {
                autoLink2 = SharedPreferences.getDefault().getBoolean(BoardState.AUTO_LINK_IN_IMAGE_SAVE_PATH, true)
            }

            if (!fileExists(path)) {
                XLog.error("file $path is not exists")
                return null
            }

            // 2. add into the current card.
            val editor2 = editor.editor
            // This check only logs and does not return; the null test on the second read below
            // decides the result.
            if (editor2.currentCard() == null) {
                XLog.error("no current card")
            }
            val current = editor2.currentCard()
            if (current != null) {
                return editor.insertImage(path, current, autoSelect, true, autoLink2, null)
            } else {
                return null
            }
        }

        /**
         * Builds a transparent card centred on the link's anchor, ties it to the link in both
         * directions, and records a CreateLinkCardAction. It returns null, and records nothing,
         * when NameValidator rejects the hover-default text.
         */
        fun createCardForLink(self: CardController, link: CardLink, page: MapPage): Card? {
            val editor = self.editor
            val content = stringBlock(CommonStrings.hoverDefaults)

            if (!NameValidator.checkName(content)) {
                return null
            }
            // The assignments below override what Card.card carries: empty text, default size, the
            // link's colour, and a round-rect outline that is hidden.
            val card2 = Card.card
            link.card = card2
            card2.setText("")
            card2.linkLine = link.id
            card2.width = Card.defaultWidth
            card2.height = Card.defaultHeight
            card2.color = link.color
            card2.outline = CardKind.RoundRect
            card2.showOutline = false
            // Geometry is refreshed against the page before the anchor is read. If it stays null,
            // the card keeps whatever position it already had.
            link.updateGeometry(page)
            val geometry = link.geometry
            if (geometry != null) {
                val anchor = geometry.anchor
                // Centres the card on the anchor. For example, a 120×40 card with anchor (300,
                // 200) gets its top-left at (240, 180).
                card2.posX = anchor.x - (card2.width / 2.0f)
                card2.posY = anchor.y - (card2.height / 2.0f)
            }
            // Alpha 0 makes the new card start fully transparent.
            card2.alpha = 0.0f

            val action = CreateLinkCardAction()
            val card3 = link.card
            // link.card was set just above, so this non-null assertion holds unless link.card was
            // cleared in between.
            val card = card3!!
            action.actionData = CreateLinkCardActionData(link, card, page)
            action.card = link.card
            action.page = page
            // Registering the action lets undo remove the link card again.
            editor.cursor.addAction(action)
            return link.card
        }

        /**
         * Deletes many cards as one undo step. It snapshots the page maps once before and once
         * after, and calls deleteCard with both flags false so the single deletions record no
         * actions of their own. An empty list returns before any action is built. With no current
         * page, undoData and redoData stay unset, yet the action is still added.
         */
        fun deleteCards(self: CardController, cards: List<Card>) {
            if (self.debug) {
                XLog.dbg("deleteCards")
            }
            if (cards.isEmpty()) {
                return
            }
            val mind = self.editor
            val action = DeleteMultiCardsAction()
            // snapshot the old data
            val page = mind.currentPage()
            if (page != null) {
                val maps = page.maps
                // Each CardMap is copied, so later changes to the live list leave the snapshot
                // intact.
                val oldMaps = ArrayList<CardMap>(maps.size)
                for (item in maps) {
                    oldMaps.add(item.copy())
                }
                action.undoData = DeleteMultiCardsData(page, oldMaps)
            }

            for (card in cards) {
                self.deleteCard(card, false, false)
            }

            val currentPage = mind.currentPage()
            if (currentPage != null) {
                val maps2 = currentPage.maps
                val newMaps = ArrayList<CardMap>(maps2.size)
                for (item in maps2) {
                    newMaps.add(item.copy())
                }
                action.redoData = DeleteMultiCardsData(currentPage, newMaps)
            }

            mind.cursor.addAction(action)
            // The selection controller is reset once, after all deletions and the action have been
            // applied.
            mind.selection.resetController()
        }
    }

    var busy = false
    /**
     * Because debug is a constant true, every dbg call it guards runs.
     */
    val debug = true
    /**
     * Has no backing field: reading returns editor.map, and assigning replaces the editor's map.
     */
    var currentMap: MindMap
        get() = editor.map
        set(value) {
            editor.map = value
        }

    fun isBusy(): Boolean {
        return busy
    }

    // Loads the map of the item to check its files, null on fail.
    fun checkMapFiles(item: BookItem): MindMap? {
        try {
            val path = item.filePath()
            XLog.dbg("checkMapFiles: " + relativePath(path))
            val map = MindMap()
            MindMap.loadMapWithDefaults(map, this.editor, path, item, false)
            return map
        } catch (e: Exception) {
            XLog.error("checkMapFiles", e)
            return null
        }
    }

    // Load a book with its MindMap, null on fail.
    fun loadMap(bookRef: BookItem): QaCallback? {
        val mind = this.editor
        val cursor = mind.cursor
        try {
            val millis = Utils.currentTime()

            val filePath = bookRef.filePath()
            XLog.dbg("loadMap: " + relativePath(filePath))
            val previousMap = mind.cardController.currentMap

            // The history is copied before the cursor is reset below. Without this copy, the
            // outgoing map would be cached with the new, empty history.
            val snapshot = ActionManagerData(ArrayList(cursor.actions), cursor.current)
            var cached = cache.find(bookRef.bookId)

            // On a cache hit the cursor is left untouched here.
            if (cached != null) {
                XLog.dbg("load from cache")
            } else {
                val newMap = MindMap()

                MindMap.loadMapWithDefaults(newMap, mind, filePath, bookRef, true)
                // loadTime counts from the start of the method, so it includes the file-path
                // lookup. The relayout is timed on its own clock.
                val loadTime = Utils.currentTime() - millis
                val relayoutStart = Utils.currentTime()
                newMap.refreshFirstPage()
                XLog.dbg("#loadMap use: " + loadTime + ", and relayoutMap use: " + (Utils.currentTime() - relayoutStart))
                cursor.current = 0
                cursor.actions = ArrayList()
                // A fresh entry starts with an empty action list at position 0, stamped with the
                // current time.
                cached = QaCallback(newMap, ActionManagerData(ArrayList(), 0), Utils.currentTime())
            }

            XLog.dbg("save map(" + previousMap.getBookId() + ") to cache")
            // Only a map whose loaded flag is set goes into the cache, even though the log line
            // above is written in every case.
            if (previousMap.loaded) {
                cache.put(mind, previousMap, snapshot)
            }

            return cached
        } catch (e: Exception) {
            XLog.error("loadMap", e)
            return null
        }
    }

    /**
     * Always drops the book from the cache. Only when it is the open book does it save a dirty
     * map, put an empty MindMap in the editor, and clear the old one.
     */
    fun closeMap(bookRef: BookItem) {
        var bookRef2 = bookRef
        XLog.dbg("close map: " + bookRef2.info.title)
        cache.remove(bookRef2, true)
        if (bookRef2 != this.currentMap.bookItem) {
            return
        }
        val mapper = this.currentMap
        if (mapper.dirty) {
            MindMap.saveMap(mapper, this.editor)
        }
        // The editor is switched to the empty map before the background clear starts, so the map
        // being cleared is no longer the editor's map.
        this.currentMap = MindMap()

        fun close_new_thread() {
            mapper.clear()
        }

        // mapper is captured by the closure, so the clear runs on the old map even though
        // currentMap has already changed.
        Utils.runInNewThread { close_new_thread() }
    }

    /**
     * Removes a card in one of four ways. A link card is detached from its link. A top-level card
     * loses its CardMap, and unless won is true its children become roots. A card with parents and
     * won true is dropped from every parent. Otherwise its children are spliced into its first
     * parent. Undo and redo snapshots are always taken, but the action is recorded and the map
     * refreshed only when WON is true.
     */
    fun deleteCard(card: Card, won: Boolean, WON: Boolean) {
        val editor = this.editor
        val cardController = editor.cardController
        if (this.debug) {
            XLog.dbg("deleteCard: " + card.textModel.name)
        }

        // With no current page the method returns before any change or snapshot.
        val page = editor.currentPage() ?: return

        // snapshot the old data
        val maps = page.maps
        val action = ModifyCardMapAction()
        val oldMaps = ArrayList<CardMap>(maps.size)
        for (item in maps) {
            oldMaps.add(item.copy())
        }
        action.undoData = ModifyCardMapData(page, oldMaps)
        action.page = page

        val oldLinks: List<CardLink> = emptyList()
        val cardId = card.cardId
        val parents = card.parents
        var parentIndex = -1

        val parent = parents.firstOrNull()
        if (parent != null) {
            parentIndex = parent.children.indexOf(card)
        }

        val newMaps: List<CardMap> = emptyList()
        if (!card.hasLinkLine()) {
            if (parents.isEmpty()) {
                val page2 = editor.currentPage()
                if (page2 != null) {
                    val maps2 = page2.maps
                    for (item2 in safeList(maps2)) {
                        // Only the first CardMap holding a card with the same id is removed,
                        // because of the break after it.
                        if (item2.card.cardId == card.cardId) {
                            maps2.remove(item2)
                            if (!won) {
                                // The summary case applies only to a card with summaries and
                                // exactly one child. The child becomes a root map and gets a new
                                // master/slave summary pair with the first node of the card's
                                // first SummaryMaster. If no node can be found, the child gets no
                                // root map at all.
                                if (card.hasSummaries() && card.children.size == 1) {
                                    val onlyChild = card.children.firstOrNull()
                                    if (onlyChild != null) {
                                        val newScreenRoot = card.summaryMaster.firstOrNull()
                                        if (newScreenRoot != null) {
                                            val newNodes = newScreenRoot.entryMap.values.toMutableList()
                                            // When entryMap is empty, the nodes are resolved from
                                            // their ids instead. Ids that findCardById cannot
                                            // resolve are skipped.
                                            if (newNodes.isEmpty()) {
                                                val nodes = newScreenRoot.nodes
                                                for (id in nodes) {
                                                    val findCardById = editor.findCardById(id)
                                                    if (findCardById != null) {
                                                        newNodes.add(findCardById)
                                                    }
                                                }
                                            }

                                            val firstOrNull = newNodes.firstOrNull()
                                            if (firstOrNull != null) {
                                                editor.addRootMap(
                                                    onlyChild.posX,
                                                    onlyChild.posY,
                                                    card = onlyChild
                                                )
                                                for (card3 in newNodes) {
                                                    // Drops every summary back-reference that points at
                                                    // the deleted card's id.
                                                    card3.summarySlave.removeAll { slave: SummarySlave ->
                                                        slave.card == card.cardId
                                                    }
                                                }
                                                val summaryMaster = onlyChild.summaryMaster
                                                // The master on the child lists the node, and the
                                                // slave on the node points back to the child, so the
                                                // link is recorded on both sides.
                                                val newMaster = SummaryMaster()
                                                newMaster.nodes.add(firstOrNull.cardId)
                                                summaryMaster.add(newMaster)
                                                val summarySlave = firstOrNull.summarySlave
                                                val slave = SummarySlave()
                                                slave.card = onlyChild.cardId
                                                summarySlave.add(slave)

                                                SearchEffect.layoutSummary(page, onlyChild, newNodes)
                                            }
                                        }
                                    }
                                } else {
                                    for (child in card.children) {
                                        // Children for which checkReadyFrom(page) is true are
                                        // skipped. Each other child becomes a root map at its
                                        // current position.
                                        if (!child.checkReadyFrom(page)) {
                                            editor.addRootMap(
                                                child.posX,
                                                child.posY,
                                                card = child
                                            )
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            } else if (won) {
                // The index is read before any removal. If a parent's leftId was this card, it
                // moves to the sibling now at that index. For example, removing B from [A, B, C]
                // gives C. If the card was last, leftId is left unchanged. The card's children are
                // not reattached in this branch.
                val oldIndex = card.index
                for (parent2 in safeList(parents)) {
                    parent2.children.remove(card)
                    if (parent2.leftId == card.cardId) {
                        val child2: Card? = parent2.children.getOrNull(oldIndex)
                        if (child2 != null) {
                            parent2.setLeftId(child2.cardId)
                        }
                    }
                }
            } else {
                val singleParent = parents.firstOrNull()
                if (singleParent != null) {
                    // An index outside 0..size falls back to 0, so the insert below cannot go out
                    // of range.
                    var pos = card.index
                    singleParent.children.remove(card)
                    if (card.children.isNotEmpty()) {
                        if (pos < 0 || pos > singleParent.children.size) {
                            pos = 0
                        }
                        // Inserting in reverse order at one fixed position keeps the original
                        // order. For example, parent [A, X, D] where X has children [B, C]:
                        // removing X gives [A, D], then C goes in at 1 and B at 1, giving [A, B,
                        // C, D].
                        for (child in card.children.reversed()) {
                            if (!child.checkReadyFrom(page)) {
                                singleParent.children.add(pos, child)
                            }
                        }
                    }
                    // If the deleted card was leftId, leftId moves to whatever now sits at pos:
                    // the first spliced child, or else the next sibling.
                    if (singleParent.leftId == card.cardId) {
                        val child4: Card? = singleParent.children.getOrNull(pos)
                        if (child4 != null) {
                            singleParent.setLeftId(child4.cardId)
                        }
                    }

                    // Every child drops the deleted card. A child gains the parent only if it is
                    // now in that parent's children, so a skipped child can be left with no
                    // parents.
                    for (child in card.children) {
                        child.parents.remove(card)
                        if (singleParent.children.contains(child)) {
                            child.parents.add(singleParent)
                        }
                    }
                }
            }
        } else {
            val linkLine = card.linkLine
            if (linkLine != null) {
                // Every link on the page with the matching id loses its card. The card's CardMap,
                // if any, is not touched in this branch.
                for (link in page.links) {
                    if (link.id == linkLine) {
                        link.card = null
                    }
                }
            }
            card.linkLine = null
        }
        editor.setCurrentCard(null)

        // The parent is refreshed when the card had one. Redo data is recorded in every case.
        val singleParent2: Card? = parents.firstOrNull()
        // parents is card.parents, which none of the branches empties, so this is the first parent
        // the card had before it was deleted.
        if (singleParent2 != null) {
            editor.layout.refreshTextModel(singleParent2, false)
            cardController.currentMap.refreshFirstPage()
        }
        // maps is the live page.maps list taken at the start, so this copy reflects the removals
        // made above.
        val newMaps2 = ArrayList<CardMap>(maps.size)
        for (item2 in maps) {
            newMaps2.add(item2.copy())
        }
        action.redoData = ModifyCardMapData(page, newMaps2)

        // When WON is false the caller must record and refresh itself, as deleteCards does.
        if (WON) {
            editor.cursor.addAction(action)
            cardController.currentMap.refreshFirstPage()
            editor.refreshMap(true)
        }
    }

    /**
     * Stores the image file under the card's base directory and adds it to the card as a
     * BoardState, scaled to fit and placed below existing contents. The card is grown or shifted
     * when the image falls outside it. An AddContentAction is recorded. Returns null, leaving the
     * card unchanged, when either the source file or the stored copy is missing.
     */
    fun insertImage(
        filename: String, card_root: Card, autoSelect: Boolean = false, autoLayout: Boolean = true, autoLink: Boolean,
        pos: PointF? = null
    ): BoardState? {
        val editor = this.editor
        val selection = editor.selection
        if (!fileExists(filename)) {
            XLog.error("file $filename is not exists")
            return null
        }
        val board_image = BoardState()
        XLog.dbg("card.width=" + card_root.width)
        val matrix_card = card_root.matrix
        val text_model = card_root.textModel
        val sub_tree = text_model.owner
        val base_dir = text_model.baseDir()
        val s = filename
        val image_save_dir = base_dir + "/resource"
        // The stored file gets a name from Utils.getUUID(12) plus .png, whatever the source file
        // was called.
        val uuid_file_name = Utils.getUUID(12) + ".png"
        val image_abs_path = "$image_save_dir/$uuid_file_name"
        checkAndCreateParent(image_abs_path)
        // On desktop the source is copied. Elsewhere it is moved, so the path passed in may no
        // longer exist afterwards.
        if (Utils.isDesktop()) {
            FileUtils.copyFile(File(s), File(image_abs_path))
        } else {
            FileUtils.renameOrMoveFile(File(s), File(image_abs_path))
        }
        if (fileExists(image_abs_path)) {
            val current_width = card_root.width
            // current_width keeps the width from before this widening and is used again further
            // down. For example, a 300-wide card with a 500-wide image goes to 400 and then to
            // 500, and an 800-wide image stops at 580.
            if (current_width < 400.0f) {
                card_root.width = 400.0f
            }
            board_image.source = relativePath(image_abs_path)
            board_image.updateSize()
            val options = BitmapUtils.getImageOptions(image_abs_path)
            board_image.imageRect.set(options)
            if (card_root.width < options.width) {
                card_root.width = minOf(580.0f, options.width)
            }

            editor.updateLayout()
            editor.refresh()
            editor.currentTransformation().scaleX
            editor.currentTransformation().scaleX
            val card_bound = text_model.layoutBounds()
            val r = Rect(card_bound)
            val rLeft = r.left
            val tLeft = editor.currentTransformation()
            val screenLeft = tLeft.scaleX * rLeft - tLeft.offsetX
            val rTop = r.top
            val tTop = editor.currentTransformation()
            val screenTop = tTop.scaleY * rTop - tTop.offsetY
            val rRight = r.right
            val tRight = editor.currentTransformation()
            val screenRight = tRight.scaleX * rRight - tRight.offsetX
            val rBottom = r.bottom
            val tBottom = editor.currentTransformation()
            r.set(screenLeft, screenTop, screenRight, tBottom.scaleY * rBottom - tBottom.offsetY)

            val image_relative_rect = Rect(board_image.imageRect)
            val origin_x_legacy = image_relative_rect.left + sub_tree.posX
            val sub_matrix = sub_tree.matrix
            val yAdd = offsetTop(
                sub_matrix,
                offsetLeft(sub_matrix, origin_x_legacy, image_relative_rect) + sub_tree.posX,
                image_relative_rect
            )
            val yAdd2 = offsetRight(sub_matrix, text_model.padding() + yAdd, image_relative_rect)
            image_relative_rect.bottom = sub_matrix.offsetY + (text_model.padding() + yAdd2)
            val iLeft = image_relative_rect.left
            val tiLeft = editor.currentTransformation()
            val imageLeft = tiLeft.scaleX * iLeft - tiLeft.offsetX
            val iTop = image_relative_rect.top
            val tiTop = editor.currentTransformation()
            val imageTop = tiTop.scaleY * iTop - tiTop.offsetY
            val iRight = image_relative_rect.right
            val tiRight = editor.currentTransformation()
            val imageRight = tiRight.scaleX * iRight - tiRight.offsetX
            val iBottom = image_relative_rect.bottom
            val tiBottom = editor.currentTransformation()
            image_relative_rect.set(imageLeft, imageTop, imageRight, tiBottom.scaleY * iBottom - tiBottom.offsetY)

            var image_scale = 1.0f
            // Images only shrink, never grow, to fit the card bounds less 16 on each side. For
            // example, a 400-wide bound and a 736-wide image give (400 − 32) / 736 = 0.5.
            if (options.width > card_bound.width - 16.0f * 2.0f) {
                image_scale = (card_bound.width - 16.0f * 2.0f) / options.width
            }
            val ma = board_image.matrixValues()
            ma.postScale(image_scale, image_scale)

            // The 16 padding is offset by the card's own matrix offset. The translation is
            // combined after the scale set just above.
            val offsetX = 16.0f - matrix_card.offsetX
            val offsetY = 16.0f - matrix_card.offsetY
            val translate = Matrix()
            translate.translate(offsetX, offsetY)
            ma *= translate
            board_image.matrix = ma

            // 兄弟 bounds
            val siblings_bounds = Rect()
            // The siblings are gathered before the new image is added below, so their union does
            // not include the image itself.
            for (item in text_model.children) {
                siblings_bounds.union(item.bounds)
            }
            val new_image_card_bounds = board_image.outlineRect()
            // With existing contents, the image's outline is shifted down by their bottom edge
            // plus 16 and attached there. With none, attachTo is not called at this point.
            if (siblings_bounds.isNotEmpty()) {
                new_image_card_bounds.offsetBy(0.0f, siblings_bounds.bottom + 16.0f)
                board_image.attachTo(card_root, new_image_card_bounds)
            }
            text_model.children.add(board_image)
            val card_bounds = card_root.bounds
            new_image_card_bounds.outset(16.0f)
            // A card that was wider than the padded image gets its original width back, undoing
            // the widening above. For example, a 600-wide card with a 432-wide padded image
            // returns to 600.
            if (current_width > new_image_card_bounds.width) {
                card_root.width = current_width
            }

            val xCalculate2 = new_image_card_bounds.left + sub_tree.posX
            val yAdd3 = offsetLeft(sub_tree.matrix, xCalculate2, new_image_card_bounds)
            val sub_matrix2 = sub_tree.matrix
            val yAdd4 = offsetTop(sub_matrix2, yAdd3 + sub_tree.posX, new_image_card_bounds)
            val yAdd5 = offsetRight(sub_matrix2, text_model.padding() + yAdd4, new_image_card_bounds)
            new_image_card_bounds.bottom = sub_matrix2.offsetY + (text_model.padding() + yAdd5)
            var isOutSide = false
            // Overflow above the card raises the card's matrix offsetY by the gap. Overflow below
            // adds the gap to the height, so a bottom of 520 against 480 adds 40. Either case
            // triggers a relayout of the first page and a full map refresh instead of a refresh of
            // the card's rect.
            if (new_image_card_bounds.top < card_bounds.top) {
                val offset = matrix_card.offsetY
                card_root.setMatrixOffsetY(offset + (card_bounds.top - new_image_card_bounds.top))
                isOutSide = true
            }
            if (new_image_card_bounds.bottom > card_bounds.bottom) {
                card_root.height = card_root.height + (new_image_card_bounds.bottom - card_bounds.bottom)
                isOutSide = true
            }
            if (isOutSide) {
                editor.cardController.currentMap.refreshFirstPage()
            }
            var action: CardAction = AddContentAction()
            action.card = card_root
            if (!autoLayout) {
                // With autoLayout false, the image's frame is disabled.
                board_image.frame.enabled = false
            }
            // An explicit position overrides the stacking placement: the outline is moved to pos
            // and attached again.
            if (pos != null) {
                val rect = board_image.outlineRect()
                rect.moveTo(pos)
                board_image.attachTo(card_root, rect)
            }
            action.items = arrayListOf<Content>(board_image)
            action.page = editor.currentPage()
            editor.cursor.addAction(action)
            var is_document_first = false
            // Without autoSelect, the image is still selected when autoLink is true and the card
            // already held another BoardState.
            if (!autoSelect && autoLink) {
                for (_item in text_model.children) {
                    if (_item is BoardState && _item != board_image) {
                        is_document_first = true
                        break
                    }
                }
            }
            if (autoSelect || is_document_first) {
                editor.setCurrentCard(card_root)
                selection.clear()
                selection.select(board_image)
            }
            if (isOutSide) {
                editor.refreshMap(true)
            } else {
                editor.refreshRect(card_root.bounds)
            }
            editor.markModified()
        } else {
            return null
        }
        return board_image
    }

    /**
     * buildMap deep-copies the cards and relinks parents and children to the copies by cardId.
     * References to cards outside the list are dropped. Cards left without a parent inside the set
     * become top-level CardMaps on one new page. The links and screen-root contents are added as
     * the same objects, without copying.
     */
    class MapBuilder {
        companion object {
            /**
             * Build a new MindMap from a list of cards.
             *
             * @return the new created MindMap.
             */
            fun buildMap(
                cardList: List<Card>, links: ArrayList<CardLink>?, oldPage: MapPage?,
                screenRootChildren: List<*>?
            ): MindMap {
                val map = MindMap()
                val page = MapPage()
                // The board colour comes from oldPage when it is given. Otherwise the new page
                // keeps its own default.
                page.info.boardColor = oldPage?.info?.boardColor ?: page.info.boardColor
                map.addPage(page)
                val allCards: ArrayList<Card> = ArrayList()
                val seeds = ArrayList<Card>(cardList.size)
                for (item in cardList) {
                    seeds.add(item.deepCopy())
                }

                allCards.addAll(seeds)

                // Re-create parents/children reference relations
                for (card in allCards) {
                    // Both shrink flags are reset on every copy. Children are matched by id among
                    // the copies, while parents are taken from the original card in cardList. The
                    // lookups use find, so with duplicate ids the first match wins.
                    card.shrink = false
                    val parents = card.parents
                    card.shrink2 = false
                    val mappedChildren: MutableList<Card> = ArrayList<Card>()
                    for (child in safeList(card.children)) {
                        val mapped = allCards.find { item: Card -> child.cardId == item.cardId }
                        if (mapped != null) {
                            mappedChildren.add(mapped)
                        }
                    }

                    card.children.clear()
                    card.children.addAll(mappedChildren)

                    val ref = cardList.find { item: Card -> item.cardId == card.cardId }
                    val mappedParents: MutableList<Card> = ArrayList()
                    if (ref != null) {
                        for (p in safeList(ref.parents)) {
                            val np = allCards.find { item: Card -> p.cardId == item.cardId }
                            if (np != null) {
                                mappedParents.add(np)
                            }
                        }
                    }
                    parents.clear()
                    parents.addAll(mappedParents)
                }

                // Collect nodes starting from the roots
                val nodes = ArrayList<Card>()
                // Roots are collected first, so nodes starts with them. Any card still not in
                // visited after that gets its own collectCards pass.
                val visited: MutableSet<Card> = LinkedHashSet()
                val roots = ArrayList<Card>()
                for (c in allCards) {
                    if (c.parents.isEmpty()) {
                        roots.add(c)
                    }
                }
                for (root in roots) {
                    val msg = { "collectCards from root " + root.cardId }
                    if (LayoutLog.showDebugMessage) XLog.dbg(msg())
                    ArrowRouter.collectCards(visited, nodes, root)
                }
                for (c in allCards) {
                    if (!visited.contains(c)) {
                        ArrowRouter.collectCards(visited, nodes, c)
                    }
                }

                // Keeps only entries of nodes that are among the copies.
                val filtered: MutableList<Card> = ArrayList(nodes)
                for (c in safeList(filtered)) {
                    if (!allCards.contains(c)) {
                        filtered.remove(c)
                    }
                }

                // Only Content items of screenRootChildren are kept, and null adds nothing.
                page.rootCard.textModel.children.addAll(screenRootChildren?.filterIsInstance<Content>() ?: ArrayList())
                for (c in filtered) {
                    val p = c.parents.getOrNull(0)
                    // A card whose first parent is missing or outside the set becomes its own
                    // top-level map and loses all its parents. Children outside the set are then
                    // removed.
                    if (p == null || !filtered.contains(p)) {
                        val cardMap = CardMap()
                        cardMap.card = c
                        page.addMap(cardMap)
                        c.parents.clear()
                    }

                    for (child in safeList(c.children)) {
                        if (!filtered.contains(child)) {
                            c.children.remove(child)
                        }
                    }
                }

                if (links != null) {
                    for (link in links) {
                        page.addLink(link)
                    }
                }

                // The page is laid out only after its maps and links are all in place.
                page.layout()

                return map
            }

            fun getCache(): ActionMode {
                return cache
            }
        }
    }

    // The stick card puts its card back on the page
    /**
     * Puts card on the open page as a top-level map of its own, unless a map there already holds
     * it; with updateContent its contents are laid out again, with select it becomes the selected
     * card. Nothing is recorded for undo.
     */
    fun insertCard(card: Card, updateContent: Boolean, select: Boolean) {
        val page = editor.currentPage() ?: return
        // The check compares the CardMap's card to this one, so repeated calls add only one map.
        if (page.maps.none { it.card == card }) {
            page.addMap(CardMap(card = card))
        }
        if (updateContent) {
            // Every content is marked dirty and the card's cached flag is cleared.
            for (content in card.textModel.contents) content.dirty = true
            card.cached = false
        }
        if (select) editor.selectCard(card)
    }
    // The open map, under the name the gesture handler reads it (maps.current())
    val maps: MindMap get() = editor.map
    // An image file put into the current card, as the pasted-bitmap task calls it
    /** Adds the image at [path] to the current card; see [addImageFromPath]. */
    fun addImage(path: String, autoSelect: Boolean): BoardState? = addImageFromPath(this, path, autoSelect)
    // The image files dropped on the map (app.screen.DragDropImporter)
    fun addImageFromPath(path: String): BoardState? = addImageFromPath(this, path)
}
