package com.dalneren.utils

import androidx.compose.ui.input.pointer.PointerEventType

/** True for the event kinds that end a pointer's gesture (a release, or the pointer leaving). */
fun PointerEventType.isUp(): Boolean = this == PointerEventType.Release || this == PointerEventType.Exit
