package com.dalneren.utils

/** Writes one log line to the platform's console. */
fun nativeLog(msg: String) {
    // Plain standard output; on Android it goes to logcat.
    println(msg)
}
