/*
 * Runs a keyword search over every book of a MindFileManager, matching book titles, card text and
 * card OCR text, and caches per-map extracted text and OCR in a search2.json file in each map
 * directory. search walks the books and either replays a current json through addMatches, or loads
 * the map and calls searchInMap with an empty keyword to rebuild the json before replaying it.
 * searchInMap compares each cached card's stored usn with the live card, extracts text and OCR
 * again only for outdated or new cards, feeds every result through collectCard and rewrites the
 * json when anything changed. findCard matches cards by cardId on both paths.
 */
package app.search

import app.handler.ErrorHandler
import app.mindmap.ui.MapPage
import app.mindmap.ui.Mind
import app.mindmap.ui.MindMap
import app.mindmap.ui.TextModel
import app.mindmap.ui.TextRenderFlags
import app.pen.Pen
import app.render.createBitmap
import app.resources.Card
import app.screen.ResultCallback
import app.search.SearchContextFinder.findMatches
import com.dalneren.ocr.OcrManager
import com.dalneren.ocr.OcrResult
import com.dalneren.ocr.manager
import com.dalneren.utils.TimeLog
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.parseHtml
import com.dalneren.utils.recycle
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.fileExists
import kotlin.jvm.internal.Ref
import menu.BookItem
import menu.MindFileManager

/**
 * Results accumulate per book in the order books are first hit, and stopSearch is polled after
 * cached results so an early return hands back the partial results gathered so far.
 */
@Suppress("NAME_SHADOWING")
fun MindFileManager.search(
    mind: Mind,
    keyword: String,
    resultCallback: ResultCallback,
    progress: (Int, Int) -> Unit,
    stopSearch: ErrorHandler
): CardSection {
    // Searches all books for keyword; results are grouped by book.
    // The cached search json of a map is used if its usn is up to date,
    // otherwise the map is loaded and its search json is rebuilt.
    val timeLog = TimeLog(true)
    // Keyed by BookItem so a book gets a single CardEntry however many title, text or OCR hits it
    // has.
    val result = LinkedHashMap<BookItem, CardEntry>()
    if (timeLog.enable) {
        timeLog.startTime = Utils.currentTime()
        XLog.dbg("start search")
    }
    var next = 0
    val total = books.items.size
    // Iterates over a copy of the list, so changes to books.items made during the callbacks do not
    // disturb this loop.
    for (item in books.items.toMutableList()) {
        // Books with an empty id are skipped but still counted, so progress positions stay aligned
        // with total.
        if (item.id.length == 0) {
            next++
            continue
        }
        val mMap = MindMap()
        // Reports the zero-based position before incrementing, while the log line below shows the
        // one-based count: the first book reports progress(0, total) and logs [1/total].
        progress(next++, total)
        val detail = item.mapDir()
        val searchPath = detail + "/search2.json"
        val f = File(searchPath)
        if (timeLog.enable) XLog.dbg("search: [${next}/${total}] ${item.info.name} -> ${f.exists()}, $searchPath: ${Utils.currentTime() - timeLog.startTime}ms")
        if ((item.info.name).contains(keyword)) {  // check matching book titles
            // A title hit creates an empty entry only if none exists yet, so later card matches
            // are appended to the same entry; the callback gets null because no card is involved.
            if (result.get(item) == null) result[item] = CardEntry(item, mutableListOf())
            resultCallback(item, null)
        }
        // if the search json was written for the current usn of the map, it can be trusted
        if (f.exists()) {
            var foundMap = CardSection()
            val text = f.readText()
            try {
                // On a decode failure the error is logged and foundMap stays the freshly
                // constructed CardSection.
                foundMap = Utils.decodeJsonFormat.decodeFromString(CardSection.serializer(), text)
            } catch (e: Exception) {
                XLog.error("${foundMap.toString()}, ${e.message}")
            }
            // The json stores the book's usn from when it was written; a match means the cached
            // text and OCR are current, so results come from the file and continue skips loading
            // the map.
            if (foundMap.usn == item.info.usn) {
                for (c in foundMap.entries) {
                    for (res in c.results) {
                        val pageDir = res.pageDir
                        // A result saved without a page directory is reported with an empty one.
                        addMatches(keyword, result, resultCallback, item, pageDir ?: "", res)
                        if (stopSearch()) return CardSection(result.values.toMutableList())
                    }
                }
                continue
            }
        }
        // Reached when the json is missing or its usn differs; the map must be loaded so
        // searchInMap can see the live cards.
        mMap.loadMap(mind, path = detail, book = item)
        XLog.dbg("usn=${item.info.usn}, ${mMap.getMapInfo().usn}")
        val smap = SearchMind()
        smap.usn = mMap.getMapInfo().usn
        smap.name = mMap.getMapInfo().name

        val firstPage = mMap.firstPage()
        if (firstPage != null) {
            detail.let { firstPage.getPageDir(it) }
            if (stopSearch()) {
                mMap.free()
                return CardSection(result.values.toMutableList())
            }
            XLog.dbg("updateSearchMap")
            // Called with an empty keyword and updateSearchMap true only to refresh the json on
            // disk; its returned section is ignored and the keyword is matched below against the
            // reread file.
            searchInMap(mind, item, firstPage, "", { false }, true, null, null)
            if (f.exists()) {
                val text = f.readText()
                var foundMap = CardSection()
                try {
                    foundMap = Utils.decodeJsonFormat.decodeFromString(CardSection.serializer(), text)
                } catch (e: Exception) {
                    XLog.error("${foundMap.toString()}, ${e.message}")
                }
                if (foundMap.usn == item.info.usn) {
                    for (c in foundMap.entries) {
                        for (res in c.results) {
                            // On this path every result is tagged with the first page's directory
                            // rather than the pageDir stored in the file.
                            val firstPageDir = firstPage.info.dir
                            addMatches(keyword, result, resultCallback, item, firstPageDir, res)
                            if (stopSearch()) {
                                mMap.free()
                                return CardSection(result.values.toMutableList())
                            }
                        }
                    }
                    // Each exit after loadMap frees the map, including the early returns on
                    // stopSearch.
                    mMap.free()
                    continue
                }
            }
        }
        mMap.free()
        if (stopSearch()) return CardSection(result.values.toMutableList())
    }
    if (timeLog.enable) XLog.dbg("after search: ${Utils.currentTime() - timeLog.startTime}ms")
    return CardSection(result.values.toMutableList())
}


