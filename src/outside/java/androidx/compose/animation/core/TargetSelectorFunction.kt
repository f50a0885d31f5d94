/*
 * Combines the bound value b with the call argument under the branch chosen by a. Branches 0, 1,
 * 2, 3 and 5 forward both values to a helper and return its result. Branch 4 reports nearly
 * complete upload progress, and branch 6 stores a measured height into a state. Any other a
 * answers whether a point falls on a clickable rich-text node. That fallback returns a Boolean, so
 * the kind of result differs from branch to branch.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

import com.dalneren.utils.view.TextKt
import com.dalneren.utils.view.TextState

import app.baidu.BookListener
import app.mind.download.DownloadStatus
import menu.BookItem
import richtext.RichTextNode
import richtext.RichTextNodeType
import richtext.RichTextState

import kotlin.text.`MatcherMatchResult$groups$1`

class l0(
    @JvmField val b : Any?,
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(dot: Any?): Any? {
        return when (a) {
            0 -> TransitionKt.f(b as Transition<*>, dot as DisposableEffectScope)
            1 -> FlowRowOverflow.Companion.d(b as Function3<*, *, *, *>, dot as FlowLayoutOverflowState)
            2 -> SemanticsMatcher.c(b as SemanticsMatcher, dot as SemanticsNode)
            3 -> TextKt.onKeyboardAction(b as TextState, dot as KeyboardActionScope)
            4 -> {
                val item = b as BookItem
                val listener = dot as BookListener
                // Progress is fixed at 0.99 with the Uploading status, so the listener sees the
                // item as almost, but not fully, done.
                listener.onProgress(item, 0.99f, DownloadStatus.Uploading)
                Unit
            }
            5 -> `MatcherMatchResult$groups$1`.b(b as `MatcherMatchResult$groups$1`, dot as Int)
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (b as MutableState<Float>).value = (dot as IntSize).height.toFloat()
                Unit
            }
            else -> {
                val state = b as RichTextState
                val position = dot as Offset
                // When no layout result is stored, node starts as null, the loop is skipped and
                // the answer is false.
                val value = state.layoutResult.value as TextLayoutResult?
                var node: RichTextNode? = if (value != null) {
                    // Turns the pointer position into a character offset in the laid-out text and
                    // looks up the node at that offset.
                    state.nodeAt(value.getOffsetForPosition(position), true)
                } else {
                    null
                }
                // Walk up to the nearest clickable node under the pointer
                while (node != null && node.type !is RichTextNodeType.Clickable) {
                    node = node.parent
                }
                // Is true only when the node at that offset, or one of its ancestors, is
                // clickable; for example, a tap on plain text inside a clickable parent still
                // returns true.
                node != null
            }
        }
    }
}
