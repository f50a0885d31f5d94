/*
 * A one-argument callback whose tag decides how b is used. Tag 0 places a captured Placeable
 * through UnspecifiedConstraintsNode.a. Other tags apply a captured Function3 to an overflow state
 * through ContextualFlowRowOverflow's companion b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class y2_2 implements Function1 {
    public final int a;
    public final Object b;

    /**
     * b must be a Placeable when i is 0 and a Function3 for any other i.
     */
    public y2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return UnspecifiedConstraintsNode.a((Placeable) this.b, (Placeable.PlacementScope) obj);
            default:
                return ((ContextualFlowRowOverflow.Companion) null).b((Function3) this.b, (FlowLayoutOverflowState) obj);
        }
    }
}
