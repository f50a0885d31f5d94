/*
 * Captures eight clickable settings so that ClickableKt.c can later run as a three-argument
 * composable function with a Modifier, a Composer and an Integer. The object only holds the values
 * and forwards them in a fixed order on every call.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class h0_2 implements Function3 {

    public final boolean a;
    public final String b;
    public final Role c;
    public final String d;
    public final Function0 e;
    public final Function0 f;
    public final boolean g;
    public final Function0 h;

    /**
     * The arguments arrive in a different order than they are stored: secondLabel, the seventh
     * argument, goes into d and is passed fourth, and thirdAction, the sixth, goes into h and is
     * passed eighth.
     */
    public h0_2(boolean flag, String label, Role role, Function0 action, Function0 secondAction, Function0 thirdAction, String secondLabel, boolean secondFlag) {
        this.a = flag;
        this.b = label;
        this.c = role;
        this.d = secondLabel;
        this.e = action;
        this.f = secondAction;
        this.g = secondFlag;
        this.h = thirdAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The three call arguments are cast and appended after the eight captured values.
        return ClickableKt.c(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Modifier) p1, (Composer) p2, (Integer) p3);
    }
}
