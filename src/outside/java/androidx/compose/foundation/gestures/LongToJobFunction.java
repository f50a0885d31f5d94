/*
 * Adapts a Long argument to Function1 by casting it and returning whatever onFrame gives back for
 * it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class LongToJobFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.onFrame((Long) obj);
    }
}
