/*
 * Android `actual`s for the shared factories, returning new `AndroidPdfDocument` and
 * `AndroidPdfPage` instances.
 */
package com.dalneren.utils.pdf

actual fun createXPdfDocument(): XPdfDocument = AndroidPdfDocument()
actual fun createXPdfPage(): XPdfPage =AndroidPdfPage()
