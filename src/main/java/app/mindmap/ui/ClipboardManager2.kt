/*
 * Copies one card, or a group of cards, into a single process-wide clipboard slot and pastes it
 * back into a Mind as fresh cards. setCard and setCards fill the slot with deep copies plus the
 * directory paths a paste needs. pasteClipboard reads the slot back and may first remove old card
 * files through clearPages. It then rebuilds the tree through insertCard, which recurses over
 * children and copies each source card directory on disk. After pasting, the page is laid out and
 * the renderer interrupted, then the code waits briefly for it to go idle before focusing the
 * first pasted card.
 */
package app.mindmap.ui

import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import app.render.isBusy
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.mkdirs
import app.resources.Card

object ClipboardManager2 {

    /**
     * Holds only the latest copy; each setCard or setCards call replaces it, and pasting reads it
     * without clearing it, so one entry can be pasted repeatedly.
     */
    var clipboard: ClipboardEntry? = null

    /**
     * Recursively inserts a card and its children into the target location.
     */
    fun insertCard(
        mind: Mind,
        card: Card,
        parent: Card?,
        x: Float?,
        y: Float?,
        pageDir: String,
        cardDir: String,
        withChildren: Boolean,
        level: Int
    ): Card {
        // Works on a deep copy whose path, contents, children and parents are emptied, so the
        // source card's own lists stay untouched; children are rebuilt by recursing with this copy
        // as parent and level + 1.
        val newCard = card.deepCopy(2)
        val oldLayout = card.textModel
        val summarySlaves = newCard.summarySlave
        val newLayout = newCard.textModel
        newLayout.relativePath = ""
        newLayout.contents.clear()
        newCard.children.clear()
        newCard.parents.clear()

        // The top-level copy is added to the mind before its children are inserted; deeper copies
        // are added only at the end of their own call, after their files are copied and loaded.
        if (level == 0) {
            val name = oldLayout.name ?: "NewCard"
            mind.addCard(parent, name, x, y, newCard, isRoot = true, direction = card.direction)
            mind.selectCard(null)
        }

        if (card.hasChildren() && withChildren) {
            for (child in card.children.toList()) {
                XLog.dbg("    > ${child.formattedText}")
                insertCard(
                    mind, child, newCard, null, null, pageDir,
                    child.textModel.getFullPath(), withChildren, level + 1
                )
            }
        }

        // Set after the children loop, so each copy in the subtree gets a freshly generated id and
        // a directory name derived from it.
        newCard.setCardId(Card.generateCardId())
        newCard.dir = Card.cardFileName(newCard)

        // Load location: a non-empty parent relative path wins; otherwise the current page
        // directory under the root, or empty without a page.
        var q = parent?.textModel?.relativePath ?: ""
        if (q.isEmpty()) {
            val page = mind.currentPage()
            q = page?.getPageDir(mind.settings.paths.rootDir) ?: ""
        }
        if (parent != null) {
            val parentLayout = parent.textModel
            if (parentLayout.relativePath.isNotEmpty()) {
                q = parentLayout.relativePath
            }
        }

        val s1: String
        if (newLayout.relativePath.isNotEmpty()) {
            s1 = newLayout.getFullPath()
        } else {
            val page = mind.currentPage()
            s1 = "${page?.getPageDir(mind.settings.paths.rootDir)}/${newLayout.getFullPath()}"
        }

        // Everything under cardDir is copied recursively into the freshly created target
        // directory.
        mkdirs(s1)
        FileUtils.copyDirectory(File(cardDir), File(s1))

        // load card into tree
        val page = mind.currentPage()
        page?.loadCard(mind, q, newCard)

        for (child in newCard.allCards()) {
            child.cached = true
            for (content in child.textModel.contents) {
                content.dirty = true
            }
        }

        // Summary links copied with the card are dropped: a copy with summaries loses its master
        // list, otherwise the slave list captured before loading is emptied.
        if (newCard.hasSummaries()) {
            newCard.summaryMaster.clear()
        } else if (summarySlaves.isNotEmpty()) {
            summarySlaves.clear()
        }

        if (level != 0) {
            val name = oldLayout.name
            mind.addCard(parent, name ?: "NewCard", x, y, newCard, isRoot = false, direction = card.direction)
        }
        return newCard
    }


