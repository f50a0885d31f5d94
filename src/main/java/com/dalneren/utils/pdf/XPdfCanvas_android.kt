/*
 * Android `actual` for the shared canvas factory; it wraps the given page in `AndroidPdfCanvas`.
 */
package com.dalneren.utils.pdf

actual fun createXPdfCanvas(page: XPdfPage): XPdfCanvas = AndroidPdfCanvas(page)
