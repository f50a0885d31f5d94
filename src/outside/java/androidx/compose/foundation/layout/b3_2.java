/*
 * Adapts three library lambdas to Function1. The tag a chooses the static target, b and c hold its
 * arguments, and the invoke argument is passed in as the last parameter. Tag 0 handles a
 * DisposableEffectScope for window insets, tag 1 a placement scope for overflow measuring, and
 * every other tag goes to the preview animation clock.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class b3_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public b3_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The casts throw ClassCastException if b, c or the argument do not match the types the
        // chosen tag expects.
        switch (this.a) {
            case 0:
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) this.b, (View) this.c, (DisposableEffectScope) obj);
            case 1:
                return OverflowMeasurePolicy.a((ArrayList) this.b, (List) this.c, (Placeable.PlacementScope) obj);
            default:
                return PreviewAnimationClock.f((Transition) this.b, (PreviewAnimationClock) this.c, obj);
        }
    }
}