/**
 * Turns one cached result into zero or more hits for the book: one text result per occurrence
 * found by findMatches in the parsed html, plus at most one card result holding only the OCR
 * objects that contain the keyword. A result with no card adds nothing. Each hit is appended to
 * the book's entry, creating it if absent, and passed to resultCallback at once.
 */
fun addMatches(
    keyword: String,
    result: LinkedHashMap<BookItem, CardEntry>,
    resultCallback: ResultCallback,
    item: BookItem,
    pageDir: String,
    res: SearchCardResult
) {
    val card = res.card
    if (card != null) {
        // search in text
        val cardText = parseHtml(res.text)
        if (cardText.contains(keyword)) {
            val matches = findMatches(cardText, keyword)
            matches.forEach { (index, matchedString) ->
                val oneFind = SearchCardResult(
                    card = card,
                    text = matchedString,
                    index = index,
                    textUsn = card.usn,
                    type = CardType.text,
                    pageDir = pageDir
                )
                // add entry for this cards results
                result[item]?.results?.add(oneFind)
                    ?: run { result[item] = CardEntry(item, mutableListOf(oneFind)) }
                resultCallback(item, oneFind)
            }
        }
        // search in ocr
        val finds = OcrResult()  // find matches only
        // Only matching OCR objects are copied into finds, so the result carries just the hits and
        // not the card's full OCR.
        res.cardOcr?.let { ocr ->
            for (obj in ocr.objs) {
                // remove "\n" to recover strings that wrapped around
                if (obj.text.replace("\n", "").contains(keyword)) {
                    finds.objs.add(obj)
                    XLog.dbg("    found: ${obj.text}")
                }
            }
            // All matching OCR objects of one card go into a single result with empty text and
            // index 0, unlike text matches, which get one result each.
            if (finds.objs.isNotEmpty()) {
                // add entry to search result
                val oneFind = SearchCardResult(
                    card = card,
                    text = "",
                    index = 0,
                    textUsn = card.usn,
                    cardOcr = finds,
                    type = CardType.card,
                    pageDir = pageDir,
                    ocrUsn = card.usn
                )
                // add entry for this cards results
                result[item]?.results?.add(oneFind)
                    ?: run { result[item] = CardEntry(item, mutableListOf(oneFind)) }
                resultCallback(item, oneFind)
            }
        }
    }
}

