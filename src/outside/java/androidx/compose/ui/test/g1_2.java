/*
 * Wraps one of two callbacks as a Function1, pairing a captured object with the invoke argument: a
 * State with a window-insets override object, or a restoration registry with the argument passed
 * on uncast.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class g1_2 implements Function1 {

    public g1_2(Object state, int kind) {
        this.a = kind;
        this.b = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                return DeviceConfigurationOverride_androidKt$WindowInsets$1.a((State) b, (DeviceConfigurationOverride_androidKt$WindowInsets$1$Override$1$1$1) obj);

            default:
                return StateRestorationTester.RestorationRegistry.a((StateRestorationTester.RestorationRegistry) b, obj);
        }
    }

    public final Object b;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
