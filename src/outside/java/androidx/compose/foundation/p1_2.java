/*
 * Wraps seven no-argument actions on a captured target as Function0, with a kind number choosing
 * which action runs. The actions include scroll and text-field helpers, pull-to-refresh and
 * web-view calls, running a dismiss action, and a check that a list item has data. The target must
 * have the type that the chosen kind casts it to.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;

import com.dalneren.utils.view.BaseWebView_androidKt;
import com.dalneren.utils.view.PopupNewKt;

import app.grid.ListItem;

import kotlin.jvm.functions.Function0;

import model.ModelHolder;

public final class p1_2 implements Function0 {

    public final int a;
    public final Object b;

    public p1_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ScrollState.c((ScrollState) this.b);
            case 1:
                return TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b((TextFieldScrollerPosition) this.b);
            case 2:
                return PullToRefreshKt.c((FloatProducer) this.b);
            case 3:
                // Passes the captured model holder to the web-view helper and returns its result.
                return BaseWebView_androidKt.fromModelHolder((ModelHolder) this.b);
            case 4:
                // The captured Function0 is handed to PopupNewKt.invokeDismissAction rather than
                // being called directly.
                return PopupNewKt.invokeDismissAction((Function0) this.b);
            case 5:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.b);
            default:
                // Returns true when the item has data and false when getData returns null.
                return Boolean.valueOf(((ListItem) this.b).getData() != null);
        }
    }
}
