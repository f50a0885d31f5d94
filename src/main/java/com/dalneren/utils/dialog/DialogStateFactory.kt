package com.dalneren.utils.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A new dialog state: whether a dialog shows, starting hidden (ResourceProvider(1)). */
fun createDialogState(): MutableState<Boolean> = mutableStateOf(false)
