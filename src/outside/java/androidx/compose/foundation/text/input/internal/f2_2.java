/*
 * Defers one of two actions bound at construction. Each constructor sets kind itself, 0 for a node
 * and 1 for a MutableState, and the fields are final, so target always has the type its branch
 * casts to.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f2_2 implements Function0 {
    public final int kind;
    public final Object target;
    public final int value;

    public f2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int value) {
        this.kind = 0;
        this.target = textFieldDecoratorModifierNode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.q((TextFieldDecoratorModifierNode) this.target, this.value);
            // Kind 1 stores the value times 100, boxed as an Integer, so a value of 3 sets the
            // state to 300, and returns Unit.
            default:
                ((MutableState) this.target).setValue(Integer.valueOf(this.value * 100));
                return Unit.INSTANCE;
        }
    }

    public f2_2(MutableState mutableState, int value) {
        this.kind = 1;
        this.value = value;
        this.target = mutableState;
    }
}
