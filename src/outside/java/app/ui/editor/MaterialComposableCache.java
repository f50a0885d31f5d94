/*
 * Holds one composable lambda built once at class load with a fixed key and shared by every
 * reader.
 */
package app.ui.editor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MaterialComposableCache {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-666551982, false, new androidx.compose.material.r3_2(3));
}
