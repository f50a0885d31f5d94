/*
 * Wraps five single-argument calls, each tied to a captured target, as Function1, with a kind
 * number choosing the call. The cases cover tooltip disposal, flow-row overflow, font variation
 * conversion, a persistent-vector check and running a captured action.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class q_2 implements Function1 {

    public final int a;
    public final Object b;

    public q_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return BasicTooltipKt.a((BasicTooltipState) this.b, (DisposableEffectScope) obj);
            case 1:
                return ((ContextualFlowRowOverflow.Companion) null).a((Function3) this.b, (FlowLayoutOverflowState) obj);
            case 2:
                // Converts one font variation setting using the captured Density.
                return PlatformFontVariationSettings_androidKt.a((Density) this.b, (FontVariation.Setting) obj);
            case 3:
                // The element is passed uncast, so any type can be checked against the captured
                // collection.
                return PersistentVectorBuilder.a((Collection) this.b, obj);
            default:
                // The call argument is ignored: only the captured action runs, and Unit is
                // returned after it finishes.
                androidx.compose.foundation.text.input.internal.w1_2 action = (androidx.compose.foundation.text.input.internal.w1_2) this.b;
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
