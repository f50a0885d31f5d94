/*
 * A placement callback that captures a Placeable and two ints and forwards them with the
 * PlacementScope to InsetsPaddingModifierNode.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class u1_2 implements Function1 {
    public final Placeable a;
    public final int b;
    public final int c;

    /**
     * The order differs from the call: c receives i, then the Placeable, then i2.
     */
    public u1_2(int i, int i2, Placeable placeable) {
        this.a = placeable;
        this.b = i;
        this.c = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return InsetsPaddingModifierNode.c(this.b, this.a, this.c, (Placeable.PlacementScope) obj);
    }
}
