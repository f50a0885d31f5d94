package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import menu.BookItem
import menu.MindFileManager

/**
 * The bookshelf screen's shared helpers: the state writes its handlers post, and the listing of
 * the current folder, or of the side panel's filter (history, favorites, recycle bin), filtered by
 * the search query and sorted, from MindFileManager.
 */
object BookCache {
    /**
     * Maps a folder id to that folder's last All listing, already filtered by the query and
     * sorted. Other side-panel listings are never stored here.
     */
    @JvmField
    val shelfCache = LinkedHashMap<String, List<BookItem>>()

    /** A map file handed to the app from outside, waiting to be opened. */
    @JvmStatic
    var currentPath: String? = null

    /** The cloud file service that runs the maps' transfers (CheckEntryAction). */
    @JvmStatic
    fun getFileService(): app.baidu.BaiduFileService = app.baidu.BaiduFileService.instance

    /** The same service, as the cloud entry asks it for the saved login (LoginClickAction). */
    @JvmStatic
    fun current(): app.baidu.BaiduFileService = getFileService()

    /** Opens a search result's map in the editor (SearchResultOpener). */
    @JvmStatic
    fun openBook(mind: app.mindmap.ui.Mind, book: BookItem) = mind.openBook(book)

    /**
     * Each setter below only writes value into state. They differ by name alone.
     */
    @JvmStatic
    fun setDialogVisible(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setShowMenuState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setReloadFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setCacheFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * The state may hold null, but this writes only true or false.
     */
    @JvmStatic
    fun setVisible(state: MutableState<Boolean?>, value: Boolean) {
        state.value = value
    }

    /**
     * Shows [selected] in the side panel: [filter] takes it, a new listing is asked for through
     * [refreshing], and no item index stays selected nor edit mode on.
     */
    @JvmStatic
    fun selectFilter(
        selected: AllSelection,
        filter: MutableState<AllSelection>,
        refreshing: MutableState<Int>,
        selection: MutableState<Int>,
        editMode: MutableState<Int>,
    ) {
        filter.value = selected
        // This is a bump, not a set, so it changes even when the same filter is picked again and a
        // new listing is asked for each time.
        refreshing.value = refreshing.value + 1
        selection.value = 0
        editMode.value = 0
    }

    @Composable
    @JvmStatic
    fun collectFavoriteAsState(item: BookItem): State<Boolean> =
        MindFileManager.getInstance().collectFavoriteAsState(item)

    /**
     * What [shown] lists: the items of [folder] (top level when null) for all; the recently
     * opened maps, newest first, for history; the favorited maps for favorites; the recycle bin.
     * No template is on the shelf, so templates list none.
     */
    private fun shownItems(manager: MindFileManager, folder: BookItem?, shown: AllSelection): List<BookItem> =
        when (shown) {
            AllSelection.all -> manager.itemsOf(folder ?: manager.defaultParent())
            AllSelection.template -> emptyList()
            // Ids with no entry are dropped and deleted maps are left out. The order of recentIds
            // is kept.
            AllSelection.history -> manager.recentMinds.recentIds.mapNotNull { manager.findEntry(it) }.filter { !it.isDeleted }
            AllSelection.favorite -> manager.books.items.filter { it.favorite && !it.isDeleted }
            AllSelection.recycle -> manager.recycleBin()
        }

    /** The items [shown] lists (see [shownItems]) whose title holds [query], in [filter] order. */
    private fun listItems(folder: BookItem?, query: String, filter: BookshelfFilter, shown: AllSelection = AllSelection.all): List<BookItem> {
        val manager = MindFileManager.getInstance()
        val items = shownItems(manager, folder, shown)
            .filter { query.isEmpty() || it.mapInfo.title.contains(query, ignoreCase = true) }
        val sorted = when (filter) {
            BookshelfFilter.Default -> items
            // Titles are lowercased so case doesn't split the order. sortedBy is stable, so equal
            // titles keep their listed order.
            BookshelfFilter.NameAsc -> items.sortedBy { it.mapInfo.title.lowercase() }
            BookshelfFilter.NameDesc -> items.sortedByDescending { it.mapInfo.title.lowercase() }
            BookshelfFilter.TimeAsc -> items.sortedBy { it.updatedAt }
            BookshelfFilter.TimeDesc -> items.sortedByDescending { it.updatedAt }
        }
        // Only All listings are cached, under the folder's id, or the top level's id when folder
        // is null.
        if (shown == AllSelection.all) shelfCache[(folder ?: manager.defaultParent()).id] = sorted
        return sorted
    }

    /** Lists the folder in [selection] (or what the side panel's [shown] lists) again into [entries], in the order [filter]. */
    @JvmStatic
    @JvmOverloads
    fun applySort(
        sort: MutableState<BookshelfFilter>,
        entries: MutableState<List<BookItem>>,
        query: MutableState<String>,
        selection: MutableState<BookItem?>,
        filter: BookshelfFilter,
        shown: AllSelection = AllSelection.all,
    ) {
        // Stored first, so later listings that read sort.value use the same order.
        sort.value = filter
        entries.value = listItems(selection.value, query.value, filter, shown)
    }

    /**
     * Shows the folder in [folder] (top level when null): [count] gets its number of items,
     * [title] its name and [path] the names of the folders it lies in, joined by "/".
     */
    @JvmStatic
    fun refreshList(
        folder: MutableState<BookItem?>,
        count: MutableState<Int>,
        title: MutableState<String>,
        path: MutableState<String?>,
    ) {
        val manager = MindFileManager.getInstance()
        val shown = folder.value ?: manager.defaultParent()
        // Counted with no query and in default order. This also rewrites the folder's cache entry.
        count.value = listItems(shown, "", BookshelfFilter.Default).size
        title.value = shown.mapInfo.title
        // Walks up through parentOf until it gives null. Folder C in B under top level A gives C,
        // B, A, shown as "A/B/C". The top level alone gives null.
        val names = generateSequence(shown) { manager.parentOf(it) }.map { it.mapInfo.title }.toList()
        path.value = if (names.size <= 1) null else names.reversed().joinToString("/")
    }

    /** After an import into the folder in [folder]: its count again, no error, not busy. */
    @JvmStatic
    fun refreshState(
        folder: MutableState<BookItem>,
        count: MutableState<Int>,
        error: MutableState<Int>,
        busy: MutableState<Boolean>,
    ) {
        // Also rewrites the folder's cache entry with its unfiltered listing.
        count.value = listItems(folder.value, "", BookshelfFilter.Default).size
        error.value = 0
        busy.value = false
    }

    /** Lists [shelf] again in its stored order into [items], clears [selected], bumps [refresh]. */
    @JvmStatic
    fun refreshBooks(
        shelf: MutableState<BookItem?>,
        selected: MutableState<Int?>,
        refresh: MutableState<Int>,
        items: MutableState<List<BookItem>>,
    ) {
        items.value = listItems(shelf.value, "", BookshelfFilter.Default)
        selected.value = null
        // The bump tells observers to refresh even when the new list equals the old one.
        refresh.value = refresh.value + 1
    }

    // A secondary press on a shelf cell
    /**
     * Opens the menu of the cell at [menuId] of [items]: [currentItem] and [selected] get its
     * item (the cell shows its name editor for [selected]), and [hasFocus] shows the menu
     * (MenuItemContent) on the cell of [currentItem]. An index outside [items] does nothing.
     */
    @JvmStatic
    fun openContextMenu(
        menuId: Int,
        selected: MutableState<BookItem?>,
        menuExists: MutableState<Boolean>,
        hasFocus: MutableState<Boolean>,
        items: MutableState<List<BookItem>>,
        currentItem: MutableState<BookItem?>,
        menuOffsetX: MutableState<androidx.compose.ui.unit.Dp>,
        focus: androidx.compose.ui.focus.FocusManager,
        fr: androidx.compose.ui.focus.FocusRequester,
    ) {
        // A negative or too large index returns before any state changes.
        val item = items.value.getOrNull(menuId) ?: return
        currentItem.value = item
        selected.value = item
        hasFocus.value = true
    }
}

