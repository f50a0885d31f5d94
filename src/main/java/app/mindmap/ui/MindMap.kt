/*
 * Holds one book's mind map as a list of pages, loaded from a directory that contains a
 * mapInfo.json manifest and page files, and written back to it. loadMap has to run before saveMap
 * will write anything, and free ends the map for good: after it, loadMap returns null and saveMap
 * returns false. All three take the shared Mutex. The book and the map point at each other through
 * weak references set in the constructor. Hit testing, rectangle selection, bounds and layout work
 * only on the first page's card trees.
 */
package app.mindmap.ui

import app.layout.Direction
import app.resources.Card
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Rect
import com.dalneren.utils.Utils
import com.dalneren.utils.WeakReference
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Mutex
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.storage.mkdirs
import com.dalneren.utils.storage.toFile
import menu.BookItem
import menu.MindFileManager

class MindMap(book: BookItem? = null, preloaded: Boolean = false) {
    val verbose = true

    /**
     * Only loadMap, saveMap and free take this lock; addPage and the readers use pages without it.
     */
    val lock = Mutex()

    var mind: Mind? = null

    val pages = arrayListOf<MapPage>()

    var bookRef: WeakReference<BookItem>? = null

    var dirPath: String = ""

    /**
     * Set by loadMap only when it loads pages, or by the preloaded constructor flag.
     */
    var loaded = false

    /**
     * Set by free and never cleared, so a freed map cannot be loaded or saved again.
     */
    var freed = false

    fun addPage(page: MapPage) {
        pages.add(page)
    }

    fun firstPage() = pages.firstOrNull()

    fun refreshFirstPage() {
        firstPage()?.layout()
    }

    fun getBookId(): String = getBookItem()?.id ?: ""

    /**
     * With no live book, each call builds a new MapInfo, so values written to one result are not
     * seen by the next call.
     */
    fun getMapInfo(): MapInfo = getBookItem()?.mapInfo ?: MapInfo()

    fun getBookItem(): BookItem? = bookRef?.get()

    @get:JvmName("bookItemOrNull")
    val bookItem: BookItem? get() = getBookItem()

    /** Frees the pages of a map that is closed. */
    fun clear() = free()

    // the first page's cards, as the importers reach them through the map
    val maps: ArrayList<MapEntry> get() = firstPage()?.maps ?: ArrayList()

    val bounds: Rect get() = firstPage()?.getBounds() ?: Rect()

    fun collectItems(): ArrayList<Card> = firstPage()?.collectItems() ?: ArrayList()

    fun layout() {
        firstPage()?.layout()
    }

    /** Widens [rect] by [card]'s tree. */
    fun extendRect(card: Card, rect: Rect) = app.mindmap.ui.extendRect(card, rect)

    /** Whether the map has changes to save. */
    var modified: Boolean
        get() = dirty
        set(value) {
            dirty = value
        }

    /**
     * loadMap and the preloaded flag set this to true; saveMap clears it only after the manifest
     * file has been written, so a failed save leaves it set for the next try.
     */
    var dirty: Boolean = false

    var selectedCard: Card? = null

    /** The link line selected on the map; o(link) is the short name the actions call. */
    var selectedLink: app.resources.CardLink? = null

    fun o(link: app.resources.CardLink?) {
        selectedLink = link
    }

    /**
     * Listeners hear about a change only when the card actually differs. Focus is requested only
     * for a non-null card that is not the one being edited.
     */
    fun setActiveCard(card: Card?) {
        if (selectedCard != card) {
            val previous = selectedCard
            selectedCard = card
            mind?.let {
                MindListenerHub.onCardSelectionChanged(
                    it,
                    previous,
                    card,
                    true,
                )
            }
            if (card != null) {
                if (card != mind?.editingCard()) {
                    Mind.boardActions.focus(card, false)
                }
            }
        }
    }

    init {
        book?.let {
            book.mapRef = WeakReference(this)
        }
        book?.let {
            bookRef = WeakReference(book)
        }
        book?.path()?.let {
            dirPath = it
        }
        // A preloaded map counts as loaded and dirty, so saveMap writes it without a loadMap call,
        // and loadMap then returns early.
        if (preloaded) {
            loaded = true
            dirty = true
        }
    }

