package com.dalneren.utils

import androidx.compose.ui.input.pointer.PointerEventType

/** Whether a pointer action is a press, in the call form the pen strokes use. */
fun isDown(action: PointerEventType): Boolean = action.isDown
