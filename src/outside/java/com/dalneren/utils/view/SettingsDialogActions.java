/*
 * Runs one settings-dialog action, chosen by index, against a shared state. Index 0 delegates to
 * SettingsKt.handleSettingsState, and 1 and 2 set the state to false and true. Index 3 opens a
 * file picker. Any other index reads the state as a Mind and clears its current card's
 * attachments.
 */
package com.dalneren.utils.view;

import app.mindmap.ui.Mind;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.resources.Card;

import app.cardstyle.TextChangeListener;

import com.dalneren.utils.system.FilePicker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SettingsDialogActions implements Function0 {
   public final int index;
   /**
    * The value's type depends on the index: indices 1 and 2 write a Boolean, while the default
    * branch casts the value to Mind. An instance must therefore be built with the state its index
    * expects, or that cast fails.
    */
   public final MutableState state;

   public SettingsDialogActions(MutableState state, int index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return SettingsKt.handleSettingsState(this.state);
      case 1:
         this.state.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      case 2:
         this.state.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      case 3:
         // The filter list ends with "*", and the picked result goes to a TextChangeListener built
         // on this same state with 0.
         FilePicker.INSTANCE.showFilePickerForFiles(CollectionsKt.listOf(new String[]{".png", ".jpeg", ".jpg", ".mp4", "*"}), new TextChangeListener(this.state, 0));
         return Unit.INSTANCE;
      default: {
         // Clears the current card's attached items and refreshes the mind map.
         State mindState = this.state;
         Card card = ((Mind)mindState.getValue()).getCurrentCard();
         if (card != null) {
            card.attachments.items.clear();
            Mind.update$default((Mind)mindState.getValue(), false, null, null, 7);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
