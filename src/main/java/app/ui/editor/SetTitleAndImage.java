/*
 * Writes a title string and an ImageBitmap, both captured at construction, into their two
 * MutableStates when invoked, title first and image second; calling it again writes the same
 * values.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTitleAndImage implements Function0 {
    public final MutableState<String> titleState;
    public final String title;
    public final MutableState<ImageBitmap> imageState;
    public final ImageBitmap image;

    public SetTitleAndImage(String title, ImageBitmap image, MutableState<String> titleState, MutableState<ImageBitmap> imageState) {
        this.title = title;
        this.image = image;
        this.titleState = titleState;
        this.imageState = imageState;
    }

    @Override
    public final Object invoke() {
        this.titleState.setValue(this.title);
        this.imageState.setValue(this.image);
        return Unit.INSTANCE;
    }
}
