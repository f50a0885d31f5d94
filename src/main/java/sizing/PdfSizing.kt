package sizing

/** Sizes used when a card's text is written into a PDF page. */
object PdfSizing {
    /**
     * The width a card's text takes in the PDF: the [maxWidth] of the page less [padding] on both
     * sides, at [scale], but never narrower than ten characters of [fontSize].
     */
    fun textWidth(padding: Float, fontSize: Float, maxWidth: Float, scale: Float): Float =
        maxOf((maxWidth - 2 * padding) * scale, fontSize * 10f)
}