/**
 * Brings the cached search json of one map up to date against the cards of page and returns the
 * keyword matches as one CardEntry. Cached results whose live card usn is not above the stored
 * textUsn are kept; outdated cards and cards missing from the json get fresh text and OCR. Cards
 * listed in the json but no longer returned by collectItems are left out when the file is
 * rewritten.
 */
@Suppress("LocalVariableName")
fun MindFileManager.searchInMap(
    mind: Mind,
    item: BookItem,
    page: MapPage,
    keyword: String,
    stop: () -> Boolean,
    updateSearchMap: Boolean = false,
    progress: ((Int, Int) -> Unit)?,
    onResult: ((SearchCardResult) -> Unit)?
): CardSection {
    val timeLog = TimeLog(true)
    if (timeLog.enable) {
        timeLog.startTime = Utils.currentTime(); XLog.dbg("start search in map")
    }

    val found = mutableListOf<CardEntry>()

    val result = ArrayList<SearchCardResult>()
    val savedResult = mutableListOf<SearchCardResult>()
    val cards = mutableListOf<Card>()

    val path = item.mapDir() + "/search2.json"
    XLog.dbg("path: $path")
    val cardList = page.collectItems()
    val total = cardList.size
    // An IntRef lets collectCard advance one shared counter across calls, so progress counts cards
    // from both the kept and the recomputed lists.
    var tick = Ref.IntRef()

    val detail = item.mapDir()

    var foundMap = CardSection()

    var text: String = "";
    if (fileExists(path)) {
        text = Utils.readFromFile(path)
    }
    var foundMindMap = CardSection()
    try {
        // An undecodable file leaves foundMindMap as the default CardSection after logging.
        foundMindMap = Utils.decodeJsonFormat.decodeFromString(CardSection.serializer(), text)
    } catch (e: Exception) {
        XLog.error("${foundMindMap.toString()}, ${e.message}")
    }
    foundMap = foundMindMap
    var cardsChanged = false
    // ids of all cards in the search json
    val searchCards = mutableListOf<String?>()
    // record cards that have changed
    foundMap.entries.forEach { res ->
        res.results.forEach {
            // Each cached result is expected to carry a card; its id is recorded so the pass below
            // can tell which page cards are new.
            searchCards.add(it.card!!.cardId)
            val card = findCard(cardList, it.card!!)
            if (card != null) {
                // Stopping here returns an empty section and leaves the json untouched.
                if (stop()) return CardSection()

                // A live usn above the stored textUsn marks the cached text as outdated: live 7
                // against stored 5 is recomputed, 7 against 7 is kept.
                if (card.usn > it.textUsn) {
                    // list of cards that have changed: recompute & replace matches
                    cards.add(card)
                    cardsChanged = true
                } else {
                    // keep old data in file: it's up-to-date
                    savedResult.add(it)
                    collectCard(tick, progress, total, keyword, cardList, stop, page, result, onResult, it)
                }
            }
        }
    }
    // also record cards that are not in searchCards (.json): added to page since last seacrh
    cardList.forEach {
        // A new card sets cardsChanged so the json gets rewritten with it.
        if (!searchCards.contains(it.cardId)) {
            cards.add(it)
            cardsChanged = true
        }
    }
    XLog.dbg("updateCards: ${cards.size}")
    cards.forEach {
        val textModel: TextModel = it.textModel
        val cardText: String = parseHtml(textModel.html)
        // The stored text is the full parsed card text, not a match; collectCard searches it for
        // the keyword afterwards.
        val res = SearchCardResult(
            card = it,
            text = cardText,
            index = 0,
            textUsn = it.usn,
            type = CardType.text,
            pageDir = page.info.dir
        )
        var load: Boolean = false
        // Cards not yet loaded are loaded only when rebuilding the json, and unloaded again at the
        // end of this iteration.
        if (updateSearchMap && !textModel.loaded) {
            page.loadCard(mind, page.getPageDir(detail), it)
            load = true
        }
        textModel.prepare()
        // no ocr for cards with at most 3 elements that are all Pen
        if (textModel.elements.size > 3 || !textModel.elements.all { element -> element is Pen }) {
            // no ocr for very large cards
            if (!(it.width * it.height > 4000000)) {
                val bmap = createBitmap(it, mind, it.width.toInt(), it.height.toInt(), TextRenderFlags(false, true, 303))
                val mgr = OcrManager.manager()
                if (mgr != null && bmap != null) {
                    // With no OCR manager, no bitmap or no recognition result, the result is saved
                    // with text only.
                    val res1 = mgr.recognizeImage(image = bmap)
                    if (res1 != null) {
                        res.cardOcr = res1
                        res.ocrUsn = it.usn
                        res.pageDir = page.info.dir
                    }
                }
                // The bitmap is recycled whether or not recognition succeeded.
                bmap?.recycle()
            }
        }

        // Disposing and clearing the elements and resetting loaded returns the card to its
        // unloaded state, so a later rebuild loads it again.
        if (load) {
            // free the resources allocated by loading the card
            for (l in textModel.elements) {
                l.dispose()
            }
            textModel.elements.clear()
            textModel.loaded = false
        }
        // Fresh results are saved before matching, so the json holds the full text and OCR
        // whatever the keyword.
        savedResult.add(res)
        collectCard(tick, progress, total, keyword, cardList, stop, page, result, onResult, res)
    }
    val e = CardEntry(item, result)
    found.add(e)
    // The file is written only when a card was new or outdated; storing the book's usn lets search
    // trust the file next time.
    if (cardsChanged) {
        // put all items in 'savedResult'
        val foundMindNew = mutableListOf<CardEntry>()
        val eOld = CardEntry(item, savedResult)
        foundMindNew.add(eOld)
        val foundMap = CardSection(foundMindNew)
        foundMap.usn = item.info.usn

        val jsonText: String = Utils.encodeJsonFormat.encodeToString(CardSection.serializer(), foundMap)
        Utils.writeToFile(path, jsonText)
    }
    if (timeLog.enable) {
        XLog.dbg("after search in map: ${Utils.currentTime() - timeLog.startTime}ms")
    }
    // Returns one CardEntry for the book even when nothing matched.
    return CardSection(found)
}

