/*
 * Runs tap detection over a pointer input scope for a rich text state, with the platform URI
 * handler available to the tap handling. It returns the coroutine suspension marker while
 * detection is suspended, and Unit once it completes.
 */
package app.input;

import androidx.compose.animation.core.l0;
import androidx.compose.foundation.text.selection.c1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.platform.UriHandler;

import gesture.TextNormalizer;

import richtext.RichTextState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LinkTapHandler implements PointerInputEventHandler {
    public final RichTextState state;
    public final UriHandler uriHandler;

    public LinkTapHandler(RichTextState richTextState, UriHandler uriHandler) {
        this.state = richTextState;
        this.uriHandler = uriHandler;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // Both handlers are built again on each invoke call. Only the first one receives the URI
        // handler, and the second receives only the state.
        Object result = TextNormalizer.detectTaps(pointerInputScope, new c1_2(3, this.state, this.uriHandler), new l0(this.state, 7), continuation);
        // A suspended result must go back unchanged so the coroutine can be resumed. Any other
        // value is replaced by Unit.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
