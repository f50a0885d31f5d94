/*
 * Selects one of five one-argument operations by the integer a. Kinds 0 to 3 forward to animation,
 * pull-refresh, saver and slideOffset helpers. The default kind rebuilds a map entry with its
 * String key wrapped case-insensitively, which b_2 kind 2 undoes.
 */
package androidx.compose.animation.core

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import com.dalneren.utils.animator.slideOffset
import util.MapEntry
import util.StringUtils

class c_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> AnimationKt.a(p1 as AnimationVector)
            1 -> PullRefreshIndicatorKt.d(p1 as SemanticsPropertyReceiver)
            2 -> SaversKt.z(p1)
            3 -> slideOffset(p1 as Int)
            else -> {
                // Wraps a string key into a case-insensitive key
                val entry = p1 as Map.Entry<*, *>
                MapEntry(StringUtils.caseInsensitive(entry.key as String), entry.value)
            }
        }
    }
}
