/*
 * Animates the shared scroll state to its end.
 */
package app.cardstyle

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Ref

internal suspend fun ScrollToEndEffect(scrollRef: Ref.ObjectRef<ScrollState>) {
    // The target is clamped to the scroll state's maximum, so Int.MAX_VALUE always lands at the
    // bottom.
    scrollRef.element.animateScrollTo(Int.MAX_VALUE)
}
