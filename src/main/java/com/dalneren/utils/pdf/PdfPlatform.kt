package com.dalneren.utils.pdf

// The expected side of the Android actuals in XPdfCanvas_android.kt and XPdfDocument_android.kt.

expect fun createXPdfCanvas(page: XPdfPage): XPdfCanvas

/**
 * Each expect here needs an actual on every target the module builds for.
 */
expect fun createXPdfDocument(): XPdfDocument

expect fun createXPdfPage(): XPdfPage
