/*
 * Function0 that makes one of two static calls on its single captured object: kind 0 treats the
 * object as SnackbarData, and any other kind treats it as a Function0.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class ll implements Function0 {
    // selects which body invoke runs
    public final int a;
    public final Object b;

    /**
     * The target comes before the kind here, and a wrong object type fails only at the cast in
     * invoke.
     */
    public ll(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SnackbarKt$Snackbar$dismissActionComposable$1.a((SnackbarData) this.b);
            default:
                return DefaultTwoRowsTopAppBarOverride.c((Function0) this.b);
        }
    }
}
