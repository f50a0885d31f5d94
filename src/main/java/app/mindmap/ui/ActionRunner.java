/*
 * Runs one of two mind-map actions as a Kotlin Function0, picked by the index fixed at
 * construction. Index 0 marks the model idle and queues a MindTask on the UI thread. Any other
 * index places a new card between the selected card and its parent. Both branches return Unit.
 */
package app.mindmap.ui;

import com.dalneren.utils.Utils;

import java.util.ArrayList;

import app.layout.Direction;
import app.resources.Card;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
  public final int index;

  public final Mind model;
  
  public ActionRunner(Mind paramMind, int index) {
    this.index = index;
    this.model = paramMind;
  }
  
  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.index) {
      case 0: {
        Mind mind = this.model;
        // The status is set before the task is queued, so the model is already idle when the UI
        // thread runs the task.
        mind.setStatus("idle");
        Utils.Companion.runInUIThread(new MindTask(mind, 0));
        return Unit.INSTANCE;
      }
      default: {
        // Inserts a new card between the selected card and its parent.
        MindOwner mindOwnerfactory = this.model.cardFactory;
        Mind mind = mindOwnerfactory.mind;
        Mind mindOwner = mindOwnerfactory.mind;
        Card child = mind.getSelected();
        if (child != null) {
          ArrayList parents1 = child.getParents();
          // Nothing happens when the selected card has no parents or when getBound() is true.
          if (!parents1.isEmpty() && !child.getBound()) {
            Card parent = (Card) CollectionsKt.firstOrNull(parents1);
            if (parent != null) {
              // The index is read before the child is removed, and it is then passed to addCard.
              int idx = child.getIndex();
              parent.getChildren().remove(child);
              parents1.clear();
              Direction direction = child.getDirection();
              // Horizontal becomes Right for the new card. Any other direction, such as Left, is
              // kept as it is.
              Direction insertDirection = (direction == Direction.Horizontal) ? Direction.Right : direction;
              Card insert = Mind.addCard(mindOwner, parent, null, null, null, null, idx, child, false, insertDirection, 30);
              if (insert != null) {
                // This rewires both links: insert lists the child, and the child's only parent
                // becomes insert.
                insert.getChildren().add(child);
                parents1.clear();
                parents1.add(insert);
                // Observers are notified only after the tree is rewired. Then the new card is
                // selected and focused.
                mind.state.changes.notifyChanged();
                mind.selectCard(insert);
                Mind.focusCard(mindOwner, insert, null, 126);
              }
            }
          }
        }
        return Unit.INSTANCE;
      }
    }
  }
}
