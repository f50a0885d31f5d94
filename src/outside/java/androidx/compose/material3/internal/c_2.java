/*
 * Re-enters one of two composable functions with the captured arguments, followed by the Composer
 * and Integer passed to invoke. The kind field picks the target: kind 0 goes to
 * AccessibilityServiceStateProvider_androidKt.a, and any other kind goes to recomposeToastHost.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.o_2;

import com.dalneren.utils.dialog.ToastUIState;
import com.dalneren.utils.dialog.ToastUIStateKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class c_2 implements Function2 {
    // selects which body invoke runs
    public final int a;
    public final Object d;
    public final Object e;
    public final Function f;
    /**
     * b and c are forwarded as the two int arguments just before the Composer; they come from the
     * constructor's changed and defaults parameters.
     */
    public final int b;
    public final int c;

    public c_2(Object first, Object second, Function function, int changed, int defaults, int kind) {
        this.a = kind;
        this.d = first;
        this.e = second;
        this.f = function;
        this.b = changed;
        this.c = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedValue) {
        switch (this.a) {
            case 0:
                // The second invoke argument is unboxed with intValue, so it must be a non-null
                // Integer or the call throws.
                return AccessibilityServiceStateProvider_androidKt.a((o_2) this.d, (Function1) this.e, (Function0) this.f, this.b, this.c, (Composer) composer, ((Integer) changedValue).intValue());
            default:
                // Every kind other than 0 lands here.
                return ToastUIStateKt.recomposeToastHost((ToastUIState) this.d, (Modifier) this.e, (Function3) this.f, this.b, this.c, (Composer) composer, ((Integer) changedValue).intValue());
        }
    }
}
