/*
 * A callback on one state. Variant 0 checks the account's pro status and, only if that check
 * passes, posts CardItemView variant 0 to the UI thread to set the state true. Any other variant
 * sets the state to DialogState.NONE.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import app.cardstyle.DialogState;
import app.user.AccountManager;

import com.dalneren.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleStateAction implements Function0 {
    public final int variant;
    public final MutableState $todoVisibleMode$delegate;

    public ScheduleStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$todoVisibleMode$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (AccountManager.Companion.get().checkPro(false)) {
                    // The same field gets a Boolean through this path and a DialogState in the
                    // default branch, so each variant needs a state of the matching type.
                    Utils.Companion.runInUIThread(new CardItemView(this.$todoVisibleMode$delegate, 0));
                }
                return Unit.INSTANCE;
            default:
                this.$todoVisibleMode$delegate.setValue(DialogState.NONE);
                return Unit.INSTANCE;
        }
    }
}