    /**
     * A "card" entry returns the pasted card; an empty clipboard, a failed cast, a "cards" entry
     * or an unknown type returns null, the last also logging an error.
     */
    @JvmStatic
    fun pasteClipboard(mind: Mind, parent: Card?, x: Float?, y: Float?): Card? {
        val entry = clipboard ?: return null
        val data = entry.data
        val type = entry.type
        if (type == "card") {
            val content = data as? CardContent ?: return null
            val cardDir = content.cardDir
            val card = content.card
            card.setCardId(Card.generateCardId())
            val baseDir = content.baseDir
            val pasted: Card
            // With children the whole subtree is inserted and the source colors carried over;
            // without, the copy's links are cleared again after insertion.
            if (content.withChildren) {
                val pathFor = card.textModel.relativePath
                if (pathFor.length <= 0) {
                    clearPages(mind, baseDir, card)
                }
                pasted = insertCard(mind, card, parent, x, y, baseDir, cardDir, true, 0)
                pasted.color = card.color
                pasted.textColor = card.textColor
                mind.selectCard(card = pasted)
            } else {
                pasted = insertCard(mind, card, parent, x, y, baseDir, cardDir, false, 0)
                pasted.children.clear()
                pasted.parents.clear()
                mind.selectCard(card = pasted)
            }
            mind.currentPage()?.layout()
            // Polls the busy gate every 50 ms and stops after about 5000 ms even if rendering is
            // still busy; if focusCard returns false the view is refreshed instead.
            mind.renderer.interrupted = true
            val startTime = Utils.currentTime()
            while (mind.renderer.busyGate.isBusy()) {
                Utils.sleep(50L)
                if (Utils.currentTime() - startTime > 5000L) break
            }
            if (!mind.focusCard(pasted, true, null, null)) {
                mind.refreshView(moveToCenter = false)
            }
            return pasted
        }

        if (type != "cards") {
            XLog.error("ClipboardManager.pasteClipboard: unknown type: $type")
            return null
        }
        // Builds a one-page map from the stored CardMaps so they are inserted in the order they
        // were copied.
        val cardsType = data as? CardsType ?: return null
        var yPos: Float = y ?: 0f
        val mindMap = MindMap()
        val mapPage = MapPage()
        mindMap.addPage(mapPage)
        for (item in cardsType.items) {
            mapPage.addMap(item)
        }

        // paste map to mind
        XLog.dbg("insertMapTo")
        val page = mindMap.pages.firstOrNull()
        if (page != null) {
            val cards = mutableListOf<Card>()
            // the first pasted card is the one that gets focused
            val newCard = page.maps.fold<CardMap, Card?>(null) { acc: Card?, map: CardMap ->
                val card = map.card
                val relDirPath = card.textModel.relativePath
                if (relDirPath.length <= 0) {
                    clearPages(mind, relDirPath, card)
                }
                val cardDir = card.textModel.relativePath
                val baseDir = card.textModel.getFullPath()
                // The card's relative path goes in as the page directory and its full path as the
                // source directory to copy from.
                val pasted = insertCard(mind, card, parent, x, yPos, cardDir, baseDir, withChildren = true, level = 0)
                pasted.parents.clear()
                mind.currentPage()?.layout()
                cards.add(pasted)
                // place cards pasted at root below each other
                if (parent == null) {
                    // Root-level pastes stack vertically: from y = 0, a card with width extent 200
                    // and height extent 80 gets posY 250, and the next card starts at y = 330.
                    yPos = pasted.maxWidthExtent() + 50f + yPos
                    pasted.posY = yPos
                    yPos = pasted.maxHeightExtent() + yPos
                }
                acc ?: pasted
            }
            // cards will get new ids
            for (card in cards) {
                card.setCardId(Card.generateCardId())
                card.dir = Card.cardFileName(card)
                for (child in card.allCards()) {
                    child.setCardId(Card.generateCardId())
                    child.dir = Card.cardFileName(child)
                }
            }
            mind.currentPage()?.layout()
            mind.renderer.interrupted = true
            val startTime = Utils.currentTime()
            while (mind.renderer.busyGate.isBusy()) {
                Utils.sleep(50L)
                if (Utils.currentTime() - startTime > 5000L) break
            }
            if (newCard != null) {
                if (!mind.focusCard(newCard, true, null, null)) {
                    mind.refreshView(moveToCenter = false)
                }
            }
        }

        return null
    }

    /**
     * Depth-first: children are cleared before the card itself, each through removeCardFiles with
     * the same dir.
     */
    fun clearPages(mind: Mind, dir: String, card: Card) {
        if (card.hasChildren()) {
            for (child in card.children.safeList()) {
                clearPages(mind, dir, child)
            }
        }
        card.textModel.removeCardFiles(dir, false)
    }

    /**
     * Copy card to clipboard
     */
    @JvmStatic
    fun setCard(mind: Mind, card: Card, withChildren: Boolean) {
        // The entry keeps a deep copy plus the source's relative and full paths, so a later paste
        // copies files from where the card lived when copied.
        mind.clearSelection()

        val cardCopy = card.deepCopy(2)

        val oldLayout = card.textModel
        val cardDir = oldLayout.relativePath
        val newLayout = cardCopy.textModel

        XLog.dbg("setCard: ${newLayout.name}, $cardDir, $withChildren")
        XLog.dbg("cardDir: ${oldLayout.getFullPath()}")

        val resources = oldLayout.getFullPath() + "/resource"

        val cardName = newLayout.name
        val baseDir = oldLayout.relativePath
        val cardContent = CardContent(cardCopy, cardName, cardDir, oldLayout.getFullPath(), baseDir, withChildren)
        clipboard = ClipboardEntry(cardContent, 7, "card")
    }

    /**
     * Copy cards to clipboard.
     */
    @JvmStatic
    fun setCards(mind: Mind, cards: List<Card>) {
        // An empty list, or a built map with no page, returns after clearing the selection without
        // touching the clipboard.
        mind.clearSelection()
        val firstCard = cards.firstOrNull() ?: return
        val currentPage = mind.currentPage()
        val mindMap = CardController.MapBuilder.buildMap(cards, null, currentPage, null)
        val cardMaps = mindMap.pages.firstOrNull()?.maps
        val n = cardMaps?.size
        XLog.dbg("set cards=$n")
        val page = mindMap.pages.firstOrNull() ?: return
        val maps = page.maps.map { it.copy() }
        val cardsType = CardsType(firstCard.textModel.relativePath, maps)
        clipboard = ClipboardEntry(cardsType, 7, "cards")
    }
}
