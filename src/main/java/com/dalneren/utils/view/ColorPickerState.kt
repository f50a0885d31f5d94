package com.dalneren.utils.view

data class ColorPickerState(var color: Int)

/** The colours the user picked last, newest first. */
var lastColors: MutableList<Int> = mutableListOf()
