/*
 * Bundles the mutable display and input settings for one text element with callbacks that views
 * set or invoke for focus, the IME action and text changes. The secondary constructor sets the
 * display fields through the primary one and then assigns textSelector and onLongClick, which live
 * in the class body.
 */
package com.dalneren.utils.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Only primary-constructor properties take part in equals, hashCode, toString and copy, so two
 * states that differ just in textSelector or onLongClick compare equal, and a copy starts with
 * both null.
 */
data class TextState (
    /// to be edited by the user
    var text: String = "",
    var textColor: Int = Color.Black.toArgb(),
    var backgroundColor: Int = Color.Transparent.toArgb(),
    var textSize: Dp = 16.dp,
    var backgroundAlpha: Float = 1f,
    var cursor: Int = -1,
    var obj: Any? = null,
    var maxLines: Int = Int.MAX_VALUE,
    val enabled: Boolean = true,
    var textAlignment: TextAlignment = TextAlignment.Start,
    var keyboardType: KeyboardType = KeyboardType.Text,
    var imeAction: ImeAction = ImeAction.Default,
    var scale: Float = 1f,
    var view: Any? = null,
    var data: TextStateData = TextStateData(),
    var richState: RichTextState? = null,

    // interaction with views
    var requestFocus: (() -> Unit)? = null,
    var clearFocus: (() -> Unit)? = null,
    var onFocusChanged: ((Boolean, TextState) -> Unit)? = null,
    var onActionDone: (() -> Unit)? = null,  // e.g. "search", "enter", ...
    var onTextChange: ((TextState) -> Unit)? = null,
    var onStateChanged: ((TextState) -> Unit)? = null,
) {
    // The bookshelf cell's title text reacts to a tap and a long press
    /** Called when the text is tapped. */
    var textSelector: (() -> Unit)? = null
    /** Called when the text is long-pressed. */
    var onLongClick: (() -> Unit)? = null

    /**
     * Any property not passed here keeps its default, such as enabled true and keyboardType Text.
     */
    constructor(
        text: String,
        textColor: Int,
        textSize: Dp,
        maxLines: Int,
        textAlignment: TextAlignment,
        textSelector: (() -> Unit)?,
        onLongClick: (() -> Unit)?,
    ) : this(text = text, textColor = textColor, textSize = textSize, maxLines = maxLines, textAlignment = textAlignment) {
        this.textSelector = textSelector
        this.onLongClick = onLongClick
    }
}
