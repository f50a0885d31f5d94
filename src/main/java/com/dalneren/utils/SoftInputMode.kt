package com.dalneren.utils

import android.app.Activity

/**
 * Sets how the app's window meets the soft keyboard (a WindowManager.LayoutParams SOFT_INPUT_*
 * value) on the activity ComposeContext holds; does nothing without one.
 */
fun SystemUtils.Companion.setSoftInputMode(compose: ComposeContext, mode: Int) {
    (ComposeContext.native as? Activity)?.window?.setSoftInputMode(mode)
}
