/*
 * Pastes the clipboard at a screen offset converted back through the editor's current
 * transformation, keeping the editor busy during the paste and logging any exception.
 */
package app.ui.editor;

import com.dalneren.utils.XLog;
import com.dalneren.utils.pdf.Transformation;

import app.mindmap.ui.ClipboardManager2;
import app.mindmap.ui.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransformOffsetAction implements Function0 {
    public final Mind editor;
    public final float offsetX;
    public final float offsetY;

    public TransformOffsetAction(Mind editor, float offsetX, float offsetY) {
        this.editor = editor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke() {
        Mind mind = this.editor;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        try {
            mind.setBusy(true);
            Transformation transformation = mind.currentTransformation();
            // Inverse of scale times value minus offset: offset 100, scale 2 and offsetX 60 give
            // (100 + 60) / 2 = 80. A zero scale gives an infinite or NaN value, not an exception.
            Float pasteX = Float.valueOf((transformation.getOffsetX() + offsetX) / transformation.getScaleX());
            Transformation transformation2 = mind.currentTransformation();
            ClipboardManager2.pasteClipboard(mind, null, pasteX, (transformation2.getOffsetY() + offsetY) / transformation2.getScaleY());
        } catch (Exception e) {
            XLog.Companion.errorCurrent(e);
        } finally {
            mind.setBusy(false);
        }
        return Unit.INSTANCE;
    }
}
