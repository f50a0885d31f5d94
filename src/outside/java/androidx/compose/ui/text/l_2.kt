package androidx.compose.ui.text

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.data.Group

class l_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (a) {
        // Each value of a selects one fixed lambda body; values beyond 1 fall through to the
        // animation search.
        0 -> SaversKt.b(p1)
        // Content fades and scales in from 0.92 over 350 ms while the old content disappears
        // immediately.
        1 -> (fadeIn(animationSpec = tween(350, 0)) +
                scaleIn(animationSpec = tween(350, 0), initialScale = 0.92f))
            .togetherWith(fadeOut(animationSpec = tween(0)))
        else -> AnimationSearch.j(p1 as Group)
    }
}
