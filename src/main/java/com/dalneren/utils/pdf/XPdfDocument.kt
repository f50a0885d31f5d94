/*
 * Defines the PDF document contract; `open` and `close` may throw `IOException`, while `save` and
 * `addPage` declare none.
 */
package com.dalneren.utils.pdf

import java.io.IOException

interface XPdfDocument {
    @Throws(IOException::class)
    fun open(path: String)
    fun save()
    @Throws(IOException::class)
    fun close()
    fun addPage(width: Int, height: Int): XPdfPage
    fun endPage()
}
