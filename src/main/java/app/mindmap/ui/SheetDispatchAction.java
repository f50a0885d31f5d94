package app.mindmap.ui;

import androidx.compose.runtime.State;

import app.resources.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions chosen by kind (0 or any other); both fields are cast to the types that kind expects,
 * so a wrong pairing throws ClassCastException.
 */
public final class SheetDispatchAction implements Function0 {
    public final int kind;

    public final Object settingNoBorder;

    public final Object payload;

    public SheetDispatchAction(int kind, Object settingNoBorder, Object payload) {
        this.kind = kind;
        this.settingNoBorder = settingNoBorder;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Mind mind = (Mind) this.settingNoBorder;
                Card it = (Card) this.payload;
                Mind.BoardActions boardActions = Mind.boardActions;
                // Deletes the card item from the board, passing null as the second argument.
                mind.deleteItem(it, null);
                return Unit.INSTANCE;
            }
            default: {
                // Returns a Boolean, not Unit: true while the first state's value is below the
                // second minus one, e.g. 3 and 5 gives 3 < 4, true; 4 and 5 gives false.
                State $this$topHasTab_u24lambda_u2449 = (State) this.settingNoBorder;
                State appMaxTabCount = (State) this.payload;
                return ((Number) $this$topHasTab_u24lambda_u2449.getValue()).intValue() < (((Number) appMaxTabCount.getValue()).intValue() - 1);
            }
        }
    }
}
