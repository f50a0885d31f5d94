/*
 * Holds a flag and a text field decorator node, and on invoke passes both, with the argument cast
 * to AnnotatedString, to TextFieldDecoratorModifierNode.c; an argument of any other type throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class h2_2 implements Function1 {
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public h2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean flag) {
        this.flag = flag;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object arg) {
        return TextFieldDecoratorModifierNode.c(this.flag, this.node, (AnnotatedString) arg);
    }
}
