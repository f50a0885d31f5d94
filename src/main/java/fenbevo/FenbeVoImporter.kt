/*
 * Imports a zipped FenbeVo map by unpacking it into a temp folder, decoding its content.json into
 * a list of sheets and rebuilding each sheet as cards in a newly loaded map. importFenbeVo places
 * each sheet's root topic and detached topics as stacked top-level cards. addChildCards recurses
 * through attached children, images and summaries. Both fill one shared topic-id-to-card map,
 * which each sheet's relationship pass reads afterwards to draw curved links. A finally block
 * closes the new map and switches back to the map that was open before, whatever happens.
 */
package fenbevo

import app.mindmap.ui.Mind
import app.mindmap.ui.extendRect
import app.resources.Card
import app.resources.CardKind
import app.resources.CardLink
import app.resources.CardLinkLineStyle
import app.resources.SummaryMaster
import app.resources.SummarySlave
import menu.BookItem
import menu.MindFileManager
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.analysis.EventAnalysis
import com.dalneren.utils.FileUtils
import com.dalneren.utils.misc.toHtml
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.fileExists
import com.dalneren.utils.storage.mkdirs
import com.dalneren.utils.storage.unZipFolder
import kotlinx.serialization.decodeFromString

/// Import FenbeVo maps by converting their sheets, topics, summaries and relationships to cards.

