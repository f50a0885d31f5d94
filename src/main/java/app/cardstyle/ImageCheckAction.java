/*
 * Click handler that either opens a menu or runs the click action, depending on whether an image
 * has been loaded into the shared state.
 */
package app.cardstyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageCheckAction implements Function0 {
  public final Function0 onClick;
  public final MutableState imageBitmapState;
  public final MutableState menuExpanded;

  public ImageCheckAction(Function0 onClick, MutableState imageBitmapState, MutableState menuExpanded) {
    this.onClick = onClick;
    this.imageBitmapState = imageBitmapState;
    this.menuExpanded = menuExpanded;
  }

  @Override
  public final Object invoke() {
    ImageBitmap image = (ImageBitmap) this.imageBitmapState.getValue();
    // With a bitmap present, the menu opens and the click action does not run. With null, the
    // click action runs and the menu state is left unchanged.
    if (image != null) {
      this.menuExpanded.setValue(true);
    } else {
      this.onClick.invoke();
    }

    return Unit.INSTANCE;
  }
}
