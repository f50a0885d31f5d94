/*
 * Handles Tab and Shift+Tab key-downs by walking the ordered focus nodes and changing the numeric
 * limit of every IntSink target in the focused chain. Shift+Tab lowers each limit by one, never
 * below 1, and plain Tab raises each by one. While walking the nodes before the chain, it builds a
 * map from PairedTarget keys to values, keeping only entries whose keys do not exceed the current
 * limit. It then looks up a caret position in that map and passes the root index, caret, anchor
 * and map to createFocusUpdate and applyFocusUpdate.
 */
package app.input

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.focus.items.IntSink
import app.focus.items.PairedTarget
import app.focus.items.RemovableTarget
import app.richtext.RichTextState

class TabKeyHandler(private val stateHolder: RichTextState) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val enabled = stateHolder.tabEnabled

        val nodes = stateHolder.focusNodes

        // Only a bare Tab or Shift+Tab key-down qualifies, and only while tabEnabled is on. Any
        // Meta, Ctrl or Alt modifier, a key-up, or a disabled state returns false so the event can
        // be handled elsewhere.
        val shouldHandle = event.type == KeyEventType.KeyDown &&
                event.key == Key.Tab &&
                !event.isMetaPressed &&
                !event.isCtrlPressed &&
                !event.isAltPressed &&
                enabled.value

        return if (shouldHandle) {
            when {
                // The Shift+Tab branch applies when the chain at the focused index is selectable.
                // Once this condition matches, the branch returns true even if the inner checks
                // skip the update.
                event.isShiftPressed &&
                        RichTextState.isSelectable(
                            stateHolder.focusChain(
                                index = stateHolder.focusedIndex()
                            )
                        ) -> {
                    /**
                     * Compute new shift-Tab selection start
                     */
                    if (enabled.value) {
                        val chain = stateHolder.focusChain(
                            index = stateHolder.focusedIndex()
                        )

                        if (chain.isNotEmpty() && RichTextState.isSelectable(
                                chain = chain
                            )
                        ) {
                            // root stays -1 until the chain's first node is reached; that index is
                            // then passed to createFocusUpdate.
                            var root = -1

                            // This holds the smallest limit met in the current run of IntSink
                            // nodes, and Int.MAX_VALUE means no run is open.
                            var maximum = Int.MAX_VALUE

                            val lastInfo = mutableMapOf<Int, Int>()

                            val first = chain.first()

                            var i = 0

                            // This is the first chain node's limit, or 0 when that node's target
                            // is not an IntSink.
                            var firstInfo = -1

                            // Walk linearly, keeping per-limit entries
                            // and dropping those deeper than the current limit.
                            for (tab in nodes) {
                                val next = tab.target

                                // Nodes before the chain only update lastInfo and then continue.
                                // The first node itself falls through, so it is also counted and
                                // changed below.
                                if (root == -1) {
                                    if (tab == first) {
                                        firstInfo = if (next is IntSink) next.limit else 0

                                        root = nodes.indexOf(tab)
                                    } else {
                                        if (next is IntSink) {
                                            // Keys above this node's limit are removed first. A
                                            // target that is both a PairedTarget and a
                                            // RemovableTarget is recorded and then removed at
                                            // once, and a node that is not an IntSink empties the
                                            // map.
                                            lastInfo.keys
                                                .toList()
                                                .forEach { key ->
                                                    if (key > next.limit) {
                                                        lastInfo.remove(key)
                                                    }
                                                }

                                            // Record the value for this key.
                                            if (next is PairedTarget) {
                                                lastInfo[next.key] = next.value
                                            }

                                            if (next is RemovableTarget) {
                                                lastInfo.remove(next.key)
                                            }
                                        } else lastInfo.clear()

                                        continue
                                    }
                                }

                                // Check if we have finished
                                // processing all relevant tabs.
                                if (i >= chain.size) {
                                    // Only entries nested deeper than the
                                    // current minimum keep processing.
                                    val sink = next as? IntSink ?: break

                                    // After every chain node is processed, the walk goes on only
                                    // through IntSink nodes whose limit is strictly above the
                                    // smallest limit seen. The first non-IntSink node, or a limit
                                    // at or below that smallest value, ends the loop.
                                    if (sink.limit <= maximum) break
                                }

                                // A non-IntSink node resets the run. The minimum is compared
                                // before the decrement, so a limit of 3 counts as 3 and becomes 2,
                                // and a limit of 1 stays 1.
                                if (next !is IntSink) {
                                    maximum = Int.MAX_VALUE
                                } else {
                                    // Update aggregation
                                    if (next.limit <= maximum) {
                                        maximum = next.limit
                                    }

                                    // Directly modify the limit within the focus node.
                                    next.limit = (next.limit - 1).coerceAtLeast(1)
                                }

                                i++
                            }

                            // Get the final map
                            val map = lastInfo

                            // Find the new caret position
                            // based on indices within the map.
                            var cursor: Int? = null

                            // Search within map for the best caret position
                            map[firstInfo - 1]?.let { index ->
                                cursor = index + 1
                            }

                            // The caret comes from the entry keyed one below the first node's
                            // original limit. With a first limit of 3 and {2: 5} in the map, the
                            // caret is 6; with no such entry it is 1. Only entries gathered before
                            // the chain reach the update.
                            stateHolder.applyFocusUpdate(
                                stateHolder.createFocusUpdate(
                                    index = root,
                                    cursor = cursor ?: 1,
                                    anchor = stateHolder.selectionAnchor(),
                                    cursors = map
                                )
                            )
                        }
                    }
                    // The event is consumed even when the disabled or non-selectable inner checks
                    // skip the update.
                    true
                }

                        // The plain Tab branch applies when the focused chain is navigable,
                        // checked through the instance method isNavigable rather than the static
                        // selectability test.
                        !event.isShiftPressed
                                && stateHolder.isNavigable(
                            chain = stateHolder.focusChain(
                                index = stateHolder.focusedIndex()
                            )
                        ) -> {
                    /**
                     * Compute new tab selection start
                     */
                    if (enabled.value) {
                        val chain = stateHolder.focusChain(
                            index = stateHolder.focusedIndex()
                        )

                        if (chain.isNotEmpty() && stateHolder.isNavigable(
                                chain = chain
                            )
                        ) {
                            var root = -1

                            var maximum = Int.MAX_VALUE

                            // maxIndex is the PairedTarget value minus one that belongs to the
                            // current smallest limit, or -1 when that node is not paired.
                            var maxIndex = -1

                            val lastInfo = mutableMapOf<Int, Int>()

                            val first = chain.first()

                            var i = 0

                            var limit = -1

                            // Collect entries per limit
                            // and raise the limits of the affected nodes.
                            for (tab in nodes) {
                                val next = tab.target

                                if (root == -1) {
                                    if (tab == first) {
                                        // The prefix before the chain is handled exactly as in the
                                        // Shift+Tab branch.
                                        limit = if (next is IntSink) next.limit else 0

                                        root = nodes.indexOf(tab)
                                    } else {
                                        if (next is IntSink) {
                                            lastInfo.keys
                                                .toList()
                                                .forEach { key ->
                                                    if (key > next.limit) {
                                                        lastInfo.remove(key)
                                                    }
                                                }

                                            // Record the value for this key.
                                            if (next is PairedTarget) {
                                                lastInfo[next.key] = next.value
                                            }

                                            if (next is RemovableTarget) {
                                                lastInfo.remove(next.key)
                                            }
                                        } else lastInfo.clear()

                                        continue
                                    }
                                }

                                // The same stop rule as Shift+Tab decides how far past the chain
                                // the walk continues.
                                if (i >= chain.size) {
                                    // Only entries nested deeper than the
                                    // current minimum keep processing.
                                    val sink = next as? IntSink ?: break

                                    if (sink.limit <= maximum) break
                                }

                                if (next !is IntSink) {
                                    if (maximum != Int.MAX_VALUE) {
                                        // Closing a run writes its smallest limit and that node's
                                        // index into lastInfo, replacing any entry with the same
                                        // key gathered before the chain.
                                        if (maxIndex != -1) lastInfo[maximum] = maxIndex
                                    }

                                    maximum = Int.MAX_VALUE

                                    maxIndex = -1
                                } else {
                                    // A tie with the current smallest limit also takes the later
                                    // node's index, since the comparison uses <=.
                                    if (next.limit <= maximum) {
                                        maximum = next.limit

                                        // Set the index for the limit
                                        maxIndex = if (next is PairedTarget) next.value - 1
                                        else -1
                                    }

                                    // The comparison above uses the limit before this increment,
                                    // and there is no upper clamp.
                                    next.limit++
                                }

                                i++
                            }

                            // Record the final limit.
                            if (maximum != Int.MAX_VALUE) {
                                // A run still open when the loop ends, whether by break or by the
                                // end of the nodes, is recorded here.
                                if (maxIndex != -1) {
                                    lastInfo[maximum] = maxIndex
                                }
                            }

                            // Look up the entry one level deeper than the first node.
                            limit++

                            // Get the updated cursor positions.
                            val map = lastInfo

                            // Find the new caret position
                            // based on indices within the map.
                            var cursor: Int? = null

                            // Search within map for the best caret position
                            map[limit]?.let { index ->
                                cursor = index + 1
                            }

                            // The caret uses the entry one level above the first node's original
                            // limit. With a first limit of 2 and {3: 7} in the map, the caret is
                            // 8; otherwise it is 1.
                            stateHolder.applyFocusUpdate(
                                stateHolder.createFocusUpdate(
                                    index = root,
                                    cursor = cursor ?: 1,
                                    anchor = stateHolder.selectionAnchor(),
                                    cursors = map
                                )
                            )
                        }
                    }
                    // Like the Shift+Tab branch, a matched condition always consumes the key
                    // event.
                    true
                }

                else -> false
            }
        } else false
    }
}
