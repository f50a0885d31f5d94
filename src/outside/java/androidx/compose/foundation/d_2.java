/*
 * Wraps three single-argument actions behind Function1, choosing between them by a kind number set
 * at construction.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import androidx.compose.material.ChipKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {

    public final int a;

    public d_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 1:
                return ChipKt.f((SemanticsPropertyReceiver) obj);
            // Any kind other than 0 or 1 only unboxes an Integer argument and returns Unit. A null
            // argument throws NullPointerException and a non-Integer throws ClassCastException.
            default:
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
        }
    }
}
