/*
 * Builds the WebDAV sign-in form as one composable: three remembered text states hold the address,
 * account and password, each bound to its own single-line field. The save button hands those state
 * objects, with the navigation callback, to SaveNetworkCredentials and runs it in a suspending
 * routine, so the click returns without waiting for the server.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mindmap.ui.ComposeResourceSupplierA
import app.mindmap.ui.ConfirmPopupAction
import app.mindmap.ui.ResourceEntrySupplier
import app.resources.Res
import app.resources.account
import com.dalneren.utils.Utils
import com.dalneren.utils.string
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.TextButton2
import com.dalneren.utils.view.defaultUITheme
import org.jetbrains.compose.resources.StringResource
import unnamed.BookshelfEvent
import unnamed.ColorHelper

/**
 * The WebDAV page of the cloud login: the server's address ([url] for a preset such as
 * Jianguoyun, else empty to fill in), the account and the password. Save checks them against the
 * server in the background (SaveNetworkCredentials), which stores them and closes the login
 * through [onNavigate] once the server answers; the root covers the screen meanwhile.
 */
@Composable
fun WebDavLoginPanel(onNavigate: (BookshelfEvent) -> Unit, url: String) {
    // Keyed on url, so a different preset address passed in resets the field to it, while edits
    // made under the same url survive recomposition.
    val urlState = remember(url) { mutableStateOf(url) }
    // Unkeyed, unlike the address: the typed account stays when url changes.
    val nameState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    // The minimum width plus IntrinsicSize.Max gives every field the width of the widest child,
    // but never less than 300 dp.
    Column(
        verticalArrangement = Arrangement.spacedBy(defaultUITheme.padding),
        modifier = Modifier.padding(defaultUITheme.edgePadding).widthIn(min = 300.dp).width(IntrinsicSize.Max)
    ) {
        // The label comes from a resource looked up by number and cast to StringResource; the test
        // tags let UI tests find each field.
        SimpleTextField(
            urlState.value, { urlState.value = it }, Modifier.fillMaxWidth().testTag("webdav_url"),
            label = { PrimaryText(string(ResourceEntrySupplier(14)() as StringResource)) }, singleLine = true
        )
        SimpleTextField(
            nameState.value, { nameState.value = it }, Modifier.fillMaxWidth().testTag("webdav_account"),
            label = { PrimaryText(string(Res.string.account)) }, singleLine = true
        )
        // The masking changes only what is drawn; passwordState holds the plain text that the save
        // reads.
        SimpleTextField(
            passwordState.value, { passwordState.value = it }, Modifier.fillMaxWidth().testTag("webdav_password"),
            label = { PrimaryText(string(ConfirmPopupAction(10)() as StringResource)) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation()
        )
        TextButton2(
            string(ComposeResourceSupplierA(12)() as StringResource),
            modifier = Modifier.fillMaxWidth().testTag("webdav_save").clickable {
                ColorHelper.analytics.restartWorker(true)
                // The states themselves are passed, so the save reads whatever the fields hold
                // when it runs.
                val save = SaveNetworkCredentials(urlState, nameState, passwordState, onNavigate)
                // Each tap starts its own routine.
                Utils.runInRoutineSuspend { with(save) { run() } }
            },
            textAlign = TextAlign.Center
        )
    }
}
