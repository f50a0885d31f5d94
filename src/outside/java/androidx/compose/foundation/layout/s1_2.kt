/*
 * Dispatches on the selector a for single-argument callbacks over the captured value b. Cases 0 to
 * 4 forward to Compose helpers. Case 5 is a predicate, case 6 writes a Boolean into a
 * MutableState, and the default case adds an authorization header.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material.TextKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLinkStyles
import http.HeaderBuilder
import items.StoreItem
import kotlin.Unit
import kotlin.jvm.functions.Function1
import mind.MindEntry
import values.ValuesBuilder

class s1_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                p1 as TraversableNode
                return InsetsConsumingModifierNode.b(b as InsetsConsumingModifierNode, p1)
            }
            1 -> {
                return LazyListIntervalContent.g(p1 as Int, b)
            }
            2 -> {
                return TextKt.f(b as TextLinkStyles, p1 as AnnotatedString.Range<*>)
            }
            3 -> {
                return SnapshotMutableIntStateImpl.a(b as SnapshotMutableIntStateImpl, p1 as Int)
            }
            4 -> {
                return SemanticsMatcher.Companion.d(b as SemanticsPropertyKey<*>, p1 as SemanticsNode)
            }
            5 -> {
                // The predicate is true when the entry and the store item have equal keys.
                return (p1 as MindEntry).key == (b as StoreItem).key
            }
            6 -> {
                p1 as Boolean
                (b as MutableState<Boolean>).value = p1
                return Unit
            }
            else -> {
                val headers: ValuesBuilder = p1 as HeaderBuilder
                // The captured string goes after the "UpToken " prefix in the header value.
                headers.append("Authorization", "UpToken ${b as String}")
                return Unit
            }
        }

    }
}
