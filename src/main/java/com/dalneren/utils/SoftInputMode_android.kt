package com.dalneren.utils

import android.app.Activity

/**
 * The soft input mode (WindowManager.LayoutParams.softInputMode) of the app's activity window;
 * 0 while no activity is set.
 */
fun SystemUtils.Companion.getSoftInputMode(context: ComposeContext): Int =
    (ComposeContext.native as? Activity)?.window?.attributes?.softInputMode ?: 0

/** Sets the soft input mode of the app's activity window; does nothing while no activity is set. */
fun SystemUtils.Companion.setSoftInputMode(context: ComposeContext, mode: Int) {
    (ComposeContext.native as? Activity)?.window?.setSoftInputMode(mode)
}
