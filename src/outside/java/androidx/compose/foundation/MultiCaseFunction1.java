/*
 * Serves as one Function1 class for several unrelated callbacks. The constructor stores a captured
 * object and a case number, and invoke switches on that number to cast both the captured object
 * and its argument to the types that case expects. A caseId paired with the wrong kind of target
 * raises ClassCastException only when invoked, not at construction.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.State;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.user.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.RequestSetup;

public final class MultiCaseFunction1 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseId;
    /**
     * Its type depends on caseId: a String, State, text-field decorator node, Placeable, selection
     * manager, or API client.
     */
    public final Object target;

    public MultiCaseFunction1(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                return ImageKt.b((String) this.target, semantics);
            case 1:
                return ScrollableStateKt.a((State) this.target, (Float) obj);
            case 2:
                DragAndDropEvent event = (DragAndDropEvent) obj;
                return TextFieldDecoratorModifierNode.e((TextFieldDecoratorModifierNode) this.target, event);
            case 3:
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                return TextStringSimpleNode.c((Placeable) this.target, layout);
            case 4:
                return SelectionManager.d((SelectionManager) this.target, (Long) obj);
            // Any caseId other than 0 through 4 lands here and treats the target as an ApiClient.
            default:
                ApiClient client = (ApiClient) this.target;
                RequestSetup request = (RequestSetup) obj;
                // The request is configured and then attached with the client's settings before
                // finish runs with the request's own pending value; this branch always yields
                // Unit.
                request.configure(client.settings);
                request.attach(client.settings);
                request.finish(request.pending);
                return Unit.INSTANCE;
        }
    }
}
