/*
 * A callback on the details dialog flag. Variant 0 sets it true directly, and any other variant
 * hides the dialog through CanvasScreenKt.setDetailsDialogShown with false.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import app.ui.editor.CanvasScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueOrDismissAction implements Function0 {
    public final int variant;
    public final MutableState<Boolean> $showDetailsDialogue$delegate;

    public SetTrueOrDismissAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$showDetailsDialogue$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$showDetailsDialogue$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Hiding goes through the helper rather than a direct write, so whatever that
                // helper does on hide applies here too.
                CanvasScreenKt.setDetailsDialogShown(this.$showDetailsDialogue$delegate, false);
                return Unit.INSTANCE;
        }
    }
}
