/*
 * Captures seven clickable settings so that ClickableKt.d can later run as a three-argument
 * composable function taking a Modifier, a Composer and an Integer. The object stores the values
 * and passes them on unchanged on every call.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class i0 implements Function3 {

    public final boolean a;
    public final String b;
    public final Role c;
    public final String d;
    public final Function0 e;
    public final Function0 f;
    public final Function0 g;

    /**
     * secondLabel, the last argument, is stored in d and passed fourth, so the order of the
     * constructor arguments does not match the order in the call.
     */
    public i0(boolean flag, String label, Role role, Function0 action, Function0 secondAction, Function0 thirdAction, String secondLabel) {
        this.a = flag;
        this.b = label;
        this.c = role;
        this.d = secondLabel;
        this.e = action;
        this.f = secondAction;
        this.g = thirdAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ClickableKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Modifier) p1, (Composer) p2, (Integer) p3);
    }
}
