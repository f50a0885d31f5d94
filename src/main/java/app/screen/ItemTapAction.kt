/*
 * Handles a tap on one bookshelf item as a no-argument callable. Nothing happens while
 * actions.activeIndex() gives a non-negative index. In editing mode, the tap adds the item to the
 * shared items list or removes it, matching entries by id. Outside editing mode, a folder becomes
 * the selection, and updateSelection then refreshes appState, toggled and appCache from it. Any
 * other item starts a SelectionEffect in coroutineScope, which receives all of these shared
 * states.
 */
package app.screen

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import menu.BookItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.grid.BookshelfActions
import app.grid.activeIndex
import app.mindmap.ui.Mind
import unnamed.BookshelfEvent

/**
 * The class implements () -> Unit, so an instance can be passed wherever a no-argument callback is
 * expected. Each state is read through .value when invoke runs, so a tap sees the values current
 * at that moment.
 */
class ItemTapAction(
    private val actions: BookshelfActions,
    private val items: SnapshotStateList<BookItem>,
    private val item: BookItem,
    private val coroutineScope: CoroutineScope,
    private val isEditing: MutableState<Boolean>,   // 編集モード状態
    private val selection: MutableState<BookItem?>, // 選択アイテム状態
    private val appState: MutableState<AllSelection>,
    private val toggled: MutableState<BookshelfFilter>,
    private val appCache: MutableState<List<BookItem>>,
    private val focusRequester: FocusRequester,                 // フォーカス要求
    private val searcher: Mind,
    private val onBookshelfEvent: (BookshelfEvent) -> Unit,     // イベント発行用コールバック

    private val currentBook: MutableState<BookItem?>,
    private val isBooting: MutableState<Boolean>,
    private val focusManager: FocusManager,       // フォーカス管理クラス
    private val itemsGridState: LazyGridState,
    private val appCacheForBookshelf: MutableState<List<BookItem>>
) : () -> Unit {
    override operator fun invoke()      {
        // Only a null or negative index lets the tap go on, for example null or -1. An index of 0
        // or more ends the call here.
        val index = actions.activeIndex()

        // インデックスが有効なら何もしない
        if (index != null && index >= 0) {
            return
        }

        // The editing flag is read once, so the branch is fixed for this whole tap.
        val editing = isEditing.value

        // 1. 選択モード (編集モード) での処理
        if (editing) {
            // 選択済みなら選択リストから外し、未選択なら追加する
            val isPresentInCache = items.any { it.id == item.id }
            // Entries are matched by id rather than by equality. removeAll drops every entry with
            // this id, including duplicates, and the return skips the add. As a result, a tap on a
            // selected item only deselects it.
            if (items.any { it.id == item.id }) {
                items.removeAll { it.id == item.id }
                return
            }
            // This line runs only when no entry has this id, so this path never adds a second
            // entry with the same id.
            items.add(item)
        } else { // 2. 単一選択モードの処理
            // Folders are handled at once. The launch for other items returns immediately, so
            // invoke finishes before the SelectionEffect body runs.
            if (item.isFolder) {
                // フォルダの場合: 選択状態を更新する
                selection.value = item
                // The selection is assigned first, so updateSelection already receives the tapped
                // folder through the selection state.
                updateSelection(selection, appState, toggled, appCache)
            } else {
                // それ以外の場合: 非同期で開く処理を実行
                coroutineScope.launch(
                    block = SelectionEffect(
                        item,
                        items,
                        focusRequester,
                        searcher,
                        coroutineScope,
                        onBookshelfEvent,
                        isEditing,
                        currentBook,
                        isBooting,
                        focusManager,
                        itemsGridState,
                        appState,
                        selection,
                        appCacheForBookshelf,
                        toggled,
                        appCache
                    )
                )
            }
        }
    }
}
