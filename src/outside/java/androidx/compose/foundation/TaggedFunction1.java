/*
 * Serves as one Function1 class for two-capture callbacks: the constructor stores a case number
 * and two captured objects, and invoke casts those objects and its argument by case before
 * delegating. A caseId paired with the wrong captured types shows up as ClassCastException only
 * when invoked.
 */
package androidx.compose.foundation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class TaggedFunction1 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseId;
    /**
     * By case: a mutable interaction source, a String, a coroutine scope, or a Function1.
     */
    public final Object first;
    /**
     * By case: an Interaction, a Function0, an Animatable, or a second Function1.
     */
    public final Object second;

    public TaggedFunction1(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0:
                // The argument is cast to Throwable, and a null argument passes that cast
                // unchanged.
                return FocusableNode.a((MutableInteractionSource) this.first, (Interaction) this.second, (Throwable) p0);
            case 1:
                return DrawerKt.i((String) this.first, (Function0) this.second, (SemanticsPropertyReceiver) p0);
            case 2:
                return DefaultModalWideNavigationRailOverride.c((CoroutineScope) this.first, (Animatable) this.second, (Float) p0);
            // Covers caseId 3 and any other unmatched value; the argument goes through uncast.
            default:
                return SnapshotKt.c((Function1) this.first, (Function1) this.second, p0);
        }
    }
}