    companion object {
        /** Loads [path] into [map] with the other options at their defaults. */
        fun loadMapWithDefaults(map: MindMap, mind: Mind, path: String, book: BookItem?, withPages: Boolean): MapInfo? =
            map.loadMap(mind, path, book, withPages)

        /**
         * Checks run in order: a freed, unloaded or empty map fails, while a clean map returns
         * true without writing. Next it stamps the map info, updates and saves the book list, and
         * writes the dirty pages. Last, it backs up the old manifest and writes the new one. All
         * of this happens under the lock.
         */
        fun saveMap(map: MindMap, mind: Mind): Boolean {
            val lock = map.lock
            lock.lock()
            try {
                if (map.freed) {
                    XLog.dbg("save MindMap: ${map.getBookId()} is free")
                    return false
                }
                if (!map.loaded) {
                    XLog.dbg("save MindMap: ${map.getBookId()} is not loaded")
                    return false
                }
                if (!map.dirty) {
                    if (map.verbose) {
                        XLog.dbg("MindMap: save MindMap: ${map.getBookId()} is not dirty")
                    }
                    return true
                }
                val dir = map.dirPath
                dir.mkdirs()
                val s = "${map.dirPath}/mapInfo.json"
                val list = map.pages.safeList()
                XLog.dbg("save MindMap, pages: ${list.size}, ${list.firstOrNull()?.info?.fileName}")
                if (list.size == 0) {
                    XLog.error("save MindMap pages is 0: ${map.freed} @ ${map.getBookId()}")
                    return false
                }
                val book = map.getBookItem()
                map.getMapInfo().updateTime = Utils.currentTime()
                map.getMapInfo().deviceId = Utils.getDeviceId()
                map.getMapInfo().bookId = map.getBookId()
                map.getMapInfo().title = map.getBookItem()?.mapInfo?.title ?: ""
                map.getBookItem()?.mapInfo?.version = map.getMapInfo().version
                map.getBookItem()?.also {
                    // Example: syncedVersion 10 with version 26 gives 10 + 15 = 25 < 26, so the
                    // book id goes to AnimationController and syncedVersion resets to 0. Version
                    // 25 would leave both as they are.
                    if (it.syncedVersion + 15 < map.getMapInfo().version) {
                        AnimationController.add(it.id)
                        it.syncedVersion = 0L
                    }
                }
                map.getBookItem()?.let {
                    MindFileManager.getInstance().updateBook(it)
                }
                MindFileManager.getInstance().saveBooks()
                // The manifest's info comes from the book if one is live, otherwise from the
                // manifest already on disk, otherwise from getMapInfo. Its page list keeps the
                // order of pages.
                val manifest = MapManifest(book?.mapInfo ?: map.readMapFile(dir)?.info ?: map.getMapInfo(), list.map { it.info.fileName })
                list.forEach { it: MapPage ->
                    XLog.dbg("page.dirty = ${it.dirty}")
                    // Only dirty pages are written. The first failure returns false before the
                    // manifest is touched, and pages written before it stay on disk.
                    if (it.dirty) {
                        if (!it.save(dir)) {
                            XLog.error("save page failed: ${it.info.fileName}")
                            return false
                        }
                    }
                }
                try {
                    val file = s.toFile()
                    val exists = file.exists()
                    XLog.dbg("save to: $s @ $exists, ${manifest.info.version}")
                    // The old manifest is copied to mapInfo.json.bak first, and readMapFile falls
                    // back to that copy when the main file cannot be decoded.
                    if (exists) {
                        val result = FileUtils.copyFile(
                            file,
                            "${map.dirPath}/mapInfo.json.bak".toFile(),
                        )
                        XLog.dbg("backup: $result")
                    }
                    Utils.saveToFile(s, Utils.encodeJsonFormat.encodeToString(MapManifest.serializer(), manifest))
                    MindListenerHub.onMindMapChanged(map, mind)
                    map.dirty = false
                    return true
                } catch (e: Exception) {
                    XLog.errorCurrent(e)
                    return false
                }
            } finally {
                lock.unlock()
            }
        }

        /**
         * Sorts rect in place. A card for which checkReadyFrom(…, 2) is true yields an empty list,
         * and its children are not visited. Otherwise the card is added when rect meets its bounds
         * and either its topmost ancestor is a top card of the page or it has summaries. Then the
         * search recurses into its children unless the card is bound.
         */
        fun collectCardsInRect(page: MapPage, card: Card, rect: Rect): ArrayList<Card> {
            rect.sort()
            val result = arrayListOf<Card>()
            if (Card.checkReadyFrom(card, page, 2)) return result
            if (rect.impact(card.getBounds())) {
                if (!Card.checkReadyFrom(card, page, 2)) {
                    // Follows first parents up to the top; a card with no parent counts as its own
                    // root.
                    var root: Card? = card.parents.firstOrNull()
                    while (true) {
                        val next = root?.parents?.firstOrNull()
                        if (next == null) {
                            break
                        } else {
                            root = next
                        }
                    }
                    if (root == null) {
                        root = card
                    }
                    if (page.mapCards.any { it.card == root } || card.hasSummaries()) {
                        result.add(card)
                    }
                }
            }

            if (!card.bound) {
                card.children.forEach { child ->
                    result.addAll(collectCardsInRect(page, child, rect))
                }
            }
            return result
        }
    }

