/*
 * Binds two captured values to a two-argument helper. Kind 0 shows tooltip content with a Composer
 * and an Integer, and any other kind computes a lazy-grid layout from a Density and Constraints.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {

    public final int a;
    public final Object b;
    public final Object c;

    public n_2(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The meaning of both call arguments depends on the kind, so b and c must hold the types
        // that this kind's branch casts them to.
        switch (this.a) {
            case 0:
                return BasicTooltipKt.g((String) this.b, (Function2) this.c, (Composer) p1, (Integer) p2);
            default:
                return LazyGridDslKt.f((GridCells) this.b, (Arrangement.Horizontal) this.c, (Density) p1, (Constraints) p2);
        }
    }
}
