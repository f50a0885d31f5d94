/*
 * Shows a modal pop-up that lets the user pick one of two presets with radio buttons and set up to
 * two checkboxes, then hands the cards, the mind and both checkbox values to one of two save
 * functions. The choice and the checkbox values live in remembered Compose state inside the dialog
 * content, so they persist across recompositions of this dialog. Each showDialog call creates
 * fresh state. Cancel closes the dialog without saving. Export runs the save that matches the
 * selected preset and then closes the dialog.
 */
package app.dialog

import app.mindmap.ui.Mind
import app.resources.Card
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Checkbox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.dialog.PopDialogConfig
import com.dalneren.utils.dialog.dismiss
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.dialog.showPopDialog
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.ColumnRadioButtons
import com.dalneren.utils.view.DialogButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import java.util.HashMap
import app.lazy.services.AppStringsAlt
import app.lazy.services.ServiceLocator

/**
 * Composable pop-up dialog with the export options
 */

object PopDialogHelper {

    val dialogCache = HashMap<Any, Any>()

    /**
     * checkedList and mind are not read while the dialog is open. They are captured by the Export
     * click handler and passed unchanged to the chosen save function.
     */
    fun showDialog(
        mind: Mind,
        checkedList: List<Card>,
        hasMaterialDefaults: Boolean
    ) {
        // dismissOnClickOutside is false, so the only dismiss() calls in this code are the ones in
        // the Cancel and Export handlers.
        showPopDialog(
            PopDialogConfig(dismissOnClickOutside = false)
        ) {

            // Options offered by the radio buttons
            val presetFile = listOf(
                ServiceLocator.bottomSheetDefaults.value.stringBlock(),
                ServiceLocator.fabDefaults.value.stringBlock()
            )

            // State for the select chooser
            val selectedPresetFile = remember {
                // The first preset starts selected, so pressing Export without touching the radio
                // buttons takes the saveCardListWithSheetDefaults branch.
                mutableStateOf(
                    presetFile[0]
                )
            }

            // State for the checkbox shown only when hasMaterialDefaults is set
            val isFirstChecked = remember {
                // This state starts at hasMaterialDefaults. When that flag is false, the matching
                // checkbox is never composed, so the value stays false and every save call
                // receives false for it.
                mutableStateOf(
                    hasMaterialDefaults
                )
            }

            // This checkbox is always shown and starts unchecked. Its value is passed as the third
            // save argument, before isFirstChecked.
            val isSecondChecked = remember { mutableStateOf(false) }

            // Dialog box layout
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max) // make columns as wide as their widest item
                    .widthIn(min = 320.dp)
                    .noRippleClickable { // intercept clicks
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title
                TitleText(
                    ServiceLocator.cardDefaults.value.string(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(defaultUITheme.scenePadding),

                    textAlign = TextAlign.Center,
                )
                //Divider
                BaseDivider(modifier = Modifier.padding(defaultUITheme.scenePadding))

                // ColumnRadioButtons
                ColumnRadioButtons(
                    options = presetFile,
                    selectedOption = selectedPresetFile.value,
                    onOptionSelected = { selectedPresetFile.value = it}
                )

                // Checkbox with its clickable label
                Row(
                    modifier = Modifier
                        .padding(start = defaultUITheme.padding * 2)
                        .padding(end = defaultUITheme.edgePadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The box and its label both write the same state, so the two stay in sync
                    // whichever one is tapped.
                    Checkbox(
                        checked = isSecondChecked.value,
                        onCheckedChange = { isSecondChecked.value = it },
                        colors = CheckboxDefaults.colors(
                            checkedColor = defaultUITheme.primaryColor
                        )
                    )
                    // The clickable label stretches to fill the row and flips the current value.
                    // For example, tapping the text while the box is false sets it to true, just
                    // as tapping the box would.
                    PrimaryText(
                        AppStringsAlt.checkboxLabel.value.string(),
                        modifier = Modifier.fillMaxWidth().clickable {
                            isSecondChecked.value = !isSecondChecked.value
                        },

                    )
                }

                    // Include Material Defaults
                    if (hasMaterialDefaults) {
                        // This row is only composed when hasMaterialDefaults is true. Its state
                        // still exists when the row is hidden, holding the false it started with.
                        Row(
                            modifier = Modifier
                                .padding(start = defaultUITheme.padding * 2)
                                .padding(end = defaultUITheme.edgePadding),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(
                                checked = isFirstChecked.value,
                                onCheckedChange = { isFirstChecked.value = it },
                                colors = CheckboxDefaults.colors(
                                    checkedColor = defaultUITheme.primaryColor
                                )
                            )
                            PrimaryText(
                                ServiceLocator.materialDefaults.value.string(),
                                modifier = Modifier.fillMaxWidth().clickable {
                                    // This works like the first label: tapping the text toggles
                                    // the same state the Checkbox reads, so the box redraws with
                                    // the flipped value.
                                    isFirstChecked.value = !isFirstChecked.value
                                },
                            )
                        }
                    }

                // Cancel and Export Buttons
                Row(
                    modifier = Modifier.height(48.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Closes the dialog with no save call. Any checkbox or radio choices are
                    // discarded along with the remembered state.
                    DialogButton(
                        UtilsString.cancel(),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            dismiss()
                        },
                    )

                    // Export matches the selected option string against the list entries by
                    // equality. If both preset strings were equal, the first branch would always
                    // win. dismiss() runs after whichever save branch executes.
                    DialogButton(
                        UtilsString.export(),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            if (selectedPresetFile.value == presetFile[0]) {
                                // Both save calls take the same arguments in the same order: the
                                // cards, the mind, the always-visible checkbox value, then the
                                // material-defaults checkbox value.
                                saveCardListWithSheetDefaults(
                                    checkedList,
                                    mind,
                                    isSecondChecked.value,
                                    isFirstChecked.value
                                )
                            } else if (selectedPresetFile.value == presetFile[1]) {
                                // This branch is reached only when the second preset is selected
                                // and its string differs from the first.
                                saveCardListWithFabDefaults(
                                    checkedList,
                                    mind,
                                    isSecondChecked.value,
                                    isFirstChecked.value
                                )
                            }
                            dismiss()

                        },
                    )
                }

            }
        }
    }
}
