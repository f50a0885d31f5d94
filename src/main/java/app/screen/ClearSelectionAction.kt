/*
 * Moves or copies every selected item into a target folder, then empties the selection and
 * refreshes the list. The target is the parent held in parentState, or the manager's default
 * parent when that is null. A true hasSelectionState picks moving and false picks copying. The
 * manager is saved at most once per call, and only when some item changed. Clearing the list,
 * resetting the flag and posting RefreshListAction to the UI thread happen even when no target
 * exists.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.mindmap.ui.Mind

import com.dalneren.utils.Utils

import menu.BookItem as MindFileItem
import menu.MindFileManager

import kotlin.Unit

class ClearSelectionAction(
    private val mind: Mind,
    private val parentState: MutableState<MindFileItem?>,
    private val hasSelectionState: MutableState<Boolean>,
    private val countState: MutableState<Int>,
    private val titleState: MutableState<String>,
    private val pathState: MutableState<String?>,
    private val items: SnapshotStateList<MindFileItem>,
) : Function0<Unit> {
    override fun invoke() {
        val parent = parentState.value ?: MindFileManager.instance.defaultParent()
        if (parent != null) {
            if (hasSelectionState.value == true) {
                val manager = MindFileManager.instance
                var moved = false
                // The loop walks a copy, so changes to items during it don't disturb the
                // iteration. Because && binds tighter than ||, move runs only when every skip test
                // fails: of 3 items where one is the parent itself, move is tried at most twice.
                for (item in items.toList()) {
                    // Skip folders moved into themselves and items already in the target
                    if (item.isFolder && manager.isInside(parent, item) || item.id == parent.id ||
                        item.parentId == parent.id || !manager.move(mind, item, parent)
                    ) {
                        continue
                    }
                    moved = true
                }
                if (moved) {
                    manager.save()
                }
            } else {
                val manager = MindFileManager.instance
                val copied = ArrayList<MindFileItem>()
                for (item in items.toList()) {
                    // Unlike the move branch, items whose parentId already equals the target are
                    // not skipped here.
                    if (item.isFolder && manager.isInside(parent, item) || item.id == parent.id) {
                        continue
                    }
                    val created = manager.copy(mind, item, parent)
                    if (created != null) {
                        copied.addAll(created)
                    }
                }
                if (copied.isNotEmpty()) {
                    manager.save()
                }
            }
        }
        items.clear()
        hasSelectionState.value = false
        Utils.runInUIThread(
            RefreshListAction(parentState, countState, titleState, pathState),
        )
    }
}
