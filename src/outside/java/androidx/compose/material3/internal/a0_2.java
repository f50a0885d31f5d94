/*
 * Function1 holding three captured objects. Its kind field picks one of two static targets, and
 * the call passes the captured objects plus the single invoke argument. Kind 0 casts that argument
 * to SemanticsPropertyReceiver; any other kind passes it on uncast.
 */
package androidx.compose.material3.internal;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.TooltipState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class a0_2 implements Function1 {
    // selects which body invoke runs
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind is the last constructor parameter here, while k_2 takes it first, so the argument
     * order differs between these lambdas.
     */
    public a0_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return BasicTooltipKt.d((String) this.b, (CoroutineScope) this.c, (TooltipState) this.d, (SemanticsPropertyReceiver) value);
            default:
                return PreviewAnimationClock.c((Transition) this.b, (Function0) this.c, (PreviewAnimationClock) this.d, value);
        }
    }
}
