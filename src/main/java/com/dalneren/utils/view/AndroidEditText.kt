/*
 * Edit text view that reports selection changes through a callback and, when shrunk by scale below
 * 1 with non-empty text, measures itself at the unscaled target size.
 */
package com.dalneren.utils.view

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import kotlin.math.roundToInt
import m.f_2

class AndroidEditText(context: Context) : f_2(context) {

    var scale = 1.0f
    var targetWidth = 0
    var targetHeight = 0

    var editingStart = -1
    var editingEnd = -1

    var onSelectionChanged: ((Int, Int) -> Unit)? = null

    // Wraps a native key event as a Compose key event
    private fun nativeKeyEventToComposeKeyEvent(event: KeyEvent): ComposeKeyEvent {
        return ComposeKeyEvent(event)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChanged?.invoke(selStart, selEnd)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        var height = heightMeasureSpec
        if (scale < 1.0f && !text.isNullOrEmpty()) {
            // Target sizes are divided by scale to undo the shrink: targetWidth 200 at scale 0.5
            // gives an exact 400.
            width = View.MeasureSpec.makeMeasureSpec((targetWidth / scale).roundToInt(), View.MeasureSpec.EXACTLY)
            height = View.MeasureSpec.makeMeasureSpec((targetHeight / scale).roundToInt(), View.MeasureSpec.EXACTLY)
            maxWidth = View.MeasureSpec.getSize(width)
        } else {
            // Otherwise the incoming specs pass through unchanged and maxWidth is lifted to a
            // large value.
            maxWidth = 1_000_000
        }
        super.onMeasure(width, height)
    }

}
