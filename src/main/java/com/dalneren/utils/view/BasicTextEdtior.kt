package com.dalneren.utils.view

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * A plain one-field editor of [value]'s text in its colour, size and line count; typed text goes
 * into [value]'s text and to [onValueChange]; the keyboard's action ([value]'s imeAction) runs
 * [value]'s onActionDone and then [onDone] (the map tab's title editor closes there); losing the
 * focus it had tells [value]'s onFocusChanged.
 */
@Composable
fun BasicTextEdtior(value: TextState, modifier: Modifier = Modifier, onValueChange: (String) -> Unit = {}, onDone: () -> Unit = {}) {
    // Keyed on value: a new TextState object resets the shown text and the focus flag, while the
    // text is read from value only when value itself changes.
    var text by remember(value) { mutableStateOf(value.text) }
    var focused by remember(value) { mutableStateOf(false) }
    BasicTextField(
        text,
        { text = it; value.text = it; onValueChange(it) },
        modifier.onFocusChanged {
            // onFocusChanged can report the same state more than once, first on attach as
            // unfocused; comparing with the stored flag passes only real changes to value's
            // callback.
            if (it.isFocused != focused) {
                focused = it.isFocused
                value.onFocusChanged?.invoke(focused, value)
            }
        },
        textStyle = TextStyle(color = Color(value.textColor), fontSize = value.textSize.value.sp),
        maxLines = value.maxLines,
        singleLine = value.maxLines == 1,
        keyboardOptions = KeyboardOptions(imeAction = value.imeAction),
        keyboardActions = KeyboardActions(onAny = { value.onActionDone?.invoke(); onDone() }),
    )
}
