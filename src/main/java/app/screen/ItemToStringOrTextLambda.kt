package app.screen

import androidx.compose.runtime.Composable
import com.dalneren.utils.string
import com.dalneren.utils.view.SecondaryText
import menu.BookItem
import resources.StringResources

// Kind 0 serves as an item key, any other kind as text content.
class ItemToStringOrTextLambda(
    val kind: Int
) : (Int, BookItem) -> String {

    /**
     * The index is ignored; the key or text is always the item's string form.
     */
    override fun invoke(index: Int, item: BookItem): String = item.toString()

    @Composable
    operator fun invoke() {
        // The no-argument overload always shows the same secondary text, whatever the kind.
        SecondaryText(text = string(StringResources.latexAiSecondaryText.value))
    }
}
