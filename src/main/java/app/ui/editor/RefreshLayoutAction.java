/*
 * Callback that runs DeviceInfo.reloadLayout with the editor, list state, three state holders,
 * card and coroutine scope captured when it was built, then returns Unit.
 */
package app.ui.editor;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;
import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshLayoutAction implements Function0 {
    public final Card pageModel;
    public final Mind editor;
    public final MutableState selectedFlag;
    public final MutableState dialogFlag;
    public final MutableState menuFlag;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public RefreshLayoutAction(Mind editor, LazyListState listState, MutableState selectedFlag, MutableState dialogFlag, MutableState menuFlag, Card pageModel, CoroutineScope scope) {
        this.pageModel = pageModel;
        this.editor = editor;
        this.selectedFlag = selectedFlag;
        this.dialogFlag = dialogFlag;
        this.menuFlag = menuFlag;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // The states go in as selectedFlag, dialogFlag, menuFlag; ToggleFlagAction passes
        // dialogFlag, menuFlag, selectedFlag to the same method, along with a null card.
        DeviceInfo.reloadLayout(this.editor, this.listState, this.selectedFlag, this.dialogFlag, this.menuFlag, this.pageModel, this.scope);
        return Unit.INSTANCE;
    }
}
