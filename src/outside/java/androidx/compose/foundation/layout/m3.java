/*
 * A stateless three-argument callback that casts its arguments, in order, to a Throwable, a
 * WindowInsetsAnimationController and a CoroutineContext, and returns
 * WindowInsetsNestedScrollConnection.a of them.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class m3 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return WindowInsetsNestedScrollConnection.a((Throwable) obj, (WindowInsetsAnimationController) obj2, (CoroutineContext) obj3);
    }
}
