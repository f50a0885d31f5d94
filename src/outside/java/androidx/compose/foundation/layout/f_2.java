/*
 * Two-argument callback with no stored objects. Tag a alone selects an arrangement helper, the
 * savers for bottom sheet and modal bottom sheet states, or the text Shadow saver, and each gets
 * the two invoke arguments.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.BottomSheetState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Tags above 2 fall to the default and use the Shadow saver.
        switch (this.a) {
            case 0:
                return Arrangement.a((Integer) obj, (LayoutDirection) obj2);
            case 1:
                return ((BottomSheetState.Companion) null).a((SaverScope) obj, (BottomSheetState) obj2);
            case 2:
                return ((ModalBottomSheetState.Companion) null).b((SaverScope) obj, (ModalBottomSheetState) obj2);
            default:
                return SaversKt.v((SaverScope) obj, (Shadow) obj2);
        }
    }
}
