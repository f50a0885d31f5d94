package app.mindmap.ui;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.test.TextActionsKt;

import com.dalneren.utils.XLog;
import com.dalneren.utils.dialog.GuideConfig;
import com.dalneren.utils.dialog.GuideKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources.Card;

/**
 * The runtime type of target depends on id, and each case casts to its own type, so a mismatched
 * pairing throws ClassCastException.
 */
public final class ContextMenuDispatcher implements Function0 {

   public final int id;
   public final Object target;

   public ContextMenuDispatcher(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke() {

      Object value;
      switch (this.id) {

         case 0:
            ItemList list = (ItemList) this.target;
            // The gate is closed before the size is reset to zero by zero.
            list.updateGate.setOpen(false);
            XLog.Companion.dbg("updateSizeWorker: 0.0, 0.0");
            list.mind.updateSize(0.0F, 0.0F);
            return Unit.INSTANCE;

         case 1:
            value = CommonContextMenuAreaKt.a((ContextMenuState) this.target);
            break;

         case 2:
            value = TextFieldSelectionState.c((TextFieldSelectionState) this.target);
            break;

         case 3:
            value = TextActionsKt.d((String) this.target);
            break;

         case 4:
            value = GuideKt.guideAction((GuideConfig) this.target);
            break;
         default:
            // The default case treats target as a Card and returns "visit root: " followed by its
            // text, for example "visit root: Ideas".
            StringBuilder message = new StringBuilder("visit root: ");
            value = ((Card) this.target).textModel.text;
            message.append(value);
            value = message.toString();
            break;


      }

      return value;
   }
}
