// Stand-in for the rich-text editor state that the app calls under its shrunk name j6.s_2 (the
// library isn't served here): only A (load HTML) and H (the loaded text without markup), which
// String.parseHtml() in com/dalneren/utils/UtilsKt.kt calls, and C (load plain text), which
// app.screen.SelectAndFocusAction calls. Android's Html does the parsing.
package j6

import android.text.Html

class s_2 {
    private var text = ""

    /** Loads the state from HTML. */
    fun A(html: String) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    /** The text of the state, without markup. */
    fun H(): String = text

    companion object {
        /** Loads plain [text] into [state]. */
        @JvmStatic
        fun C(state: s_2, text: String) {
            state.text = text
        }
    }
}
