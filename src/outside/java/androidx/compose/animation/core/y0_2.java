/*
 * Wraps eight single-argument static helpers from animation and material code as one Function1
 * class, picking the helper by a kind number fixed in the constructor. invoke casts its argument
 * to the helper's parameter type and hands back the helper's result.
 */
package androidx.compose.animation.core;

import androidx.compose.material.DrawerState;
import androidx.compose.material.DrawerValue;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class y0_2 implements Function1 {

    /**
     * Kind number; 0 to 6 select their own case and every other value reaches the pull-to-refresh
     * default.
     */
    public final int a;

    public y0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return VectorConvertersKt.m((AnimationVector2D) obj);
            case 1:
                return DrawerState.c((DrawerValue) obj);
            case 2:
                // A Float argument is expected here and in case 4; any other non-null type throws
                // ClassCastException.
                return SwitchKt.f((Float) obj);
            case 3:
                return IconButtonKt.i((SemanticsPropertyReceiver) obj);
            case 4:
                return ModalWideNavigationRailState.a((Float) obj);
            case 5:
                return TopAppBarState.b((List) obj);
            case 6:
                // The only case that passes the argument uncast, so its type is checked only
                // inside AnchoredDraggableState.b.
                return AnchoredDraggableState.b(obj);
            default:
                return PullToRefreshDefaults.c((ContentDrawScope) obj);
        }
    }
}
