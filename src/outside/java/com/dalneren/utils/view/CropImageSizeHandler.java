/*
 * Receives a new image size and forwards it to CropImageViewKt.onImageSizeChanged. Along with the
 * size, it passes the offset, scale, rotation and bounds states and the crop state captured at
 * construction.
 */
package com.dalneren.utils.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class CropImageSizeHandler implements Function1 {
   public final MutableState offsetXState;
   public final MutableState offsetYState;
   public final CropImage2State cropState;
   public final MutableState scaleState;
   public final MutableState rotationState;
   public final MutableState boundsState;

   public CropImageSizeHandler(CropImage2State cropState, MutableState offsetXState, MutableState offsetYState, MutableState scaleState, MutableState rotationState, MutableState boundsState) {
      this.offsetXState = offsetXState;
      this.offsetYState = offsetYState;
      this.cropState = cropState;
      this.scaleState = scaleState;
      this.rotationState = rotationState;
      this.boundsState = boundsState;
   }

   @Override
   public final Object invoke(Object value) {
      MutableState boundsState = this.boundsState;
      // The argument must be an IntSize; anything else fails here with ClassCastException before
      // the handler runs.
      IntSize size = (IntSize)value;
      // The argument order differs from the constructor's: here both offset states come before the
      // crop state.
      return CropImageViewKt.onImageSizeChanged(this.offsetXState, this.offsetYState, this.cropState, this.scaleState, this.rotationState, boundsState, size);
   }
}
