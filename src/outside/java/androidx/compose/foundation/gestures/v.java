/*
 * Casts its argument to AnimationData and returns AnimationDataConverter.b applied to it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class v implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AnimationDataConverter.b((AnimationData) obj);
    }
}
