/*
 * Renders the main toolbar: a panel holding the main tool layout, followed by a Box that stacks
 * property toolbars for the eraser, pen, link and shape tools. The class only carries state handed
 * in by its caller. invoke reads toolType and editMode during composition, so a change to either
 * recomposes and switches which property toolbar is requested. The same MutableState objects are
 * passed down to the child content, so a child toolbar and this class's caller see the same
 * values.
 */
package app.screen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.mindmap.ui.CancelReason
import app.mindmap.ui.Mind
import com.dalneren.utils.view.DefaultUITheme
import kotlinx.coroutines.CoroutineScope

/**
 * Every property is passed straight through to a child composable. Only expanded, toolType,
 * editMode and shapeToolbarHidden also decide what is shown.
 */
class MainToolbarContent(
    val expanded: MutableState<*>,
    val model: Mind,
    val interactionSource: MutableInteractionSource,
    val penColor: MutableState<*>,
    val toolType: MutableState<String>,
    val strokeColor: MutableState<*>,
    val fillColor: MutableState<*>,
    val lineStyle: MutableState<*>,
    val editMode: MutableState<CancelReason>,
    val eraserWidth: MutableState<*>,
    val eraserWidths: MutableState<*>,
    val eraserWidthText: MutableState<*>,
    val penWidth: MutableState<*>,
    val scope: CoroutineScope,
    val penWidths: MutableState<*>,
    val penWidthText: MutableState<*>,
    val penOpacity: MutableState<*>,
    val penOpacityText: MutableState<*>,
    val penPropertiesExpanded: MutableState<*>,
    val shapeToolbarHidden: State<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // animateContentSize animates the panel whenever its content changes size, for example
        // when the expanded state changes the tool layout.
        val modifier = Modifier
            .animateContentSize()
            .padding(start = DefaultUITheme.padding, top = DefaultUITheme.padding, end = DefaultUITheme.padding)

        // editMode is handed to the child as cancelReason. The property toolbars below are gated
        // on this same state object.
        ToolsPanel(isExpanded(expanded), modifier) {
            MainToolsLayoutContent(
                model = model,
                interactionSource = interactionSource,
                penColor = penColor, toolType = toolType,
                strokeColor = strokeColor,
                fillColor = fillColor,
                lineStyle = lineStyle,
                cancelReason = editMode,
                expanded = expanded,
            )
        }

        // per-tool property toolbars, hidden while editing
        Box {
            // Each condition needs toolType to equal a different string, so at most one of the
            // four toolbars is requested at a time. All four are off while editMode is
            // CancelReason.edit. For example, toolType "pen" with editMode not edit makes only the
            // pen condition true.
            ToolbarVisibility(
                "erase" == toolType.value && editMode.value != CancelReason.edit,
                null, null, null, null,
            ) {
                ToolbarContentEraser(model, expanded, eraserWidth, eraserWidths, eraserWidthText)
            }
            ToolbarVisibility(
                "pen" == toolType.value && editMode.value != CancelReason.edit,
                null, null, null, null,
            ) {
                // The pen toolbar is the only child given the coroutine scope, along with the pen
                // width and opacity states and their text states.
                ToolbarContentPen(
                    model, expanded, penColor, penWidth, penWidths, penWidthText,
                    penOpacity, penOpacityText, penPropertiesExpanded, scope,
                )
            }
            ToolbarVisibility(
                "link" == toolType.value && editMode.value != CancelReason.edit,
                null, null, null, null,
            ) {
                ToolbarContentLink(model)
            }
            // The shape toolbar has one more gate. shapeToolbarHidden is a read-only State here,
            // so this class never changes it and leaves that to its owner.
            ToolbarVisibility(
                "shape" == toolType.value && editMode.value != CancelReason.edit && !shapeToolbarHidden.value,
                null, null, null, null,
            ) {
                ToolbarContentShape(model)
            }
        }
    }
}
