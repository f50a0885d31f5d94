package app.screen

import androidx.compose.runtime.MutableState

/**
 * DropdownMenuItemContent2's radio choice (kind 1): the label picked among [labels] stores the
 * value at the same position of [values] in [mode], then [onChange] runs.
 */
class RadioSelectionHandler(
    private val mode: MutableState<String?>,
    private val labels: List<String>,
    private val values: List<String?>,
    private val onChange: () -> Unit,
) : (String) -> Unit {
    override fun invoke(label: String) {
        // An unknown label gives indexOf -1, so getOrNull stores null. If a label appears twice,
        // its first position wins.
        mode.value = values.getOrNull(labels.indexOf(label))
        onChange()
    }
}
