/*
 * Unpacks a NextFrameEndAwaiter argument and returns what NextFrameEndCallbackQueue.b gives for
 * it.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class e0 implements Function1 {
    @Override
    public final Object invoke(Object awaiter) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) awaiter);
    }
}
