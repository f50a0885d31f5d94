/*
 * Creates seven shared Compose lambdas once, in the static initializer when the class is first
 * loaded, each wrapping a different content object under its own fixed integer key with tracking
 * off. Callers only read the public static final fields, so every reader gets the same instances
 * set during class initialization. The content objects are built with small constructor arguments
 * such as 1 or 2, whose meaning lies in those classes; DialogContent is the only one built with
 * none.
 */
package screen.user;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.screen.FooterContentLambda;
import app.screen.LabelTextLambda;
import app.screen.MenuItemLabelLambda;
import app.screen.MenuLabelContent;
import app.screen.TabContentLambda;

public final class AccountLambdas {
    public static final ComposableLambda buttonLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda loginLambda;
    public static final ComposableLambda passwordLambda;
    public static final ComposableLambda tabLambda;

    static {
        headerLambda = ComposableLambdaKt.composableLambdaInstance(211985664, false, new androidx.compose.ui.text.x(2));
        loginLambda = ComposableLambdaKt.composableLambdaInstance(-1403270094, false, new LabelTextLambda(1));
        passwordLambda = ComposableLambdaKt.composableLambdaInstance(-807615767, false, new MenuItemLabelLambda(1));
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(-761593032, false, new DialogContent());
        buttonLambda = ComposableLambdaKt.composableLambdaInstance(1818701254, false, new MenuLabelContent(1));
        tabLambda = ComposableLambdaKt.composableLambdaInstance(-1071578065, false, new TabContentLambda(1));
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-981059238, false, new FooterContentLambda(1));
    }
}
