/*
 * Suspends, reading the mind's touch channel, until a received true sets the shared Compose flag.
 */
package app.mindmap.ui

import androidx.compose.runtime.MutableState

class ChannelStateCollector(private val mind: Mind, private val flagState: MutableState<Boolean>) {

    suspend fun collect() {
        while (!flagState.value) {
            // A null from the channel counts as false, so the loop keeps waiting.
            flagState.value = mind.touchChannel.receive() ?: false
        }
    }
}
