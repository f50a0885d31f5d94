/*
 * Debug line gated by enableTestVerbose; the lambda runs only when it is set.
 */
package com.dalneren.utils

var enableTestVerbose = false

fun testVerbose(msg: () -> String) {
    if (enableTestVerbose) {
        XLog.dbg(msg())
    }
}
