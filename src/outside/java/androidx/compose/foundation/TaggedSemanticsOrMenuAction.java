/*
 * Serves as one Function1 class for two callbacks that share a coroutine scope: caseId 0 passes a
 * semantics receiver to BasicTooltipKt.c, and any other caseId passes a context-menu builder scope
 * to TextFieldSelectionManager_androidKt.i.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class TaggedSemanticsOrMenuAction implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseId;
    /**
     * A String for case 0, otherwise a TextFieldSelectionManager.
     */
    public final Object first;
    public final CoroutineScope scope;
    /**
     * A BasicTooltipState for case 0, otherwise an Android Context.
     */
    public final Object second;

    /**
     * Arguments arrive as first object, scope, second object, then the case number, which is
     * stored first.
     */
    public TaggedSemanticsOrMenuAction(Object obj, CoroutineScope coroutineScope, Object obj2, int i) {
        this.caseId = i;
        this.first = obj;
        this.scope = coroutineScope;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) p0;
                return BasicTooltipKt.c((String) this.first, this.scope, (BasicTooltipState) this.second, semantics);
            // Every nonzero caseId, negative ones included, takes this branch.
            default:
                TextContextMenuBuilderScope p02 = (TextContextMenuBuilderScope) p0;
                return TextFieldSelectionManager_androidKt.i((TextFieldSelectionManager) this.first, this.scope, (Context) this.second, p02);
        }
    }
}
