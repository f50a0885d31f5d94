/*
 * Holds mutable text styling values, with black text and a background color of 0 by default.
 */
package com.dalneren.utils.text

import android.graphics.Color

public class HtmlTextState {
    public var fontSize: Float = 0.0f
    public var strikethrough: Boolean = false
    public var underline: Boolean = false
    public var color: Int = Color.BLACK
    public var backgroundColor: Int = 0
}
