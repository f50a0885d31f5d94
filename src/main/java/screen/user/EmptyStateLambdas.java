/*
 * Builds one Compose lambda when the class loads, wrapping a MenuTextLambda built with 1, under a
 * fixed key with tracking off, shared by every reader.
 */
package screen.user;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screen.MenuTextLambda;

public final class EmptyStateLambdas {
    public static final ComposableLambda emptyStateLambda;

    static {
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1496034161, false, new MenuTextLambda(1));
    }
}
