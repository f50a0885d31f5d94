/*
 * Connects a TextState to an Android EditText for HTML rich text. It loads HTML into the view,
 * exports it back, sets the selection, and adds, toggles or removes character spans over a range.
 * The HTML and selection setters raise textState.data.updating before changing the view and lower
 * it afterwards. The span functions edit view.text directly with SPAN_EXCLUSIVE_EXCLUSIVE, so
 * spans do not grow when text is typed at their edges. When the view is null or is not an
 * EditText, each function does nothing or returns a fallback.
 */
package com.dalneren.utils.text

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.EditText

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.view.TextState

import com.mohamedrejeb.richeditor.model.RichTextState

import org.jsoup.Jsoup

fun setTextHtml(textState: TextState, html: String) {
    val view = textState.view

    if(view != null && view is EditText){
        // The flag stays true for the whole setHtml call, which replaces the full text and all
        // existing spans.
        textState.data.updating = true
        view.setHtml(html)
        textState.data.updating = false
    }
}

/**
 * Returns an empty string both when there is no view and when the view is not an EditText.
 */
fun toTextHtml(textState: TextState) = textState.view?.let{
    when (it) {
        is EditText -> it.text.toHtmlWithCss()
        else        -> ""
    }
} ?: ""

fun setTextSelection(textState: TextState, start: Int, end: Int) {
  val view = textState.view
  // A negative start or end skips the call entirely, so the updating flag is not touched.
  if(view != null && start >= 0 && end >= 0) {
    if (view is EditText) {
      try {
        // The flag is cleared on both the normal and the catch path, so a rejected range does not
        // leave it raised.
        textState.data.updating = true
        view.setSelection(start, end)
        textState.data.updating = false
      } catch (e: Exception) {
        // selection out of range is ignored
        textState.data.updating = false
      }
    }
  }
}


/** toggle the [spanType] span over [start, end]: removes a matching span or adds a new one
 *
 */
