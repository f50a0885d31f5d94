package com.dalneren.utils.ui

import unnamed.ColorHelper

/** UI work run on the main thread, chosen by index. 2: a long task ended, the root's cover goes. */
class UiTask(val index: Int) : () -> Unit {
    override fun invoke() {
        // Indexes other than 2 match no branch and do nothing.
        when (index) {
            2 -> ColorHelper.analytics.finish()
        }
    }
}
