/*
 * Captures four objects and a flags value at construction and receives the composer only at invoke
 * time. The kind in a chooses between forwarding everything to ComposableLambdaImpl.j and
 * rendering CardButton.Content.
 */
package androidx.compose.runtime.internal;

import mindmap.Mind;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screen.CardButton;

public final class o_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    /**
     * Only the default branch ORs 1 into these flags and passes them through updateChangedFlags;
     * kind 0 hands them on unchanged.
     */
    public final int b;

    public o_2(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            case 0:
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.c,
                        this.d, this.e, this.f,
                        this.b, (Composer) composer,
                        (Integer) changed);
            // These casts throw ClassCastException unless the stored objects are, in order, a
            // Mind, the two animation scopes and a Function1.
            default:
                CardButton.Content((Mind) this.c,
                        (SharedTransitionScope) this.d,
                        (AnimatedVisibilityScope) this.e,
                        (Function1) this.f,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
