package richtext

import androidx.compose.runtime.Composable
import com.mohamedrejeb.richeditor.model.RichTextState

/** A remembered rich text state, under the name the app's screens import: the richeditor library's. */
@Composable
fun rememberRichTextState(): RichTextState = com.mohamedrejeb.richeditor.model.rememberRichTextState()
