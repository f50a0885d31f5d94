/*
 * Chooses between two zero-argument calls by kind: kind 0 passes the owner, as a
 * CursorAnchorInfoController, to CursorAnchorInfoController$startOrStopMonitoring$1.a, and any
 * other kind passes it, as a TextFieldDecoratorModifierNode, to TextFieldDecoratorModifierNode.f.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    public final int kind;
    public final Object owner;

    public x(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CursorAnchorInfoController$startOrStopMonitoring$1.a((CursorAnchorInfoController) this.owner);
            default:
                return TextFieldDecoratorModifierNode.f((TextFieldDecoratorModifierNode) this.owner);
        }
    }
}
