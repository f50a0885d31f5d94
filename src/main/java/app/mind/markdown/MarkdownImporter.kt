/*
 * Turns Markdown text into trees of cards, either added to the map that is already open
 * (importTree) or written into a newly loaded map that is saved (importFromText, reached from
 * importFromFile). Both paths get a list of root nodes from MarkdownMindMapParser.parse, create
 * one root card per node and then hand each child node to a recursive add function that builds the
 * subtree. Both keep the Mind busy while cards are created and clear it in a finally block;
 * importFromText also switches the active book for the import and switches back afterwards.
 */
package app.mind.markdown

import menu.BookItem
import menu.MindFileManager
import app.mindmap.ui.ActionHandler
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.resources.Card
import app.resources.ColorPalettes
import app.ui.editor.NameValidator
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.stringBlock
import kotlin.random.Random

/**
 * Imports Markdown content as card trees
 */
object MarkdownImporter {
    /** Import the entire Markdown content as card tree into the currently active map */
    fun ActionHandler.importTree(mind: Mind, content: String) {
        // Nothing is parsed or added when NameValidator.checkName rejects the UI scope's string
        // block.
        if (!NameValidator.checkName(uiScope.stringBlock())) return
        val rootNodes = MarkdownMindMapParser.parse(content)
        // Writes every parsed tree to the debug log, one indented line per node.
        rootNodes.forEach { MarkdownMindMapParser.NodeDumper.dump(it, 0) }
        // Without an open map there is nothing to add to, so the import stops before the Mind is
        // marked busy.
        val targetMap = mind.map() ?: return
        try {
            mind.setBusy(true)

            // 1. Starting position derived from the current view transformation
            val transform = mind.transformation
            // X is the view's horizontal offset plus 200, divided by the horizontal scale; this X
            // is reused as posX for every root.
            val startInitialX = (transform.offsetX + 200f) / transform.scaleX
            // This Y is only the creation position, because posY is set again further down from
            // the bounds of the existing cards.
            val startInitialY = mind.viewHeight() * 0.9f * transform.scaleY - transform.offsetY

            // 2. New root cards are placed below the bounds of the existing cards
            val rect = Rect();
            // A separate Rect starts as a copy of the map's bounds, so the union calls below grow
            // only this local copy.
            rect.set(targetMap.bounds);
            var lastCard: Card? = null
            // A node whose addCard returns null is skipped, and the loop goes on with the next
            // root.
            rootNodes.forEach { rootNode ->
                val rootCard = mind.addCard(
                    startInitialX, startInitialY,
                    rootNode.text.removeSurrounding("**", "**"),
                    null
                ) ?: return@forEach
                rootCard.hideText = false
                // 3. Recursively create child cards
                rootNode.children.forEach { childNode ->
                    mind.setBusy(true)
                    // Each child subtree is added through addCardTree, which sets the card size
                    // from its text line count.
                    addCardTree(mind, childNode, rootCard)
                }

                // Apply split if more than 5 children - find left child midway
                if (rootCard.children.size >= 5) {
                    // Picks the middle child by integer division: with 5 children index 2 (the
                    // third), with 6 children index 3 (the fourth).
                    val split = rootCard.children.getOrNull(rootCard.children.size / 2)
                    if (split != null) {
                        rootCard.leftId = split.cardId
                        rootCard.cached = true
                    }
                }

                // new root
                val palettes = ColorPalettes.palettes
                // The size check keeps Random.nextInt(0, 0) from being called, which would throw.
                if (palettes.size >= 1) {
                    // nextInt's upper bound is exclusive, so every palette can be picked.
                    palettes.getOrNull(Random.nextInt(0, palettes.size))
                        ?.let { mind.cardOps.applyPalette(rootCard, it) }
                }
                // place below the existing cards and lay out
                rootCard.posY = rootCard.maxWidthExtent() + rect.bottom + 50f
                // The root starts below the union of the existing cards and the roots already
                // placed, at the shared start X.
                rootCard.posX = startInitialX;
                // Layout runs first so that getBounds returns the position of the laid-out tree.
                targetMap.layout();
                val r = rootCard.getBounds();
                targetMap.extendRect(rootCard, r);
                // Growing rect by this root's bounds makes the next root start below it, so roots
                // stack downwards.
                rect.union(r);
                lastCard = rootCard;
            }
            mind.map()?.modified = true
            // The view centres on the last root created; lastCard stays null when every addCard
            // failed.
            lastCard?.centerOn(animated = false)
            mind.map()?.layout();
            val card = lastCard
            if (card != null)
                // With no new card the map is shown instead of focusing a card.
                mind.focusCard(card, true, null, null)
            else
                mind.show(animate = true);
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        } finally {
            // Runs on success and after a caught exception alike, so the busy state is always
            // cleared.
            mind.setBusy(false);
        }
    }