fun toggleSpanStyle(textState: TextState, start: Int, end: Int, spanType: SpanType, value: Any) {
  // Spans of every type overlapping [start, end] are fetched once. Each branch removes the first
  // span of its kind whose value matches, then returns without adding anything. A removal drops
  // the whole span, even the parts outside the range. For example, with bold over 2..8, toggling
  // bold on 4..6 removes that span and leaves 2..8 plain.
  val view = textState.view
  when(view) {
    is EditText -> {
      val spans: Array<out Any>
      with(view.text) {
        spans = getSpans(start, end, Any::class.java)
        when (spanType) {
          // A value that is not an Int does nothing for Color and Background. Non-matching colors
          // are left in place, so a second color stacks on top.
          SpanType.Color -> if (value is Int) {
            val newSpan = ForegroundColorSpan(value)
            spans.forEach { span ->
              if (span is ForegroundColorSpan) {
                if (span.foregroundColor == value) {
                  view.text?.removeSpan(span)
                  return
                }
              }
            }
            view.text?.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          SpanType.Background -> if (value is Int) {
            val newSpan = BackgroundColorSpan(value)
            spans.forEach { span ->
              if (span is BackgroundColorSpan) {
                if (span.backgroundColor == value) {

                  view.text.removeSpan(span)
                  return
                }
              }
            }
            view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          // The Float is truncated before comparison, so 14.7f and 14.2f both match an existing
          // 14px span; dip is false, so the size is in pixels.
          SpanType.Size -> if (value is Float) {
            val size = value.toInt()
            val newSpan = AbsoluteSizeSpan(size, false)
            spans.forEach { span ->
              if (span is AbsoluteSizeSpan) {
                if (span.size == size) {
                  view.text.removeSpan(span)
                  return
                }
              }
            }
            view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          SpanType.Bold -> {
            val newSpan = StyleSpan(Typeface.BOLD)
            spans.forEach { span ->
              if (span is StyleSpan) {
                if (span.style == newSpan.style) {
                  view.text.removeSpan(span)
                  return
                }
              }
            }
            view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          SpanType.Italic -> {
            val newSpan = StyleSpan(Typeface.ITALIC)
            spans.forEach { span ->
              if (span is StyleSpan) {
                if (span.style == newSpan.style) {
                  view.text.removeSpan(span)
                  return
                }
              }
            }

            view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          // Strikethrough and Underline carry no value, so any such span in the range counts as a
          // match, and value is ignored.
          SpanType.Strikethrough -> {
            val newSpan = StrikethroughSpan()
            spans.forEach { span ->
              if (span is StrikethroughSpan) {
                view.text?.removeSpan(span)
                return
              }
            }
            view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          SpanType.Underline -> {
            val newSpan = UnderlineSpan()
            spans.forEach { span ->
              if (span is UnderlineSpan) {
                view.text.removeSpan(span)
                return
              }
            }
            view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }

          SpanType.Typeface -> {
            TODO("Typeface 未实现")
          }
        }
      }
    }

    else -> {}
  }
}

/**
 * Builds a template span from spanType and value, then removes every span of the template's class
 * in the range that isSameStyle accepts. A value of the wrong type leaves target null and removes
 * nothing. Bold with false targets StyleSpan(NORMAL), so existing BOLD spans stay.
 */
fun clearSpanStyle(textState: TextState, start: Int, end: Int, spanType: SpanType, value: Any) {
  var target: android.text.style.CharacterStyle? = null

  val view = textState.view
  if (view != null) when (view) {
    is EditText -> {
      when (spanType) {
        SpanType.Color -> if (value is Int) {
          target = ForegroundColorSpan(value)

        }
        SpanType.Background -> if (value is Int) {
          target = BackgroundColorSpan(value)
        }
        SpanType.Size -> if (value is Float) {
          target = AbsoluteSizeSpan(value.toInt(), false)
        }
        SpanType.Bold -> if (value is Boolean) {
          target = StyleSpan(if (value) Typeface.BOLD else Typeface.NORMAL)
        }
        SpanType.Italic -> if (value is Boolean) {
          target = StyleSpan(if (value) Typeface.ITALIC else Typeface.NORMAL)
        }
        SpanType.Strikethrough -> if (value is Boolean) {
          target = StrikethroughSpan()
        }
        SpanType.Underline -> if (value is Boolean) {
          target = UnderlineSpan()
        }
        SpanType.Typeface -> {
          TODO("Typeface 未实现")
        }
      }

      // getSpans is filtered by the template's exact class, so only spans of that class are
      // compared by isSameStyle.
      target?.also { t ->
        view.text.getSpans(start, end, t.javaClass).filter { isSameStyle(it, t) }.forEach { view.text.removeSpan(it) }
      }
    }

    else -> {}
  }


}

/**
 * Adds a new span over [start, end] without removing any existing span, so repeated calls stack
 * spans of the same kind. A value of the wrong type yields null and nothing is added.
 */
fun setSpanStyle(textState: TextState, start: Int, end: Int, spanType: SpanType, value: Any) {
    XLog.dbg("setSpanStyle: $spanType, $value, ${textState.view != null}")
    textState.view?.also { view ->
        Utils.dumpLine()
        when (view) {
            is EditText -> {
                Utils.dumpLine()
                val newSpan: CharacterStyle? = when (spanType) {
                SpanType.Color      -> if (value is Int    ) ForegroundColorSpan(value)       else null
                SpanType.Background -> if (value is Int    ) BackgroundColorSpan(value)       else null
                SpanType.Size       -> if (value is Float  ) AbsoluteSizeSpan(value.toInt(), false) else null
                // Passing false produces StyleSpan(NORMAL) rather than removing bold; the same
                // holds for Italic below.
                SpanType.Bold       -> if (value is Boolean) StyleSpan(if (value) Typeface.BOLD else Typeface.NORMAL)   else null
                SpanType.Italic     -> if (value is Boolean) StyleSpan(if (value) Typeface.ITALIC else Typeface.NORMAL) else null
                SpanType.Underline  -> if (value is Boolean) UnderlineSpan()                  else null
                SpanType.Strikethrough -> if (value is Boolean) StrikethroughSpan()           else null
                SpanType.Typeface   -> { TODO("Typeface 未实现") }
                }
                Utils.dumpLine()
                newSpan?.also { Utils.dumpLine("start [$start,$end]")
                    view.text.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }


            }
            else -> {}
        }
    }
}

/**
 * Compares spans by their style value when both have the same known type. AbsoluteSizeSpan also
 * requires the same dip unit. Any other pair matches on class alone, so two UnderlineSpans are
 * always equal here.
 */
private fun isSameStyle(a: CharacterStyle, b: CharacterStyle): Boolean = when {
    a is ForegroundColorSpan && b is ForegroundColorSpan -> a.foregroundColor == b.foregroundColor
    a is BackgroundColorSpan && b is BackgroundColorSpan -> a.backgroundColor == b.backgroundColor
    a is AbsoluteSizeSpan && b is AbsoluteSizeSpan -> a.size == b.size && a.dip == b.dip
    a is StyleSpan && b is StyleSpan -> a.style == b.style
    else -> a.javaClass == b.javaClass
}

/**
 * The body is empty, so calling it has no effect.
 */
fun updateTextRichState(textState: TextState) { }

/**
 * Set Pre Wrap To Spans
 */
private fun injectPreWrapToSpans(html: String): String {
    // 替换空格为不间断空格，防止 jsoup 丢失空格
    val preserved = html.replace(Regex(" (?![^<]*>)"), "\u00A0")

    // 这里用 jsoup 解析 body 片段
    val doc = Jsoup.parseBodyFragment(preserved)
    // Turning off pretty printing keeps jsoup from adding newlines and indentation, which would
    // otherwise appear as extra whitespace in the returned HTML.
    doc.outputSettings().prettyPrint(false)

    // 用 CSS 选择器取出所有 span
    val elements = doc.select("span")
    // Each span gets pre-wrap prepended to its style. For example, style="color:red" becomes
    // "white-space: pre-wrap; color:red", and a span with no style gets "white-space: pre-wrap; ".
    // Non-breaking spaces already in the input are also turned into plain spaces on return.
    for (element in elements) {
        val originalStyle = element.attr("style")
        val preWrapStyle = "white-space: pre-wrap; $originalStyle"
        element.attr("style", preWrapStyle)
    }

    // 取出处理后的 HTML
    val resultHtml = doc.body().html()

    // 替换回普通空格
    return resultHtml.replace("\u00A0", " ")
}

/**
 * Injection is skipped whenever "white-space" occurs anywhere in the string, including inside
 * plain text. Parsing uses the legacy mode, and setText replaces all current text and spans.
 */
fun EditText.setHtml(html: String) {
    val content = if (!html.contains("white-space")) {
        injectPreWrapToSpans(html)
    } else {
        html
    }
    XLog.dbg("set html html [${content}]")
    setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY))
}

/**
 * Uses the EditText's own selection when it is available. Otherwise, and also when there is no
 * view, it falls back to the RichTextState selection.
 */
fun getTextSelection(richTextState: RichTextState, textState: TextState): Pair<Int, Int> = textState.view?.let { view ->
  when (view) {
    is EditText -> Pair(view.selectionStart, view.selectionEnd)
    else        -> Pair(richTextState.selection.start, richTextState.selection.end)
  }
} ?: Pair(richTextState.selection.start, richTextState.selection.end)
