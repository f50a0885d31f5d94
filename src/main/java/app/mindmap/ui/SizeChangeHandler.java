/*
 * Undoes a Compose DisposableEffect: dispose removes from the Mind's channels whatever value the
 * state holds at disposal time, not the value it held at construction.
 */
package app.mindmap.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class SizeChangeHandler implements DisposableEffectResult {
    public final MutableState channelState;
    public final Mind screen;

    public SizeChangeHandler(Mind mind, MutableState mutableState) {
        this.screen = mind;
        this.channelState = mutableState;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.screen.channels.remove(this.channelState.getValue());
    }
}
