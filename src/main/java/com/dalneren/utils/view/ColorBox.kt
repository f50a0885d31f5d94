package com.dalneren.utils.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The colour box's palette: the colours it offers, the second default set that a first load of
 * the preferences adds to them, and the listener that keeps the palette.
 */
object ColorBox {
    /** The default colours added to a stored palette once. */
    val default2Colors: List<Int> = listOf(
        0xFFF44336.toInt(), 0xFFFF9800.toInt(), 0xFFFFEB3B.toInt(), 0xFF4CAF50.toInt(),
        0xFF2196F3.toInt(), 0xFF9C27B0.toInt(), 0xFF795548.toInt(), 0xFF9E9E9E.toInt()
    )

    val colors: MutableState<List<Int>> = mutableStateOf(listOf())

    private var listener: ((List<Int>) -> Unit)? = null

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setListener(listener: (List<Int>) -> Unit) {
        this.listener = listener
    }

    /**
     * The state is set before the listener runs, so the listener sees the new palette already
     * shown. The same list goes to both.
     */
    fun setColors(colors: List<Int>) {
        this.colors.value = colors
        listener?.invoke(colors)
    }
}
