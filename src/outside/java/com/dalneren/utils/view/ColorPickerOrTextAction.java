/*
 * Wraps a callback and passes it to ColorPickerKt.invokePickerCallback for index 0, or to
 * TextKt.invokeTextCallback for any other index, returning whatever that helper returns.
 */
package com.dalneren.utils.view;

import kotlin.jvm.functions.Function0;

public final class ColorPickerOrTextAction implements Function0 {
   public final int index;
   public final Function0 function;

   public ColorPickerOrTextAction(int index, Function0 function) {
      this.index = index;
      this.function = function;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return ColorPickerKt.invokePickerCallback(this.function);
      default:
         return TextKt.invokeTextCallback(this.function);
      }
   }
}
