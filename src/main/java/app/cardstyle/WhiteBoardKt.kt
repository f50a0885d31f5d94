/*
 * Shows a board on a canvas with pen, eraser and clear buttons in a row over its top-left corner.
 * The board is kept in remembered state, seeded from the given mind or from a default one. The
 * operator gets load and card-action callbacks bound to that same state. The selected tool is kept
 * in two places: a local state that drives the icon tint, and the board's own tool field.
 */
package app.cardstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.zalbenix.LazyComposeServices
import app.menu.menuModifier
import app.mindmap.ui.Mind
import app.ui.editor.CanvasScreen
import com.dalneren.utils.painter
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.defaultUITheme

@Composable
fun WhiteBoard(
    modifier: Modifier,
    mind: Mind?,
    operator: WhiteBoardOperator?,
) {
    // Remembered without a key, so a different mind passed on a later recomposition does not
    // replace the board; only the first value seeds it.
    val _mind = remember { mutableStateOf(mind ?: Mind.BoardActions.createDefault()) }

    // Hand the board's actions to the operator
    operator?.loadAll = remember(operator) { loadAllAction(_mind, operator) }

    // Keyed on the operator, so a new operator gets fresh callbacks bound to the same board state.
    // When operator is null, the right side is skipped and no callback is built.
    operator?.handleCardAction = remember(operator) { handleCardAction(operator, _mind) }

    DisposableEffect(Unit) {
        // Runs once, when the board leaves composition, because the Unit key never changes; it
        // gets both the original mind argument and the remembered board.
        onDispose { disposeWhiteBoard(mind, _mind) }
    }

    // Held as Compose state so the icon tints recompose when a tool button is pressed; each button
    // also writes the board's tool field alongside it.
    var tool by remember { mutableStateOf(_mind.value.tool) }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        CanvasScreen(
            board = _mind.value,
            modifier = Modifier.fillMaxSize(),
            onCardClick = {},
            onEditCard = {},
            onAddCard = {},
        )

        Row(
            modifier = menuModifier(
                Modifier
                    .padding(top = defaultUITheme.scenePadding)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PureIcon(
                painter = painter(LazyComposeServices.penIcon),
                onClick = remember {
                    {
                        tool = "pen"
                        _mind.value.tool = "pen"
                    }
                },
                tint = if (tool == "pen") defaultUITheme.primaryColor else defaultUITheme.iconColor
            )

            PureIcon(
                painter = painter(LazyComposeServices.eraserIcon.value),
                onClick = remember {
                    {
                        tool = "erase"
                        _mind.value.tool = "erase"
                    }
                },
                tint = if (tool == "erase") defaultUITheme.primaryColor else defaultUITheme.iconColor
            )

            PureIcon(
                painter = painter(LazyComposeServices.clearIcon.value),
                onClick = remember {
                    {
                        // Clearing acts on the board only and leaves the selected tool and its
                        // tint unchanged.
                        _mind.value.clear()
                    }
                },
            )
        }
    }
}

/**
 * Remembered across recompositions, so the same operator instance survives; callers swap it by
 * writing the returned state.
 */
@Composable
fun rememberWhiteBoardOperator(): MutableState<WhiteBoardOperator> {
    return remember { mutableStateOf(WhiteBoardOperator()) }
}
