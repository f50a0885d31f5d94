/*
 * Turns a Compose drag-and-drop event into a DragDropData by unwrapping the underlying Android
 * DragEvent and reading its ClipData and ClipDescription. shouldStartDragAndDrop decides whether a
 * drag is accepted at all, and getEventData pulls a URI and/or text out of the clip. Extraction
 * first tries clips whose label contains "windowscast" or equals "hw_drag_drop". Only if that
 * yields nothing does it fall back to handling items by the description's first MIME type. The
 * pointer position is copied only when some item produced data.
 */
package com.dalneren.utils

import android.content.ClipData
import android.content.ClipDescription

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

object DragDropEvent {
    /**
     * Accepts any drag whose event carries a ClipDescription, whatever its label or MIME types,
     * and rejects one without a description; the description is logged before the check.
     */
    fun shouldStartDragAndDrop(dragEvent: DragAndDropEvent): Boolean {
        val event = dragEvent.toAndroidDragEvent()
        val dragAction = event.action
        val clipData = event.clipData
        val clipDescription = event.clipDescription
        XLog.info("shouldStartDragAndDrop: $clipDescription")
        if (clipDescription != null) {
            val label: String = if (clipDescription.label != null) clipDescription.label.toString() else ""
            val isWindowsCast: Boolean = label.contains("windowscast")
            val isDragDrop: Boolean = label == "hw_drag_drop"
            val hasImage: Boolean = clipDescription.hasMimeType("image/*")
            val hasText: Boolean = clipDescription.hasMimeType("text/plain")
            val hasHtml: Boolean = clipDescription.hasMimeType("text/html")
            return true
        }
        return false
    }

    /**
     * Both passes read at most the first 8 items and overwrite data.uri or data.text per item, so
     * the last matching item in that window wins; with 12 items, indices 8 to 11 are ignored. When
     * nothing matches, the returned object keeps null uri and text and x = y = 0.
     */
    fun getEventData(dragEvent: DragAndDropEvent): DragDropData {
        val event = dragEvent.toAndroidDragEvent()
        val dragAction = event.action
        val clipData: ClipData? = event.clipData
        val clipDescription: ClipDescription? = event.clipDescription
        val data = DragDropData()
        // Set once any item yields data; it both suppresses the MIME fallback pass and gates
        // copying the drop coordinates.
        var exit = false
        if (clipDescription != null) {
            // A null label becomes an empty string, so neither label test matches and only the
            // MIME pass can run.
            val label: String = if (clipDescription.label != null) clipDescription.label.toString() else ""
            val isWindowsCast = label.contains("windowscast")
            val isDragDrop = label == "hw_drag_drop"
            if (isWindowsCast || isDragDrop) {
                // This path dereferences clipData with !!, so a labelled description arriving
                // without clip data throws here. The cap keeps at most 8 items, e.g. itemCount 3
                // gives 3 and itemCount 20 gives 8.
                val maxItem = if (clipData!!.itemCount >= 8) 8 else clipData.itemCount
                for (i in 0 until maxItem) {
                    val item = clipData.getItemAt(i)
                    val itemUrl = item.uri
                    // A URI takes precedence over text for the same item; an item with neither, or
                    // with only empty text, is skipped without setting exit.
                    if (itemUrl != null) {
                        data.uri = itemUrl.toString()
                    } else {
                        val text = item.text
                        if (text != null && text.isNotEmpty()) {
                            data.text = text.toString()
                        } else {
                            continue
                        }
                    }
                    exit = true
                }
            }
            if (clipData != null && !exit) {
                XLog.dbg("drop label: $label, ${clipData.itemCount}")
                // Only the description's first MIME type picks the branch, and that one branch is
                // applied to every item, even if later items differ.
                val clipType = clipDescription.getMimeType(0)
                if (clipType != null) {
                    XLog.dbg("drop type: $clipType")
                    val maxItem = if (clipData.itemCount >= 8) 8 else clipData.itemCount
                    for (i in 0 until maxItem) {
                        val item = clipData.getItemAt(i)
                        XLog.dbg("drop item: ${item.uri}, ${item.text}, ${item.htmlText}")
                        // Matches any image subtype, e.g. image/png or image/jpeg, and keeps only
                        // items that carry a URI.
                        if (clipType.contains("image/")) {
                            val itemUrl = item.uri
                            if (itemUrl != null) {
                                data.uri = itemUrl.toString()
                            } else {
                                continue
                            }
                        } else if (clipType == "text/plain") {
                            // A text/plain item with null or empty text is skipped.
                            val text = item.text
                            if (text != null && text.isNotEmpty()) {
                                data.text = text.toString()
                            } else {
                                continue
                            }
                        } else if (clipType == "text/html") {
                            // This branch stores item.text, not htmlText, which is only logged
                            // above; text alone already marks the drop as found, even when the URI
                            // check below then skips the rest of the iteration.
                            val htmlText = item.text
                            if (htmlText != null && htmlText.isNotEmpty()) {
                                data.text = htmlText.toString()
                                exit = true
                            }
                            val itemUrl = item.uri
                            if (itemUrl != null) {
                                data.uri = itemUrl.toString()
                            } else {
                                continue
                            }
                        } else {
                            // PDF drops are not handled
                            if (clipType == "application/pdf") {
                                continue
                            }
                            // For other types a URI alone is enough to mark success; missing text
                            // then only skips the final exit assignment, which is already set.
                            val itemUrl = item.uri
                            if (itemUrl != null) {
                                data.uri = itemUrl.toString()
                                exit = true
                            }
                            val text = item.text
                            if (text != null && text.isNotEmpty()) {
                                data.text = text.toString()
                            } else {
                                continue
                            }
                        }
                        exit = true
                    }
                }
            }
        }
        // The coordinates come from the DragEvent's x and y and are taken only after a successful
        // extraction.
        if (exit) {
            data.x = event.x
            data.y = event.y
        }
        return data
    }
}
