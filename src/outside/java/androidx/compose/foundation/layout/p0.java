/*
 * A Composer callback that captures an overflow state and a Function3. Given a Composer and an
 * Integer, it passes all four to FlowColumnOverflow's companion c and returns the result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class p0 implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The Function3 comes first here but second in the forwarded call.
     */
    public p0(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ((FlowColumnOverflow.Companion) null).c(this.a, this.b, composer, intValue);
    }
}
