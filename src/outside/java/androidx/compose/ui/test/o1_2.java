/*
 * Gathers four Function1 bodies that each pair two captured objects with the invoke argument: a
 * semantics filter over a string array and a list; a size callback that records a height and sets
 * the static CanvasScreenKt.panelWidth shared by every instance; an animation clock hook; and an
 * opacity setter that updates every Content in a Mind's container and then redraws.
 */
package androidx.compose.ui.test;

import mindmap.Mind;
import resources.Card;
import app.element.Content;
import screen.ComposeHelpersKt;
import app.ui.editor.CanvasScreenKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import com.dalneren.utils.view.ThemeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class o1_2 implements Function1 {

    public o1_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                return FiltersKt.d((String[]) b, (List) c, (SemanticsNode) obj);

            case 1:
                MutableState heightState = (MutableState) b ;
                MutableState flagState = (MutableState) c;

                // The low 32 bits of a packed IntSize hold the height, the high 32 bits the width.
                long l = ((IntSize) obj).unbox_impl();
                // Height goes from pixels to dp and is boxed as Dp; for example, a packed value of
                // (300L << 32) | 120 gives a height of 120 px and a width of 300 px.
                heightState.setValue(Dp.box_impl(ThemeKt.getPx2dp((float) (((int) (l  & 0xffffffffL))))));

                // When the flag is clear, the panel width is both paddings plus the measured width
                // (2 × padding + 300 in the example); when it is set, only the two paddings count.
                if (!ComposeHelpersKt.isFlagSet(flagState)) {
                    long packedSize = ((IntSize) obj).unbox_impl();
                    CanvasScreenKt.panelWidth = ThemeKt.getPx_0680j_4(ThemeKt.getDefaultUITheme().getPadding_D9Ej5fM()) * 2 + (float) (((int) (packedSize >> 32)));
                }
                else {
                    CanvasScreenKt.panelWidth = ThemeKt.getPx_0680j_4(ThemeKt.getDefaultUITheme().getPadding_D9Ej5fM()) * 2;
                }

                return Unit.INSTANCE;

            case 2:
                return PreviewAnimationClock.g((AnimationSearch.InfiniteTransitionSearchInfo) b, (PreviewAnimationClock) c, obj);

            default:
                Mind mind = (Mind) b;
                Card card = (Card) c;

                float opacity = ((Float) obj).floatValue();
                Iterator iterator = ((ArrayList) mind.container.contents).iterator();

                while (iterator.hasNext()) {
                    ((Content) (iterator.next())).setOpacity(opacity);
                }

                // The card is marked cached only after every content has the new opacity, and the
                // mind is then redrawn once for the whole batch.
                card.cached = true;
                Mind.redraw(mind, true, null, null, 6);

                return Unit.INSTANCE;
        }
    }

    public final Object b;
    public final Object c;
    // Selects which of the merged lambda bodies runs.
    public final int a;
}
