package com.dalneren.utils.misc

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver

/**
 * The context must be an Android Context; any other value throws a ClassCastException.
 */
object TextUtils {
    /** The resolver of the system's fonts, for measuring text outside composition. */
    fun createSystemFontFamilyResolver(context: Any?): FontFamily.Resolver =
        createFontFamilyResolver(context as Context)
}
