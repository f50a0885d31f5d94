/*
 * Enumerates eight kinds of span formatting, from colour to strikethrough.
 */
package com.dalneren.utils.text

enum class SpanType {
   Color,
   Background,
   Size,
   Typeface,
   Bold,
   Italic,
   Underline,
   Strikethrough,
}
