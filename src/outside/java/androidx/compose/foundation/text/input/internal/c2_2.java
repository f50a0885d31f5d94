/*
 * Picks one of two two-argument calls by kind and returns its result; owner, first and second are
 * cast to the types that branch needs.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

import kotlin.jvm.functions.Function2;

public final class c2_2 implements Function2 {
    public final int kind;
    public final Object owner;

    public c2_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.b((TextFieldDecoratorModifierNode) this.owner, (ClipEntry) first, (ClipMetadata) second);
            // Every kind except 0 lands here, so kinds 1 and 7 behave alike: owner must be a
            // Function2, first a Composer and second an Integer, or the casts throw
            // ClassCastException.
            default:
                return BottomNavigationKt.j((Composer) first, (Integer) second, (Function2) this.owner);
        }
    }
}
