/*
 * Two composable lambdas are created once at class load with fixed keys and tracking off, so every
 * use shares the same instances.
 */
package app.ui.editor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableCache {
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-637925752, false, new androidx.compose.foundation.layout.a3_2(1));
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1775700812, false, new BaseButtonLabel());
}
