/*
 * Adapts ImageTools.merge to a two-argument function, casting the first argument to an ImageBitmap
 * and the second to a List.
 */
package app.ui.editor;

import androidx.compose.ui.graphics.ImageBitmap;

import app.image.ImageTools;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ImageListMerger implements Function2 {
    @Override
    public final Object invoke(Object bitmap, Object list) {
        return ImageTools.merge((ImageBitmap) bitmap, (List) list);
    }
}
