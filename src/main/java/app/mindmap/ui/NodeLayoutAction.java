/*
 * Focuses a stored Card in the owning Mind through Mind's static helper that fills in defaults.
 */
package app.mindmap.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources.Card;

public final class NodeLayoutAction implements Function0 {

   public final Mind owner;
   public final Card node;

   public NodeLayoutAction(Mind owner, Card node) {
      this.owner = owner;
      this.node = node;

   }

   @Override
   public final Object invoke() {
      // The null and the 14 are passed through unchanged, and the call gets owner as its explicit
      // first argument.
      Mind.focusCardWithDefaults(this.owner, this.node, null, 14);

      return Unit.INSTANCE;
   }
}
