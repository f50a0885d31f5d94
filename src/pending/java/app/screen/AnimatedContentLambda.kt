/*
 * Serves as one composable-content callback whose behaviour is chosen by kind. Kind 0 draws a text
 * button for a version entry, kind 1 draws a progress bar, and any other value forwards to
 * SelectionManager_androidKt.d. The three untyped arguments are cast to the types each branch
 * expects, so a caller must pass matching values or a ClassCastException follows.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.kc_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.dalneren.utils.view.LittleTextButton
import com.dalneren.utils.view.defaultUITheme

import kotlin.ranges.coerceIn

class AnimatedContentLambda(
    private val state: Any,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {

        return when (kind) {
            0 -> {
                val uiError = state as MutableState<VersionInfo?>
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val int = p3 as Int
                // Nothing is drawn while the state is null. The click handler is remembered per
                // VersionInfo, so a new entry gets a new handler.
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    uiError.value?.run {
                        val copyText = text
                        LittleTextButton(
                            text = copyText,
                            modifier = Modifier
                                .padding(start = defaultUITheme.padding)
                                .clip(CircleShape)
                                .clickable(onClick = remember(this) { kc_2(this, 2) } as () -> Unit),
                        )
                    }
                }
                // The composable body is run with the composer handed in by the caller
                (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(animatedVisibilityScope, composer, int)
                Unit
            }

            1 -> {
                val progressBar = state as MutableState<Number>
                val flow = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val int = p3 as Int
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    LinearProgressIndicator(
                        progress = progressBar.value.toFloat().coerceIn(0f, 1f),
                        modifier = Modifier
                            .clip(RoundedCornerShape(defaultUITheme.radius * 1))
                            .fillMaxWidth(),
                        color = defaultUITheme.primaryColor,
                    )
                }
                (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(flow, composer, int)
                Unit
            }

            else -> {
                // Here state is the SelectionManager and p1 to p3 are the modifier, composer and
                // int. This call's result is returned as is, while the first two branches return
                // Unit.
                SelectionManager_androidKt.d(
                    state as SelectionManager,
                    p1 as Modifier,
                    p2 as Composer,
                    p3 as Int,
                )
            }
        }

    }
}
