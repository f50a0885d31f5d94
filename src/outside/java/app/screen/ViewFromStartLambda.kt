/*
 * Draws a shadowed background around rounded-corner content, using the theme radius, only while
 * the text state holds a value.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import com.dalneren.utils.view.ShadowBackground
import com.dalneren.utils.view.defaultUITheme

class ViewFromStartLambda(val text: MutableState<String?>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // A null text returns before anything is emitted, so clearing the state hides the
        // background on the next recomposition.
        text.value ?: return
        ShadowBackground(content = rememberComposableLambda(-665969111, true, a_2(RoundedCornerShape(defaultUITheme.radius), 3)))
    }
}
