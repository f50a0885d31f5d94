/*
 * One Function3 class whose kind picks one of three bodies, each casting the untyped captured
 * value to what it needs. Kinds 0 and 1 build a composable body over a MutableState and run it
 * with the composer and flags from the second and third arguments. Any other kind passes the
 * captured four-argument function, the item scope, the composer and the flags to LazyListScope.b.
 */
package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.panel.PanelContent
import app.resources.badgeButtonLabel
import app.resources.buttonLabel
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.defaultUITheme

class ComposableLambda3(
    val captured: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The result is Unit for kinds 0 and 1 and whatever LazyListScope.b returns otherwise; p1 is
     * read only in that last branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            // The same Boolean state feeds both the click action (variant 0) and the panel
            // callback (variant 1).
            val state = captured as MutableState<Boolean>
            val body: @Composable () -> Unit = {
                Box(
                    Modifier.fillMaxSize().noRippleClickable(onClick = remember { ClickAction(state, 0) }),
                    contentAlignment = Alignment.Center
                ) {
                    PanelContent(remember { StateCallback(state, 1) })
                }
            }
            // The composable bodies run with the composer and change flags handed in here.
            (body as ComposableLambda).invoke(p2 as Composer, p3 as Int)
            Unit
        }

        1 -> {
            // toInt truncates, so a count of 0.7 becomes 0 and shows the plain label, while 3
            // shows the badge label followed by (3).
            val count = captured as MutableState<Number>
            val body: @Composable () -> Unit = {
                // The label shows the count in brackets only when it is positive
                val text = if (count.value.toInt() > 0) {
                    string(badgeButtonLabel) + "(" + count.value.toInt() + ")"
                } else {
                    string(buttonLabel)
                }
                PrimaryText(text, color = defaultUITheme.baseButtonTextColor)
            }
            (body as ComposableLambda).invoke(p2 as Composer, p3 as Int)
            Unit
        }

        else -> {
            LazyListScope.b(captured as Function4<*, *, *, *, *>, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
    }
}
