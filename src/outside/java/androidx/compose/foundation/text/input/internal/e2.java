/*
 * Routes one-argument calls by kind: kind 0 hands the owner as a TextFieldDecoratorModifierNode
 * and the argument as a KeyCommand to TextFieldDecoratorModifierNode.A, and any other kind hands a
 * ComposeViewAdapter owner and a Group to ComposeViewAdapter.b.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.data.Group;

import kotlin.jvm.functions.Function1;

public final class e2 implements Function1 {
    public final int kind;
    public final Object owner;

    public e2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.A((TextFieldDecoratorModifierNode) this.owner, (KeyCommand) arg);
            default:
                return ComposeViewAdapter.b((ComposeViewAdapter) this.owner, (Group) arg);
        }
    }
}
