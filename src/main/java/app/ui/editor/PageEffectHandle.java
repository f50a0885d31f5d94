/*
 * Tears down a page editor when its disposable effect ends. dispose first passes the rich text
 * state, card, view model and offset state to DeviceInfo.disposePage, then unregisters the
 * TreeEditorListener held in pageListState from MindListenerHub.
 */
package app.ui.editor;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.mindmap.ui.MindListenerHub;
import app.resources.Card;
import com.mohamedrejeb.richeditor.model.RichTextState;

import java.util.ArrayList;

public final class PageEffectHandle implements DisposableEffectResult {
    public final RichTextState job;
    public final Card pageState;
    public final MutableState offsetState;
    public final MutableState<TreeEditorListener> pageListState;
    public final Mind viewModel;

    public PageEffectHandle(RichTextState job, Card pageState, Mind viewModel, MutableState offsetState, MutableState<TreeEditorListener> pageListState) {
        this.job = job;
        this.pageState = pageState;
        this.viewModel = viewModel;
        this.offsetState = offsetState;
        this.pageListState = pageListState;
    }

    @Override
    public final void dispose() {
        DeviceInfo.disposePage(this.job, this.pageState, this.viewModel, this.offsetState);
        ArrayList arrayList = MindListenerHub.listeners;
        // The listener is read from the state when dispose runs, so whichever listener was stored
        // last is the one removed, not the one present when this handle was built.
        MindListenerHub.INSTANCE.removeListener(this.pageListState.getValue());
    }
}