    /**
     * Depth first: the card's own text bounds come first, then its children, and the first hit is
     * returned. A bound card for which checkReadyFrom(…, 2) is true is skipped along with its
     * subtree. Children are not searched when there are none or when the card draws a link.
     */
    fun hitTestCard(card: Card, x: Float, y: Float): Card? {
        if (card.bound && Card.checkReadyFrom(card, firstPage(), 2)) {
            return null
        }

        if (card.textModel.textBounds().contains(x, y)) {
            return card
        }

        if (card.children.isEmpty() || card.shouldDrawLink()) {
            return null
        }

        // Horizontal cards search their visible children unless shrink is set, then
        // getChildrenFrom unless shrink2 is set; other directions search every child.
        if (card.direction == Direction.Horizontal) {
            if (!card.shrink) {
                card.getVisibleChildren().forEach {
                    hitTestCard(it, x, y)?.let { card ->
                        return card
                    }
                }
            }

            if (!card.shrink2) {
                card.getChildrenFrom().forEach {
                    hitTestCard(it, x, y)?.let { card ->
                        return card
                    }
                }
            }
        } else {
            card.children.safeList().forEach {
                hitTestCard(it, x, y)?.let { card ->
                    return card
                }
            }
        }
        return null
    }

    /**
     * Top cards are tried from last to first, so a later entry in mapCards wins over an earlier
     * one at the same point. Bound cards are held back and tried only after all the others, in
     * ContainmentComparator order. Link cards are checked last, against their full bounds.
     */
    fun findCardAt(x: Float, y: Float): Card? {
        val page = firstPage() ?: return null
        val pendingCards = arrayListOf<Card>()

        for (mapCard: MapCard in page.mapCards.safeList().reversed()) {
            val card = mapCard.card
            if (Card.checkReadyFrom(card, page, 2)) {
                continue
            }
            if (card.bound) {
                pendingCards.add(card)
                continue
            }
            hitTestCard(card, x, y)?.let { return it }
        }

        pendingCards.sortedWith(ContainmentComparator()).forEach { card ->
            hitTestCard(card, x, y)?.let { return it }
        }

        // 如果没有找到，再检查链接
        for (link in page.links) {
            val linkCard = link.card ?: continue
            if (linkCard.getBounds().contains(x, y)) {
                return linkCard
            }
        }

        return null
    }

    /**
     * The main manifest is read from path, but the backup is read from dirPath, so the two agree
     * only when dirPath equals path, as loadMap sets it before calling. A decode error is logged
     * and the next source is tried; the result is null when both fail.
     */
    fun readMapFile(path: String): MapManifest? {
        val s = "$path/mapInfo.json"
        if (verbose) {
            XLog.dbg("MindMap: load MindMap from path: $s")
        }
        run {
            val content = Utils.readFromFile(s)
            val fallback = MapManifest()
            var manifest: MapManifest? = null
            try {
                manifest = Utils.decodeJsonFormat.decodeFromString(
                    MapManifest.serializer(),
                    content,
                )
            } catch (e: Exception) {
                XLog.error("$fallback, ${e.message}")
            }
            if (manifest != null) {
                return manifest
            }
        }
        // Falls back to the backup written by saveMap
        run {
            val backupPath = "$dirPath/mapInfo.json.bak"
            val content = Utils.readFromFile(backupPath)
            val fallback = MapManifest()
            var manifest: MapManifest? = null
            try {
                manifest = Utils.decodeJsonFormat.decodeFromString(
                    MapManifest.serializer(),
                    content,
                )
            } catch (e: Exception) {
                XLog.error("$fallback, ${e.message}")
            }
            if (manifest != null) {
                return manifest
            }
        }
        return null
    }

