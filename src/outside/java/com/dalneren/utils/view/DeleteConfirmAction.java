/*
 * Picks one action on a shared state by index. Index 0 delegates to
 * ColorPickerKt.handlePickerStateChange and returns its result, and 1 passes the state and true to
 * BookCache.setState. Index 2, index 3 and every other index set the state to false; all branches
 * except 0 return Unit.
 */
package com.dalneren.utils.view;

import androidx.compose.runtime.MutableState;

import app.screen.BookCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteConfirmAction implements Function0 {
   public final int index;
   public final MutableState state;

   public DeleteConfirmAction(MutableState state, int index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return ColorPickerKt.handlePickerStateChange(this.state);
      case 1:
         BookCache.setState(this.state, true);
         return Unit.INSTANCE;
      case 2:
         this.state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      case 3:
         this.state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      default:
         this.state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
   }
}
