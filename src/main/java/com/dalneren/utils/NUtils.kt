/*
 * Holds JNI-bound native functions and two String properties; reading b calls ccs only while
 * ComposeContext.context is an Android Context.
 */
package com.dalneren.utils

import android.content.Context
import com.dalneren.utils.concurrent.Mutex

object NUtils {
    external fun init()
    external fun chs(context: Any, x: Int): String

    private val lock = Mutex()

    fun ccs() {}

    val a: String get() = ""

    val b: String
        get() {
            if (ComposeContext.context is Context) {
                ccs()
            }
            return ""
        }
}
