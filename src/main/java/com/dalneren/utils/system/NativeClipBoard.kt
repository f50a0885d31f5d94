/*
 * Implements the ClipBoard contract on the Android system clipboard, reaching ClipboardManager
 * through the context held in ComposeContext. The text and image methods first check that this
 * context is an Android Context and that the clipboard service is a ClipboardManager; if either
 * check fails, writes do nothing and reads return null. Reads look only at the first item of the
 * primary clip. saveBeforeCopyContent stores a snapshot of the current text that beforeCopyContent
 * hands back later, while last reads the live clipboard on every call.
 */
package com.dalneren.utils.system

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.XLog

class NativeClipBoard : ClipBoard {

    /**
     * Holds the snapshot taken by saveBeforeCopyContent; it stays null until that call, and it
     * also becomes null when the clipboard had no readable text at that moment.
     */
    private var lastContent: Any? = null

    override fun beforeCopyContent(): Any? = lastContent
    /**
     * The snapshot changes only here, so beforeCopyContent keeps returning the text from the
     * latest call even after the clipboard changes.
     */
    override fun saveBeforeCopyContent() {
        lastContent = getText()
    }

    override fun set(text: String) {
        val context = ComposeContext.context
        if (context is Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                // The same string is used as both the clip's label and its content.
                val clipData = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clipData)
            }
        }
    }
    override fun getText(): String? {
        val context = ComposeContext.context
        if (context is Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                val primaryClip = clipboard.primaryClip
                // A missing or empty primary clip falls through to the final null.
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    val item: ClipData.Item = primaryClip.getItemAt(0)
                    // Plain text wins, and HTML text is used only when the item has none, so a
                    // clip that holds only a URI yields null.
                    if (item.text != null) return item.text.toString()
                    if (item.htmlText != null) return item.htmlText.toString()
                }
            }
        }
        return null
    }

    /**
     * Unlike beforeCopyContent, this queries the clipboard again on each call.
     */
    override fun last(): Any? = getText()

    override fun setRawText(text: String) {
        val context = ComposeContext.context
        if (context is Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                // Builds the same plain-text clip as set, with the text serving as both label and
                // content.
                val clipData: ClipData = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clipData)
            }
        }
    }

    override fun set(bitmap: ImageBitmap, appData: String?) {
    }

    override fun getFile(): String? {
        return null
    }

    override fun getImage(): ImageBitmap? {
        val context = ComposeContext.context
        if (context is Context) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
            if (clipboard is ClipboardManager) {
                val clipData: ClipData? = clipboard.primaryClip
                // 检查剪贴板中的数据是否包含图片
                if (clipData != null && clipData.itemCount > 0) {
                    val item: ClipData.Item = clipData.getItemAt(0)
                    // Only a first item that carries a URI can produce an image; text-only clips
                    // end in null.
                    val uri: Uri? = item.uri
                    if (uri != null) {
                        try {
                            // Decoding errors, such as an unreadable content URI, are logged
                            // through XLog and the method then returns null.
                            val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                            return bitmap?.asImageBitmap()
                        } catch (e: Exception) {
                            XLog.errorCurrent(e)
                        }
                    }

                }
            }
        }
        return null

    }


}
