/*
 * A two-argument callback that takes a Composer and an Integer. The constructor used decides its
 * target: either FlowColumnOverflow's companion b or BadgeKt.d. Both paths forward the captured
 * Function3, the captured state or row scope held in c, and the unboxed integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class n0 implements Function2 {
    /**
     * Set only by the constructors: 0 for the overflow-state form, 1 for the row-scope form.
     */
    public final int a;
    public final Object c;
    public final Function3 b;

    /**
     * Tag 0: the state is passed first and the Function3 second, the reverse of this parameter
     * order.
     */
    public n0(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = 0;
        this.c = flowLayoutOverflowState;
        this.b = function3;
    }

    /**
     * Tag 1: BadgeKt.d receives the Function3 first and the row scope second.
     */
    public n0(Function3 function3, RowScope rowScope) {
        this.a = 1;
        this.b = function3;
        this.c = rowScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ((FlowColumnOverflow.Companion) null).b((FlowLayoutOverflowState) this.c, this.b, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BadgeKt.d(this.b, (RowScope) this.c, composer2, intValue2);
        }
    }
}
