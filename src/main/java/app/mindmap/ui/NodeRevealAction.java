/*
 * Brings a Card into focus in the owning Mind, first ending any edit that is still in progress.
 */
package app.mindmap.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources.Card;

public final class NodeRevealAction implements Function0<Unit> {

   public final Mind owner;
   public final Card node;

   public NodeRevealAction(Mind owner, Card node) {
      this.owner = owner;
      this.node = node;

   }

   @Override
   public final Unit invoke() {
      // Finishing the edit before focusCard means the edit ends before focus moves to node.
      if (this.owner.isEditing()) {
         this.owner.finishEditing();
      }

      this.owner.focusCard(this.node, true, null, null);
      return Unit.INSTANCE;
   }
}
