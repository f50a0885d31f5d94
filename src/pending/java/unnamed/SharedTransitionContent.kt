package unnamed

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.mindmap.ui.Mind

/**
 * Compiled shared-transition content: animates between the values held by [valueState].
 */
class SharedTransitionContent(
    val targetIndex: Int,
    val valueState: androidx.compose.runtime.MutableState<Any?>,
    val editor: Mind,
    val gridState: LazyGridState,
    val pendingRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val visibleState: androidx.compose.runtime.MutableState<Any?>,
    val selectedState: androidx.compose.runtime.MutableState<Any?>,
) : Function3<SharedTransitionScope, Composer, Int, Unit> {
    override fun invoke(p1: SharedTransitionScope, p2: Composer, p3: Int) {
        var changed = p3
        // When the low two bits are 0, the caller has not told whether p1 changed. The code then
        // asks the composer and sets 4 if it changed, or 2 if not.
        if ((changed and 6) == 0) {
            changed = changed or (if (p2.changed(p1)) 4 else 2)
        }
        // The masked value 18 means the parameter is unchanged and bit 0 is not set. In that case
        // the body may be skipped and this group ends early.
        if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    55046613,
                    changed,
                    -1,
                    "Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (App.kt:645)",
                )
            }
            // valueState must hold a BookshelfEvent, or the cast throws.
            val target = valueState.value as BookshelfEvent
            val indexChanged = p2.changed(targetIndex)
            var strategy = p2.rememberedValue()
            // The transition spec is rebuilt only when targetIndex changes or nothing has been
            // remembered yet. Otherwise the same instance is reused across recompositions.
            if (indexChanged || strategy == Composer.Empty) {
                strategy = ApiClient(targetIndex)
                p2.updateRememberedValue(strategy)
            }
            @Suppress("UNCHECKED_CAST")
            AnimatedContentKt.AnimatedContent(
                target,
                null,
                strategy as (AnimatedContentTransitionScope<BookshelfEvent>) -> ContentTransform,
                null,
                null,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    -1058275280,
                    true,
                    OutlineCache(editor, p1, gridState, pendingRef, visibleState, valueState, selectedState),
                    p2,
                    54,
                ),
                p2,
                1572864,
                58,
            )
            // The trace end is paired with the start above and guarded by the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
