/*
 * Zooms the owning Mind in one step about the centre of its view and then redraws it, whatever id
 * it was given. For example, a scale of 2.0 becomes 2.2 before clamping.
 */
package app.mindmap.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {

   public final int id;
   public final Mind owner;

   public CallbackRunner(Mind owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      Mind mind;
      switch (this.id) {

         default:
            // Zooms in by 10% around the view centre
            mind = this.owner;
            // clampScale runs before zoomAround, so a repeated zoom cannot push the scale past the
            // limits that Mind enforces.
            float scale = mind.clampScale(mind.getScale() * 1.1F);
            float pivotX = mind.getViewWidth() / 2.0F;
            TouchTracker.zoomAround(mind, scale, pivotX, mind.getViewHeight() / 2.0F);
            Mind.redrawWithDefaults(mind, true, null, null, 6);
            return Unit.INSTANCE;
      }
   }
}
