/*
 * A Composer callback that captures an overflow state and a Function3, then forwards them with the
 * Composer and the unboxed Integer to ContextualFlowColumnOverflow's companion c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class y_2 implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The Function3 comes first here but second in the forwarded call.
     */
    public y_2(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ((ContextualFlowColumnOverflow.Companion) null).c(this.a, this.b, composer, intValue);
    }
}
