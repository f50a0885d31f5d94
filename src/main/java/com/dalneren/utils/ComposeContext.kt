/*
 * Process-wide holder for the native and Compose contexts plus density values, kept in companion
 * fields that other helpers read and write.
 */
package com.dalneren.utils

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.ui.unit.Density

@SuppressLint("StaticFieldLeak")
class ComposeContext {
    companion object {

        // reference to native context
        var native: Any? = null

        // reference to composable context
        var context: Any? = null

        var compose: ComposeContext = ComposeContext()

        /** [compose] in the call form getCompose(). */
        @JvmName("composeContext")
        fun getCompose(): ComposeContext = compose

        /**
         * Empty when context is unset, is not an Android Context, or has no external files
         * directory; otherwise it is the absolute path of the app-specific "app" directory.
         */
        val rootPath : String
            get() = context.let {
                    if (it != null && it is Context) it.getExternalFilesDir("app")?.absolutePath ?: ""
                    else ""
                }

        var defaultDensity = 2.0f
    }

    var density: Density? = null

    var dpi = 2.0f
}
