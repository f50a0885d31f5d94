/*
 * Holds a slot table and extracts the movable content nested in it. extractNestedStates positions
 * a single writer at each referenced anchor in table order and collects the extracted state for
 * each one. The companion helpers do this positioning by ending and entering groups.
 */
package androidx.compose.runtime

import androidx.compose.runtime.collection.sortedBy
import collection.MutableObjectList
import collection.ObjectList
import collection.ScatterMap
import collection.emptyScatterMap
import collection.mutableScatterMapOf

class MovableContentState internal constructor(
    internal val slotTable: SlotTable
) {

    companion object {
        /**
         * While the writer is inside a group (parent >= 0) that ends at or before index, that
         * group is closed. This leaves the writer in the innermost open group that still spans
         * index. Passing Int.MAX_VALUE closes every group back to the root.
         */
        private fun closeToGroupContaining(writer: SlotWriter, index: Int) {
            while (
                writer.parent >= 0 &&
                writer.currentGroupEnd <= index
            ) {
                writer.skipToGroupEnd()
                writer.endGroup()
            }
        }
        private fun openParent(writer: SlotWriter, index: Int) {
            closeToGroupContaining(writer, index)
            while (writer.currentGroup != index && !writer.isGroupEnd) {
                // An index below nextGroup means the current group contains the index, so the
                // writer enters it; otherwise it skips the whole group. Example: at group 3 with
                // nextGroup 10 and index 7, group 3 is entered, and then a child that ends at 6 is
                // skipped.
                if (index < writer.nextGroup) {
                    writer.startGroup()
                } else {
                    writer.skipGroup()
                }
            }
            // Reaching the end of the open group without landing on index means the table does not
            // have the expected layout.
            if (writer.currentGroup != index) {
                composeImmediateRuntimeError("Unexpected slot table structure")
            }
            writer.startGroup()
        }
    }
    internal fun extractNestedStates(
        applier: Applier<*>,
        initialReferences: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        var usedReferences = initialReferences
        var needsFilter = false
        // This scan only checks whether any anchor belongs to another table. When none does, the
        // input list is used as is, without copying.
        for (i in 0 until usedReferences.size) {
            val reference = usedReferences[i]
            if (!slotTable.ownsAnchor(reference.anchor)) {
                needsFilter = true
                break
            }
        }

        if (needsFilter) {
            // Keep only the references whose anchors belong to this slot table.
            val ownedReferences = MutableObjectList<MovableContentStateReference>()
            for (i in 0 until usedReferences.size) {
                val reference = usedReferences[i]
                if (slotTable.ownsAnchor(reference.anchor))
                    ownedReferences.add(reference)
            }
            usedReferences = ownedReferences
        }

        // Sorting by anchor index lets one writer visit the anchors in table order.
        val references = usedReferences.sortedBy { slotTable.anchorIndex(it.anchor) }

        // With no owned references, the writer is never opened.
        if (references.isEmpty()) return emptyScatterMap()

        val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()

        val writer = slotTable.openWriter()
        try {
            references.forEach { reference ->
                val anchorIndex = writer.anchorIndex(reference.anchor)
                val parent = writer.parent(anchorIndex)
                closeToGroupContaining(writer, parent)
                openParent(writer, parent)
                // openParent leaves the writer at the parent's first child, so advancing by the
                // difference lands on the anchor's group.
                writer.advanceBy(anchorIndex - writer.currentGroup)
                result[reference] = extractMovableContentAtCurrent(
                    reference.composition,
                    reference,
                    writer,
                    applier,
                )
            }

            // Close return to the root
            closeToGroupContaining(writer, Int.MAX_VALUE)
        } catch (e: Throwable) {
            // A failed pass closes the writer with false before the exception is rethrown; a
            // successful one closes it with true.
            writer.close(false)
            throw e
        }
        writer.close(true)
        return result
    }
}
