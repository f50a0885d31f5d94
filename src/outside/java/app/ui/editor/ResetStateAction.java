/*
 * Sets selectedFlag to true, stores the style of the first selected content in selectedPageIndex,
 * and turns dialogFlag off through BoardMenuKt.setFlagState.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.element.Content;
import app.mindmap.ui.Mind;

public final class ResetStateAction implements Function0 {
    public final Mind editor;
    public final MutableState selectedFlag;
    public final MutableState selectedPageIndex;
    public final MutableState dialogFlag;

    public ResetStateAction(Mind editor, MutableState selectedFlag, MutableState selectedPageIndex, MutableState dialogFlag) {
        this.editor = editor;
        this.selectedFlag = selectedFlag;
        this.selectedPageIndex = selectedPageIndex;
        this.dialogFlag = dialogFlag;
    }

    @Override
    public final Object invoke() {
        this.selectedFlag.setValue(true);
        MutableState mutableState = this.selectedPageIndex;
        // An empty selection gives null, which is stored as is; the first element must be a
        // Content, or the cast throws ClassCastException.
        Content next = (Content) CollectionsKt.firstOrNull(this.editor.selection.selected);
        // If the first selected content has style 3, the Integer 3 is stored.
        mutableState.setValue(next != null ? Integer.valueOf(next.getStyle()) : null);
        BoardMenuKt.setFlagState(this.dialogFlag, false);
        return Unit.INSTANCE;
    }
}
