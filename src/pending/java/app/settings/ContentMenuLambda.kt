/*
 * One two-argument callback that does one of two jobs, chosen by kind. Kind 0 is an index
 * selection callback that stores the picked item as the four-finger click feature. Any other kind
 * renders an edit menu for a content node, using the two call arguments as the caller's composer
 * and change flags. The menu keeps the edited text and a loaded image in local state. Its buttons
 * hand that state to ButtonActionLambda, the clipboard or LaunchActionLambda.
 */
package app.settings

import app.mindmap.resources.Res
import app.mindmap.resources.confirm
import app.mindmap.resources.copy
import app.mindmap.resources.preview
import app.mindmap.ui.BoardItem
import app.mindmap.ui.Mind
import app.resources.Card
import app.ui.editor.ButtonActionLambda
import app.ui.editor.LaunchActionLambda
import app.ui.editor.LoadImageIfMissingLambda
import app.element.BoardState
import app.element.Content
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.dp
import com.dalneren.utils.string
import com.dalneren.utils.view.LittleTextButton
import com.dalneren.utils.view.SimpleTextField
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.textFiledColors

/**
 * data and extra are untyped. For kind 0 they must be a List<BoardItem> and a
 * MutableState<BoardItem>, otherwise a Content and a Card. Any other pairing fails with
 * ClassCastException when invoked.
 */
class ContentMenuLambda(
    private val data: Any,
    private val host: Mind,
    private val extra: Any,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 and p2 mean an index and a name for kind 0, and a Composer and change flags for every
        // other kind.
        when (kind) {
            0 -> {
                val items = data as List<BoardItem>
                val selected = extra as MutableState<BoardItem>
                val index = p1 as Int
                val name = p2 as String
                // An index outside the list yields null, so the call changes nothing.
                items.getOrNull(index)?.let {
                    with(host.userConfig) {
                        // The config field and the UI state get the same item before apply() runs
                        // on the config.
                        fourFingerClickFeature = it; selected.value = it; apply()
                    }
                }
            }

            else -> {
                val content = data as Content
                val card = extra as Card
                val composer = p1 as Composer
                val changed = p2 as Int

                // The text starts from the node text of content cast to BoardState, so content
                // must also be a BoardState or composing the menu throws. remember keeps edits
                // across recompositions.
                val menu: @Composable () -> Unit = {
                    val clipboard = LocalClipboardManager.current
                    val textState = remember { mutableStateOf((content as BoardState).node.text) }
                    val imageState = remember { mutableStateOf<ImageBitmap?>(null) }

                    Column(
                        modifier = Modifier.width(400.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Typing only updates the local text state; the content node is not
                        // touched here.
                        SimpleTextField(
                            value = textState.value,
                            colors = textFiledColors(),
                            onValueChange = object : Function1<String, Unit> {
                                override fun invoke(value: String) {
                                    textState.value = value
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = defaultUITheme.padding)
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            LittleTextButton(
                                text = Res.string.preview.string(),
                                modifier = Modifier
                                    .padding(start = defaultUITheme.padding)
                                    .clickable(
                                        onClick = object : Function0<Unit> {
                                            override fun invoke() {
                                                // A new ButtonActionLambda is built on each click
                                                // with the current text and image states and mode 1.
                                                ButtonActionLambda(host, textState, imageState, 1).invoke()
                                            }
                                        }
                                    )
                            )
                            LittleTextButton(
                                text = Res.string.copy.string(),
                                modifier = Modifier
                                    .padding(start = defaultUITheme.padding)
                                    .clickable(
                                        onClick = object : Function0<Unit> {
                                            override fun invoke() {
                                                // Copies the text as currently typed, including
                                                // edits that were never confirmed.
                                                clipboard.setText(AnnotatedString(textState.value))
                                            }
                                        }
                                    )
                            )

                            // Extra gap that sets the confirm button apart from preview and copy.
                            Spacer(modifier = Modifier.width(defaultUITheme.edgePadding))

                            LittleTextButton(
                                text = Res.string.confirm.string(),
                                modifier = Modifier
                                    .padding(start = defaultUITheme.padding)
                                    .clickable(
                                        onClick = object : Function0<Unit> {
                                            override fun invoke() {
                                                // Confirm passes the content, card and both states
                                                // to LaunchActionLambda on each click.
                                                LaunchActionLambda(host, content, card, imageState, textState).invoke()
                                            }
                                        }
                                    )
                            )
                        }
                        // Keyed on Unit, the loader starts once when the menu enters composition
                        // and is not restarted by recomposition.
                        LaunchedEffect(Unit, LoadImageIfMissingLambda(imageState, content, null))
                        // Also keyed on Unit, so it is set up once and its disposal runs when the
                        // menu leaves composition.
                        DisposableEffect(Unit, DisposableStateEffect(imageState, 2))
                        // No image is drawn until some step stores a bitmap in the image state. It
                        // is then padded by twice the theme padding.
                        imageState.value?.let { img ->
                            Image(
                                bitmap = img,
                                contentDescription = "",
                                modifier = Modifier.padding(defaultUITheme.padding * 2)
                            )
                        }
                    }
                }
                // A composable lambda runs as a function of the caller's composer and change flags
                val invokeMenu = menu as (Composer, Int) -> Unit
                // Running the menu on the caller's composer and flags makes it compose inside the
                // caller's composition. So this branch only works when invoked during composition.
                invokeMenu(composer, changed)
            }
        }
    }
}
