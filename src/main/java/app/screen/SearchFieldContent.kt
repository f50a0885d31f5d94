/*
 * Composes a search bar: a row holding a leading icon, the caller's text field and a trailing
 * icon, with an animated panel beneath it. Twelve of the thirteen untyped states go to the
 * CardLayout that backs the leading icon's click. queryState and resultState also go to the
 * trailing icon's handler. Values are cast where they are read, so visibleState must hold a
 * Boolean and the width, height and offset states must hold numbers, or the casts throw.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalneren.utils.painter
import com.dalneren.utils.animator.ViewScaleAnimatedVisibility
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme

import app.mindmap.ui.Mind

import res.Drawables

import kotlin.Unit
import kotlin.math.abs

class SearchFieldContent(
    private val mind: Mind,
    private val queryState: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val expandedState: MutableState<Any?>,
    private val itemsState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val widthState: MutableState<Any?>,
    private val heightState: MutableState<Any?>,
    private val offsetState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable (() -> Unit),
    ): Unit {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(defaultUITheme.secondaryBackgroundColor),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Spacer(Modifier.width(defaultUITheme.padding))
                val painter1 = painter(Drawables.leadingIcon())
                val tint = defaultUITheme.primaryColor
                // Keyed on mind, so this object is rebuilt only when a different mind is passed
                // and otherwise survives recomposition.
                val popupLayout = remember(mind) {
                    CardLayout(mind, queryState, focusState, expandedState, itemsState, loadingState, errorState, visibleState, widthState, heightState, offsetState, selectedState, )
                }
                PureIcon(
                    painter1,
                    popupLayout,
                    tint = tint,
                )
                Spacer(Modifier.width(defaultUITheme.padding))
                // Weight 1 gives the text field all the width left over after the fixed icons and
                // spacers.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(defaultUITheme.padding * 0),
                    contentAlignment = Alignment.TopStart,
                ) {
                    innerTextField()
                }
                val painter2 = painter(Drawables.trailingIcon())
                // Remembered without a key, so the handler built from the first queryState and
                // resultState is kept for the life of this composition.
                val onClearQuery = remember {
                    k_2(2, queryState, resultState)
                }
                PureIcon(
                    painter2,
                    onClearQuery,
                    modifier = Modifier.padding(end = defaultUITheme.padding),
                )
            }
            // The panel shows only when visible is true, both sizes are positive and the offset is
            // finite. abs of NaN or Infinity compared with Float.MAX_VALUE gives false, so a
            // height of 0 or an offset of NaN hides it.
            ViewScaleAnimatedVisibility(
                visible = visibleState.value as Boolean && (widthState.value as Number).toInt() > 0 && (heightState.value as Number).toInt() > 0 &&
                    abs(
                        (offsetState.value as Number).toFloat(),
                    ) <= Float.MAX_VALUE,
                content = ScaleVisibilityContent(offsetState) as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
    }
}
