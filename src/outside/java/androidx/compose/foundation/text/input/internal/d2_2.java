/*
 * Holds a flag and a text field decorator node, and on invoke passes both, with the argument cast
 * to FillableData, to TextFieldDecoratorModifierNode.x; an argument of any other type throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import kotlin.jvm.functions.Function1;

public final class d2_2 implements Function1 {
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public d2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean flag) {
        this.flag = flag;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object arg) {
        return TextFieldDecoratorModifierNode.x(this.flag, this.node, (FillableData) arg);
    }
}
