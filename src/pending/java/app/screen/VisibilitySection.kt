/*
 * Provides the content of an animated-visibility block in one of two layouts, and the secondary
 * constructor used decides which one. The seven-argument constructor (kind 0) draws a single-line
 * text field with a confirm button and a clickable error hint. The eight-argument constructor
 * (kind 1) draws a CardMenu for the card held in textState. Both constructors store their
 * arguments in the same loosely typed fields, so invoke casts viewModel and textState back to the
 * types that kind implies.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.internal.o1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.resources.Card
import app.mindmap.ui.IndexedAction
import app.mindmap.ui.Mind
import app.ui.editor.CardMenu
import app.ui.editor.observeCard
import com.dalneren.utils.net.PayVipLambda
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.LittleLineTextButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.textFiledColors
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.getPx2dp
import com.dalneren.utils.string
import kotlin.jvm.internal.Ref
import resources.Strings
import resources.confirmButton
import resources.errorHint

/**
 * The primary constructor is private, so kind is only ever 0 or 1, and it always agrees with the
 * field types the matching public constructor passes in.
 */
class VisibilitySection private constructor(
    val kind: Int,
    val textState: MutableState<*>,
    val viewModel: Any,
    val onTextChanged: Function1<*, *>,
    val dpAnimated: MutableState<*>,
    val currentCard: MutableState<*>,
    val allPayments: MutableState<*>,
    val isVipAlertShow: MutableState<*>,
) : (@Composable AnimatedVisibilityScope.() -> Unit) {

    /**
     * Kind 1 requires textState to hold a Card? and viewModel to be the Mind whose config and menu
     * are used.
     */
    constructor(
        textState: MutableState<*>,
        viewModel: Mind,
        onTextChanged: Function1<*, *>,
        select: Ref.ObjectRef<*>,
        dpAnimated: MutableState<*>,
        currentCard: MutableState<*>,
        allPayments: MutableState<*>,
        isVipAlertShow: MutableState<*>,
    ) : this(1, textState, viewModel, onTextChanged, dpAnimated, currentCard, allPayments, isVipAlertShow)

    /**
     * Kind 0 requires textState to hold a String for the text field. Here viewModel is a
     * MutableState that is handed on to ConfirmButtonAction.
     */
    constructor(
        onTextChanged: Function1<*, *>,
        textState: MutableState<*>,
        dpAnimated: MutableState<*>,
        currentCard: MutableState<*>,
        allPayments: MutableState<*>,
        isVipAlertShow: MutableState<*>,
        viewModel: MutableState<*>,
    ) : this(0, textState, viewModel, onTextChanged, dpAnimated, currentCard, allPayments, isVipAlertShow)

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // This casts back the MutableState that the kind-0 constructor stored in the
                // viewModel field.
                val state = viewModel as MutableState<*>
                Spacer(Modifier.height(defaultUITheme.padding * 4))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val colors = textFiledColors()
                        // The cast to String throws if textState holds null or any other type.
                        SimpleTextField(
                            textState.value as String,
                            remember { StateSetter(textState, 0) },
                            Modifier.width(200.dp).padding(end = defaultUITheme.padding * 1),
                            textStyle = TextStyle(color = defaultUITheme.textColor),
                            label = PayVipLambda(dpAnimated, 1),
                            singleLine = true,
                            colors = colors,
                        )
                        LittleLineTextButton(
                            Strings.confirmButton.string(),
                            Modifier.clip(CircleShape).clickable(onClick = remember(onTextChanged) {
                                ConfirmButtonAction(
                                    onTextChanged,
                                    currentCard,
                                    textState,
                                    dpAnimated,
                                    allPayments,
                                    isVipAlertShow,
                                    state
                                )
                            })
                        )
                    }
                    PrimaryText(
                        Strings.errorHint.string(),
                        Modifier.padding(top = defaultUITheme.padding * 2)
                            .clickable(onClick = remember { IndexedAction(3) })
                            .padding(vertical = defaultUITheme.padding),
                        defaultUITheme.errorColor
                    )
                }
            }

            else -> {
                val mind = viewModel as Mind
                // Nothing is drawn while the card is null.
                val c = textState.value as Card?
                if (c != null) {
                    // With fillWidth set, the menu spans the full width and is pushed down by the
                    // scene padding. Otherwise the Box simply wraps its content.
                    val modifier = if (mind.config.fillWidth) {
                        Modifier.fillMaxWidth().padding(top = defaultUITheme.scenePadding)
                    } else {
                        Modifier
                    }
                    Box(modifier, contentAlignment = Alignment.TopCenter) {
                        CardMenu(
                            mind,
                            c,
                            getPx2dp((dpAnimated.value as Number).toFloat()),
                            remember(onTextChanged) { o1_2(3, onTextChanged, currentCard) }
                        )

                        // observeCard is called with currentCard inside the Box on every
                        // recomposition in which a card is present.
                        observeCard(currentCard)
                    }
                }
            }
        }
    }
}
