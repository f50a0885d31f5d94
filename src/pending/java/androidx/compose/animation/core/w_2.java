package androidx.compose.animation.core;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.test.GestureScopeKt;
import androidx.compose.ui.test.TouchInjectionScope;
import androidx.compose.ui.text.Savers_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument dispatcher keyed by the selector; the argument is cast to the type the chosen
 * branch needs and a wrong type fails with ClassCastException.
 */
public final class w_2 implements Function1 {

    public final int a;

    public w_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 1:
                return WindowInsetsPadding_androidKt.i((WindowInsetsHolder) obj);
            case 2:
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) obj);
            case 3:
                return ProgressIndicatorKt.m((KeyframesSpec.KeyframesSpecConfig) obj);
            case 4:
                return GestureScopeKt.m((TouchInjectionScope) obj);
            case 5:
                return Savers_androidKt.b(obj);
            // The default branch only unboxes the argument; a null or non-Boolean argument throws,
            // otherwise the result is always Unit.
            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
