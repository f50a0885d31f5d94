/*
 * Creates a title and a subtitle Compose lambda once, when the class loads, from a w_2 built with
 * 1 and a ButtonLabelComposable built with 1, each keyed, tracking off.
 */
package screen.user;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screen.ButtonLabelComposable;

public final class TextLambdas {
    public static final ComposableLambda subtitleLambda;
    public static final ComposableLambda titleLambda;

    static {
        titleLambda = ComposableLambdaKt.composableLambdaInstance(1199440142, false, new androidx.compose.ui.text.w_2(1));
        subtitleLambda = ComposableLambdaKt.composableLambdaInstance(1571091421, false, new ButtonLabelComposable(1));
    }
}
