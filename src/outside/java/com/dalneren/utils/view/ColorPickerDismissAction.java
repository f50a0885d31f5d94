/*
 * Runs one of two actions on a shared state. Index 0 hands the state to
 * ColorPickerKt.handlePickerState and returns its result. Any other index sets the state to false
 * and returns Unit.
 */
package com.dalneren.utils.view;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorPickerDismissAction implements Function0 {
   public final int index;
   public final MutableState state;

   public ColorPickerDismissAction(MutableState state, int index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return ColorPickerKt.handlePickerState(this.state);
      default:
         this.state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
   }
}
