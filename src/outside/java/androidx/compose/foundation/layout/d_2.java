/*
 * Two-argument callback chosen by tag a, with b as the stored object. Tag 0 passes a horizontal
 * alignment to an arrangement helper, tag 1 passes a selection registrar to a text saver, and any
 * other tag applies a stored Function1 through an updater helper.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    public final int a;
    public final Object b;

    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any tag other than 0 or 1 falls to the default, so an unexpected tag still runs the
        // updater case.
        switch (this.a) {
            case 0:
                return Arrangement.c((Alignment.Horizontal) this.b, (Integer) obj, (LayoutDirection) obj2);
            case 1:
                return BasicTextKt.u((SelectionRegistrar) this.b, (SaverScope) obj, (Long) obj2);
            default:
                return Updater.a((Function1) this.b, obj, (Unit) obj2);
        }
    }
}