    /** Recursively create the card tree below the parent card */
    fun addCardTree(
        mind: Mind,
        node: MarkdownNode,
        parentCard: Card
    ) {
        // 1. Create current node card (main information)
        val card = mind.addChildCard(
            parent = parentCard,
            text = node.text.removeSurrounding("**", "**"),
            showText = false
        ) ?: return

        val textModel = card.textModel
        // Without a layout result the count is 0, and the card keeps its size.
        val lines = textModel.textLayoutResult?.lineCount ?: 0
        if (lines >= 2) {
            card.width = (card.width * lines / 2.0f).coerceIn(Card.defaultWidth, 600.0f)
            // Text is laid out again for the new width, so textHeight gives the height for fewer
            // lines.
            textModel.layoutText()
            card.height = textModel.textHeight
        }

        // 3. Recursively create child cards (pass current card as parent card)
        node.children.forEach { childNode ->
            addCardTree(mind, childNode, card)
        }
        // The card is created with showText = false and its text is shown only after its whole
        // subtree exists.
        card.hideText = false // Display the text

    }

    /** Recursively create the card tree below the parent card */
    fun addCardTreeCompact(
        mind: Mind,
        node: MarkdownNode,
        parentCard: Card
    ) {
        // 1. Create current node card (main information)
        val card = mind.addChildCard(
            parent = parentCard,
            text = node.text.removeSurrounding("**", "**")
        ) ?: return

        // Same sizing as in addCardTree, but this variant never changes hideText.
        val textModel = card.textModel
        val lines = textModel.textLayoutResult?.lineCount ?: 0;
        if (lines >= 2) {
            card.width = (card.width * lines / 2.0f).coerceIn(Card.defaultWidth, 600.0f)
            textModel.layoutText()
            card.height = textModel.textHeight
        }

        // 3. Recursively create child cards (pass current card as parent card)
        node.children.forEach { childNode ->
            addCardTreeCompact(mind, childNode, card)
        }
    }

    /** [importFromFile] in the receiver-first form that the "+" menu's file import calls. */
    @JvmName("importFromFileOf")
    fun importFromFile(files: MindFileManager, mind: Mind, path: String, book: BookItem?): BookItem? =
        files.importFromFile(mind, path, book)

    fun MindFileManager.importFromFile(mind: Mind, path: String, initialBook: BookItem?): BookItem? {
        val markdown = Utils.readFromFile(path)
        // The analytics event is skipped when no EventAnalysis instance exists; the import still
        // runs.
        EventAnalysis.instance?.sendEvent("importFromMarkdown")
        return importFromText(mind, markdown, initialBook)
    }


    /** [importFromText] in the receiver-first form that the "+" menu's import actions call. */
    @JvmName("importFromTextOf")
    fun importFromText(fileManager: MindFileManager, viewModel: Mind, content: String, selectedBook: BookItem?): BookItem? =
        fileManager.importFromText(viewModel, content, selectedBook)

