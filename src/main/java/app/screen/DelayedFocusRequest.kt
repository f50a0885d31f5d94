/*
 * Runs as a coroutine body that waits 200 ms and then requests focus through the FocusRequester,
 * but only if focusEnabled is still true once the wait ends.
 */
package app.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.dalneren.utils.tryRequestFocus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFocusRequest(private val focusRequester: FocusRequester, private val focusEnabled: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        if (focusEnabled.value) {
            focusRequester.tryRequestFocus()
        }
    }
}
