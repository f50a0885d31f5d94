package app.ui.agreement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView
import com.dalneren.utils.dialog.dismissPopDialog
import com.dalneren.utils.string
import com.dalneren.utils.view.TextButton
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.BasicRichText
import app.resources.Res
import app.resources.cancel

/** The consent text with its links; a tap on a link goes to the current LocalUriHandler. */
@Composable
fun Anchor(state: RichTextState) = BasicRichText(state)

/** Ends the app's process with the given exit code (the consent screen's cancel). */
fun appExit(code: Int) {
    // This ends the whole process; nothing after the call runs.
    kotlin.system.exitProcess(code)
}

/** A pop dialog body showing the page at uri; its button closes the dialog and calls onDismiss. */
@Composable
fun WebDialog(uri: String, onDismiss: () -> Unit) {
    Column {
        // The factory runs once, so the page loads when the view is created and a different uri
        // passed later is not loaded.
        AndroidView(
            factory = { WebView(it).apply { loadUrl(uri) } },
            modifier = Modifier.fillMaxWidth().height(480.dp),
        )
        // The dialog is dismissed first, and only then is the caller told.
        TextButton(string(Res.string.cancel), modifier = Modifier.fillMaxWidth(), onClick = {
            dismissPopDialog()
            onDismiss()
        })
    }
}
