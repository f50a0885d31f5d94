/*
 * Binds a receiver, a content function and a flags int to a composable helper, so it can be called
 * later with a Composer and an Integer. Kind 0 draws a canvas with a Modifier and a Function1, and
 * any other kind draws a navigation drawer with a DrawerState and a Function3.
 */
package androidx.compose.foundation;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class e0 implements Function2 {

    public final int a;
    public final Object c;
    public final Function d;
    public final int b;

    /**
     * The parameter order differs from the field order: the kind arrives last but is stored in a,
     * and flags lands in b.
     */
    public e0(Object receiver, Function function, int flags, int i) {
        this.a = i;
        this.c = receiver;
        this.d = function;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            case 0:
                return CanvasKt.c((Modifier) this.c, (Function1) this.d, this.b, (Composer) p1, (Integer) p2);
            default:
                return NavigationDrawerKt.C((DrawerState) this.c, (Function3) this.d, this.b, (Composer) p1, (Integer) p2);
        }
    }
}
