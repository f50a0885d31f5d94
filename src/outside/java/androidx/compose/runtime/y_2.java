/*
 * Three-argument composable adapter dispatched by kind. Kind 0 passes the stored value as a
 * Function3, with the untyped receiver, to MovableContentKt.h. Any other kind passes it as a title
 * text, with a RowScope receiver, to PopDialogKt.titleRow.
 */
package androidx.compose.runtime;

import androidx.compose.foundation.layout.RowScope;

import com.dalneren.utils.dialog.PopDialogKt;

import kotlin.jvm.functions.Function3;

public final class y_2 implements Function3 {
    public final int kind;
    public final Object value;

    public y_2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (kind) {
            case 0:
                return MovableContentKt.h((Function3) value, receiver, (Composer) composer, (Integer) changed);
            default:
                return PopDialogKt.titleRow((String) value, (RowScope) receiver, (Composer) composer,
                        (Integer) changed);
        }
    }
}
