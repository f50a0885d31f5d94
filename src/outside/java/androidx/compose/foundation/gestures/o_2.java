/*
 * Captures two animation specs and three callbacks, then on each call forwards all five plus the
 * argument to AnchoredDraggableState.Companion.h.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    public final AnimationSpec c;
    public final DecayAnimationSpec d;
    public final Function1 a;
    public final Function0 b;
    public final Function1 e;

    public o_2(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, Function1 function1, Function0 function0, Function1 function12) {
        this.c = animationSpec;
        this.d = decayAnimationSpec;
        this.a = function1;
        this.b = function0;
        this.e = function12;
    }

    /**
     * Field names do not follow constructor order; the call passes the first Function1, the
     * Function0, the animation spec, the decay spec, the second Function1 and then the argument,
     * and that order must be kept when editing.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DecayAnimationSpec decayAnimationSpec = this.d;
        Function1 function1 = this.e;
        return AnchoredDraggableState.Companion.h(this.a, this.b, this.c, decayAnimationSpec, function1, obj);
    }
}
