/*
 * Creates a loading and an empty Compose lambda once, when the class loads, wrapping a b_2 built
 * with 1 and a u3_2 built with 2, each under its own fixed key with tracking off.
 */
package screen.user;

import androidx.compose.foundation.layout.u3_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CoroutineLambdas {
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda loadingLambda;

    static {
        loadingLambda = ComposableLambdaKt.composableLambdaInstance(-1958372623, false, new kotlinx.coroutines.internal.b_2(1));
        emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1775171648, false, new u3_2(2));
    }
}