    fun MindFileManager.importFromText(mind: Mind, content: String, book: BookItem?): BookItem? {
        if (!NameValidator.checkName(uiScope.stringBlock())) return null

        val roots = MarkdownMindMapParser.parse(content)
        // Empty or unparsable Markdown yields no roots, and the method returns null without
        // loading a map.
        val firstRoot = roots.firstOrNull() ?: return null
        // The first root's text becomes the name passed to loadMap.
        val gm = mind.loadMap(firstRoot.text, book)
        val controller = mind.controller
        val book = gm.bookItem ?: return null
        XLog.dbg("start json to map")

        // The current map is kept so its book can be made active again in the finally block.
        val currentMap = controller.currentMap
        try {
            mind.setBook(book)
            mind.setBusy(true)
            // A return here still passes through finally, which restores the previous book.
            val page = gm.firstPage() ?: return null

            // The card of the page's first map, if any, is deleted before the imported roots are
            // added.
            page.maps.firstOrNull()?.card?.let { card ->
                controller.deleteCard(card, won = false, WON = true)
            }

            // Create a root card for each top-level node
            var offsetX = 300f
            val offsetY = 300f

            // Roots are placed left to right at Y 300, starting at X 300; each following root
            // starts 100 to the right of the previous root's text bounds.
            roots.forEach { node ->
                val rootCard = mind.addCard(offsetX, offsetY, node.text.removeSurrounding("**", "**"), null) ?: return@forEach
                node.children.forEach { childNode ->
                    mind.setBusy(true)
                    addCardTreeHidden(mind, childNode, rootCard)
                }
                // Apply split if more than 5 children - find left child midway
                if (rootCard.children.size >= 5) {
                    val split = rootCard.children.getOrNull(rootCard.children.size / 2)
                    if (split != null) {
                        rootCard.leftId = split.cardId
                        rootCard.cached = true
                    }
                }
                val palettes = ColorPalettes.palettes
                if (palettes.size >= 1) {
                    palettes.getOrNull(Random.nextInt(0, palettes.size))
                        ?.let { mind.cardOps.applyPalette(rootCard, it) }
                }
                page.modified = true;
                page.layout();
                offsetX = rootCard.textModel.bounds.right + 100.0f;
                rootCard.centerOn(animated = false)
            }
            // Every item of the map is unhidden after all trees exist, whatever addCardTreeHidden
            // set.
            mind.map()?.collectItems()?.forEach { it.hideText = false }
            mind.map()?.layout();
            mind.refresh()

            // The map is marked dirty before saveMap is called.
            gm.dirty = true

            val saved = MindMap.saveMap(gm, mind)
            val count = mind.map()?.maps?.firstOrNull()?.card?.allChildren()?.size
            XLog.dbg("after import: $count @ ${saved}")

        } catch (e: Exception) {
            XLog.errorCurrent( e)
        } finally {
            XLog.dbg("after: ${currentMap.bookItem}");
            mind.setBusy(false);
            // The book that was active before the import becomes active again, even after an
            // error.
            currentMap.bookItem?.let { mind.setBook(it) };
        }
        // The loaded book is returned even when an exception was caught during the import.
        return book
    }


    fun addCardTreeHidden(
        mind: Mind,
        node: MarkdownNode,
        parentCard: Card
    ) {
        val card = mind.addChildCard(
            parent = parentCard,
            text = node.text.removeSurrounding("**", "**")
        ) ?: return

        val textModel = card.textModel
        val lines = textModel.textLayoutResult?.lineCount ?: 0;
        // Same width clamp as in addCardTree; text is unhidden before layoutText here.
        if (lines >= 2) {
            card.width = (card.width * lines / 2.0f).coerceIn(Card.defaultWidth, 600.0f)
            card.hideText = false
            textModel.layoutText()
            card.height = textModel.textHeight
        }
        // Cards of one or no lines are unhidden here too, before their children are created.
        card.hideText = false
        node.children.forEach { childNode ->
            addCardTreeHidden(mind, childNode, card)
        }
    }
}
