/*
 * Wraps one of two composable routines as a Function2: the constructor captures a target, a
 * function and an int, and invoke forwards them with the Composer and int it receives.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class c1_2 implements Function2 {

    public c1_2(Object target, Function function, int arg, int kind) {
        this.a = kind;
        this.c = target;
        this.d = function;
        this.b = arg;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only 0 selects the first routine and every other value falls to default; both paths
        // unbox arg1, so a null there throws before any call.
        switch (a) {
            case 0:
                return DeviceConfigurationOverride_androidKt$RoundScreen$1.a((DeviceConfigurationOverride_androidKt$RoundScreen$1) c, (Function2) d, b, (Composer) arg0, ((Integer) arg1).intValue());

            default:
                return StateRestorationTester.e((StateRestorationTester) c, (Function3) d, b, (Composer) arg0, ((Integer) arg1).intValue());
        }
    }

    public final Function d;
    public final int b;
    public final Object c;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
