/*
 * Supplies a bitmap for a card preview, reusing the card's cached image while it is valid and
 * rendering a new one otherwise. scaleState remembers the card width seen on the last load, and a
 * width change drops both the shown and cached bitmap. A fresh render is stored on the card with
 * imageSlot set to usn.
 */
package app.ui.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import app.mindmap.ui.Mind;
import app.mindmap.ui.TextRenderFlags;
import app.render.ImageRenderer;
import app.resources.Card;

import com.dalneren.utils.view.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadPageBitmap implements Function0 {
    public final MutableState<ImageBitmap> bitmapState;
    public final MutableState<Float> scaleState;
    public final float heightPx;
    public final Card pageState;
    public final Mind viewModel;
    public final float widthPx;

    public LoadPageBitmap(Card pageState, Mind viewModel, float widthPx, float heightPx, MutableState<Float> scaleState, MutableState<ImageBitmap> bitmapState) {
        this.pageState = pageState;
        this.viewModel = viewModel;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.scaleState = scaleState;
        this.bitmapState = bitmapState;
    }

    @Override
    public final Object invoke() {
        final float floatValue = this.scaleState.getValue().floatValue();
        final Card card = this.pageState;
        float f = card.width;
        // This is an exact float comparison: a width of 800.0 against a stored 600.0 stores 800.0,
        // clears both bitmaps and forces the render branch.
        if (floatValue != f) {
            this.scaleState.setValue(f);
            this.bitmapState.setValue(null);
            card.image = null;
        }
        final ImageBitmap imageBitmap = card.image;
        // The cache is reused only while imageSlot equals usn. If they differ, the image is
        // rendered again at widthPx by heightPx, truncated to whole pixels.
        if (imageBitmap != null && card.imageSlot == card.usn) {
            this.bitmapState.setValue(imageBitmap);
        } else {
            final int width = (int) this.widthPx;
            final int height = (int) this.heightPx;
            final TextRenderFlags textRenderFlags = new TextRenderFlags(false, false, 339);
            final boolean dark = ThemeKt.getDefaultUITheme().getDark();
            final Mind mind = this.viewModel;
            this.bitmapState.setValue(ImageRenderer.renderBitmap(card, mind, width, height, textRenderFlags, false, dark, 32));
            card.image = this.bitmapState.getValue();
            card.imageSlot = card.usn;
        }
        return Unit.INSTANCE;
    }
}
