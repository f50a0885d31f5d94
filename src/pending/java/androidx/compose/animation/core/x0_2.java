package androidx.compose.animation.core;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntOffset;

import com.dalneren.utils.XLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.test.TestScopeImpl;

/**
 * Selector-keyed Function1; values 5 and up, and negatives, all reach the default branch.
 */
public final class x0_2 implements Function1 {

    public final int a;

    public x0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return VectorConvertersKt.k((IntOffset) obj);
            case 1:
                return DragGestureDetectorKt.q((Offset) obj);
            case 2:
                return TextFieldKeyInputKt.b((TextFieldValue) obj);
            case 3:
                return SaversKt.L(obj);
            case 4:
                // Logs the long-press index with the given prefix through the app logger and
                // returns Unit; the cast fails on a non-Integer argument.
                androidx.compose.foundation.gestures.g_2.e("onLongPressed: ", (Integer) obj, XLog.Companion);
                return Unit.INSTANCE;
            default:
                return TestScopeImpl.d((Job) obj);
        }
    }
}
