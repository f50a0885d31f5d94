/*
 * A two-argument Composer callback with two constructors. Tag 0 sends the overflow state and
 * Function3 to FlowColumnOverflow's companion a. Tag 1 sends the Function3 and the row scope
 * instance to BadgeKt.c. Both calls also receive the Composer and the unboxed integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class o0 implements Function2 {
    public final int a;
    public final Object c;
    public final Function3 b;

    public o0(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = 0;
        this.c = flowLayoutOverflowState;
        this.b = function3;
    }

    /**
     * The scope is kept in the untyped field c and is cast to RowScope only inside invoke.
     */
    public o0(Function3 function3, RowScopeInstance rowScopeInstance) {
        this.a = 1;
        this.b = function3;
        this.c = rowScopeInstance;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        // Casting and unboxing happen before the switch, so both tags need a Composer and a
        // non-null Integer.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ((FlowColumnOverflow.Companion) null).a((FlowLayoutOverflowState) this.c, this.b, composer, intValue);
            default:
                return BadgeKt.c(this.b, (RowScope) this.c, composer, intValue);
        }
    }
}
