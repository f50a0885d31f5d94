/*
 * Flips the checked flag on a CardItem, copies the new value into a state holder, then reloads the
 * layout through DeviceInfo.reloadLayout with no card.
 */
package app.ui.editor;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.CardItem;
import app.mindmap.ui.Mind;

public final class ToggleFlagAction implements Function0 {
    public final CardItem stateHolder;
    public final MutableState flagState;
    public final Mind editor;
    public final MutableState dialogFlag;
    public final MutableState menuFlag;
    public final MutableState selectedFlag;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public ToggleFlagAction(CardItem stateHolder, MutableState flagState, Mind editor, MutableState dialogFlag, MutableState menuFlag, MutableState selectedFlag, CoroutineScope scope, LazyListState listState) {
        this.stateHolder = stateHolder;
        this.flagState = flagState;
        this.editor = editor;
        this.dialogFlag = dialogFlag;
        this.menuFlag = menuFlag;
        this.selectedFlag = selectedFlag;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // XOR with true inverts the field and yields the new value, so false becomes true; that
        // result is boxed and stored in flagState.
        Boolean checked = this.stateHolder.checked ^= true;
        this.flagState.setValue(checked);
        // Arguments go in the order dialogFlag, menuFlag, selectedFlag, unlike the selectedFlag,
        // dialogFlag, menuFlag order that RefreshLayoutAction uses.
        DeviceInfo.reloadLayout(this.editor, this.listState, this.dialogFlag, this.menuFlag, this.selectedFlag, null, this.scope);
        return Unit.INSTANCE;
    }
}
