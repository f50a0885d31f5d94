/*
 * Builds a "visit root: " label from the text of the Card held in target, for example "visit root:
 * Plan". Every id gives this label.
 */
package app.mindmap.ui;

import kotlin.jvm.functions.Function0;

import app.resources.Card;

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
         default:
            StringBuilder message = new StringBuilder("visit root: ");
            // target must be a Card. Any other object throws ClassCastException here, because the
            // cast is unchecked.
            value = ((Card) this.target).getTextModel().getText();
            message.append(value);
            value = message.toString();
            break;


      }

      return value;
   }
}
