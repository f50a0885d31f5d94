/*
 * Shows a settings page with a push-message switch and, on Android only, one extra button. The
 * back key sets the shared navigation screen to "main". The switch takes its start value from
 * default preferences and writes each change back under the same key. The Android button builds a
 * ComposeResourceSupplier with 3 and invokes it on each click.
 */
package app.settings

import app.mindmap.ui.ComposeResourceSupplier
import app.resources.Res
import app.resources.android_settings
import app.resources.push_message
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalneren.utils.string
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.system.KeyEventManager
import com.dalneren.utils.system.isBack
import com.dalneren.utils.system.isUp
import com.dalneren.utils.view.PrefButton
import com.dalneren.utils.view.PrefSwitchButton

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun OtherSettings(
    state: NavigationState,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // The back key returns to the main settings page
    KeyEventManager.handleKeyInComposable { event ->
        if (isBack(event)) {
            // The screen changes only on key-up, but back events return true on both down and up.
            // Neither reaches other handlers, so one press navigates once.
            if (isUp(event)) state.screen.value = "main"
            true
        } else {
            false
        }
    }

    // Read once when the page enters composition. A missing key counts as on, so the switch starts
    // checked until the user turns it off.
    val pushMessage = remember {
        val key = "push_message"
        mutableStateOf(SharedPreferences.default.getBoolean(key, true))
    }


    Column(
        MindMoreMenu.menuModifier(Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val pushMessageTitle = Res.string.push_message.string()

        PrefSwitchButton(
            pushMessageTitle,
            checked = pushMessage.value,
            onCheckedChange = object : Function1<Boolean, Unit> {
                override fun invoke(value: Boolean) {
                    // Updates the in-memory state shown by the switch and writes it back to
                    // preferences.
                    pushMessage.value = value
                    // This key must match the one read above, or the page would reopen with the
                    // old stored value instead of this change.
                    SharedPreferences.default.putBoolean("push_message", value).save()
                }
            })


        if (Utils.isAndroid) {
            PrefButton(
                Res.string.android_settings.string().toString(),
                showArrow = false,
                onClick = { ComposeResourceSupplier(3)() }
            )
        }
    }
}