    /**
     * A freed map returns null, and an already loaded map returns the book's mapInfo, which can be
     * null. Otherwise it records mind, path and book, then rebuilds pages from the manifest. A
     * missing manifest or an exception falls through to return getMapInfo().
     */
    fun loadMap(
        mind: Mind,
        path: String,
        book: BookItem?,
        withPages: Boolean = true,
        pageFlag: Boolean = false,
    ): MapInfo? {
        val debug = verbose
        val list = pages
        lock.lock()
        try {
            if (freed) {
                return null
            }
            if (loaded) {
                XLog.dbg("MindMap.load_: ${getBookId()} is loaded")
                return getBookItem()?.mapInfo
            } else {
                this.mind = mind
                try {
                    XLog.dbg("MindMap.load: $path")
                    dirPath = path
                    book?.let {
                        bookRef = WeakReference(book)
                    }
                    book?.let {
                        // Seeding syncedVersion with the loaded version makes the "+ 15" check in
                        // saveMap count versions from this load.
                        if (book.syncedVersion == 0L) {
                            book.syncedVersion = book.mapInfo.version
                        }
                    }
                    val manifest = readMapFile(path = path)
                    if (manifest != null) {
                        // Old pages are dropped even when withPages is false; in that case none
                        // are added, and loaded stays false.
                        list.clear()
                        val info = manifest.info
                        if (debug) {
                            XLog.dbg("MindMap: load pages: ${manifest.pages.size}")
                        }
                        if (withPages) {
                            manifest.pages.forEach {
                                list.add(
                                    MapPage().apply {
                                        load(mind, "${dirPath}/${it}", withPages, pageFlag)
                                    },
                                )
                            }
                            // When the manifest lists no pages, every file ending in .page in the
                            // directory is loaded, in the order listFiles returns them.
                            if (manifest.pages.isEmpty()) {
                                FileUtils.listFiles(path.toFile()).orEmpty().forEach { file ->
                                    val fileName = file.fileName
                                    if (fileName.endsWith(".page")) {
                                        list.add(
                                            MapPage().apply {
                                                load(mind, "${dirPath}/${fileName}", withPages, pageFlag)
                                            },
                                        )
                                    }
                                }
                            }
                            // Marked dirty so the first saveMap after a load writes the manifest
                            // even with no edits.
                            dirty = true
                            loaded = true
                        }
                        if (debug) {
                            XLog.dbg("MindMap: MindMap.load success: ${withPages}")
                        }
                        return info
                    }
                } catch (e: Exception) {
                    XLog.error("load MindMap with MindMapStore", e)
                }
            }
        } finally {
            lock.unlock()
        }
        if (debug) {
            XLog.dbg("MindMap: MindMap.load failed")
        }
        return getMapInfo()
    }

    /**
     * Clears each page, then the list, and drops the Mind. The freed flag makes every later load
     * or save end early.
     */
    fun free() {
        val list = pages
        lock.lock()
        try {
            XLog.dbg("free: ${getBookId()}")
            list.safeList().forEach {
                it.clear()
            }
            list.clear()
            mind = null
            freed = true
        } finally {
            lock.unlock()
        }
    }

    // The area selection picks the cards inside its rectangle
    /**
     * The cards of the first page lying wholly inside rect (page coordinates), each tree from its
     * top card down, leaving out hidden cards and the cards under folded ones. rect is sorted in
     * place first, so a rectangle dragged up or left works too.
     */
    fun getCardsInRect(rect: Rect): List<Card> {
        rect.sort()
        val out = ArrayList<Card>()
        fun visit(card: Card) {
            // A hidden card ends the visit, so its whole subtree is skipped; a folded card is
            // still tested itself.
            if (card.hidden) return
            if (rect.contains(card.getBounds())) out.add(card)
            if (!card.folded) for (c in card.children.safeList()) visit(c)
        }
        // Starts from the first page's top entries; with no page the result is empty.
        for (map in firstPage()?.maps?.safeList() ?: emptyList()) visit(map.card)
        return out
    }
    // The page the board shows, as the gesture handler reads it (cardController.maps.current())
    fun current(): MapPage? = firstPage()
    // The image export names its file after the map's title (board.rootNode().title)
    fun rootNode(): MapInfo = getMapInfo()
    // The book id in the property form the "More" drawer reads (mindMap.bookId)
    val bookId: String @JvmName("bookIdOf") get() = getBookId()
    // The tab row names a tab by its book's id and logs the map's info
    fun id(): String = getBookId()

    val mapInfo: MapInfo @JvmName("mapInfoOf") get() = getMapInfo()
}
