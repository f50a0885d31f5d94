/*
 * Acts as a three-argument callback chosen by kind. Kind 0 forwards an activity result to
 * FilePicker.handleActivityResult together with the stored handler and activity. The result
 * arrives as two nullable ints and an intent. Any other kind renders an icon inside an animated
 * visibility scope and wires the icon's action to a coroutine scope and a list state.
 */
package com.dalneren.utils.system

import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalneren.utils.painter
import com.dalneren.utils.view.SvgIcon
import com.dalneren.utils.view.defaultUITheme
import icons.SvgIconData
import kotlinx.coroutines.CoroutineScope
import mindmap.ActionLambda

class TaggedFunction1(private val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> { FilePicker.handleActivityResult(first as Function2<*, *, *>, second as android.app.Activity, o as Int?, o1 as Int?, o2 as Intent?) }
            else -> {
                val coroutineScope = first as CoroutineScope
                // Both values key the remembered action below, so it is rebuilt only when either
                // of them changes.
                val listState = second as LazyListState
                // The background uses the theme's secondary color, with half the theme padding on
                // the left and on the right.
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    SvgIcon(
                        painter(SvgIconData.icon()),
                        remember(coroutineScope, listState) { ActionLambda(3, coroutineScope, listState) },
                        modifier = Modifier.background(defaultUITheme.secondaryBackgroundColor).padding(horizontal = defaultUITheme.padding / 2),
                        alpha = q_2.a(0.8f)
                    )
                }
                // o1 and o2 are the composer and change flags handed to the composable content
                @Suppress("UNCHECKED_CAST")
                val render = content as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
                // If any argument has the wrong type, this call fails with a ClassCastException.
                render(o as AnimatedVisibilityScope, o1 as Composer, o2 as Int)
            }
        }
    }
}
