/*
 * Wraps a captured target object and a one-argument call on it as a Function1, with a kind number
 * choosing which call. Most kinds pass the target and the cast argument to a static helper. Kind 4
 * instead writes the argument into the captured MutableState.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;

import java.lang.reflect.Constructor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class y_2 implements Function1 {

    /**
     * Kind number; 0 to 3 and 4 have their own cases, and any other value builds an exception
     * through the captured constructor.
     */
    public final int a;
    /**
     * Captured target whose runtime type must match the chosen kind, for example a Function2 for
     * kind 0 or a MutableState for kind 4.
     */
    public final Object b;

    public y_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.h((Function2) this.b, (AnimationScope) obj);
            case 1:
                return CoreTextFieldSemanticsModifierNode.d((CoreTextFieldSemanticsModifierNode) this.b, (AnnotatedString) obj);
            case 2:
                return TextAnnotatedStringNode.e((TextAnnotatedStringNode) this.b, (Boolean) obj);
            case 3:
                return SelectionManager.g((SelectionManager) this.b, (LayoutCoordinates) obj);
            case 4:
                MutableState state = (MutableState) this.b;
                ((Boolean) obj).booleanValue();
                // Stores the boxed argument itself, not the unboxed copy.
                state.setValue(obj);
                return Unit.INSTANCE;
            default:
                return ExceptionsConstructorKt.d((Constructor) this.b, (Throwable) obj);
        }
    }
}
