/*
 * Defines a page as read-only width and height integers plus its canvas.
 */
package com.dalneren.utils.pdf

interface XPdfPage {
    val width: Int
    val height: Int
    val canvas: XPdfCanvas
}
