package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextRange;

import com.dalneren.utils.text.HtmlKt;
import com.dalneren.utils.text.SpanType;
import com.dalneren.utils.view.TextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.mindmap.ui.Mind;
import richtext.RichTextState;

/**
 * Picks its body by a. b and c are cast to a different pair of types in each case, so a, b and c
 * must be passed together to match one case, or invoke throws ClassCastException.
 */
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
            case 0:
                return FlowLayoutOverflowState.b((FlowLayoutOverflowState) this.b, (FlowLineMeasurePolicy) this.c, (Placeable) obj);
            case 1:
                return CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode) this.b, (SemanticsPropertyReceiver) this.c, (AnnotatedString) obj);
            case 2:
                Mind mind = (Mind) this.b;
                MutableState mutableState = (MutableState) this.c;
                // The value is written to the UI state first, then to the input settings. apply()
                // comes after the field assignment, so it sees the new palm rejection value.
                float floatValue = ((Float) obj).floatValue();
                mutableState.setValue(Float.valueOf(floatValue));
                mind.inputSettings.palmRejection = floatValue;
                mind.inputSettings.apply();
                return Unit.INSTANCE;
            default:
                RichTextState richTextState = (RichTextState) this.b;
                TextState textState = (TextState) this.c;
                Integer integer = (Integer) obj;
                int intValue = integer;
                // obj is an ARGB colour int. The rich selection is synced from the text state
                // first, so the collapsed check below reads the current selection.
                HtmlKt.updateRichStateSelection(richTextState, textState);
                // A collapsed selection is a caret, so the colour becomes the current style for
                // what is typed next. Otherwise it acts on the selected range.
                if (TextRange.getCollapsed_impl(richTextState.selection())) {
                    Color.Companion companion = Color.Companion;
                    // Transparent counts as no colour, so it removes the current style instead of
                    // toggling one.
                    if (intValue == ColorKt.toArgb_8_81llA(companion.getTransparent_0d7_KjU())) {
                        HtmlKt.removeSpanStyleCurrent(richTextState, textState, new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, companion.getTransparent_0d7_KjU(), null, null, null, null, 63487, null));
                    } else {
                        HtmlKt.toggleSpanStyleCurrent(richTextState, textState, new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, com.dalneren.utils.canvas.ColorKt.getColor(intValue), null, null, null, null, 63487, null));
                    }
                } else if (intValue == ColorKt.toArgb_8_81llA(Color.Companion.getTransparent_0d7_KjU())) {
                    HtmlKt.clearSpan(richTextState, textState, SpanType.Background, integer);
                } else {
                    HtmlKt.toggleSpan(richTextState, textState, SpanType.Background, integer);
                }
                return Unit.INSTANCE;
        }
    }
}