/// Extract .fenbevo file at [path] in temp folder and import using Json parsing.
fun MindFileManager.importFenbeVo(mind: Mind, path: String, parent: BookItem?): BookItem? {
    val pathNoSuffix = FileUtils.getFileNameWithoutSuffix(path)
    val recordId     = Utils.uuid()
    // Each call extracts into its own folder named by a fresh uuid, so repeated imports do not
    // overwrite each other's extracted files.
    val dstDir       = "${File.currentRooPath()}/mind/temp/fenbevo_$recordId"
    val log          = EventAnalysis.getInstance()
    log?.sendEvent("importFromFenbeVo")

    // 1. Extract content.json
    mkdirs(dstDir)
    // A thrown extraction error is logged and treated like a false result, so both cases return
    // null before any map is loaded.
    val ok = try { unZipFolder(path, dstDir) } catch (e: Exception) {XLog.error("Error extracting FenbeVo content: ${e.message}"); false}
    if (!ok) { return null }
    val contentJsonPath = "$dstDir/content.json"
    XLog.dbg("contentJsonPath: ${contentJsonPath}")
    val contentJson = Utils.readFromFile(contentJsonPath)

    // 2. Decode json
    var xSheets: ArrayList<FenbeVoSheet>? = null
    try {
        val emptySheets = ArrayList<FenbeVoSheet>()
        // A decode failure leaves xSheets null, which ends the import below without loading a map.
        xSheets = try {
            Utils.decodeJsonFormat.decodeFromString<ArrayList<FenbeVoSheet>>(contentJson)
        } catch (e: Exception) {
            XLog.error("$emptySheets, ${e.message}")
            null
        }
    } catch (e: Exception) {
        XLog.error("Error parsing FenbeVo content: ${e.message}")
        EventAnalysis.instance?.postError(e, "Error parsing FenbeVo content: ${e.message}\n\n$contentJson", null)
    }
    if (xSheets == null) {
        return null
    }

    // An empty sheet list also returns null here, before loadMap, so no empty map is created.
    if (xSheets.firstOrNull() == null) return null
    val mindMap = mind.loadMap(pathNoSuffix, parent)
    val cardController = mind.cardController
    val bookItem = mindMap.getBookItem() ?: return null
    XLog.dbg("start json to map")
    // Remembered so the finally block can switch back to this map after the imported one is
    // closed.
    val mapBefore = cardController.currentMap
    val oldHideText = Mind.activeCard?.hideText
    try {

        // The finally block puts back the saved hideText, or false when the value read before was
        // null.
        Mind.activeCard?.hideText = false

        // 3. Open the new map and mark the mind as loading while the cards are added
        mind.setBook(bookItem)
        mind.setLoading(true)
        // Returning here still runs the finally block, so the new map is closed, the previous one
        // is restored and null is returned.
        val mapPage = mind.currentPage() ?: return null

        // Delete root card, since we create our own cards and this is the default root created by `createMap`
        val rootCard = mapPage.maps.firstOrNull()?.card
        if (rootCard != null) {
            cardController.deleteCard(rootCard, true, true)
        }

        // Only used to put the first root card at y=300 instead of below allBounds.
        var i = 0  // count of placed root cards

        // This bounding rectangle used to align newly added cards
        val allBounds = Rect()
        // map topic ids to cards for links (on next pass)
        val idToCard = LinkedHashMap<String, Card>()
        // All sheets share one idToCard. A relationship can therefore reach topics of earlier
        // sheets, and a repeated topic id replaces the earlier card for later lookups.
        for (xSheet in xSheets) {
            val xTopic = xSheet.rootTopic
            val xTopicText = xTopic.title?.toHtml() ?: ""
            // The card is created at 300,300 and only moved after its children exist and layout
            // has run.
            val card = mind.addCard(300f, 300f, xTopicText)
            if (card != null) {
                val topicId = xTopic.id
                if (topicId != null) idToCard[topicId] = card
                addChildCards(mind, xTopic, dstDir, card, idToCard)
                mapPage.modified = true
                mapPage.layout()
                if (card.children.size >= 5) {
                    // with 5 or more children, align the card with its middle child
                    val midChild = card.children.getOrNull(card.children.size / 2)
                    if (midChild != null) {
                        card.setLeftId(midChild.cardId)
                        card.cached = true
                        mapPage.layout()
                    }
                }
                // Example: with allBounds.bottom 900 and maxWidthExtent 120, the next root card
                // goes to y = 900+120+50 = 1070.
                card.y = if (i == 0) 300f else allBounds.bottom + card.maxWidthExtent() + 50f
                card.x = 300f
                // Layout runs after the move so getBounds measures the card at its final place
                // before it is merged into allBounds.
                mapPage.layout()
                val cardBounds = card.getBounds()
                extendRect(card, cardBounds)
                allBounds.union(cardBounds)
                card.textModel.refresh()
                ++i
            }
            val xChildren: List<TopicAttached>? = xSheet.rootTopic.children?.detached
            if (xChildren != null) {
                for (xChild in xChildren) {
                    val xChildText = xChild.title?.toHtml() ?: ""
                    val card = mind.addCard(300f, 300f, xChildText)
                    if (card != null) {
                        val topicId = xChild.id
                        if (topicId != null) idToCard[topicId] = card
                        addChildCards(mind, xChild, dstDir, card, idToCard)
                        mapPage.modified = true
                        if (card.children.size >= 5) {
                            // with 5 or more children, align the card with its middle child
                            val midChild = card.children.getOrNull(card.children.size / 2)
                            if (midChild != null) {
                                card.setLeftId(midChild.cardId)
                                card.cached = true
                                mapPage.layout()
                            }
                        }
                        // stack detached topics below the cards placed so far
                        card.y = card.maxWidthExtent() + allBounds.bottom + 50f
                        card.x = 300f
                        mapPage.layout()
                        val cardBounds = card.getBounds()
                        extendRect(card, cardBounds)
                        allBounds.union(cardBounds)
                        card.textModel.refresh()
                    }
                }
            }
            // relationships become curved links, with an optional label card
            val rels: List<Relationship>? = xSheet.relationships
            if (rels != null) {
                for (rel in rels) {
                    // A relationship is skipped when either end has no card, for example because
                    // that topic's card could not be created.
                    val fromCard = idToCard[rel.end1Id] ?: continue
                    val toCard = idToCard[rel.end2Id] ?: continue
                    val link = CardLink()
                    link.master = fromCard.cardId
                    link.slave = toCard.cardId
                    link.hasArrow = true
                    link.style = CardLinkLineStyle.curve
                    // Directions are taken from both cards as they stand now, which is why links
                    // are built only after the sheet's cards are positioned.
                    val (startAnchor, endAnchor) = CardLink.getFacingDirections(fromCard, toCard)
                    link.masterDirection = startAnchor
                    link.slaveDirection = endAnchor
                    link.updateGeometry(mapPage)
                    val title = rel.title
                    // Without a non-empty title the link gets no label card.
                    if (title != null && title.length > 0) {
                        link.card = Card()
                        val label = link.card
                        if (label != null) {
                            label.setText(title.toHtml())
                            label.linkLine = link.id
                            label.width = Card.defaultWidth
                            label.height = Card.defaultHeight
                            label.color = link.color
                            label.setOutline(CardKind.RoundRect)
                            label.showOutline = false
                            // Geometry is recomputed once the label card is attached, and its
                            // center is then read to place the label.
                            link.updateGeometry(mapPage)
                            val anchor = link.geometry
                            if (anchor != null) {
                                // center the label on the link's anchor point
                                label.x = anchor.center.x - label.width / 2
                                label.y = anchor.center.y - label.height / 2
                            }
                            label.textModel.refresh()
                            label.matrix.angle = 0f
                        }
                    }
                    mind.currentPage()?.addLink(link)
                }
            }
        }

        mind.animatedCard?.invoke(null)
        mind.currentPage()?.layout()
        mindMap.dirty = true
    } catch (e: Exception) {
        // Errors after the map is loaded are only logged. The function still returns bookItem, so
        // a partly filled map can come back.
        XLog.errorCurrent(e)
    } finally {
        XLog.dbg("after: ${mapBefore.getBookItem()}")
        Mind.activeCard?.hideText = oldHideText ?: false
        // Runs on success, on the early return above and after a caught error alike.
        mind.controller().closeMap(bookItem)
        mind.setLoading(isLoadingBookmap = false)
        mapBefore.getBookItem()?.also { mind.setBook(it) }
    }
    return bookItem
}

