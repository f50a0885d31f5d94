/*
 * Captures a Placeable and two ints so that ScrollNode.c can run inside a placement scope.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class m1_2 implements Function1 {

    public final Placeable a;
    public final int b;
    public final int c;

    /**
     * The placeable, given last, is stored in a and passed second, between the two ints.
     */
    public m1_2(int first, int second, Placeable placeable) {
        this.a = placeable;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        return ScrollNode.c(this.b, this.a, this.c, (Placeable.PlacementScope) obj);
    }
}
