/*
 * A one-argument callback whose tag picks one of two targets. The targets are
 * WindowInsetsConnection_androidKt.a with a captured nested scroll connection and a
 * DisposableEffectScope, or ContextualFlowRowOverflow's companion e with a captured Function3 and
 * an overflow state.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class z2_2 implements Function1 {
    public final int a;
    public final Object b;

    /**
     * b must be the scroll connection when i is 0 and a Function3 for any other i.
     */
    public z2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return WindowInsetsConnection_androidKt.a((WindowInsetsNestedScrollConnection) this.b, (DisposableEffectScope) obj);
            default:
                return ((ContextualFlowRowOverflow.Companion) null).e((Function3) this.b, (FlowLayoutOverflowState) obj);
        }
    }
}
