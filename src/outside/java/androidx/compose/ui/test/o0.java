/*
 * Wraps one of two Function1 bodies around a captured object: a list paired with the
 * Placeable.PlacementScope passed in, or a SemanticsPropertyKey paired with a SemanticsNode.
 */
package androidx.compose.ui.test;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class o0 implements Function1 {

    public o0(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                // b must be an ArrayList here; any other List type fails the cast.
                return DensityForcedSizeKt$DensityForcedSize$1$1$measurables$1$1$1$1.a((ArrayList) b, (Placeable.PlacementScope) obj);

            default:
                return ((SemanticsMatcher.Companion) null).a((SemanticsPropertyKey) b, (SemanticsNode) obj);
        }
    }

    public final Object b;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