/// True if the relative path [relPath] resolves to a location below the folder it is joined to.
private fun staysInsideFolder(relPath: String): Boolean {
    // Example: "images/a.png" passes. "../a.png", "/a.png", "\\a.png", "a/../../b" and "" fail.
    // Splitting on both separators makes backslash paths get the same ".." check.
    if (relPath.isEmpty() || relPath.startsWith("/") || relPath.startsWith("\\")) return false
    return relPath.split('/', '\\').none { it == ".." }
}

/**
 * Fills card from xTopic: first its image, then a wider size for multi-line text, then attached
 * children as child cards, recursively, and last summary cards over ranges of those children.
 * Every created card whose topic has an id is recorded in idToCard for the relationship pass in
 * importFenbeVo.
 */
fun addChildCards(mind: Mind, xTopic: TopicAttached, dstDir: String, card: Card, idToCard: LinkedHashMap<String, Card>) {
    val xImages = xTopic.image
    val xChildren = xTopic.children
    // add images
    if (xImages != null) {
        // The second colon-separated piece of src is used as a path inside the extracted folder,
        // so "prefix:resources/a.png" gives "resources/a.png". A src without a colon inserts
        // nothing.
        val imageFile = xImages.src.split(":").getOrNull(1)
        if (imageFile != null && staysInsideFolder(imageFile)) {
            val imagePath = "$dstDir/$imageFile"
            // An image path that is not among the extracted files is skipped without error.
            if (fileExists(imagePath)) {
                mind.cardController.insertImage(imagePath, card, autoSelect = false, autoLink = false)
            }
        }
    }
    val textState = card.textModel
    val n = textState.layoutResult()?.lineCount ?: 0
    if (n>=2) {
        // Make card with more lines than 1 wider, within the default width and 600
        card.width = (n*card.width/2f).coerceIn(Card.defaultWidth, 600f)
        textState.layoutText()
        // Height follows the re-laid text at the new width.
        card.height = textState.textHeight
    }
    val childrenById = LinkedHashMap<String, Card>()
    // Holds only children that got a card and have an id, in topic order. Summary range indices
    // count positions in this list, not in the raw topic list.
    val cards = ArrayList<Card>()
    if (xChildren != null) {
        // add children
        val xAttached = xChildren.attached
        if (xAttached != null) {
            for (xChild in xAttached) {
                val childText = xChild.title?.toHtml() ?: ""
                val topicId = xChild.id
                val childCard = mind.addChildCard(card, childText)
                if (childCard != null) {
                    // target to card map
                    if (topicId != null) idToCard[topicId] = childCard
                    // recursively add grandchildren
                    addChildCards(mind, xChild, dstDir, childCard, idToCard)
                }
                if (childCard != null && topicId != null) {
                    childrenById[topicId] = childCard
                    cards.add(childCard)
                }
            }
        }
    }
    if (xChildren != null) {
        // add summaries
        val xSummaries = xChildren.summary
        if (xSummaries != null) {
            for (xSummary in xSummaries) {
                // FenbeVo keeps the summary topic (children.summary) apart from the range it covers
                // (summaries); the two are paired by matching the range's topicId to the summary
                // topic's id.
                val xRange = (xTopic.summaries?.find { it.topicId == xSummary.id })
                val summaryText = xSummary.title?.toHtml() ?: ""
                // Placed at the parent's position; the later page layout decides where it finally
                // appears.
                val summaryCard = mind.addCard(x=card.x, y=card.y, text=summaryText)
                if (summaryCard != null) {
                    val summaryId = xSummary.id
                    if (summaryId != null) idToCard[summaryId] = summaryCard
                    // link range
                    val summaryMaster = SummaryMaster()
                    if (xRange != null) {
                        // Example: "(1,3)" gives ["1","3"], covering cards 1 to 3 inclusive.
                        // Indices past the end are dropped by getOrNull, and a first greater than
                        // last covers nothing.
                        val range = xRange.range.removeSurrounding("(", ")").split(",")
                        if (range.size == 2) {
                            val first = range[0].toIntOrNull()
                            val last = range[1].toIntOrNull()
                            if (first != null && last != null) {
                                for (ii in first..last) {
                                    // add children to summary
                                    val childCard = cards.getOrNull(ii)
                                    if (childCard != null) {
                                        // Keeps each child once per summary even if the range
                                        // repeats it.
                                        if (!summaryMaster.nodes.contains(childCard.cardId)) {
                                            summaryMaster.nodes.add(childCard.cardId)
                                            val cno = SummarySlave()
                                            cno.card = summaryCard.cardId
                                            childCard.summarySlave.add(cno)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Added even when no range matched, in which case the master has no nodes.
                    summaryCard.summaryMaster.add(summaryMaster)
                }
            }
        }
    }
}

/** [importFenbeVo] in the receiver-first form that the fenbevo file tasks and the open-with call. */
object FenbeVoImporter {
    fun importFenbeVo(files: MindFileManager, mind: Mind, path: String, parent: BookItem?): BookItem? =
        files.importFenbeVo(mind, path, parent)
}
