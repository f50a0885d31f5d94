package screen.user;

import app.element.Content;
import app.mindmap.ui.ClipboardManager2;
import app.mindmap.ui.Mind;
import app.resources.Card;
import app.settings.ContentMenuLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dalneren.utils.dialog.PopDialogConfig;
import com.dalneren.utils.dialog.PopDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves three actions chosen by caseIndex; each case casts the three arguments to
 * different types.
 */
public final class DialogActionLambda implements Function0 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DialogActionLambda(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any index other than 0 or 1 runs the progress and clipboard action.
        switch (caseIndex) {
            case 0:
                // later states are only read while the earlier ones are true
                return Boolean.valueOf(((Boolean) ((State) this.firstArg).getValue()).booleanValue()
                        && ((Boolean) ((State) this.secondArg).getValue()).booleanValue()
                        && ((Boolean) ((State) this.thirdArg).getValue()).booleanValue());
            case 1:
                Content content = (Content) this.firstArg;
                Mind page = (Mind) this.secondArg;
                final Card card = (Card) this.thirdArg;
                // Shows the content menu for the given card in a pop dialog; the config uses its
                // default flag mask.
                PopDialogKt.showPopDialog(new PopDialogConfig(false, false, false, false, false, false, null, 123, null), ComposableLambdaKt.composableLambdaInstance(-492367499, true, new ContentMenuLambda(content, page, card, 1)));
                return Unit.INSTANCE;
            default:
                Mind mind = (Mind) this.firstArg;
                MutableState showProgressDialog = (MutableState) this.secondArg;
                MutableState progress = (MutableState) this.thirdArg;
                // The dialog is shown and progress reset to zero before copying, even when there
                // is no current card.
                showProgressDialog.setValue(Boolean.TRUE);
                progress.setValue(Float.valueOf(0.0f));
                Card currentCard = mind.getCurrentCard();
                if (currentCard != null) {
                    ClipboardManager2.setCard(mind, currentCard, false);
                }
                return Unit.INSTANCE;
        }
    }
}
