/*
 * Captures measurement context for a Function2 call: the constructor takes size, content, scope
 * and constraints, and invoke forwards them in scope, constraints, size, content order with the
 * Composer and int.
 */
package androidx.compose.ui.test;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;

public final class j0 implements Function2 {

    public j0(long size, Function2 content, SubcomposeMeasureScope scope, Constraints constraints) {
        this.a = scope;
        this.b = constraints;
        this.c = size;
        this.d = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return DensityForcedSizeKt.c(a, b, c, d, (Composer) arg0, ((Integer) arg1).intValue());
    }

    public final SubcomposeMeasureScope a;
    public final Constraints b;
    public final long c;
    public final Function2 d;
}
