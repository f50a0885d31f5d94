/*
 * Wraps eight single-argument static helpers behind the Function1 interface, with the kind number
 * given at construction choosing the helper. Each invoke call casts its argument to the type that
 * helper takes and returns the helper's result unchanged. The object keeps no state besides the
 * kind, so one instance can be reused for any number of calls.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material.TextKt;
import androidx.compose.ui.test.SemanticsSelectorKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt;

import com.dalneren.ocr.OcrObject;
import com.dalneren.ocr.OcrResult;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.test.TestCoroutineScopeKt;

public final class u0_2 implements Function1 {

    /**
     * Kind number: values 0 to 6 pick their own case, and any other value, negative or larger,
     * falls through to the OCR text lookup.
     */
    public final int a;

    public u0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast before the call, so an argument of the wrong type throws
        // ClassCastException here rather than inside the helper.
        switch (this.a) {
            case 0:
                return VectorConvertersKt.o((AnimationVector2D) obj);
            case 1:
                return TextFieldKeyInput.h((TextFieldPreparedSelection) obj);
            case 2:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            case 3:
                return TextKt.j((TextLayoutResult) obj);
            case 4:
                return SemanticsSelectorKt.a((Iterable) obj);
            case 5:
                return ViewInfoUtil_androidKt.e((ViewInfo) obj);
            case 6:
                return TestCoroutineScopeKt.a((Job) obj);
            // Catches every kind outside 0 to 6 and returns the text that OcrResult.textOf builds
            // from the given OcrObject.
            default:
                return OcrResult.textOf((OcrObject) obj);
        }
    }
}
