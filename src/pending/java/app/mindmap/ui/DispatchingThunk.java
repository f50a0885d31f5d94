package app.mindmap.ui;

/**
 * Runs one of several unrelated no-argument actions, chosen by kind; target is cast to the type
 * that kind expects, so a mismatched pair fails with a ClassCastException on invoke.
 */
public final class DispatchingThunk implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public DispatchingThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 are listed; every other value falls to the default, which builds a log
        // message.
        switch (this.kind) {
            case 0:
                ((app.mindmap.ui.CardStyleConfig) this.target).save();
                return kotlin.Unit.INSTANCE;
            case 1:
                return androidx.compose.animation.core.SuspendAnimationKt.j((androidx.compose.animation.core.AnimationState) this.target);
            case 2:
                return androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode.i((androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode) this.target);
            case 3:
                return androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode.p((androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode) this.target);
            case 4:
                return androidx.compose.ui.text.style.TextForegroundStyle.b((androidx.compose.ui.text.style.TextForegroundStyle) this.target);
            case 5:
                return com.dalneren.utils.view.SettingsKt.s((kotlin.jvm.functions.Function0) this.target);
            default:
                return "sendVerificationCode, isPhone=" + screen.user.VerifyCodeForm.isPhone((androidx.compose.runtime.MutableState) this.target);
        }
    }
}
