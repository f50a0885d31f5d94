/*
 * A three-argument callback that replaces the blocks list with a new mutable copy of the current
 * headers list. The three Integer arguments do not change the result.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class CopyListAction implements Function3 {
    public final MutableState<List<String>> $blocksList$delegate;
    public final MutableState<List<String>> $headersList$delegate;

    /**
     * Headers come first and blocks second; swapping the arguments would copy in the opposite
     * direction.
     */
    public CopyListAction(MutableState<List<String>> mutableState, MutableState<List<String>> mutableState2) {
        this.$headersList$delegate = mutableState;
        this.$blocksList$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Integer) obj).intValue();
        ((Integer) obj2).intValue();
        ((Integer) obj3).intValue();
        // toMutableList builds a new list, so later edits to the blocks list leave the headers
        // list unchanged.
        this.$blocksList$delegate.setValue(CollectionsKt.toMutableList((List) this.$headersList$delegate.getValue()));
        return Unit.INSTANCE;
    }
}
