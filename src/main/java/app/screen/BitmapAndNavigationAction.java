/*
 * A no-argument callback whose work depends on variant. Variant 0 hides a view and releases its
 * bitmap. Variant 1 steps back in a web view, or closes the pop dialog and runs a callback when
 * there is no history. Variant 2 loads a board's image from the bitmap cache into a state. The two
 * Object fields are cast differently in each branch, so constructor arguments that don't match the
 * variant make invoke throw ClassCastException.
 */
package app.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import app.element.BoardState;
import app.element.Content;

import com.dalneren.utils.BitmapKt;
import com.dalneren.utils.canvas.BitmapCachePool;
import com.dalneren.utils.dialog.PopDialogKt;
import com.dalneren.utils.view.BaseWebViewNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BitmapAndNavigationAction implements Function0 {
    /**
     * Picks the branch in invoke. The two-argument constructor fixes it at 2, and any value other
     * than 0 or 1 also reaches the board branch.
     */
    public final int variant;
    public final Object $show$delegate;
    public final Object $bitmap$delegate;

    public BitmapAndNavigationAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.$show$delegate = obj;
        this.$bitmap$delegate = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = (MutableState) this.$show$delegate;
                MutableState mutableState2 = (MutableState) this.$bitmap$delegate;
                mutableState.setValue(false);
                // The show flag is cleared before the bitmap is read and recycled, and the state
                // is nulled afterwards, so it no longer holds the recycled bitmap once invoke
                // returns.
                ImageBitmap imageBitmap = (ImageBitmap) mutableState2.getValue();
                if (imageBitmap != null) {
                    BitmapKt.recycle(imageBitmap);
                }
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 1:
                BaseWebViewNavigator baseWebViewNavigator = (BaseWebViewNavigator) this.$show$delegate;
                Function0 function0 = (Function0) this.$bitmap$delegate;
                Function0<Boolean> canGoBack = baseWebViewNavigator.getCanGoBack();
                // Either getter may return null. A null canGoBack counts as having no history,
                // which closes the dialog and runs the callback.
                if (canGoBack != null && canGoBack.invoke().booleanValue()) {
                    Function0<Unit> goBack = baseWebViewNavigator.getGoBack();
                    if (goBack != null) {
                        goBack.invoke();
                    }
                } else {
                    PopDialogKt.dismissPopDialog();
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                Content content = (Content) this.$bitmap$delegate;
                MutableState mutableState3 = (MutableState) this.$show$delegate;
                BoardState boardState = (BoardState) content;
                // The cache lookup takes the board's image path with the arguments true, true, 500
                // and 300, and its result replaces whatever the state held.
                mutableState3.setValue(BitmapCachePool.Companion.getAndReloadBitmapFromCache(boardState.getImagePath(), true, true, 500, 300));
                return Unit.INSTANCE;
        }
    }

    /**
     * The content goes into the bitmap field and the state into the show field, which matches the
     * casts in the default branch.
     */
    public BitmapAndNavigationAction(Content content, MutableState mutableState) {
        this.variant = 2;
        this.$bitmap$delegate = content;
        this.$show$delegate = mutableState;
    }
}
