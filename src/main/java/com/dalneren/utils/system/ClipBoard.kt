package com.dalneren.utils.system

import androidx.compose.ui.graphics.ImageBitmap

/** The system clipboard as the app copies to and pastes from it. */
interface ClipBoard {
    /** The clipboard text saved by [saveBeforeCopyContent], to tell whether it changed since. */
    fun beforeCopyContent(): Any?

    fun saveBeforeCopyContent()

    fun set(text: String)

    fun getText(): String?

    /** What the clipboard holds now. */
    fun last(): Any?

    fun setRawText(text: String)

    fun set(bitmap: ImageBitmap, appData: String?)

    fun getFile(): String?

    fun getImage(): ImageBitmap?

    companion object {
        // Built on first use and kept; get() always returns that same one and never null.
        private val board: ClipBoard by lazy { NativeClipBoard() }

        /** The clipboard of this platform. */
        fun get(): ClipBoard? = board
    }
}
