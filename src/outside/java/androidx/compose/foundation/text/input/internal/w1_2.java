/*
 * Gathers seven zero-argument actions behind one Function0, with kind choosing which and owner
 * cast to that action's type. Kinds 0 to 3 forward the owner to static helpers, kind 4 builds a
 * debug string from a SpanStyle, kind 5 completes a coroutine job, and any other kind passes the
 * mind map's selected card to Mind.addCard.
 */
package androidx.compose.foundation.text.input.internal;

import layout.Direction;
import app.mindmap.ui.ActionHandler;
import mindmap.Mind;
import app.resources.Card;

import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.runtime.State;
import androidx.compose.ui.test.AndroidInputDispatcher;
import androidx.compose.ui.text.SpanStyle;

import com.dalneren.utils.dialog.PopDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;

public final class w1_2 implements Function0 {
    public final int kind;
    public final Object owner;

    public w1_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) this.owner);
            case 1:
                return RippleIndicationInstance.a((State) this.owner);
            case 2:
                return AndroidInputDispatcher.h((AndroidInputDispatcher) this.owner);
            case 3:
                return PopDialogKt.invokeAction((Function0) this.owner);
            case 4:
                return "  >> spanStyle: " + ((SpanStyle) this.owner);
            case 5:
                ((CompletableJob) this.owner).complete();
                return Unit.INSTANCE;
            // With no selected card nothing is added; otherwise the selection goes to Mind.addCard
            // with Direction.Left, and only when that returns a card is the state refreshed and
            // the new card selected, so a null result leaves the selection unchanged.
            default:
                ActionHandler actions = ((Mind) this.owner).actions;
                Mind mind = actions.mind;
                Card selected = mind.getSelectedCard();
                if (selected != null) {
                    Card added = Mind.addCard(mind, selected, null, null, null, null, null, selected, false, Direction.Left, 190);
                    if (added != null) {
                        mind.context.state.refresh();
                        Mind.selectCard(mind, added, null, 126);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
