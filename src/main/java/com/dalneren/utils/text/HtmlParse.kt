/*
 * Turns span-styled Android text into an HTML string with inline CSS, and builds a sample input to
 * try it on. Both converters walk the text from one span boundary to the next, so each piece has
 * one fixed set of spans. Each piece is HTML-escaped, and its spans become CSS declarations
 * through the hex color helper. The piece is then emitted bare, in a styled span or in a link.
 * toHtmlWithCss2 writes underline and strikethrough as text-decoration declarations, while
 * toHtmlWithCss wraps the piece in u and s tags.
 */
package com.dalneren.utils.text

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

/**
 * Offsets 0–8 get red text, a yellow background and bold, and offsets 9–13 get underline and a
 * link. This leaves offsets 8–9 without any span.
 */
fun createSampleEditable(): Editable {
    val e = Editable.Factory.getInstance().newEditable("红色粗体和背景\n下划线链接")
    // 红色粗体+背景
    e.setSpan(ForegroundColorSpan(Color.RED), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    e.setSpan(BackgroundColorSpan(Color.YELLOW), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    e.setSpan(StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 下划线+链接
    e.setSpan(UnderlineSpan(), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    e.setSpan(URLSpan("https://example.com"), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return e
}

// Helper to convert Int color to hex string for CSS
fun Int.toHexString(includeAlpha: Boolean = false): String {
    // Each channel is shifted down and masked with 0xFF, so the sign bit of an opaque color does
    // not leak in. Color.RED (0xFFFF0000) gives alpha 255, red 255, green 0 and blue 0, which is
    // "#ffff0000" with alpha.
    val alpha = (this shr 24) and 0xFF
    val red = (this shr 16) and 0xFF
    val green = (this shr 8) and 0xFF
    val blue = this and 0xFF
    return if (includeAlpha) {
        String.format("#%02x%02x%02x%02x", alpha, red, green, blue)
    } else {
        // The channels are repacked into 24 bits and padded to six digits, so Color.RED becomes
        // "#ff0000".
        String.format("#%06x", (red shl 16) or (green shl 8) or blue)
    }
}

// Main function to convert Spanned to HTML with CSS
fun Spanned.toHtmlWithCss2(): String {
    // Everything goes inside one outer span, so empty text yields "<span></span>".
    val builder = StringBuilder("<span>")
    var last = 0
    while (last < length) {
        // Jumps to the next offset where any span starts or ends, or to the end of the text, so
        // the spans fetched below cover the whole segment. For the sample text the segments are
        // 0–8, 8–9 and 9–13.
        val next = nextSpanTransition(last, length, Any::class.java)
        // "&" is escaped first so the entities added after it are not escaped again. Newlines
        // become <br> only after escaping, so that tag is kept.
        val segment:String = this.subSequence(last, next).toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\n", "<br>")
        val spans = getSpans(last, next, Any::class.java)
        var hasUrl = false
        var urlStr: String? = null
        val cssStyles = mutableListOf<String>()
        for (span in spans) {
            when (span) {
                is UnderlineSpan -> {
                    cssStyles.add("text-decoration: underline")
                }
                is StyleSpan -> {
                    when (span.style) {
                        Typeface.BOLD -> { cssStyles.add("font-weight: bold") }
                        Typeface.ITALIC -> { cssStyles.add("font-style: italic") }
                        Typeface.BOLD_ITALIC -> { cssStyles.add("font-weight: bold"); cssStyles.add("font-style: italic") }
                    }
                }
                is StrikethroughSpan -> {
                    cssStyles.add("text-decoration: line-through")
                }
                is ForegroundColorSpan -> {
                    val colorHex = span.foregroundColor.toHexString()
                    cssStyles.add("color: $colorHex")
                }
                is BackgroundColorSpan -> {
                    val bgColorHex = span.backgroundColor.toHexString()
                    cssStyles.add("background-color: $bgColorHex")
                }
                is URLSpan -> {
                    hasUrl = true
                    // If several URLSpans cover a segment, the last one read wins. The URL is
                    // escaped for & and double quotes because it goes inside a quoted attribute.
                    urlStr = span.url?.replace("&", "&amp;")?.replace("\"", "&quot;")
                }
            }
        }
        val styleString = cssStyles.joinToString("; ")
        when {
            // A link takes precedence and carries the CSS itself, even when the style string is
            // empty.
            hasUrl && urlStr != null -> builder.append("<a href=\"").append(urlStr).append("\" style=\"").append(styleString).append("\">").append(segment).append("</a>")
            cssStyles.isEmpty()     -> builder.append(segment)
            else                    -> builder.append("<span style=\"").append(styleString).append("\">").append(segment).append("</span>")
        }
        last = next
    }
    builder.append("</span>")
    return builder.toString()
}

/**
 * Uses the same walk and escaping as toHtmlWithCss2, but underline and strikethrough only set
 * flags, which become tags instead of CSS declarations.
 */
fun Spanned.toHtmlWithCss(): String {
        val builder = StringBuilder("<span>")
        var last = 0
        val length = length

        while (last < length) {
            val next = nextSpanTransition(last, length, Any::class.java)
            val segment:String = subSequence(last, next).toString()
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\n", "<br>")

            val spans = getSpans(last, next, Any::class.java)
            var hasUrl = false
            var underline = false
            var strikethrough = false
            var urlStr: String? = null
            val cssStyles = mutableListOf<String>()

            for (span in spans) {
                when (span) {
                    is ForegroundColorSpan ->
                        cssStyles.add("color: ${span.foregroundColor.toHexString()}")
                    is BackgroundColorSpan ->
                        cssStyles.add("background-color: ${span.backgroundColor.toHexString()}")
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> cssStyles.add("font-weight: bold")
                        Typeface.ITALIC -> cssStyles.add("font-style: italic")
                        Typeface.BOLD_ITALIC -> {
                            cssStyles.add("font-weight: bold")
                            cssStyles.add("font-style: italic")
                        }
                    }
                    is UnderlineSpan ->
                        underline = true
                    is StrikethroughSpan ->
                        strikethrough = true
                    is URLSpan -> {
                        hasUrl = true
                        urlStr = span.url?.replace("&", "&amp;")?.replace("\"", "&quot;")
                    }
                }
            }

            val styleString = cssStyles.joinToString("; ")

            // Wraps the segment in its link or styled span, then in <s> and <u> as needed
            fun wrapContent(content: String): String {
                // Reads this iteration's flags, URL and styles. A bold, struck and underlined
                // segment x gives <u><s><span style="font-weight: bold">x</span></s></u>.
                var wrapped = content
                if (hasUrl && urlStr != null) {
                    wrapped = "<a href=\"$urlStr\" style=\"$styleString\">$wrapped</a>"
                } else if (cssStyles.isNotEmpty()) {
                    wrapped = "<span style=\"$styleString\">$wrapped</span>"
                }
                if (strikethrough) wrapped = "<s>$wrapped</s>"
                if (underline) wrapped = "<u>$wrapped</u>"
                return wrapped
            }

            builder.append(wrapContent(segment))

            last = next
        }
        builder.append("</span>")
        return builder.toString()
}
