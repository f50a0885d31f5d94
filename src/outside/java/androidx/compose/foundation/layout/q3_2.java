/*
 * A stateless one-argument callback whose tag picks the converter to apply. The converters are a
 * window insets holder lookup, a bottom drawer value check, a dismiss value check, or SaversKt.U.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.DismissState;
import androidx.compose.material.DismissValue;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function1;

public final class q3_2 implements Function1 {
    /**
     * 0, 1 and 2 select the typed branches; every other value selects the untyped default.
     */
    public final int a;

    public q3_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.g((WindowInsetsHolder) obj);
            case 1:
                return BottomDrawerState.a((BottomDrawerValue) obj);
            case 2:
                return DismissState.e((DismissValue) obj);
            default:
                // The argument is passed uncast, so an object of any type reaches SaversKt.U.
                return SaversKt.U(obj);
        }
    }
}
