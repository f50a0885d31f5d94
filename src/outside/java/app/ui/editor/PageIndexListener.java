/*
 * Applies a picked index as the color of every item in the view model's selection, then redraws
 * and sets visibleState true.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import app.element.Content;
import app.mindmap.ui.Mind;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageIndexListener implements Function1 {
    public final Mind viewModel;
    public final MutableState<Boolean> visibleState;

    public PageIndexListener(Mind viewModel, MutableState<Boolean> visibleState) {
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        Mind mind = this.viewModel;
        // With an empty selection no item changes, but the redraw and the flag update still
        // happen.
        for (Content content : (ArrayList<Content>) mind.selection.items) {
            content.setColor(index);
        }
        Mind.redraw(mind, true, null, null, 6);
        BoardMenuKt.setFlagState(this.visibleState, true);
        return Unit.INSTANCE;
    }
}
