package com.dalneren.utils.view

data class ColorPickerState(var color: Int)
