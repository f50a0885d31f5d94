package com.dalneren.utils

/** The height of Android's navigation bar in pixels (0 without one), as CaptureActivity measured it. */
var androidNavigationBarHeight = 0
    /**
     * Private setter: setAndroidNavigationBarHeight is the one way to change it.
     */
    private set

fun setAndroidNavigationBarHeight(height: Int) {
    androidNavigationBarHeight = height
}
