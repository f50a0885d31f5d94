/*
 * Holds one Compose lambda instance, built at class load from SingletonLambda(2) with a fixed key
 * and tracking off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screen.SingletonLambda;

public final class ComposableLambdas {
   public static final ComposableLambda COMPOSABLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-584096888, false, new SingletonLambda(2));
}
