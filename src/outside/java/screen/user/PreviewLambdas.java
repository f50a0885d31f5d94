/*
 * Creates three shared Compose lambdas when the class loads: primary wraps a new Direction,
 * secondary a SingletonLambda built with 1, tertiary a TertiaryContentLambda built with 1. Each
 * has its own fixed key and tracking off.
 */
package screen.user;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screen.SingletonLambda;
import app.screen.TertiaryContentLambda;

public final class PreviewLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;
    public static final ComposableLambda tertiaryLambda;

    static {
        primaryLambda = ComposableLambdaKt.composableLambdaInstance(182255849, false, new Direction());
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-659476167, false, new SingletonLambda(1));
        tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(-2024866550, false, new TertiaryContentLambda(1));
    }
}
