/*
 * Zero-argument callback that holds one object and, based on a fixed id, forwards it to a static
 * helper, formats it into a message, or calls it as a function with the main dispatcher. The
 * caller must pass an object of the type its id expects, because each branch casts it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;

import com.dalneren.utils.SystemUtils;
import com.dalneren.utils.SystemUtils_androidKt;
import com.dalneren.utils.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;

import app.net.json.ApiResult;

import app.settings.DispatcherProvider;

import unnamed.QuadMath;

public final class l1_2 implements Function0 {
    public final int a;
    public final Object b;

    /**
     * The constructor takes the payload before the id, the reverse of the field order.
     */
    public l1_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Scrollable2DNode.b((Scrollable2DNode) this.b);
            case 1:
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) this.b);
            case 2:
                return TextFieldDecoratorModifierNode.z((TextFieldDecoratorModifierNode) this.b);
            case 3:
                return SelectionController.b((SelectionController) this.b);
            case 4:
                return SelectionManager.i((SelectionManager) this.b);
            case 5:
                return SnackbarKt.g((SnackbarData) this.b);
            case 6:
                return SystemUtils_androidKt.deviceInfo((SystemUtils.Companion) this.b);
            // A null result skips JSON encoding, so str stays null and is passed as is to
            // QuadMath.concat; otherwise the result is encoded with the shared encode format and
            // the ApiResult serializer.
            case 7:
                ApiResult apiResult = (ApiResult) this.b;
                String str = null;
                if (apiResult != null) {
                    Json encodeJsonFormat = Utils.Companion.getEncodeJsonFormat();
                    str = encodeJsonFormat.encodeToString(ApiResult.Companion.serializer(), apiResult);
                }
                return QuadMath.concat("setEmail result: ", str);
            case 8:
                return QuadMath.concat("  << close tag: ", (String) this.b);
            // Every id from 9 up, and any negative id, lands here: b must be a Function1, which is
            // called with DispatcherProvider.main, and its own return value is dropped in favour
            // of Unit.
            default:
                ((Function1) this.b).invoke(DispatcherProvider.main);
                return Unit.INSTANCE;
        }
    }
}
