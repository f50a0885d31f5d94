package androidx.compose.foundation.text.input.internal;

import download.AnimationController;
import app.mindmap.ui.Mind;
import app.resources.Card;

import android.widget.RelativeLayout;

import androidx.compose.material.AnchoredDraggableState;

import com.dalneren.utils.pdf.Transformation;
import com.dalneren.utils.view.Editor_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one of six no-argument actions in a single Function0; kind picks the action and owner must
 * be of the type that branch casts to, or invoke throws ClassCastException.
 */
public final class b2_2 implements Function0 {
    public final int kind;
    public final Object owner;

    public b2_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.m((TextFieldDecoratorModifierNode) this.owner);
            case 1:
                return AnchoredDraggableState.f((AnchoredDraggableState) this.owner);
            case 2:
                return Editor_androidKt.clearLayoutFocus((RelativeLayout) this.owner);
            case 3:
                ((AnimationController) this.owner).invoke();
                return Unit.INSTANCE;
            case 4:
                ((Mind) this.owner).uiState.showing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here and builds a debug string from the card's
            // position and its matrix offset.
            default:
                Card card = (Card) this.owner;
                Transformation transformation = card.matrix;
                float cardX = card.posX;
                float offsetX = transformation.getOffsetX();
                return "card board: " + transformation + ": card.x=" + cardX + ", " + offsetX;
        }
    }
}
