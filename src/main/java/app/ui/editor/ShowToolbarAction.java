/*
 * Decides whether a selection toolbar shows for a selection rectangle. An empty rectangle hides it
 * by clearing both visibleState and toolbarState. Otherwise, if the view model has an active card
 * or, failing that, an active element, the toolbar is positioned from the rectangle. A
 * DelayedStateUpdate over visibleState and hideState is then scheduled through
 * Utils.Companion.runInUIThread.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.Card;

import com.dalneren.utils.Rect;
import com.dalneren.utils.Utils;

import app.screen.DelayedStateUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowToolbarAction implements Function0 {
    public final MutableState hideState;
    public final Rect rect;
    public final MutableState rectState;
    public final Mind viewModel;
    public final MutableState<Boolean> visibleState;
    public final MutableState touchXState;
    public final MutableState<Boolean> toolbarState;
    public final MutableState touchYState;

    public ShowToolbarAction(Rect rect, Mind viewModel, MutableState<Boolean> visibleState, MutableState<Boolean> toolbarState, MutableState touchXState, MutableState touchYState, MutableState rectState, MutableState hideState) {
        this.rect = rect;
        this.viewModel = viewModel;
        this.visibleState = visibleState;
        this.toolbarState = toolbarState;
        this.touchXState = touchXState;
        this.touchYState = touchYState;
        this.rectState = rectState;
        this.hideState = hideState;
    }

    @Override
    public final Object invoke() {
        Rect selectionBounds = this.rect;
        boolean isEmpty = selectionBounds.isEmpty();
        // Despite their names, these locals are simply visibleState and toolbarState.
        MutableState<Boolean> updateToolbarVisibility = this.visibleState;
        MutableState<Boolean> updateToolbarPosition = this.toolbarState;
        if (isEmpty) {
            CanvasScreenKt.setVisibleState(updateToolbarVisibility, false);
            CanvasScreenKt.setToolbarState(updateToolbarPosition, false);
        } else {
            Mind mind = this.viewModel;
            Card card = mind.getActiveCard();
            // The active element is checked only when getActiveCard returns null. With neither
            // present nothing changes, so a non-empty rectangle leaves the toolbar as it was.
            if ((card == null ? mind.getActiveElement() : card) != null) {
                CanvasScreenKt.positionToolbar(this.touchXState, this.touchYState, this.rectState, mind, selectionBounds, true);
                Utils.Companion.runInUIThread(20L, new DelayedStateUpdate(1, updateToolbarVisibility, this.hideState));
            }
        }
        return Unit.INSTANCE;
    }
}
