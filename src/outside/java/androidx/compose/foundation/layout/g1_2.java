/*
 * Function2 that holds a subcompose measure scope and a lazy flow measure policy. On each call it
 * passes them, with an int index and a FlowLineInfo, to the policy's static helper.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.jvm.functions.Function2;

public final class g1_2 implements Function2 {
    public final SubcomposeMeasureScope a;
    public final FlowMeasureLazyPolicy b;

    /**
     * The constructor takes the policy first and the scope second, while the fields and the call
     * use scope then policy; callers must keep this order.
     */
    public g1_2(FlowMeasureLazyPolicy flowMeasureLazyPolicy, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.a = subcomposeMeasureScope;
        this.b = flowMeasureLazyPolicy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        FlowLineInfo flowLineInfo = (FlowLineInfo) obj2;
        return FlowMeasureLazyPolicy.c(this.a, this.b, intValue, flowLineInfo);
    }
}
