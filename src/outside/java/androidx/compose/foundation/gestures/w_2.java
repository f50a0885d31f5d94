/*
 * Casts its argument to AnimationVector4D and returns AnimationDataConverter.a applied to it; a
 * null argument passes the cast unchanged.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import kotlin.jvm.functions.Function1;

public final class w_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AnimationDataConverter.a((AnimationVector4D) obj);
    }
}
