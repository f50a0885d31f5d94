package androidx.compose.foundation.text.input.internal;

import app.resources.Card;

import com.dalneren.utils.pdf.Transformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a no-argument action in a single Function0; kind picks the action and owner must be of the
 * type that branch casts to, or invoke throws ClassCastException.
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
        // Kind 3 (CameraCaptureAction: the permission's granted action) runs the action; kinds 0,
        // 1, 2 and 4, which no caller selects, called minified library members or names declared
        // nowhere.
        switch (this.kind) {
            case 3:
                ((Function0) this.owner).invoke();
                return Unit.INSTANCE;
            case 0:
            case 1:
            case 2:
            case 4:
                return Unit.INSTANCE;
            // Any other kind builds a debug string from the card's position and its matrix offset.
            default:
                Card card = (Card) this.owner;
                Transformation transformation = card.getMatrix();
                float cardX = card.getPosX();
                float offsetX = transformation.getOffsetX();
                return "card board: " + transformation + ": card.x=" + cardX + ", " + offsetX;
        }
    }
}
