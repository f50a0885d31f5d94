/*
 * Eleven callbacks with no captured state, chosen by a. Tags 0 to 8 forward the argument to
 * library or app helpers and return their results. Tag 9 type-checks a String and returns Unit.
 * The default tag builds a key string from the two cards of a SelectionState.
 */
package androidx.compose.foundation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.test.TestMonotonicFrameClock
import androidx.compose.ui.text.input.TextFieldValue
import app.cardstyle.SelectionState
import com.dalneren.ocr.OcrResult
import com.dalneren.utils.view.ThemeKt
import kotlin.time.InstantKt

// Merged lambda: [a] selects the body.
class r1_2(@JvmField val a: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      when (a) {
         0 -> result = ScrollState.d(p1 as Int)
         1 -> result = LazyListState.a(p1 as List<*>)
         2 -> result = TextFieldScrollerPosition.b(p1 as List<*>)
         3 -> result = TextFieldSelectionManager.a(p1 as TextFieldValue)
         4 -> result = AppBarKt.v(p1 as SemanticsPropertyReceiver)
         5 -> result = TimePickerKt.a(p1 as SemanticsPropertyReceiver)
         6 -> result = TestMonotonicFrameClock.b(p1 as Long)
         7 -> result = ThemeKt.updateGuideRootLayout(p1 as LayoutCoordinates)
         8 -> result = InstantKt.d(p1 as Char)
         9 -> {
            p1 as String
            result = Unit
         }
         else -> {
            val state = p1 as SelectionState
            val entry = state.card1
            val card = state.card2
            val noOcr: OcrResult? = null
            // Every field is read through a safe call, so a missing card or book puts "null" in
            // that segment instead of throwing.
            val bookName = entry?.book?.name
            val cardId = card?.card?.id
            val text = card?.text
            val type = card?.type
            val number = card?.number
            val ocr = card?.ocr
            // ocr2 always equals ocr: it is the card's ocr when the card exists and null
            // otherwise.
            val ocr2 = if (card != null) card.ocr else noOcr
            // Segments are joined with '-' in a fixed order. With card2 null and book name "A",
            // the result is "A-null-null-null-null-null-null".
            result = "$bookName-$cardId-$text-$type-$number-$ocr-$ocr2"
         }
      }

      return result
   }
}