/**
 * Linear scan by cardId; the first card with that id is returned, or null if none.
 */
fun findCard(cards: ArrayList<Card>, card: Card): Card? {
    cards.forEach { mapCard ->
        // same card (not necessarily same content or usn)
        if (mapCard.cardId == card.cardId) return mapCard
    }
    return null
}


/**
 * Matches the keyword against one saved result, using the live card from cardList so new results
 * carry its current usn. tick advances once per card found, whether or not it matches. Each text
 * occurrence becomes its own result, OCR hits are gathered into one card result, and all go to
 * result and onResult. A saved result whose card is not in cardList is ignored.
 */
fun collectCard(
    tick: Ref.IntRef,
    progress: ((Int, Int) -> Unit)?,
    total: Int,
    keyword: String,
    cardList: ArrayList<Card>,
    stop: () -> Boolean,
    page: MapPage,
    result: ArrayList<SearchCardResult>,
    onResult: ((SearchCardResult) -> Unit)?,
    existing: SearchCardResult
) {
    val card = findCard(cardList, existing.card!!)
    if (card != null) {
        tick.element += 1
        progress?.invoke(tick.element, total)
        // search in text
        val cardText = parseHtml(existing.text)

        if (cardText.contains(keyword)) {
            val matches = findMatches(cardText, keyword)
            matches.forEach { (index, matchedString) ->
                if (stop()) return
                val t =
                    SearchCardResult(
                        card = card,
                        text = matchedString,
                        index = index,
                        textUsn = card.usn,
                        type = CardType.text,
                        pageDir = page.info.dir
                    )
                result.add(t)
                onResult?.invoke(t)
            }
        }
        // search in ocr
        val items = OcrResult()

        existing.cardOcr?.let { ocr ->
            for (obj in ocr.objs) {
                // remove "\n" to recover strings that wrapped around
                if (obj.text.replace("\n", "").contains(keyword)) {
                    items.objs.add(obj)
                }
            }
            if (items.objs.isNotEmpty()) {
                // add entry to search result
                val t =
                    SearchCardResult(
                        card,
                        "",
                        0,
                        card.usn,
                        items,
                        CardType.card,
                        pageDir = page.info.dir,
                        ocrUsn = card.usn
                    )
                result.add(t)
                onResult?.invoke(t)
            }
        }
    }
}

/** The search across all maps with the library first (SearchEngine.search(library, ...)), as SearchAction calls it. */
object SearchEngine {
    /**
     * JvmStatic exposes search as a static method to Java callers; it only forwards to the
     * MindFileManager extension.
     */
    @JvmStatic
    fun search(
        library: MindFileManager,
        mind: Mind,
        keyword: String,
        resultCallback: ResultCallback,
        progress: (Int, Int) -> Unit,
        stopSearch: ErrorHandler
    ): CardSection = library.search(mind, keyword, resultCallback, progress, stopSearch)
}
