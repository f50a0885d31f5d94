/*
 * Acts as a one-argument callback whose behavior is picked by the int tag a, with b and c holding
 * the objects that branch needs. Tag 2 receives a float, stores it in a MutableState read by the
 * UI, and writes it as the palm rejection value on Mind's user config. Any other tag receives an
 * int color and applies it as a background span in a rich text editor, either at the cursor or
 * over the selected range.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.MutableState;

import com.dalneren.utils.text.HtmlKt;
import com.dalneren.utils.text.SpanType;
import com.dalneren.utils.view.TextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mindmap.ui.Mind;
import app.cardstyle.RichTextToolbarPartsKt;
import com.mohamedrejeb.richeditor.model.RichTextState;

public final class a1_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public a1_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 2:
                Mind mind = (Mind) this.b;
                MutableState mutableState = (MutableState) this.c;
                float floatValue = ((Float) obj).floatValue();
                // The state is set first and the config then gets the same number, so after this
                // call the UI value and the config value match; apply() runs only after the
                // setter.
                mutableState.setValue(Float.valueOf(floatValue));
                mind.getUserConfig().setPalmRejection(floatValue);
                mind.getUserConfig().apply();
                return Unit.INSTANCE;
            default:
                RichTextState richTextState = (RichTextState) this.b;
                TextState textState = (TextState) this.c;
                Integer integer = (Integer) obj;
                int intValue = integer;
                // The rich state's selection is synced from the text state before the collapsed
                // check, so that check sees the current cursor and not an outdated range.
                HtmlKt.updateRichStateSelection(richTextState, textState);
                // With a collapsed selection, which is only a cursor, the style helpers act at the
                // current position; otherwise the span helpers act on the selected text.
                if (RichTextToolbarPartsKt.isSelectionCollapsed(richTextState)) {
                    // Transparent is 0, meaning no background, so that color removes the style
                    // instead of toggling it and never adds an invisible background span.
                    if (intValue == android.graphics.Color.TRANSPARENT) {
                        HtmlKt.removeSpanStyleCurrent(richTextState, textState, RichTextToolbarPartsKt.backgroundStyle(intValue));
                    } else {
                        HtmlKt.toggleSpanStyleCurrent(richTextState, textState, RichTextToolbarPartsKt.backgroundStyle(intValue));
                    }
                } else if (intValue == android.graphics.Color.TRANSPARENT) {
                    // Over a real selection, transparent clears background spans in the range, and
                    // any other color toggles a background span of that color.
                    HtmlKt.clearSpan(richTextState, textState, SpanType.Background, integer);
                } else {
                    HtmlKt.toggleSpan(richTextState, textState, SpanType.Background, integer);
                }
                return Unit.INSTANCE;
        }
    }
}
